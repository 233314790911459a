/*
 * Passes the current text into a BandaraAdapter's filter after every change, so its list narrows
 * as the user types; the before and after hooks do nothing.
 */
package app.zalvevia.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;

import app.zalvevia.adapter.BandaraAdapter;

public class ZalveViaFilterWatcher implements TextWatcher {

    private final BandaraAdapter filter;

    public ZalveViaFilterWatcher(ZalveViaCreate screen, BandaraAdapter filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Receives the whole current text, which Filter.filter processes asynchronously before
        // publishing results to the adapter.
        this.filter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
