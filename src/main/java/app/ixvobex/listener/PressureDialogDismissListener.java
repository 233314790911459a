package app.ixvobex.listener;

import android.content.DialogInterface;
import android.widget.EditText;

import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;

/**
 * When the take-up's pressure sheet closes, its input gives up the focus and the keyboard goes.
 */
public class PressureDialogDismissListener implements DialogInterface.OnDismissListener {
    private final IxvoBexUnderPressureTakeUp activity;
    private final EditText pressureInput;

    public PressureDialogDismissListener(IxvoBexUnderPressureTakeUp activity, EditText pressureInput) {
        this.activity = activity;
        this.pressureInput = pressureInput;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        pressureInput.clearFocus();
        IxvoBexUnderPressureTakeUp.hideKeyboard(activity);
    }
}
