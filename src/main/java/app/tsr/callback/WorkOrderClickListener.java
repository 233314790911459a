/*
 * On click, shows the activity's wait message and asynchronously requests the work-order list with
 * the stored token. WorkOrderListCallback receives the reply; this listener does not dismiss the
 * wait dialog itself.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

public class WorkOrderClickListener implements View.OnClickListener
{
    private final TsrCreateActivity activity;

    public WorkOrderClickListener(TsrCreateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        ServiceTSR.getClientTsr()
                .GetWO(activity.prefs.getString("token"))
                .enqueue(new WorkOrderListCallback(activity));
    }
}
