/*
 * Delegates the MSM save button's click to the activity's submitData, keeping no state of its own.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;

public class MsmSaveListener implements View.OnClickListener {

    public final BelneTraMsmActivity activity;

    public MsmSaveListener(BelneTraMsmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitData();
    }
}
