package app.wos.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;

import app.mapping.adapter2.WosKoordAdapter;

/**
 * The search field of WosMappingGLToWo's "Pilih WO" popup: the text typed is kept as the screen's textSearch
 * and filters the popup's WO list.
 */
public class SearchTextWatcher implements TextWatcher {
    private final WosMappingGLToWo activity;
    private final WosKoordAdapter adapter;

    public SearchTextWatcher(WosMappingGLToWo activity, WosKoordAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.textSearch = s.toString();
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
