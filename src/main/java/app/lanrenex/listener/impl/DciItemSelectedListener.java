/*
 * Keeps the Dci screen's dumpingPoint in step with a spinner; the selected position indexes into
 * dumpingValues, which must hold one value per spinner item in the same order.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.three_ci.activity.Dci;

public class DciItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final Dci activity;

    public DciItemSelectedListener(Dci activity){
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            activity.dumpingPoint = activity.dumpingValues.get(i);
    }

    /**
     * Clearing the selection leaves the last dumpingPoint in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
