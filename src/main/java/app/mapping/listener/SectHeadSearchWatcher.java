/*
 * Only onTextChanged does work: on every change it passes the whole current text to the adapter's
 * filter, clearing the field included. The activity argument is not kept, and the other two
 * callbacks are empty.
 */
package app.mapping.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;

import app.mapping.adapter.SectHeadDetailAdapter;

/**
 * Sends search text changes to SectHeadDetailAdapter's filter.
 */
public class SectHeadSearchWatcher implements TextWatcher {
    public final SectHeadDetailAdapter adapter;

    public SectHeadSearchWatcher(DetailSettingSectHead activity, SectHeadDetailAdapter adapter){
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
