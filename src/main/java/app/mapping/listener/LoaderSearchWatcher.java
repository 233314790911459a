/*
 * Passes each change of the search text to OprAdapter's filter. The activity parameter is accepted
 * but not stored, and only onTextChanged does work. Every keystroke, including clearing the field,
 * starts a new filter pass with the full current text.
 */
package app.mapping.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;

import app.mapping.adapter.OprAdapter;

public class LoaderSearchWatcher implements TextWatcher {
    public final OprAdapter adapter;

    public LoaderSearchWatcher(DetailMappingGlLoader activity, OprAdapter adapter){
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
