/*
 * Opens a read-only detail screen for one row of a ProggListAdapter when tapped, copying that
 * row's fields into the launching intent as extras. It reads context, statusAps and items from the
 * adapter at click time, using the position captured at construction. It starts
 * WosDetailGLReadOnlyActivity without finishing the current screen, so going back returns to the
 * list.
 */
package app.mapping.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;

public class WosReadOnlyDetailClickListener implements View.OnClickListener {
    private final ProggListAdapter adapter;
    /**
     * Bind-time index into adapter.items; the row is looked up again on each click rather than
     * stored here.
     */
    private final int position;


    public WosReadOnlyDetailClickListener(ProggListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WosDetailGLReadOnlyActivity.class);
        // statusAps must be non-null, since toString is called on it.
        intent.putExtra("statusaps", adapter.statusAps.toString());
        intent.putExtra("header", adapter.items.get(position).getNowo());
        intent.putExtra("priority", adapter.items.get(position).getPriority());
        // detail joins equipno, estvolume and estwh with no separator, matching the detail extra
        // of the approval screens.
        intent.putExtra("detail", adapter.items.get(position).getEquipno() + "" + adapter.items.get(position).getEstvolume() + "" + adapter.items.get(position).getEstwh());
        intent.putExtra("area", adapter.items.get(position).getArea()+"");
        intent.putExtra("sub", adapter.items.get(position).getSub());
        intent.putExtra("status", adapter.items.get(position).getStatus());
        intent.putExtra("material", adapter.items.get(position).getMaterial());
        intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
        intent.putExtra("", adapter.items.get(position).getKeterangan());
        intent.putExtra("activity", adapter.items.get(position).getActivity());
        intent.putExtra("activitydesc", adapter.items.get(position).getActivitydesc());
        intent.putExtra("", adapter.items.get(position).getEgi());
        intent.putExtra("", adapter.items.get(position).getEquipno());
        intent.putExtra("", adapter.items.get(position).getEstvolume());
        intent.putExtra("", adapter.items.get(position).getEstwh());
        intent.putExtra("nowo", adapter.items.get(position).getNowo());
        intent.putExtra("", adapter.items.get(position).getNamagl());
        intent.putExtra("", adapter.items.get(position).getNrpgl());
        intent.putExtra("plangl", adapter.items.get(position).getPlangl());
        intent.putExtra("", adapter.items.get(position).getProgressgl());
        intent.putExtra("", adapter.items.get(position).getClosedgl());
        intent.putExtra("pendingremark", adapter.items.get(position).getPendingremark());
        // The start, stop and progress times are sent under the keys startwo, stopwo and
        // progresswo, which differ from the getter names, so a receiving screen must read these
        // keys.
        intent.putExtra("startwo", adapter.items.get(position).getStartat());
        intent.putExtra("stopwo", adapter.items.get(position).getStopat());
        intent.putExtra("progresswo", adapter.items.get(position).getProgressat());
        intent.putExtra("actwh", adapter.items.get(position).getActualwh());
        intent.putExtra("actvol", adapter.items.get(position).getActualvolum());
        intent.putExtra("latwo", adapter.items.get(position).getLatwo());
        intent.putExtra("lonwo", adapter.items.get(position).getLonwo());
        intent.putExtra("foto1", adapter.items.get(position).getFoto1());
        intent.putExtra("foto2", adapter.items.get(position).getFoto2());
        intent.putExtra("foto3", adapter.items.get(position).getFoto3());
        intent.putExtra("foto4", adapter.items.get(position).getFoto4());
        intent.putExtra("foto5", adapter.items.get(position).getFoto5());
        intent.putExtra("foto6", adapter.items.get(position).getFoto6());
        // hmawal and hmakhir are sent as strings via toString, so both values must be non-null
        // here.
        intent.putExtra("hmawal", adapter.items.get(position).getHmawal().toString());
        intent.putExtra("hmakhir", adapter.items.get(position).getHmakhir().toString());
        intent.putExtra("shift", adapter.items.get(position).getShift());
        // operator is nrpoperator and namaoperator joined by " - ".
        intent.putExtra("operator", adapter.items.get(position).getNrpoperator()+" - "+adapter.items.get(position).getNamaoperator());
        intent.putExtra("planpa",adapter.items.get(position).getPlanpa());
        intent.putExtra("planua",adapter.items.get(position).getPlanua());
        adapter.context.startActivity(intent);
    }
}
