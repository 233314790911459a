/*
 * Handles the reply to the bulk approval update sent by MessExListMultiApprovalClickListener. It
 * shows one of two dialogs that the user cannot cancel. onResponse sends every rejected reply into
 * onFailure, so dismissing the progress dialog and showing the error dialog happen in one place.
 * On success the Ok button is wired to ReadDataClickListener. On error it is wired to a listener
 * with an empty click handler, so only success leads to any further step.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExListMultiApprovalCheckIn;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the outcome of a multi-approval request: a body with status true counts as saved; an
 * HTTP error, a refusal or a transport failure shows the error dialog.
 */
public class MessExListMultiApprovalCallback implements Callback<ReturnValue> {

    private final MessExListMultiApprovalCheckIn activity;
    private final ProgressDialog dialog;

    public MessExListMultiApprovalCallback(MessExListMultiApprovalCheckIn activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // response.body() is read twice; a null body stops at the first test. Status false and
        // error replies become an Exception such as "HTTP 500". onFailure never reads that
        // exception, so the code does not reach the user.
        if (response.body() == null || !response.body().isStatus()) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // The progress dialog is dismissed only on this success path; the failure path dismisses
        // it itself, so it is dismissed once either way.
        dialog.dismiss();
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.approved);
        // With cancel turned off, a back press or an outside touch does not close the dialog, so
        // the user has to press Ok to go on.
        infoDialog.setCancelable(false);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        infoDialog.setTitle("Info");
        infoDialog.setMessage("Berhasil Menyimpan Data!");
        // Ok hands the activity to ReadDataClickListener, which is the only follow-up step after a
        // successful save.
        infoDialog.setPositiveButton("Ok", new ReadDataClickListener(activity));
        infoDialog.show();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.rejected);
        infoDialog.setCancelable(false);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.setTitle("Info");
        infoDialog.setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        // The error dialog's Ok button does nothing more, and the user stays on the list with
        // their selections as they were.
        infoDialog.setPositiveButton("Ok", new MessExListMultiApprovalNoopClickListener(activity));
        infoDialog.show();
    }
}
