/*
 * Forwards the save button's click to the activity's submitData and holds no state of its own.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;

public class CnmSaveListener implements View.OnClickListener {

    public final BelneTraCnmActivity activity;

    public CnmSaveListener(BelneTraCnmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitData();
    }
}
