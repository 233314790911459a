/*
 * Retrofit callback for the save request of PartInsertBelnoTix. It dismisses the progress dialog,
 * then shows a success dialog, the server's remarks or a general error. The success dialog's Ok
 * button runs CloseClick, which finishes the screen.
 */
package app.belnotix.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.belnotix.activity.PartInsertBelnoTix;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveResultCallback implements Callback<ReturnValue> {

    public final PartInsertBelnoTix lamp;
    public final ProgressDialog dialog;

    public SaveResultCallback(PartInsertBelnoTix lamp, ProgressDialog dialog) {
        this.lamp = lamp;
        this.dialog = dialog;
    }

    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed first on every response, so the progress dialog never stays on top of the
        // result dialogs.
        dialog.dismiss();
        // An error HTTP status leaves the body null; show the general error then.
        ReturnValue r = response.body();
        if(r == null){
            lamp.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(r.isStatus()){
            // success dialog that closes the screen on Ok
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(lamp, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // The dialog is not cancelable, so it can only be left through Ok, which finishes the
            // activity.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage("Data berhasil disimpan!");
            infoDialog.setPositiveButton("Ok", new CloseClick(
                    lamp));
            infoDialog.show();
        } else {
            // A false status shows the server's remarks text as the message.
            lamp.showDialogIfo(r.getRemarks());
        }
    }

    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // A network or parse failure gets the same general error as a missing body.
        dialog.dismiss();
        lamp.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
