/*
 * Handles the server's reply to saving LKM input. The progress dialog is dismissed first on every
 * path. A true status then opens a non-cancelable success dialog whose Ok button finishes the
 * screen through LkmFinishListener. Any other outcome shows an info dialog on the same screen.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixInputLKM;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LkmSaveCallback implements Callback<ReturnValue> {

    public final QuarotixInputLKM lkm;
    public final ProgressDialog dialog;

    public LkmSaveCallback(QuarotixInputLKM lkm, ProgressDialog dialog) {
        this.lkm = lkm;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // A network or conversion failure brings no server remarks, so the fixed failure text is
        // shown.
        dialog.dismiss();
        lkm.showDialogIfo("Gagal menyimpan data!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue retVal = response.body();

        if(retVal != null && retVal.isStatus()){
            // success dialog; its Ok button closes the screen
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(lkm, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Data tersimpan ke server!");
            successDialog.setPositiveButton("Ok", new LkmFinishListener(lkm));
            successDialog.show();
        } else{
            // A body with a false status shows the server's remarks. A missing body, as Retrofit
            // gives for non-2xx replies, falls back to the same fixed text used in onFailure.
            lkm.showDialogIfo(retVal != null ? retVal.getRemarks() : "Gagal menyimpan data!");
        }
    }
}
