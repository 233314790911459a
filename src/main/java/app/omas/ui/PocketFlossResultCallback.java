/*
 * Handles the server reply to a pocket-floss breakdown submit: the progress dialog is closed, then
 * either a success dialog or a message dialog appears on the input activity. The reply's status
 * flag picks the branch, and success shows the remarks with an Ok button that runs
 * InputPocketFlossFinishListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.InputPocketFloss;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PocketFlossResultCallback implements Callback<ReturnValueOmas> {
    public final InputPocketFloss pocketFloss;
    public final ProgressDialog dialog;

    public PocketFlossResultCallback(InputPocketFloss pocketFloss, ProgressDialog dialog) {
        this.pocketFloss = pocketFloss;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Closed before anything else, so the progress dialog is gone on every path.
        dialog.dismiss();
        // A non-successful response has a null body and shows the system message.
        ReturnValueOmas r = response.body();

        if (r == null) {
            pocketFloss.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (r.isStatus()){
            String remarks = r.getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(pocketFloss, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // The user cannot dismiss this dialog with back or an outside tap; only Ok, with its
            // finish listener, ends it.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new InputPocketFlossFinishListener(pocketFloss));
            infoDialog.show();
        }else{
            // A false status shows the server's remarks through showDialogIfo instead of the
            // success dialog.
            pocketFloss.showDialogIfo(r.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        // A network failure shows the same fixed system message used for a missing body.
        dialog.dismiss();
        pocketFloss.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
