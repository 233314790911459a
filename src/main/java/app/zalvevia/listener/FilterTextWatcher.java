package app.zalvevia.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;

import app.zalvevia.adapter.PicAdapter;

/**
 * Directly filtering user PIC based on the searching field behavior listener for {@link TambahSt} activity.
 * @see SearchTextWatcher
 */
public class FilterTextWatcher implements TextWatcher {

    private final PicAdapter adapter;

    /**
     * The activity argument is not kept; only the PIC adapter's filter is used.
     */
    public FilterTextWatcher(final TambahSt activity, final PicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Each edit starts an asynchronous filter run, so the PIC list follows the search field as
        // the user types.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }
}
