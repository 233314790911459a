/*
 * Click handler that replaces a read-only label with its editable field inside the OccexInsert
 * popup window.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.OccexInsert;

public class OccexInsertEditListener implements View.OnClickListener {

    public final OccexInsert insert;

    public final TextView textView;

    public final EditText editText;

    public OccexInsertEditListener(OccexInsert view, TextView textView, EditText editText) {
        this.insert = view;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // The popup is already showing, so focusability only takes effect after update(); without
        // it the EditText could not take keyboard input.
        insert.popupWindow.setFocusable(true);
        insert.popupWindow.update();
    }
}
