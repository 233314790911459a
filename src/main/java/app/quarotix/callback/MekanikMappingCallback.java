/*
 * Handles the server's reply to saving a mechanic mapping. The progress dialog is dismissed first,
 * so it never stays over a message. A transport failure or a missing body shows the same fixed
 * system-error text, and a false status shows the server's remarks. A true status opens a
 * non-cancelable success dialog whose Ok button finishes the mapping screen through
 * MappingFinishListener.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MekanikMappingCallback implements Callback<ReturnValue> {

    public final QuarotixMappingMekanik mekanik;
    public final ProgressDialog dialog;

    public MekanikMappingCallback(QuarotixMappingMekanik mekanik, ProgressDialog dialog) {
        this.mekanik = mekanik;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        mekanik.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue retval = response.body();
        // Retrofit leaves the body null for non-2xx replies, so HTTP errors land here and return
        // before the status check would dereference the body.
        if(retval == null){
            mekanik.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(retval.isStatus()){
            // success dialog; its Ok button closes the screen
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(mekanik, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // Cancel is off, so back and outside taps leave the dialog open; leaving it goes
            // through Ok, which finishes the screen.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Mekanik Berhasil dimapingkan!");
            successDialog.setPositiveButton("Ok", new MappingFinishListener(mekanik));
            successDialog.show();
        }else{
            mekanik.showDialogIfo(retval.getRemarks());
        }

    }
}
