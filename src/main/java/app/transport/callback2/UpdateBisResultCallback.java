/*
 * Handles the result of a submission from TransportUpdateGantiBis, dismissing the given progress
 * dialog first. A true status shows a non-cancelable success dialog with a fixed message, whose Ok
 * button finishes the activity through UpdateBisCloseListener. A false status shows the server's
 * remarks. A null body and a network failure show the same generic system-error message.
 */
package app.transport.callback2;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateGantiBis;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateBisResultCallback implements Callback<ReturnValue> {
    public final TransportUpdateGantiBis updateActivity;
    public final ProgressDialog progressDialog;

    public UpdateBisResultCallback(TransportUpdateGantiBis updateActivity, ProgressDialog progressDialog) {
        this.updateActivity = updateActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Closing the progress dialog before the null check means it is gone even when the body is
        // empty.
        progressDialog.dismiss();

        ReturnValue value = response.body();
        if (value == null) {
            updateActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih " +
                    "lanjut.!");
            return;
        }
        if (value.isStatus()) {
            // The success dialog ignores the remarks and uses a fixed text. Because
            // setCancelable(false) is set, Ok and the finish it triggers are the only way out.
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(updateActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.approved);
            messageDialog.setCancelable(false);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            messageDialog.setTitle("Info");
            messageDialog.setMessage("Detail Ganti Bis berhasil dirubah!");
            messageDialog.setPositiveButton("Ok", new UpdateBisCloseListener(updateActivity));
            messageDialog.show();
        } else {
            updateActivity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();

        updateActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih " +
                "lanjut.!");
    }
}
