package app.belnotix.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

import belnotix.adapter.MekanikAdapter;

/**
 * Text watcher that drives real-time mechanic search filtering in the popup.
 *
 * <p>As the user types, this watcher runs a new filter of the {@link MekanikAdapter}
 * on the typed text.</p>
 */
public class SearchTextWatcher implements TextWatcher {

    public final MekanikAdapter filterable;

    /**
     * The assignGl argument is accepted but not stored.
     */
    public SearchTextWatcher(BelnoTixAssignGL assignGl, MekanikAdapter filterable) {
        this.filterable = filterable;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new MekanikFilter is created on every keystroke, and each one filters on the full
        // current text.
        filterable.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
