/*
 * Handles the server's reply to a work-order validation. The progress dialog is dismissed first on
 * every path. A transport failure or a missing body shows the same fixed system-error text, and a
 * false status shows the server's remarks. A true status opens a non-cancelable success dialog
 * whose Ok button carries a FinishClickListener built with the validation screen.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOValidate;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoValidateCallback implements Callback<ReturnValue> {

    public final QuarotixWOValidate validate;
    public final ProgressDialog dialog;

    public WoValidateCallback(QuarotixWOValidate validate, ProgressDialog dialog) {
        this.validate = validate;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        validate.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue retVal = response.body();
        // Retrofit gives a null body for non-2xx replies, so HTTP errors are reported here and the
        // status check below never sees null.
        if(retVal == null){
            validate.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(retVal.isStatus()){
            // success dialog with a single Ok button
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(validate, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // Cancel is off, so back and outside taps leave the dialog open until Ok is pressed.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Berhasil Memvalidasi");
            successDialog.setPositiveButton("Ok", new FinishClickListener(validate));
            successDialog.show();
        } else{
            validate.showDialogIfo(retVal.getRemarks());
        }

    }
}
