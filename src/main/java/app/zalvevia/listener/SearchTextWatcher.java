/*
 * Forwards each change of the search text to the DestinationAdapter's filter, so the destination
 * list narrows as the user types in the TambahSt activity; the activity argument is not kept.
 */
package app.zalvevia.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;

import app.zalvevia.adapter.DestinationAdapter;

/**
 * Filters the destination list as the search text changes for {@link TambahSt} activity.
 * @see FilterTextWatcher
 */
public class SearchTextWatcher implements TextWatcher {

    private final DestinationAdapter filter;

    public SearchTextWatcher(final TambahSt activity, final DestinationAdapter filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Filtering starts on every keystroke rather than after editing ends; Filter.filter does
        // the work off the main thread and publishes the result later.
        filter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }
}
