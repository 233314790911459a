/*
 * Handles the reply to a validation submit. The progress dialog is dismissed on every outcome. A
 * failure or a missing body shows the generic system-error message, and a false status shows the
 * server's remarks. A true status shows a success dialog whose Ok button leaves through
 * ValidasiExitListener.
 */
package app.quavatra.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quavatra.activity.QuavatraPengecekanValidasi;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnValueCallback implements Callback<ReturnValue> {
    QuavatraPengecekanValidasi activity;
    ProgressDialog dialog;
    public ReturnValueCallback(QuavatraPengecekanValidasi activity, ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before anything else so the progress dialog never stays above a result dialog.
        dialog.dismiss();
        // A body that is null (for example on a non-2xx response) is reported as a system error.
        ReturnValue value = response.body();
        if (value == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (value.isStatus()){
            String remarks = value.getRemarks();
            // Success: info dialog whose button closes the validation screen
            LovelyStandardDialog successDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            // Not cancelable, so the only way out is Ok, which runs the exit logic instead of just
            // hiding the dialog.
            successDialog.setCancelable(false);
            successDialog.setMessage(remarks);
            successDialog.setPositiveButton("Ok", new ValidasiExitListener(activity));
            successDialog.show();
        }else{
            // Remarks come straight from the reply, and the screen stays open.
            activity.showDialogIfo(value.getRemarks());
        }
    }
}
