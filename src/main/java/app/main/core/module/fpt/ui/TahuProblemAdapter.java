package app.main.core.module.fpt.ui;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.PredatorSettingFleetSubstandard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its caller: the answer of PredatorSettingFleetSubstandard's FPT/InputSubstandard. It closes
 * the loading dialog it was handed; a stored setting clears the remark and reads the substandard list again; the
 * answer's remarks (or, without one, the failure) show in the screen's info dialog.
 */
public class TahuProblemAdapter implements Callback<ReturnValue> {
    public final PredatorSettingFleetSubstandard activity;
    public final ProgressDialog loading;

    public TahuProblemAdapter(PredatorSettingFleetSubstandard activity, ProgressDialog loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        loading.dismiss();
        ReturnValue result = response.body();
        if (!response.isSuccessful() || result == null) {
            activity.showDialogIfo("Gagal menyimpan setting front substandard");
            return;
        }
        if (result.isStatus()) {
            activity.remarksField.setText("");
            activity.loadSubstandards();
        }
        activity.showDialogIfo(result.getRemarks());
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        loading.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
