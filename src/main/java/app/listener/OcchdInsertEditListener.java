/*
 * Click handler that hides the head label and shows its editable field inside the OcchdInsert
 * popup window.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.occ.activity.OcchdInsert;

public class OcchdInsertEditListener implements View.OnClickListener {

    public final OcchdInsert insert;

    public final TextView textView;

    public final EditText editText;

    public OcchdInsertEditListener(OcchdInsert view, TextView headTextView, EditText headEditText) {
        this.insert = view;
        this.textView = headTextView;
        this.editText = headEditText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // A showing popup only applies a focusability change after update(), and the newly visible
        // EditText needs that focus to accept typing.
        insert.popupWindow.setFocusable(true);
        insert.popupWindow.update();
    }
}
