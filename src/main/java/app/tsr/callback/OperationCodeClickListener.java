/*
 * Click handler that loads operation codes. It shows uploadDialog as a wait message and then
 * enqueues GetOperationCode with the stored token. OperationListCallback dismisses that dialog
 * when the reply or the failure arrives.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

public class OperationCodeClickListener implements View.OnClickListener {

    public final TsrCreateActivity activity;

    public OperationCodeClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        ServiceTSR.getClientTsr().GetOperationCode(activity.prefs.getString("token")).enqueue(new OperationListCallback(activity));
    }


}
