/*
 * Opens DetailSettingSectHead for the tapped mapping row and passes the row's fields as Intent
 * extras: leader and sect head identities, category, area description and area_pid, date range,
 * status, shifts and cluster. DetailSettingSectHead is the class whose static instance
 * AreaAdapter, AreaCheckListener and CategoryClickListener read and write.
 */
package app.mapping.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;

public class SectHeadClickListener implements View.OnClickListener {
    public final SectHeadAdapter adapter;
    public final int position;

    public SectHeadClickListener(SectHeadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailSettingSectHead.class);
        // The header holds only the leader number, while GlLoaderOpenListener sends a "number -
        // name" header.
        intent.putExtra("header", adapter.items.get(position).getGl_fleet_nrp());
        intent.putExtra("dstrct_code", adapter.items.get(position).getDstrct_code());
        intent.putExtra("gl_fleet_nrp", adapter.items.get(position).getGl_fleet_nrp());
        intent.putExtra("gl_fleet_nama", adapter.items.get(position).getGl_fleet_nama());
        intent.putExtra("gl_fleet_posid", adapter.items.get(position).getGl_fleet_posid());
        intent.putExtra("gl_fleet_postitle", adapter.items.get(position).getGl_fleet_postitle());
        intent.putExtra("gl_superiorid", adapter.items.get(position).getGl_superiorid());
        // Most keys follow the getter names, but kategori_area comes from getCategory_area, area
        // from getArea_desc and cluster_code from getClusterkode.
        intent.putExtra("kategori_area", adapter.items.get(position).getCategory_area());
        intent.putExtra("area", adapter.items.get(position).getArea_desc());
        intent.putExtra("area_pid", adapter.items.get(position).getArea_pid());
        intent.putExtra("sh_fleet_nrp", adapter.items.get(position).getSh_fleet_nrp());
        intent.putExtra("sh_fleet_nama", adapter.items.get(position).getSh_fleet_nama());
        intent.putExtra("sh_fleet_posid", adapter.items.get(position).getSh_fleet_posid());
        intent.putExtra("sh_fleet_postitle", adapter.items.get(position).getSh_fleet_postitle());
        intent.putExtra("startdate", adapter.items.get(position).getStartdate());
        intent.putExtra("enddate", adapter.items.get(position).getEnddate());
        // This is the same status value that picks the row's indicator in SectHeadAdapter.
        intent.putExtra("status", adapter.items.get(position).getStatus());
        intent.putExtra("shift_gl", adapter.items.get(position).getShift_gl());
        intent.putExtra("shift_sect", adapter.items.get(position).getShift_sect());
        intent.putExtra("cluster_code", adapter.items.get(position).getClusterkode());
        // The adapter's context starts the screen, as with the other open listeners here.
        adapter.context.startActivity(intent);
    }
}
