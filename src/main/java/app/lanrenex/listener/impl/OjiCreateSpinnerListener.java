/*
 * Sets OjiCreate.tahapan from tahapanOptions at the selected position, so that list must match the
 * spinner items in order; clearing the selection keeps the previous tahapan.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.three_ci.activity.OjiCreate;

public class OjiCreateSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final OjiCreate activity;

    public OjiCreateSpinnerListener(OjiCreate activity){
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.tahapan = activity.tahapanOptions.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
