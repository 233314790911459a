/*
 * Text watcher that passes every change of the search field's text to the training adapter's
 * filter, so the popup list narrows as the user types. The activity passed to the constructor is
 * not kept.
 */
package app.activity.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;

import app.subordinate.list.TrainingReferenceAdapter;

public class SearchTextWatcher implements TextWatcher {
    public final TrainingReferenceAdapter adapter;

    public SearchTextWatcher(FormKompetensiActivity activity, TrainingReferenceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Not used
    }
}
