/*
 * On click, shows the activity's wait message and asynchronously requests the ground-character
 * list with the stored token. GroundCharacterListCallback receives the reply; this listener does
 * not dismiss the wait dialog itself.
 */
package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

public class GroundCharacterClickListener implements View.OnClickListener
{
    private final TsrCreateActivity activity;

    public GroundCharacterClickListener(TsrCreateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        ServiceTSR.getClientTsr()
                .GetGroundCharacter(activity.prefs.getString("token"))
                .enqueue(new GroundCharacterListCallback(activity));
    }
}
