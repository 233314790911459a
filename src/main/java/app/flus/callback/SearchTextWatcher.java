/*
 * TextWatcher that sends the full current search text to the filter of a CoachingListAdapter after
 * each edit.
 */
package app.flus.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.flus.activity.InputCoachingSafetyActivity;

import app.flus.adapter.CoachingListAdapter;

public class SearchTextWatcher implements TextWatcher {

    public final CoachingListAdapter filterAdapter;

    public SearchTextWatcher(InputCoachingSafetyActivity activity, CoachingListAdapter adapter) {
        filterAdapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs on every change with the whole text, not just the changed range. Android's Filter works
     * asynchronously and cancels pending requests that have not yet run, so only the latest text
     * is applied.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        /* Updating filter */
        filterAdapter.getFilter().filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
