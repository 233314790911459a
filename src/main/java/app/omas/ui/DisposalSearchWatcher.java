/*
 * TextWatcher that filters a DisposalAdapter on every text change; only onTextChanged acts, and
 * the other two callbacks are empty.
 */
package app.omas.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;

public class DisposalSearchWatcher implements TextWatcher {

    public final DisposalAdapter adapter;

    private DisposalAdapter.DisposalFilter filter;

    public DisposalSearchWatcher(FTWAssignLRCSByDate activity, DisposalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (adapter == null) {
            throw null;
        }
        // The filter is created on the first change and reused afterwards, so every keystroke goes
        // through the same DisposalFilter.
        if (filter == null) {
            filter = new DisposalAdapter.DisposalFilter(adapter);
        }
        filter.filter(s);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
