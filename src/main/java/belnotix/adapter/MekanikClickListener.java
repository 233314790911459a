/*
 * Handles a tap on a mekanik row by writing that entry into the static BelnoTixAssignGL.instance.
 * It stores the "nrp - nama" label and the nrp, shows the label in mekanikEdit, dismisses popup
 * and sets backFlag to "0". The adapter argument is not kept; only the item is.
 */
package belnotix.adapter;

import android.view.View;

import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

public class MekanikClickListener implements View.OnClickListener {
    public final ClsListMekanikBelnoTix mekanik;

    public MekanikClickListener(MekanikAdapter mekanikAdapter, ClsListMekanikBelnoTix model) {
        this.mekanik = model;
    }

    @Override
    public void onClick(View v) {
        // The selection is copied into a new object that carries only nrp and nama.
        ClsListMekanikBelnoTix clsglDACSelected = new ClsListMekanikBelnoTix();
        clsglDACSelected.setNrp(mekanik.getNrp());
        clsglDACSelected.setNama(mekanik.getNama());
        BelnoTixAssignGL instance = BelnoTixAssignGL.instance;
        // throw null raises a NullPointerException, so a tap with no instance stops here before
        // any field is written.
        if (instance == null) {
            throw null;
        }
        instance.mekanikName = clsglDACSelected.getNrp() + " - " + clsglDACSelected.getNama();
        instance.mekanikNrp = clsglDACSelected.getNrp();
        instance.mekanikEdit.setText(instance.mekanikName);
        instance.popup.dismiss();
        instance.backFlag = "0";
    }
}
