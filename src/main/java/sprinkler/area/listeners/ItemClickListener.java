/*
 * Opens the SprinklerAreaOnOff screen for the area row at a stored position. It copies that area's
 * pid, pit, area name and remark into the intent and marks the call with "update" set to "yes". It
 * also passes a status derived from the isactive flag, which is first stored on the adapter's
 * shared status field.
 */
package sprinkler.area.listeners;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.sprinkler.activity.SprinklerAreaOnOff;

public class ItemClickListener implements View.OnClickListener {
    public final AreaListAdapter adapter;
    public final int position;

    public ItemClickListener(AreaListAdapter areaListAdapter, int position) {
        this.adapter = areaListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SprinklerAreaOnOff.class);
        // Every value is read from filteredAreas at click time, so a search done after binding can
        // change which area the position refers to.
        intent.putExtra("pid", adapter.filteredAreas.get(position).getPid());
        intent.putExtra("", adapter.filteredAreas.get(position).getPit());
        intent.putExtra("area", adapter.filteredAreas.get(position).getArea());
        intent.putExtra("remark", adapter.filteredAreas.get(position).getRemark());
        intent.putExtra("update", "yes");
        // A null or "0" flag sends the status "off"; any other value sends an empty status.
        if (adapter.filteredAreas.get(position).getIsactive() == null || adapter.filteredAreas.get(position).getIsactive().equals("0")) {
            adapter.status = "off";
        }else {
            adapter.status = "";
        }
        intent.putExtra("status", adapter.status);
        adapter.context.startActivity(intent);
    }
}
