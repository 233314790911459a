/*
 * Hides a label and shows its editable field in the operator popup, then makes the popup focusable
 * and refreshes it so the field can receive keyboard input.
 */
package app.belnetra.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.belnetra.activity.BelneTraCultureActivity;

public class CultureEditListener implements View.OnClickListener{

    public final BelneTraCultureActivity activity;
    public final TextView view;
    public final EditText text;

    public CultureEditListener(BelneTraCultureActivity activity, TextView view, EditText text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View view) {

        this.view.setVisibility(View.GONE);
        this.text.setVisibility(View.VISIBLE);

        activity.operatorPopup.setFocusable(true);
        // update pushes the focusable change to the popup while it is showing.
        activity.operatorPopup.update();

    }
}
