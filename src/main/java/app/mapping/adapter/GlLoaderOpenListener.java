/*
 * Opens DetailMappingGlLoaderNew for the tapped loader row. It copies the row's district, shift,
 * date, time window, and the number-name pairs for the group leader, disposal leader and sect head
 * into Intent extras.
 */
package app.mapping.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoaderNew;

public class GlLoaderOpenListener implements View.OnClickListener {
    public final GlLoaderAdapter adapter;
    public final int position;

    public GlLoaderOpenListener(GlLoaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is both the source of the Intent and what starts the activity.
        Intent intent = new Intent(adapter.context, DetailMappingGlLoaderNew.class);
        // The header joins number and name the same way as the row's second line, for example "N1
        // - Name".
        intent.putExtra("header", adapter.items.get(position).getGl_fleet_nrp() + " - " + adapter.items.get(position).getGl_fleet_name());
        intent.putExtra("dstrct_code", adapter.items.get(position).getDstrct_code());
        intent.putExtra("shift", adapter.items.get(position).getShift());
        intent.putExtra("trans_date", adapter.items.get(position).getTrans_date());
        intent.putExtra("starttime", adapter.items.get(position).getStarttime());
        intent.putExtra("endtime", adapter.items.get(position).getEndtime());
        intent.putExtra("gl_fleet_nrp", adapter.items.get(position).getGl_fleet_nrp());
        intent.putExtra("gl_fleet_name", adapter.items.get(position).getGl_fleet_name());
        intent.putExtra("gl_disposal_nrp", adapter.items.get(position).getGl_disposal_nrp());
        intent.putExtra("gl_disposal_name", adapter.items.get(position).getGl_disposal_name());
        intent.putExtra("sh_fleet_nrp", adapter.items.get(position).getSh_fleet_nrp());
        intent.putExtra("sh_fleet_name", adapter.items.get(position).getSh_fleet_name());
        // action is always the fixed value 2 when a screen is opened from this list.
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
    }
}
