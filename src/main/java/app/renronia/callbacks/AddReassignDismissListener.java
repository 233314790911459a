/*
 * Click handler that closes the add-reassign popup by dismissing the activity's popupWindow field,
 * which it reads at click time.
 */
package app.renronia.callbacks;

import android.view.View;

import com.calnovik.plan_high_risk.activity.AddReassignActivity;

public class AddReassignDismissListener implements View.OnClickListener {
    private final AddReassignActivity activity;

    public AddReassignDismissListener(AddReassignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
    }
}
