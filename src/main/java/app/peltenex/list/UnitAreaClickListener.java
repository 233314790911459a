/*
 * Opens the unit area settings screen for the row at the captured position, copying its area, pid,
 * pit, unit and tipe from the adapter's filtered list. It also sends a fixed title and a tampil
 * value of update.
 */
package app.peltenex.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitAreaSetting;

public class UnitAreaClickListener implements View.OnClickListener {
    public final UnitAreaAdapter adapter;
    public final int position;

    public UnitAreaClickListener(UnitAreaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, PeltenexUnitAreaSetting.class);
        i.putExtra("area",adapter.filteredUnitAreas.get(position).getArea());
        i.putExtra("pid",adapter.filteredUnitAreas.get(position).getPid());
        i.putExtra("pit",adapter.filteredUnitAreas.get(position).getPit());
        i.putExtra("unit",adapter.filteredUnitAreas.get(position).getUnit());
        i.putExtra("tipe",adapter.filteredUnitAreas.get(position).getTipe());
        i.putExtra("title","Laser Update Area");
        i.putExtra("tampil","update");
        adapter.context.startActivity(i);
    }
}
