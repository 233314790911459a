/*
 * Retrofit callback for a unit blasting submit; it holds the progress dialog shown for that
 * request. A 2xx reply with a body and status true shows the server's remarks in an
 * approved-coloured dialog whose OK reloads the screen through GetDataClickListener. Status false
 * shows the remarks with showDialogIfo instead. A non-2xx reply, a null body or a network failure
 * calls ErrorDialog, and every path dismisses the progress dialog.
 */
package jalvafen.aksesoris.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

public class UnitBlastingSubmitCallback implements retrofit2.Callback<ReturnValue> {

    public final JalvafenUnitBlasting activity;
    public final ProgressDialog progressDialog;

    public UnitBlastingSubmitCallback(JalvafenUnitBlasting activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
        if (response.isSuccessful() && response.body() != null) {
            ReturnValue returnValue = response.body();
            if (returnValue.isStatus()) {
                String remarks = returnValue.getRemarks();
                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.approved);
                messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                messageDialog.setTitle("Info");
                messageDialog.setMessage(remarks);
                // The reload is tied to this OK button, so the screen refreshes after the user has
                // seen the result.
                messageDialog.setPositiveButton("Ok", new GetDataClickListener(this.activity));
                messageDialog.show();
            } else {
                this.activity.showDialogIfo(returnValue.getRemarks());
            }
            progressDialog.dismiss();
        } else {
            this.activity.ErrorDialog();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ReturnValue> call, Throwable throwable) {
        this.activity.ErrorDialog();
        progressDialog.dismiss();
    }
}
