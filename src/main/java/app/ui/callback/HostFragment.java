package app.ui.callback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.new_points.activity.RevisiQcActivity;

/**
 * Closes RevisiQcActivity's employee picker popup, hiding the keyboard first.
 */
public class HostFragment implements View.OnClickListener {
    public final RevisiQcActivity activity;

    public HostFragment(RevisiQcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        activity.popupWindow.dismiss();
    }
}
