/*
 * On click, swaps a label for its edit field in the OccexInsert popup and lets the popup take
 * focus so the field can be typed into.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.OccexInsert;

public class ExEditToggleClickListenerCopy implements View.OnClickListener {
    public final OccexInsert activity;
    public final TextView labelView;
    public final EditText editView;

    public ExEditToggleClickListenerCopy(OccexInsert activity, TextView labelView, EditText editView) {
        this.activity = activity;
        this.labelView = labelView;
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        labelView.setVisibility(View.GONE);
        editView.setVisibility(View.VISIBLE);
        activity.popupWindow.setFocusable(true);
        // update() applies the new focusable flag to the popup already on screen; without it the
        // flag would only take effect the next time the popup is shown.
        activity.popupWindow.update();
    }
}
