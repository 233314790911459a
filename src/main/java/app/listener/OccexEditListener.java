/*
 * Click handler that hides a label and shows its editable field inside the Occex data popup.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.Occex;

public class OccexEditListener implements View.OnClickListener {

    public final Occex occex;

    public final TextView textView;

    public final EditText editText;

    public OccexEditListener(Occex occVzView, TextView textView, EditText editText) {
        this.occex = occVzView;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // A popup already on screen applies a focusability change only after update(), which lets
        // the new EditText receive focus and typing.
        occex.dataPopup.setFocusable(true);
        occex.dataPopup.update();
    }
}
