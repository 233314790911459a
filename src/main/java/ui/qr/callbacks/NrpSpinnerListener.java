/*
 * Writes the NRP of the row at the chosen spinner position in activity.atasan to
 * activity.nrpAtasan. AtasanQrCallback builds the spinner with one entry per atasan row in the
 * same order, so position and index match. An empty selection leaves nrpAtasan as it was.
 */
package ui.qr.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

public class NrpSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateQrTahap1Activity activity;

    public NrpSpinnerListener(final CreateQrTahap1Activity createQrTahap1Activity) {
        this.activity = createQrTahap1Activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.nrpAtasan = activity.atasan.get(i).getNRP();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
