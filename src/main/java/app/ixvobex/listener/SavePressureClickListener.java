package app.ixvobex.listener;

import android.view.View;
import android.widget.EditText;

import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;

/**
 * The save button of the take-up's pressure sheet: the pressure and both luka values go back to the
 * screen's read-only fields and the sheet closes; an empty one is marked and the sheet stays open.
 */
public class SavePressureClickListener implements View.OnClickListener {
    private final IxvoBexUnderPressureTakeUp activity;
    private final EditText pressureInput, lukaXInput, lukaXXInput;

    public SavePressureClickListener(IxvoBexUnderPressureTakeUp activity, EditText pressureInput,
                                     EditText lukaXInput, EditText lukaXXInput) {
        this.activity = activity;
        this.pressureInput = pressureInput;
        this.lukaXInput = lukaXInput;
        this.lukaXXInput = lukaXXInput;
    }

    @Override
    public void onClick(View v) {
        String pressure = pressureInput.getText().toString().trim();
        String lukaX = lukaXInput.getText().toString().trim();
        String lukaXX = lukaXXInput.getText().toString().trim();
        activity.pressureInputLayout.setError(pressure.isEmpty() ? "Pressure wajib diisi" : null);
        activity.lukaXInputLayout.setError(lukaX.isEmpty() ? "Luka X wajib diisi" : null);
        activity.lukaXXInputLayout.setError(lukaXX.isEmpty() ? "Luka XX wajib diisi" : null);
        if (pressure.isEmpty() || lukaX.isEmpty() || lukaXX.isEmpty()) {
            return;
        }
        activity.pressureText.setText(pressure);
        activity.lukaXText.setText(lukaX);
        activity.lukaXXText.setText(lukaXX);
        activity.pressureDialog.dismiss();
    }
}
