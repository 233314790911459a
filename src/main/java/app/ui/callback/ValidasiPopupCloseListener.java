/*
 * Click handler that hides the soft keyboard for the clicked view's window and then dismisses the
 * PopupWindow given at construction. The activity is used only to reach the InputMethodManager.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.calnovik.new_points.activity.ValidasiActivity;

public class ValidasiPopupCloseListener implements View.OnClickListener {
    public final ValidasiActivity activity;
    public final PopupWindow popup;

    public ValidasiPopupCloseListener(ValidasiActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the clicked view. The flags argument 0 requests no extra hide
        // conditions.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        popup.dismiss();
    }
}
