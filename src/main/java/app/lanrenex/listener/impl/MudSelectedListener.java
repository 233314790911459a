/*
 * Copies the spinner's picked position into DciMud.dumpingPoint by indexing dumpingPointValues, so
 * that list must hold one entry per spinner item, in the same order.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.three_ci.activity.DciMud;

public class MudSelectedListener implements AdapterView.OnItemSelectedListener {

    public final DciMud mud;

    public MudSelectedListener(DciMud mud) {
        this.mud = mud;
    }

    @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        mud.dumpingPoint = mud.dumpingPointValues.get(i);
    }

    /**
     * Clearing the selection keeps the last dumpingPoint.
     */
    @Override public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
