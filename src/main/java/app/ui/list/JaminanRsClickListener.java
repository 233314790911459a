/*
 * Fills the hospital name, email and address fields of the RevisiJaminanRS screen from the tapped
 * hospital record, then dismisses that screen's popup. The screen is reached through its static
 * instance field, so that instance and its popup must exist when the tap arrives.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.RevisiJaminanRS;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsListRS;

public class JaminanRsClickListener implements View.OnClickListener {
    public final ClsListRS rs;

    public JaminanRsClickListener(HospitalAdapter item, ClsListRS item1) {
        this.rs = item1;
    }

    @Override public void onClick(View view) {
        RevisiJaminanRS snapshotTemp = RevisiJaminanRS.instance;
        snapshotTemp.hospitalInput.setText(this.rs.getNama_rs());
        snapshotTemp.hospitalEmailInput.setText(this.rs.getEmail_rs());
        snapshotTemp.hospitalAddressInput.setText(this.rs.getAlamat_rs());
        snapshotTemp.popupWindow.dismiss();
    }
}
