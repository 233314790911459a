package app.shared.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.list.PersonalAdapter;

import com.calnovik.general.ApprovalDetailTask;

/**
 * ApprovalDetailTask's popup search: each change of the text filters the people (PersonalFilter, by
 * user id or name).
 */
public class SearchTextWatcher implements TextWatcher {
    public final ApprovalDetailTask activity;
    public final PersonalAdapter adapter;

    public SearchTextWatcher(ApprovalDetailTask activity, PersonalAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
