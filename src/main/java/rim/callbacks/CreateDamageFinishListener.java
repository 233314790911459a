/*
 * Button handler for the success dialog in CreateDamageResultCallback: it calls finish() on the
 * damage-creation screen it was given, which leaves that screen.
 */
package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMCreateDamageCore;

public class CreateDamageFinishListener implements View.OnClickListener {
    public final RIMCreateDamageCore activity;
    
    public CreateDamageFinishListener(RIMCreateDamageCore activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
