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
    public UserSearchWatcher(RaporOperatorFragment thizFragment, UserAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A fresh UserFilter per keystroke, built as an inner instance so it filters this
        // adapter's own list with the full current text.
        this.filterAdapter.new UserFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
