/*
 * Handles the reply to a delete request. The progress dialog passed in is closed first on every
 * path. The activity then shows one of three things: a generic system-error message, the server's
 * remarks, or a modal success dialog. A transport failure and a missing body show the same
 * message.
 */
package app.wos.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteWOCallback implements Callback<ReturnValue> {
    /**
     * The activity that shows the messages; it is also handed on to the success dialog's Ok
     * listener.
     */
    public final WosListWOToHapusActivity activity;
    /**
     * The progress dialog the caller opened before sending the request; this callback only closes
     * it.
     */
    public final ProgressDialog dialog;

    public DeleteWOCallback(WosListWOToHapusActivity activity, ProgressDialog dialog) {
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
        // The dialog is dismissed before the body is checked, so the spinner never stays up, even
        // when the body is null.
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit gives a null body for non-2xx responses, so this branch covers server errors as
        // well as an empty reply.
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // The dialog cannot be cancelled, so the user can only leave it through Ok, which runs
            // DeleteSuccessOkListener with the activity.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Data berhasil dihapus!");
            successDialog.setPositiveButton("Ok", new DeleteSuccessOkListener(activity));
            successDialog.show();
        } else {
            // When the server refuses the delete, its remarks are shown exactly as sent.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
