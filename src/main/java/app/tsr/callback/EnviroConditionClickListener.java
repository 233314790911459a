/*
 * On click, shows the activity's wait message and asynchronously requests the
 * environment-condition list with the stored token. EnvironmentConditionCallback receives the
 * reply; this listener does not dismiss the wait dialog itself.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

public class EnviroConditionClickListener implements View.OnClickListener
{
    private final TsrCreateActivity activity;

    public EnviroConditionClickListener(TsrCreateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        ServiceTSR.getClientTsr()
                .GetEnviroCondition(activity.prefs.getString("token"))
                .enqueue(new EnvironmentConditionCallback(activity));
    }
}
