/*
 * Links the yes/no hour-meter radio buttons in the header dialog to the HM input. "Yes" enables
 * the field and sets tasklist.hmChecked. "No" disables and empties the field and clears the flag.
 * Both branches remove any error shown on the HM input layout.
 */
package app.ixvobex.listener;

import android.widget.RadioGroup;

import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexTasklist;

public class HmRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final IxvoBexTasklist tasklist;

    public HmRadioChangeListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_yes_hm) {
            tasklist.hmInput.setEnabled(true);
            tasklist.hmChecked = true;
            tasklist.hmInputLayout.setError(null);
        } else if (checkedId == R.id.radio_no_hm) {
            tasklist.hmInput.setEnabled(false);
            tasklist.hmInput.getText().clear();
            tasklist.hmChecked = false;
            tasklist.hmInputLayout.setError(null);
        }
    }
}
