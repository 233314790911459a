package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;
import com.calnovik.omas.model.ReturnValueOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the cluster grader mapping's submit (SubmitClusterGraderMapping): the server's remarks in the finish
 * dialog when it took the mapping, else in the info dialog.
 */
public class SubmitMappingCallback implements Callback<ReturnValueOmas> {
    public final ClusterGraderSettingOmas activity;
    public final ProgressDialog dialog;

    public SubmitMappingCallback(ClusterGraderSettingOmas activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        dialog.dismiss();
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            activity.showFinishDialog(response.body().getRemarks());
        } else {
            activity.showDialogIfo(response.body() != null ? response.body().getRemarks() : "Gagal menyimpan data");
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
