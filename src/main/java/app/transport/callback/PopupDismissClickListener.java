/*
 * Hides the soft keyboard and dismisses a popup when the bound view is clicked. The popup to close
 * is passed in, not read from the screen.
 */
package app.transport.callback;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.calnovik.general.jiep.transport.activity.InputPicaActivity;

public class PopupDismissClickListener implements View.OnClickListener{

    private final InputPicaActivity activity;
    private final PopupWindow popup;

    public PopupDismissClickListener(InputPicaActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {

        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The clicked view's window token selects the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        this.popup.dismiss();
    }

}
