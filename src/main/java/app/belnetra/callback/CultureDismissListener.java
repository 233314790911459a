/*
 * Closes the culture activity's operator popup when clicked; the activity is kept only to reach
 * that popup.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCultureActivity;

public class CultureDismissListener implements View.OnClickListener{

    public final BelneTraCultureActivity activity;

    public CultureDismissListener(BelneTraCultureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.operatorPopup.dismiss();
    }
}
