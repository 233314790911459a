/*
 * On click, shows the activity's wait message and asynchronously requests the work-application
 * list with the stored token. WorkApplicationCallback receives the reply; this listener does not
 * dismiss the wait dialog itself.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

public class WorkApplicationClickListener implements View.OnClickListener
{
    private final TsrCreateActivity activity;

    public WorkApplicationClickListener(TsrCreateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        ServiceTSR.getClientTsr()
                .GetWorkApplication(activity.prefs.getString("token"))
                .enqueue(new WorkApplicationCallback(activity));
    }
}
