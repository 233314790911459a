package app.ixvobex.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.calnovik.tca.activity.IxvoBexTasklist;

/**
 * Save of the unit header dialog: the unit must be one of the synced units, an HM and a KM choice must
 * be made, and a "yes" needs its value; then the unit's HM/KM range is asked from the server
 * (IxvoBexTasklist.fetchUnitDetails), whose answer validates and saves the header.
 */
public class HeaderSaveClickListener implements View.OnClickListener {
    private final IxvoBexTasklist tasklist;
    private final RadioButton yesHmButton, noHmButton, yesKmButton, noKmButton;

    public HeaderSaveClickListener(IxvoBexTasklist tasklist, RadioButton yesHmButton, RadioButton noHmButton,
                                   RadioButton yesKmButton, RadioButton noKmButton) {
        this.tasklist = tasklist;
        this.yesHmButton = yesHmButton;
        this.noHmButton = noHmButton;
        this.yesKmButton = yesKmButton;
        this.noKmButton = noKmButton;
    }

    @Override
    public void onClick(View v) {
        String unitNumber = tasklist.unitInput.getText().toString().trim();
        boolean valid = true;
        if (TextUtils.isEmpty(unitNumber)) {
            tasklist.unitLayout.setError("Unit Number kosong");
            valid = false;
        } else if (!tasklist.unitNumbers.contains(unitNumber)) {
            tasklist.unitLayout.setError("Unit Number tidak terdaftar");
            valid = false;
        }
        if (!yesHmButton.isChecked() && !noHmButton.isChecked()) {
            tasklist.hmInputLayout.setError("Pilih Yes atau No");
            valid = false;
        } else if (yesHmButton.isChecked() && TextUtils.isEmpty(tasklist.hmInput.getText().toString().trim())) {
            tasklist.hmInputLayout.setError("HM kosong");
            valid = false;
        }
        if (!yesKmButton.isChecked() && !noKmButton.isChecked()) {
            tasklist.kmInputLayout.setError("Pilih Yes atau No");
            valid = false;
        } else if (yesKmButton.isChecked() && TextUtils.isEmpty(tasklist.kmInput.getText().toString().trim())) {
            tasklist.kmInputLayout.setError("KM kosong");
            valid = false;
        }
        if (valid) {
            IxvoBexTasklist.fetchUnitDetails(tasklist, unitNumber, tasklist.preferences.getString("district_tca"));
        }
    }
}
