/*
 * Records the chosen spinner position as the KontaminasiSupport's shift by looking it up in that
 * screen's shiftItems list.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.three_ci.activity.KontaminasiSupport;

public class KontaminasiSupportSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final KontaminasiSupport support;

    public KontaminasiSupportSpinnerListener(KontaminasiSupport support) {
        this.support = support;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes shiftItems directly, so that list must have the same order and size
        // as the spinner's items.
        support.shift = support.shiftItems.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
