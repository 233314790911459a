/*
 * Retrofit callback for saving a BDSarana entry that reports the result and dismisses the progress
 * dialog on each path. When the returned ReturnValue has status true, an info dialog shows the
 * server's remarks. Status false sends the remarks to showDialogIfo, and a non-success HTTP status
 * or a failed call shows ErrorDialog.
 */
package app.elvavik.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.adro.elvavik.activity.BDSarana;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaranaSaveCallback  implements Callback<ReturnValue> {
    public final BDSarana activity;
    public final ProgressDialog dialog;

    public SaranaSaveCallback(BDSarana bd, ProgressDialog dialog) {
        this.activity = bd;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if(response.isSuccessful()){
            ReturnValue oResult = response.body();

            if (oResult.isStatus()) {
                // info dialog whose Ok button restarts the activity
                String remarks = oResult.getRemarks();
                com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                infoDialog.setTopColorRes(R.color.approved);
                infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                infoDialog.setTitle("Info");
                infoDialog.setMessage(remarks);
                // RestartClickListener finishes BDSarana and starts it again with its original
                // intent, so the form comes back in the state that intent produces.
                infoDialog.setPositiveButton("Ok", new RestartClickListener(activity));
                infoDialog.show();
            } else {
                activity.showDialogIfo(oResult.getRemarks());
            }
            // Dismissed after the result dialog is shown, in both status branches.
            dialog.dismiss();
        }else{
            activity.ErrorDialog();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.ErrorDialog();
        dialog.dismiss();

    }
}
