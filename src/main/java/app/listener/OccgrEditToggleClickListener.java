/*
 * Swaps a label for an edit field in the Occgr operator popup on click, and makes that popup
 * focusable so the field can get keyboard input.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.Occgr;

public class OccgrEditToggleClickListener implements View.OnClickListener {
    public final Occgr activity;
    public final TextView labelView;
    public final EditText editView;

    public OccgrEditToggleClickListener(Occgr activity, TextView labelView, EditText editView) {
        this.activity = activity;
        this.labelView = labelView;
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        labelView.setVisibility(View.GONE);
        editView.setVisibility(View.VISIBLE);
        // Focus is switched on and then applied with update() while the popup is already showing.
        activity.operatorPopup.setFocusable(true);
        activity.operatorPopup.update();
    }
}
