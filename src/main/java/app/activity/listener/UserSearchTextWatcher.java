/*
 * Feeds each text change in the search field to the UserAdapter's filter, so the list narrows as
 * the user types; only the adapter is kept.
 */
package app.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.subordinate.list.UserAdapter;
import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;

public class UserSearchTextWatcher implements TextWatcher {
    private final UserAdapter userAdapter;

    public UserSearchTextWatcher(DetailPendaftaranWelnezaActivity activity, UserAdapter userAdapter) {
        this.userAdapter = userAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter runs asynchronously and publishes results on the UI thread; a newer query
        // cancels pending ones.
        this.userAdapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {}

}
