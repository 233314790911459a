/*
 * Opens DetailListMeasurementActivity for a clicked measurement row and copies five of the row's
 * fields into extras: the name as header, the unit model, hm, pid_ppm and the checked flag. The
 * row is looked up in the adapter's list at click time, by the position fixed when the row was
 * bound.
 */
package app.measurement.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.measurement.activity.DetailListMeasurementActivity;

public class MeasurementItemClickListener implements View.OnClickListener{
    public final MeasurementAdapter adapter;
    public final int position;

    public MeasurementItemClickListener(MeasurementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailListMeasurementActivity.class);
        intent.putExtra("header", adapter.measurements.get(position).getName_measurement());
        intent.putExtra("unit", adapter.measurements.get(position).getUnit_model());
        intent.putExtra("hm", adapter.measurements.get(position).getHm_unit());
        intent.putExtra("pid_ppm", adapter.measurements.get(position).getPid_ppm());
        intent.putExtra("is_checked", adapter.measurements.get(position).isIs_checked());
        adapter.context.startActivity(intent);
    }

}
