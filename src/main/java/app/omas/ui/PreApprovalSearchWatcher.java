/*
 * Filters the pre-approval pick list as the user types, passing the whole current text to a
 * PreApprovalFilter on each change.
 */
package app.omas.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;

public class PreApprovalSearchWatcher implements TextWatcher {
    public final PreApprovalPickAdapter presenter;

    private PreApprovalFilter filter;

    public PreApprovalSearchWatcher(PreApprovalMaintenanceOmas omas, PreApprovalPickAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filter is created on the first change and reused afterwards, so all later keystrokes
        // go through the same instance.
        if (filter == null) {
            filter = new PreApprovalFilter(presenter);
        }
        filter.filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
