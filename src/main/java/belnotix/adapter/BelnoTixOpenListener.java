/*
 * Builds an explicit Intent to BelnoTixAssignGL, copies eleven fields of the row as extras keyed
 * by the lowercase field names, adds a fixed "ubah" extra, and starts the activity from the
 * adapter's context.
 */
package belnotix.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

/**
 * Click handler for one tower lamp row; opens BelnoTixAssignGL carrying every field of the row at
 * the bound position.
 */
public class BelnoTixOpenListener implements View.OnClickListener {
    public final BelnoTixAdapter adapter;
    /**
     * Position captured at bind time; the row is looked up in adapter.items only when clicked, so
     * it follows whatever list the filter last published.
     */
    public final int position;

    public BelnoTixOpenListener(BelnoTixAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, BelnoTixAssignGL.class);
        intent.putExtra("tlid", adapter.items.get(position).getTlid());
        intent.putExtra("tlname", adapter.items.get(position).getTlname());
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("statusres", adapter.items.get(position).getStatusres());
        intent.putExtra("suhu", adapter.items.get(position).getSuhu());
        intent.putExtra("lux", adapter.items.get(position).getLux());
        intent.putExtra("fuel", adapter.items.get(position).getFuel());
        intent.putExtra("lokasi", adapter.items.get(position).getLokasi());
        intent.putExtra("hm", adapter.items.get(position).getHm());
        intent.putExtra("ignition", adapter.items.get(position).getIgnition());
        intent.putExtra("microstatus", adapter.items.get(position).getMicrostatus());
        intent.putExtra("ubah", "ubah");
        adapter.context.startActivity(intent);
    }
}
