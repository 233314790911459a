/*
 * Click handler that switches the reassign popup from its title text to the reason input.
 */
package app.renronia.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.plan_high_risk.activity.AddReassignActivity;

public class ReassignEditClickListener implements View.OnClickListener {
    private final TextView titleView;
    private final EditText reasonEditText;
    private final AddReassignActivity activity;

    public ReassignEditClickListener(AddReassignActivity activity, TextView textView, EditText editText) {
        this.activity = activity;
        titleView = textView;
        reasonEditText = editText;
    }

    @Override
    public void onClick(View view) {
        titleView.setVisibility(View.GONE);
        reasonEditText.setVisibility(View.VISIBLE);
        // A PopupWindow must be focusable for its EditText to take keyboard input, and update()
        // applies the change to the popup already on screen.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
