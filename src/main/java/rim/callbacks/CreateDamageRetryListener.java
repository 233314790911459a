package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMCreateDamageCore;

/** "Try Again" after a failed send: the damage core is submitted once more. */
public class CreateDamageRetryListener implements View.OnClickListener {
    public final RIMCreateDamageCore activity;

    public CreateDamageRetryListener(RIMCreateDamageCore activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.submitButton.performClick();
    }
}
