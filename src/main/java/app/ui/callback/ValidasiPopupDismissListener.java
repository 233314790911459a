/*
 * Click handler with the same steps as ValidasiPopupCloseListener. It hides the soft keyboard for
 * the clicked view's window, then dismisses the PopupWindow given at construction.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.calnovik.new_points.activity.ValidasiActivity;

public class ValidasiPopupDismissListener implements View.OnClickListener {
    public final ValidasiActivity activity;
    public final PopupWindow popup;

    public ValidasiPopupDismissListener(ValidasiActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the clicked view's window token. Flag 0 means no extra conditions.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        popup.dismiss();
    }
}
