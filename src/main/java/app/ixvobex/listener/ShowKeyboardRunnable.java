/*
 * Runnable for the under-pressure take-up screen. It asks the input method manager to show the
 * soft keyboard for the activity's pressureText field, then makes the given EditText focusable in
 * touch mode and requests focus on it.
 */
package app.ixvobex.listener;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;

public class ShowKeyboardRunnable implements Runnable {
    private final IxvoBexUnderPressureTakeUp activity;
    private final EditText text;

    public ShowKeyboardRunnable(IxvoBexUnderPressureTakeUp activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.getApplicationContext();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.pressureText, InputMethodManager.SHOW_IMPLICIT);

        text.setFocusableInTouchMode(true);
        text.requestFocus();
    }
}
