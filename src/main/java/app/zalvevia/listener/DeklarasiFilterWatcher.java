/*
 * Passes the current text into a PicAdapter's filter after every change, so the list that adapter
 * backs narrows as the user types; the before and after hooks do nothing.
 */
package app.zalvevia.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;

import app.zalvevia.adapter.PicAdapter;

public class DeklarasiFilterWatcher implements TextWatcher {

    private final PicAdapter filter;

    public DeklarasiFilterWatcher(DeklarasiUpdateTujuan screen, PicAdapter filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Receives the whole current text, not just the changed part, and Filter.filter works on
        // it asynchronously before publishing results to the adapter.
        this.filter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
