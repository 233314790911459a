package app.ixvobex.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.tca.activity.IxvoBexTasklist;

/**
 * Watches the HM field of the tasklist's unit header dialog: typing clears the error that the save
 * check put on it.
 */
public class AddMampuClickListener implements TextWatcher {
    private final IxvoBexTasklist tasklist;

    public AddMampuClickListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (tasklist.hmInputLayout != null) {
            tasklist.hmInputLayout.setError(null);
        }
    }
}
