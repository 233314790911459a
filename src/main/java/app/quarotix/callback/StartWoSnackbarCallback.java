/*
 * Works like the plain start callback: it dismisses the progress dialog, shows the fixed error
 * text on failure or a null body, and shows the remarks on a false status. On success it shows the
 * remarks in a non-cancelable info dialog instead. The dialog's positive button calls
 * refreshDetail through WoMechanicAltClickListener, so the detail reloads only after the user
 * confirms.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartWoSnackbarCallback implements Callback<ReturnValue> {
    public final QuarotixWOMechanic mechanic;
    public final ProgressDialog dialog;

    public StartWoSnackbarCallback(QuarotixWOMechanic mechanic, ProgressDialog dialog){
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
        // For an error status the body is null, so those replies show the fixed error text.
        ReturnValue body = response.body();

        if (body == null){
            mechanic.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
        else if (body.isStatus()){
            // show the remarks in an info dialog whose button opens the WO detail again
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(mechanic, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            // Back or an outside tap cannot close this dialog, so the refresh behind its button
            // cannot be skipped that way.
            infoDialog.setCancelable(false);
            infoDialog.setMessage(body.getRemarks());
            infoDialog.setPositiveButton("", new WoMechanicAltClickListener(mechanic));
            infoDialog.show();
        }
        else
        {
            mechanic.showDialogIfo(body.getRemarks());
        }

    }
}
