/*
 * Fills the checklist form's device fields when a device is picked from a spinner. On selection,
 * the listener takes the first 12 characters of the chosen label as the device id and looks the
 * device up in the local Sugar ORM table. It then copies that row's type, location and remarks
 * into the activity's inputs.
 */
package app.norvirio.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.indo.mcmt.activity.McmtChecklistActivity;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;

import com.orm.SugarRecord;

import java.util.List;

public class ChecklistDeviceSelectListener implements AdapterView.OnItemSelectedListener{
    private final McmtChecklistActivity activity;


    public ChecklistDeviceSelectListener(McmtChecklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The first 12 characters of each label are used as the IDMTCH key, so every label in
        // deviceLabels needs at least 12 characters, with the id placed first.
        List<tbl_mtcheck_device> tbl_mtcheck_devices = SugarRecord.find(tbl_mtcheck_device.class, "IDMTCH = ?", activity.deviceLabels.get(i).substring(0,12));
        // Only the first matching row is used, and the lookup must return at least one row for the
        // three fields to be filled.
        activity.jenisMtInput.setText(tbl_mtcheck_devices.get(0).getJENIS_MT());
        activity.locationInput.setText(tbl_mtcheck_devices.get(0).getLOKASI());
        activity.deviceRemarksInput.setText(tbl_mtcheck_devices.get(0).getREMARKS());

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
