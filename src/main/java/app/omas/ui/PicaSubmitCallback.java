/*
 * Retrofit callback for a PICA submission from PayloadInputPica. The progress dialog is dismissed
 * before any result is shown. A true status opens a non-cancelable info dialog with the server
 * remarks, and its Ok button is tied to PicaFinishListener. A false status shows the remarks
 * through the activity's showDialogIfo. A null body or a failed call shows the fixed system-error
 * message.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputPica;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicaSubmitCallback implements Callback<ReturnValueOmas> {

    public final PayloadInputPica pica;
    public final ProgressDialog dialog;

    public PicaSubmitCallback(PayloadInputPica pica, ProgressDialog dialog) {
        this.pica = pica;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        dialog.dismiss();
        ReturnValueOmas result = response.body();
        // A null body (for example a non-2xx response) shows the system message.
        if (result == null) {
            pica.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (result.isStatus()) {
            String remarks = result.getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(pica, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // Because cancel is off, the dialog closes only through Ok, which hands control to
            // PicaFinishListener.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new PicaFinishListener(pica));
            infoDialog.show();
        } else {
            // Server remarks explain the rejection, so they are shown in place of the fixed text.
            pica.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        // Transport or parsing failures give the same message as a null body.
        pica.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
