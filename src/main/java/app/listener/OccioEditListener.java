/*
 * Click handler that hides a label and shows its editable field inside the Occio operator popup.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.Occio;

public class OccioEditListener implements View.OnClickListener {

    public final Occio occio;

    public final TextView textView;

    public final EditText editText;

    public OccioEditListener(Occio occVzView, TextView view, EditText editText) {
        this.occio = occVzView;
        this.textView = view;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // Changing focusability on a popup already shown takes effect only after update(), which
        // the EditText needs in order to take input.
        occio.operatorPopup.setFocusable(true);
        occio.operatorPopup.update();
    }
}
