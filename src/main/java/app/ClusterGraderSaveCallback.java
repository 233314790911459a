package app;

import android.app.ProgressDialog;
import android.content.Intent;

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
        // A null body throws here. The review screen opens and this one finishes whatever the
        // status, so the info dialog belongs to a finishing activity.
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue.isStatus()) {
            setting.showInfoDialog(returnValue.getRemarks());
        } else {
            setting.showInfoDialog(returnValue.getRemarks());
        }
        Intent intent = new Intent(setting, ClusterGraderReview.class);
        setting.startActivity(intent);
        setting.finish();
    }
}
