/*
 * Click handler for a PartBelnoTixAdapter row that picks one of three assign screens from the
 * adapter's mode and sends the row's pid. "list" opens BelnoTixAssignGL and also sends tlid and
 * lokasi, "mio" opens BelnoTixAssignMIO, and any other mode opens BelnoTixAssignForMekanik.
 */
package belnotix.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;

public class BelnoTixAssignClickListener implements View.OnClickListener {
    public final PartBelnoTixAdapter adapter;
    /**
     * Index into adapter.items, read when clicked rather than when created.
     */
    public final int position;

    public BelnoTixAssignClickListener(PartBelnoTixAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // mode is the receiver of equals, so a null mode, as the two-argument adapter constructor
        // leaves it, throws NullPointerException.
        if(adapter.mode.equals("list")){
            Intent intent = new Intent(adapter.context, BelnoTixAssignGL.class);
            intent.putExtra("pid", adapter.items.get(position).getPid());
            intent.putExtra("tlid", adapter.items.get(position).getTlid());
            intent.putExtra("lokasi", adapter.items.get(position).getLokasi());
            adapter.context.startActivity(intent);
        }else if (adapter.mode.equals("mio")){
            Intent intent = new Intent(adapter.context, BelnoTixAssignMIO.class);
            intent.putExtra("pid", adapter.items.get(position).getPid());
            adapter.context.startActivity(intent);
        }
        else {
            Intent intent = new Intent(adapter.context, BelnoTixAssignForMekanik.class);
            intent.putExtra("pid", adapter.items.get(position).getPid());
            adapter.context.startActivity(intent);
        }
    }
}
