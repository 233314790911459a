/*
 * Opens the area on/off editor for one area row, passing its pid, pit, area and remark along with
 * update set to yes. The status extra is off when isactive is null or "0" and on otherwise, the
 * same test that picks the red or green indicator. That status is also stored in the adapter's
 * status field.
 */
package app.peltenex.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaOnOff;

public class AreaOnOffClickListener implements View.OnClickListener {
    public final AreaListAdapter adapter;
    public final int position;
    public AreaOnOffClickListener(AreaListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, PeltenexAreaOnOff.class);
        i.putExtra("pid", adapter.filteredAreas.get(position).getPid());
        i.putExtra("pit", adapter.filteredAreas.get(position).getPit());
        i.putExtra("area", adapter.filteredAreas.get(position).getArea());
        i.putExtra("remark", adapter.filteredAreas.get(position).getRemark());
        i.putExtra("update","yes");
        if ((adapter.filteredAreas.get(position).getIsactive() == null) || (adapter.filteredAreas.get(position).getIsactive().equals("0"))) {
            adapter.status = "off";
        } else {
            adapter.status = "on";
        }
        i.putExtra("status",adapter.status);
        adapter.context.startActivity(i);
    }
}
