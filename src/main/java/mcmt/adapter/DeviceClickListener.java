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
        // Reads adapter.devices, the unfiltered list, at the bound position; after a search
        // narrows the list, that position may name a different device than the row tapped.
        Intent editIntent = new Intent(adapter.context, McmtDetailMTActivity.class);
        editIntent.putExtra("id",adapter.devices.get(position).getID_MTCH());
        editIntent.putExtra("type",adapter.devices.get(position).getJENIS_MT());
        editIntent.putExtra("lokasi",adapter.devices.get(position).getLOKASI());
        editIntent.putExtra("tanggal",adapter.devices.get(position).getTANGGAL());
        editIntent.putExtra("remarks",adapter.devices.get(position).getREMARKS());
        editIntent.putExtra("latitude",adapter.devices.get(position).getLATITUDE());
        editIntent.putExtra("longitude",adapter.devices.get(position).getLONGITUDE());
        adapter.context.startActivity(editIntent);
    }
}
