/*
 * Click handler that shows RevisiQcActivity's popup progress view. It then calls loadEmployees
 * with the key fixed at construction and the input field's text as read at click time.
 */
package app.ui.callback;

import android.view.View;
import android.widget.EditText;

import com.calnovik.new_points.activity.RevisiQcActivity;

public class RevisiQcSubmitListener implements View.OnClickListener {
    public final RevisiQcActivity activity;
    public final String key;
    public final EditText input;

    public RevisiQcSubmitListener(RevisiQcActivity activity, String key, EditText input) {
        this.activity = activity;
        this.key = key;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        activity.lnrPrgsPopup.setVisibility(View.VISIBLE);
        activity.loadEmployees(key, input.getText().toString());
    }
}
