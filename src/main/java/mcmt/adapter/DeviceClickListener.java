/*
 * Opens the detail screen for one row of McmtDeviceAdapter. The constructor takes that row's
 * device from the adapter's filtered list when the row is bound. On click, the listener copies
 * seven of the device's fields into intent extras and starts McmtDetailMTActivity from the
 * adapter's context.
 */
package mcmt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;

public class DeviceClickListener implements View.OnClickListener {

    public final McmtDeviceAdapter adapter;
    public final int position;
    public final tbl_mtcheck_device device;

    public DeviceClickListener(McmtDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // Read once here, so position must be a valid index into filtered when the row is bound. A
        // filter that runs later does not change which device this listener opens.
        this.device = adapter.filtered.get(position);
    }

    @Override
    public void onClick(View v) {
        // The device bound to this row, not the one now at its position in the filtered list.
        Intent editIntent = new Intent(adapter.context, McmtDetailMTActivity.class);
        // Each field goes under its own string key, so a key renamed here must also be renamed
        // wherever these extras are read.
        editIntent.putExtra("id",device.getID_MTCH());
        editIntent.putExtra("type",device.getJENIS_MT());
        editIntent.putExtra("lokasi",device.getLOKASI());
        editIntent.putExtra("tanggal",device.getTANGGAL());
        editIntent.putExtra("remarks",device.getREMARKS());
        editIntent.putExtra("latitude",device.getLATITUDE());
        editIntent.putExtra("longitude",device.getLONGITUDE());
        adapter.context.startActivity(editIntent);
    }
}
