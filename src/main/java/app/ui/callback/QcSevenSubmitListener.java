/*
 * Button counterpart of QcSevenEditorActionListener. On click it shows AddNewQcSevenActivity's
 * progress view and calls loadEmployees with the fixed key and the input field's current text.
 */
package app.ui.callback;

import android.view.View;
import android.widget.EditText;

import com.calnovik.new_points.activity.AddNewQcSevenActivity;

public class QcSevenSubmitListener implements View.OnClickListener {
    public final AddNewQcSevenActivity activity;
    public final String key;
    public final EditText input;

    public QcSevenSubmitListener(AddNewQcSevenActivity activity, String key, EditText input) {
        this.activity = activity;
        this.key = key;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        activity.lnr_prgs_master.setVisibility(View.VISIBLE);
        // The text is read at click time, so edits made after construction are included.
        activity.loadEmployees(key, input.getText().toString());
    }
}
