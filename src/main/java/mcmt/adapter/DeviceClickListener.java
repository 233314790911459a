package mcmt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;

/**
 * Opens the detail screen for one device, passing each field as a separate extra under fixed keys
 * the detail activity reads.
 */
public class DeviceClickListener implements View.OnClickListener {

    public final McmtDeviceAdapter adapter;
    public final int position;

    public DeviceClickListener(McmtDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads the shown (filtered) list at the bound position, the device of the row tapped.
        Intent editIntent = new Intent(adapter.context, McmtDetailMTActivity.class);
        editIntent.putExtra("id",adapter.filtered.get(position).getID_MTCH());
        editIntent.putExtra("type",adapter.filtered.get(position).getJENIS_MT());
        editIntent.putExtra("lokasi",adapter.filtered.get(position).getLOKASI());
        editIntent.putExtra("tanggal",adapter.filtered.get(position).getTANGGAL());
        editIntent.putExtra("remarks",adapter.filtered.get(position).getREMARKS());
        editIntent.putExtra("latitude",adapter.filtered.get(position).getLATITUDE());
        editIntent.putExtra("longitude",adapter.filtered.get(position).getLONGITUDE());
        adapter.context.startActivity(editIntent);
    }
}
