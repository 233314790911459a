/*
 * Handles the server's reply to approving a work order on the mechanic approval screen. The
 * progress dialog is dismissed first on every path. A transport failure or a missing body shows
 * the same fixed system-error text, and a false status shows the server's remarks. A true status
 * opens a non-cancelable success dialog whose Ok button finishes the screen through
 * MechanicFinishListener.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoApproveCallback implements Callback<ReturnValue> {

    public final QuarotixFormApproveWoMechanic mechanic;
    public final ProgressDialog dialog;

    public WoApproveCallback(QuarotixFormApproveWoMechanic mechanic, ProgressDialog dialog) {
        this.mechanic = mechanic;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        mechanic.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue retval = response.body();
        // Retrofit gives a null body for non-2xx replies, so HTTP errors end here, before the
        // status check.
        if(retval == null){
            mechanic.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(retval.isStatus()){
            // success dialog; its Ok button closes the screen
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(mechanic, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // Cancel is off, so back and outside taps do not close the dialog; leaving goes
            // through Ok.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage(" Wo Telah Di Approve!");
            successDialog.setPositiveButton("Ok", new MechanicFinishListener(mechanic));
            successDialog.show();
        }else{
            mechanic.showDialogIfo(retval.getRemarks());
        }
    }
}
