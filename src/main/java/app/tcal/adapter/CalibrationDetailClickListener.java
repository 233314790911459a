/*
 * Opens TcalGantiWaktuKalibrasi for a tapped calibration row and passes along its pid and sn.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasi;

public class CalibrationDetailClickListener implements View.OnClickListener {

    public final AlatCalibrationAdapter adapter;
    public final int position;

    public CalibrationDetailClickListener(AlatCalibrationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, TcalGantiWaktuKalibrasi.class);
        // The row is looked up in alatList at tap time, using the position captured at bind, so
        // the lookup reads whichever list the filter last published.
        i.putExtra("pid", adapter.alatList.get(position).getPid());
        i.putExtra("sn", adapter.alatList.get(position).getSn());
        adapter.context.startActivity(i);
    }
}
