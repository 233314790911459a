/*
 * Passes the current text into a DestinationAdapter's filter after every change, so the
 * destination list narrows as the user types; the before and after hooks do nothing.
 */
package app.zalvevia.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;

import app.zalvevia.adapter.DestinationAdapter;

public class TujuanFilterWatcher implements TextWatcher {

    private final DestinationAdapter tujuanFilter;

    public TujuanFilterWatcher(DeklarasiUpdateTujuan screen, DestinationAdapter filter) {
        this.tujuanFilter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Receives the whole current text, which Filter.filter processes asynchronously before
        // publishing results.
        tujuanFilter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
