/*
 * Turns a read-only label into an editable field inside the OccexInsert popup: a click hides the
 * label, shows the edit box and makes the popup focusable.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.OccexInsert;

public class ExEditToggleClickListener implements View.OnClickListener {
    public final OccexInsert activity;
    public final TextView labelView;
    public final EditText editView;

    public ExEditToggleClickListener(OccexInsert activity, TextView labelView, EditText editView) {
        this.activity = activity;
        this.labelView = labelView;
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the label gives up its space to the edit box.
        labelView.setVisibility(View.GONE);
        editView.setVisibility(View.VISIBLE);
        // The popup must take focus so the search field can receive input
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
