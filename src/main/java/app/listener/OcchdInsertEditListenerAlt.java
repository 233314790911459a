/*
 * Click handler that replaces a read-only label with its editable field inside the OcchdInsert
 * popup window.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.OcchdInsert;

public class OcchdInsertEditListenerAlt implements View.OnClickListener {

    public final OcchdInsert insert;

    public final TextView textView;

    public final EditText editText;

    public OcchdInsertEditListenerAlt(OcchdInsert view, TextView textView, EditText editText) {
        this.insert = view;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // Focusability changes on a popup already shown take effect only after update(), so the
        // EditText can take keyboard input.
        insert.popupWindow.setFocusable(true);
        insert.popupWindow.update();
    }
}
