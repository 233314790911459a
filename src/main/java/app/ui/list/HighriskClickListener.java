/*
 * Copies one fleet high-risk record into the input fields of the SettingHighrisk screen when its
 * row is tapped. The stored listener is cast to SettingHighrisk.ListHandler.ItemSelectListener to
 * reach that screen through its parent, so any other HighriskListener implementation throws
 * ClassCastException on tap.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsFPTFleetHighrisk;
import com.calnovik.general.mtbu.fpt.activity.SettingHighrisk;

public class HighriskClickListener implements View.OnClickListener{
    public final ClsFPTFleetHighrisk highrisk;
    public final HighriskAdapter.HighriskListener holder;

    public HighriskClickListener(HighriskAdapter adapter, HighriskAdapter.HighriskListener holder, ClsFPTFleetHighrisk item) {
        this.holder = holder;
        this.highrisk = item;
    }

    @Override public void onClick(View view) {
        HighriskAdapter.HighriskListener holderTemp = holder;
        SettingHighrisk snapshotTemp = ((SettingHighrisk.ListHandler.ItemSelectListener) holderTemp).parent.activity;
        snapshotTemp.equipNoInput.setText(this.highrisk.getEquip_no());
        snapshotTemp.locationInput.setText(this.highrisk.getLokasi());
        snapshotTemp.nrpInput.setText(this.highrisk.getNrp());
        snapshotTemp.namaInput.setText(this.highrisk.getNama());
        snapshotTemp.shiftInput.setText(this.highrisk.getShift());
        SettingHighrisk println = ((SettingHighrisk.ListHandler.ItemSelectListener) holderTemp).parent.activity;
        // The spinner index follows the status string: "1" selects the first entry, and every
        // other value, including an empty string, selects the second; a null status throws here.
        if (this.highrisk.getStatus_high_risk().equals("1")) {
            println.statusSpinner.setSelection(0);
        } else {
            println.statusSpinner.setSelection(1);
        }
        Log.d("Berhasil", this.highrisk.getEquip_no().toString());
    }
}
