package app.wos.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosListApprActivity;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to WosListApprActivity's submit of the ticked WOs (UpdateWosListApproval), written from that screen:
 * the progress dialog goes, and the server's remarks are shown; once kept, the list is read again (the approved
 * WOs leave it); a refusal or a failed call leaves the list as it is.
 */
public class SubmitCallback implements Callback<ReturnValue> {
    public final WosListApprActivity activity;
    public final ProgressDialog dialog;

    public SubmitCallback(WosListApprActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue value = response.body();
        if (!response.isSuccessful() || value == null) {
            show(false, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        show(value.isStatus(), value.getRemarks());
        if (value.isStatus()) activity.GetList();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        show(false, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    private void show(boolean kept, String message) {
        LovelyStandardDialog info = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        info.setTopColorRes(kept ? R.color.approved : R.color.rejected);
        info.setIcon(R.drawable.temp_ic_sentiment_white);
        info.setTitle("Info");
        info.setMessage(message);
        info.setPositiveButton("Ok", null);
        info.show();
    }
}
