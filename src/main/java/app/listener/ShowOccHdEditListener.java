/*
 * Click handler that swaps a read-only label for its editable field inside the Occhd operator
 * popup.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.Occhd;

public class ShowOccHdEditListener implements View.OnClickListener {

    public final Occhd occhd;

    public final TextView textView;

    public final EditText editText;

    public ShowOccHdEditListener(Occhd view, TextView textView, EditText editText) {
        this.occhd = view;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // A popup already showing applies focusability only after update(), so both calls let the
        // new EditText take keyboard input.
        occhd.operatorPopup.setFocusable(true);
        occhd.operatorPopup.update();
    }
}
