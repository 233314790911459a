/*
 * Forwards the tapped calibration row's item to the list screen's click handler.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalListAlatWaktuManual;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

public class ManualWaktuClickListener implements View.OnClickListener {
    public final AlatCalibrationAdapter.CalibrationItemListener listener;
    public final ClsTcalListAlat alat;

    /**
     * The adapter parameter is accepted but not stored; only the listener and the item are kept.
     */
    public ManualWaktuClickListener(AlatCalibrationAdapter adapter, AlatCalibrationAdapter.CalibrationItemListener listener, ClsTcalListAlat alat) {
        this.listener = listener;
        this.alat = alat;
    }

    /**
     * The cast requires listener to be an AlatClickHandler; any other non-null type throws
     * ClassCastException on tap.
     */
    @Override
    public void onClick(View v) {
        ((TcalListAlatWaktuManual.AlatListHandler.AlatClickHandler) listener).onItemClick(alat);
    }
}
