/*
 * Hides a label, shows its editable field, and makes SidameInput's operator popup focusable so the
 * field can take typed input.
 */
package app.input.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.optrack.activity.SidameInput;

public class SidameToggleClickListener implements View.OnClickListener {
    public final SidameInput input;
    public final TextView labelView;
    public final EditText inputView;

    public SidameToggleClickListener(SidameInput input, TextView labelView, EditText inputView) {
        this.input = input;
        this.labelView = labelView;
        this.inputView = inputView;
    }

    @Override
    public void onClick(View view) {
        labelView.setVisibility(View.GONE);
        inputView.setVisibility(View.VISIBLE);
        // update() applies the new focusable flag to a popup that is already showing, so it must
        // follow setFocusable.
        input.operatorPopup.setFocusable(true);
        input.operatorPopup.update();
    }
}
