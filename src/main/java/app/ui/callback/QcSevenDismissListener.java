/*
 * Click handler that hides the soft keyboard for the clicked view's window, then dismisses
 * AddNewQcSevenActivity's popupWindow.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.new_points.activity.AddNewQcSevenActivity;

public class QcSevenDismissListener implements View.OnClickListener {
    public final AddNewQcSevenActivity activity;

    public QcSevenDismissListener(AddNewQcSevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the clicked view, not from the activity. The flags argument 0
        // requests no extra hide conditions.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        activity.popupWindow.dismiss();
    }
}
