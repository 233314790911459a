package app.ui.callback;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.new_points.activity.RevisiQcActivity;

/**
 * The search key of RevisiQcActivity's employee picker: reloads the popup's role list with the
 * typed text, as the search icon (RevisiQcSubmitListener) does.
 */
public class QcStepBaseFragment implements TextView.OnEditorActionListener {
    public final RevisiQcActivity activity;
    public final String key;
    public final EditText input;

    public QcStepBaseFragment(RevisiQcActivity activity, String key, EditText input) {
        this.activity = activity;
        this.key = key;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.lnrPrgsPopup.setVisibility(View.VISIBLE);
        activity.loadEmployees(key, input.getText().toString());
        return true;
    }
}
