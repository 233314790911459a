package app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.calnovik.general.ClusterGraderReview;
import com.calnovik.general.ClusterGraderSetting;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClusterGraderSaveCallback implements Callback<ReturnValue> {
    public final ClusterGraderSetting setting;
    public final ProgressDialog dialog;

    public ClusterGraderSaveCallback(ClusterGraderSetting setting, ProgressDialog dialog) {
        this.setting = setting;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        setting.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A null body (HTTP error) is handled like a failed call. On success the remarks are shown
        // as a toast and the review screen opens; on failure this screen stays and shows the
        // remarks in a dialog.
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
        } else if (returnValue.isStatus()) {
            Toast.makeText(setting, returnValue.getRemarks(), Toast.LENGTH_LONG).show();
            setting.startActivity(new Intent(setting, ClusterGraderReview.class));
            setting.finish();
        } else {
            setting.showInfoDialog(returnValue.getRemarks());
        }
    }
}
