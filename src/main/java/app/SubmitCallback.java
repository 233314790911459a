package app;

import android.app.ProgressDialog;

import com.calnovik.general.SettingOperatorPrimary;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to SettingOperatorPrimary's submit: closes the progress, shows the server's remarks and, once the
 * mapping is stored, reads the mapping list again.
 */
public class SubmitCallback implements Callback<ReturnValue> {
    public final SettingOperatorPrimary activity;
    public final ProgressDialog dialog;

    public SubmitCallback(SettingOperatorPrimary activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        if (!response.isSuccessful() || returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (returnValue.isStatus()) {
            LovelyStandardDialog info = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            info.setTopColorRes(R.color.approved);
            info.setIcon(R.drawable.temp_ic_sentiment_white);
            info.setTitle("Info");
            info.setMessage(returnValue.getRemarks());
            info.setPositiveButton("Ok", null);
            info.show();
            SettingOperatorPrimary.reloadData(activity);
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
