/*
 * Swaps a label for its editable field inside the operator popup, and makes the popup focusable so
 * the field can receive keyboard input.
 */
package app.input.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.optrack.activity.OptrackInputAbs;

public class OptrackToggleClickListener implements View.OnClickListener {

    public final OptrackInputAbs activity;
    public final TextView labelView;
    public final EditText inputView;

    public OptrackToggleClickListener(OptrackInputAbs activity, TextView labelView, EditText inputView) {
        this.activity = activity;
        this.labelView = labelView;
        this.inputView = inputView;
    }

    @Override
    public void onClick(View view) {
        labelView.setVisibility(View.GONE);
        inputView.setVisibility(View.VISIBLE);
        // A focus change on a PopupWindow that is already showing takes effect only after
        // update(), so these two calls must stay in this order.
        activity.operatorPopup.setFocusable(true);
        activity.operatorPopup.update();
    }
}
