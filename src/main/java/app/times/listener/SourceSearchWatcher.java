package app.times.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;

import app.times.adapter.TimesSourceDialogAdapter;

/**
 * Filters the drilling form's source popup by the text typed in its search field.
 */
public class SourceSearchWatcher implements TextWatcher {
    public final TimesSourceDialogAdapter adapter;

    public SourceSearchWatcher(TimesProduksiDrilling drilling, TimesSourceDialogAdapter adapter) {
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
