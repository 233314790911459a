/*
 * Handles the reply to a payload submission from PayloadInputTransman. The progress dialog passed
 * in is dismissed first, then the outcome is reported. A failed call or a null body shows a fixed
 * system-error message through showDialogIfo, and a body with status false shows its remarks the
 * same way. Status true opens a dialog with the remarks whose Ok button goes to
 * TransmanSuccessOkListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.PayloadInputTransman;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransmanSubmitCallback implements Callback<ReturnValueOmas> {
    public final PayloadInputTransman transman;
    public final ProgressDialog dialog;

    public TransmanSubmitCallback(PayloadInputTransman transman, ProgressDialog dialog) {
        this.transman = transman;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        transman.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Dismissed before the body is checked, so the spinner closes whatever the reply is.
        dialog.dismiss();
        // A null body on an unsuccessful response shows the system message.
        ReturnValueOmas item = response.body();
        if (item == null) {
            transman.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (item.isStatus()) {
            String remarks = item.getRemarks();
            // Non-cancelable info dialog showing the server remarks
            LovelyStandardDialog successDialog = new LovelyStandardDialog(transman, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // Back presses and taps outside do not close this dialog, so its Ok button and
            // listener are the way out of it.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            successDialog.setTitle("Info");
            successDialog.setMessage(remarks);
            successDialog.setPositiveButton("Ok", new TransmanSuccessOkListener(transman));
            successDialog.show();
        } else {
            transman.showDialogIfo(item.getRemarks());
        }
    }
}
