package h.x.w.l1.rgd.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.indo.rgd.activity.RgdHd;
import com.calnovik.onepama.indo.rgd.activity.RgdPc;
import com.calnovik.onepama.table.rgd.tbl_rgd_ipsmard;

import app.text.ViewUtils;

/**
 * Opens the live screen for a device; the device's own fields decide the screen type and fill the
 * extras.
 */
public class DeviceClickListener implements View.OnClickListener {


    public final tbl_rgd_ipsmard device;
    public final IpsmardAdapter adapter;
    public final int position;

    public DeviceClickListener(IpsmardAdapter adapter, int position, tbl_rgd_ipsmard device) {
        this.adapter = adapter;
        this.position = position;
        this.device = device;
    }

    @Override
    public void onClick(View v) {

        // Units whose number contains "DT" open the hauler screen, all others the loader screen
        Intent intent;
        // The screen type follows the device bound to this row, not its position in the filtered list.
        if (device.getEquip_no().toUpperCase().contains("DT")){
            intent = new Intent(adapter.context, RgdHd.class);
            intent.putExtra("header", ViewUtils.newBuilder("Hauler : ").append(device.getEquip_no()).toString());
            // Topic names are the equipment number with "_VHMS" or "_GPS" appended, e.g. "DT101"
            // gives "DT101_VHMS".
            intent.putExtra("topic_vhms", device.getEquip_no() + "_VHMS");
            intent.putExtra("topic_gps", device.getEquip_no() + "_GPS");
            intent.putExtra("broker", device.getBroker());
        }else{
            intent = new Intent(adapter.context, RgdPc.class);
            intent.putExtra("header", ViewUtils.newBuilder("Loader : ").append(device.getEquip_no()).toString());
            intent.putExtra("topic_vhms", device.getEquip_no() + "_VHMS");
            intent.putExtra("topic_gps", device.getEquip_no() + "_GPS");
            intent.putExtra("broker", device.getBroker());
        }
        adapter.context.startActivity(intent);
    }

}
