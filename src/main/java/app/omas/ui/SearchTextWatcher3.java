package app.omas.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;

/**
 * Filters the pick adapter on every keystroke.
 */
public class SearchTextWatcher3 implements TextWatcher {
    public final PreApprovalPickAdapter presenter;

    /**
     * The screen argument is not kept; only the adapter is used.
     */
    public SearchTextWatcher3(PreApprovalMaintenanceOmas omas, PreApprovalPickAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new filter object is built per change, so no filter state is shared across keystrokes.
        new PreApprovalFilter(presenter).filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
