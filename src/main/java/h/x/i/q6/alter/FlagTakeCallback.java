/*
 * Retrofit callback for the flag-take request of InputUnitAlter. The progress dialog is dismissed,
 * then a success dialog, the server's remarks or a general error is shown. Ok on the success
 * dialog runs FinishClick, which closes the activity.
 */
package h.x.i.q6.alter;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlagTakeCallback implements Callback<ReturnValue> {

    public final InputUnitAlter alter;
    public final ProgressDialog dialog;

    public FlagTakeCallback(InputUnitAlter alter, ProgressDialog dialog) {
        this.alter = alter;
        this.dialog = dialog;
    }

    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed on every response, before any result dialog appears.
        dialog.dismiss();
        // An unsuccessful HTTP response has no body; it is shown as a system error.
        ReturnValue r = response.body();
        if (r == null) {
            alter.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // isStatus decides between the success dialog and the server's own message.
        if(r.isStatus()){
            // success dialog that closes the screen on Ok
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(alter, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the screen stays open until the user presses Ok, which finishes
            // it.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage("Bendera berhasil di ambil!");
            infoDialog.setPositiveButton("Ok", new FinishClick(alter));
            infoDialog.show();
        } else {
            // A false status shows the remarks returned by the server.
            alter.showDialogIfo(r.getRemarks());
        }
    }

    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Failed calls dismiss the progress dialog, then show the same general error as a missing
        // body.
        dialog.dismiss();
        alter.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
