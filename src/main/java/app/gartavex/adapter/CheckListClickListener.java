/*
 * Opens the maintenance check-list screen for the tapped row. It sends that row's unit, district,
 * egi, hour meter, editable flag and header id as intent extras, reading the row from the
 * adapter's displayedItems at the position captured when the listener was made.
 */
package app.gartavex.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.mon_unit_standby.activity.CheckListGartaVexMaintenanceActivity;

public class CheckListClickListener implements View.OnClickListener {
    public final GartaVexMaintenanceAdapter adapter;
    public final int position;

    public CheckListClickListener(GartaVexMaintenanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, CheckListGartaVexMaintenanceActivity.class);

        // The item is read at click time, so position must still be a valid index into
        // displayedItems, or get throws IndexOutOfBoundsException.
        intent.putExtra("cn_unit", adapter.displayedItems.get(position).getCn_unit());
        intent.putExtra("dstrct_code", adapter.displayedItems.get(position).getDstrct_code());
        intent.putExtra("egi", adapter.displayedItems.get(position).getEgi());
        intent.putExtra("hm", adapter.displayedItems.get(position).getHm());
        intent.putExtra("isEdit", adapter.displayedItems.get(position).getIs_editable());
        intent.putExtra("pid_header", adapter.displayedItems.get(position).getPid_header());

        adapter.context.startActivity(intent);
    }
}
