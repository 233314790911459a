package app.rapor.vhms.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.rapor.vhms.adapter.UserAdapter;

/**
 * Feeds each edit of the operator popup's search box into the user adapter's filter; only
 * onTextChanged does work.
 */
public class UserSearchWatcher implements TextWatcher {
    public final UserAdapter filterAdapter;
    private final UserAdapter.UserFilter userFilter;
    public UserSearchWatcher(RaporOperatorFragment thizFragment, UserAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
        this.userFilter = filterAdapter.new UserFilter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One UserFilter, built as an inner instance and shared by every keystroke, so it
        // filters this adapter's own list with the full current text.
        this.userFilter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
