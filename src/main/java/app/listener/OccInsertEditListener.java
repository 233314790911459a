/*
 * Click handler that swaps a read-only label for its editable field inside the OccInsert operator
 * popup.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.OccInsert;

public class OccInsertEditListener implements View.OnClickListener {

    public final OccInsert insert;

    public final TextView textView;

    public final EditText editText;

    public OccInsertEditListener(OccInsert view, TextView textView, EditText editText) {
        this.insert = view;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // A popup that is already showing only picks up a focusability change after update(), so
        // both calls are needed for the EditText to take focus and input.
        insert.operatorPopup.setFocusable(true);
        insert.operatorPopup.update();
    }
}
