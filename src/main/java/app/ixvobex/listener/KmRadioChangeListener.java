/*
 * Links the yes/no kilometre radio buttons in the header dialog to the KM input. "Yes" enables the
 * field and sets tasklist.kmChecked. "No" disables and empties the field and clears the flag. Both
 * branches remove any error shown on the KM input layout.
 */
package app.ixvobex.listener;

import android.widget.RadioGroup;

import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexTasklist;

public class KmRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final IxvoBexTasklist tasklist;

    public KmRadioChangeListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_yes_km) {
            tasklist.kmInput.setEnabled(true);
            tasklist.kmChecked = true;
            tasklist.kmInputLayout.setError(null);
        } else if (checkedId == R.id.radio_no_km) {
            tasklist.kmInput.setEnabled(false);
            tasklist.kmInput.getText().clear();
            tasklist.kmChecked = false;
            tasklist.kmInputLayout.setError(null);
        }
    }
}
