/*
 * Click handler that dismisses the activity's popupWindow; the field is read at click time, so it
 * closes whichever popup the activity holds then.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraImmActivity;

public class DismissClickListener implements View.OnClickListener {
    public final BelneTraImmActivity activity ;
    public DismissClickListener(BelneTraImmActivity oscia) {
        activity = oscia;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
