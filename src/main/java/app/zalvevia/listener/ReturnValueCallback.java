/*
 * Handles the result of the creation screen's submit request. A true status shows an info dialog
 * with the server remarks, whose Ok button finishes the screen. A false status shows the remarks
 * through RedDialog, and a network failure or HTTP error shows ErrorDialog. In every outcome the
 * progress dialog is dismissed and submitButton is re-enabled, so the caller shows the dialog and
 * disables the button before enqueueing.
 */
package app.zalvevia.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

public class ReturnValueCallback implements retrofit2.Callback<ReturnValue> {

    private final ZalveViaCreate zalveViaScreen;
    /**
     * Progress dialog opened by the caller; this callback is the one that dismisses it.
     */
    private final ProgressDialog progressDialog;

    public ReturnValueCallback(ZalveViaCreate screen, ProgressDialog progressDialog){
        this.zalveViaScreen = screen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(retrofit2.Call<ReturnValue> call, Throwable t) {
        zalveViaScreen.ErrorDialog();
        progressDialog.dismiss();
        zalveViaScreen.submitButton.setEnabled(true);
    }

    @Override
    public void onResponse(retrofit2.Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
        if(response.isSuccessful()){
            ReturnValue item = response.body();
            // A successful HTTP status can still carry a false status, which is reported with the
            // server's own remarks.
            if(item.isStatus()){
                String remarks = item.getRemarks();
                // success dialog that closes the screen on "Ok"
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(zalveViaScreen, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.approved);
                dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                dialog.setTitle("Info");
                dialog.setMessage(remarks);
                // The screen closes only when the user taps Ok, so the success message is seen
                // before leaving.
                dialog.setPositiveButton("Ok", new FinishClickListener(zalveViaScreen));
                dialog.show();
            }else{
                zalveViaScreen.RedDialog(item.getRemarks());
            }
        }else{
            zalveViaScreen.ErrorDialog();
        }
        // Runs after all three response branches, so the dialog and button are restored whether or
        // not the submit succeeded.
        progressDialog.dismiss();
        zalveViaScreen.submitButton.setEnabled(true);
    }
}
