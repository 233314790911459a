/*
 * Dismisses the MSM activity's popup window, reaching it through the stored activity reference.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;

public class MsmDismissListener implements View.OnClickListener {
    public final BelneTraMsmActivity activity;

    public MsmDismissListener(BelneTraMsmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
