/*
 * Swaps a read-only label for its editable field inside the CNM popup, then makes the popup
 * focusable so the field can take keyboard input.
 */
package app.belnetra.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;

public class CnmEditListener implements View.OnClickListener{

    public final BelneTraCnmActivity activity;
    public final TextView view;
    public final EditText text;

    public CnmEditListener(BelneTraCnmActivity activity, TextView view, EditText text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        this.view.setVisibility(View.GONE);
        this.text.setVisibility(View.VISIBLE);

        activity.popupWindow.setFocusable(true);
        // update applies the focusable change to a popup that is already showing.
        activity.popupWindow.update();
    }
}
