/*
 * Starts an employee search in AddNewQcSevenActivity when the keyboard's search action is pressed.
 * It uses the key given at construction and the current text of the stored input field.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.new_points.activity.AddNewQcSevenActivity;

public class QcSevenEditorActionListener implements TextView.OnEditorActionListener {
    public final AddNewQcSevenActivity activity;
    public final String key;
    public final EditText input;

    public QcSevenEditorActionListener(AddNewQcSevenActivity activity, String key, EditText input) {
        this.activity = activity;
        this.key = key;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled. Returning true consumes it, while any other action
        // returns false and keeps its normal handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The progress view is made visible before loadEmployees is called.
            activity.lnr_prgs_master.setVisibility(View.VISIBLE);
            // The query is read from the stored input, not from v, so the listener can be attached
            // to a different view than the one searched.
            activity.loadEmployees(key, input.getText().toString());
            return true;
        }
        return false;
    }
}
