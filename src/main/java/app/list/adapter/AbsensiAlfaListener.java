/*
 * Handles a check on a row's alfa radio. It clears the hadir and ijin radios, sets only the ALFA
 * flag on the bound model and passes a rebuilt copy with ABSEN_CODE 3 to
 * AbsensiActivity.replaceItem. Unchecking does nothing.
 */
package app.list.adapter;

import android.widget.CompoundButton;

import com.calnovik.general.jiep.fl_she.activity.AbsensiActivity;
import com.calnovik.general.model.ClsAbsensi;

public class AbsensiAlfaListener implements CompoundButton.OnCheckedChangeListener {
    public final AbsensiAdapter adapter;
    public final AbsensiAdapter.AbsensiViewHolder holder;
    public final ClsAbsensi absensi;

    public AbsensiAlfaListener(AbsensiAdapter adapter, AbsensiAdapter.AbsensiViewHolder holder, ClsAbsensi absensi) {
        this.adapter = adapter;
        this.holder = holder;
        this.absensi = absensi;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecking the other radios fires their listeners with false, which do nothing, so
            // no further replaceItem calls follow.
            holder.hadirRadio.setChecked(false);
            holder.ijinRadio.setChecked(false);
            absensi.setHADIR(0);
            absensi.setIJIN(0);
            absensi.setALFA(1);
            // The copy takes the listed fields from the model just updated above; any field not
            // set here is not carried over.
            ClsAbsensi newAbsensi = new ClsAbsensi();
            newAbsensi.setPID(absensi.getPID());
            newAbsensi.setYEARS(absensi.getYEARS());
            newAbsensi.setMONTHS(absensi.getMONTHS());
            newAbsensi.setDAYS(absensi.getDAYS());
            newAbsensi.setDISTRIK(absensi.getDISTRIK());
            newAbsensi.setNRP(absensi.getNRP());
            newAbsensi.setNAME(absensi.getNAME());
            newAbsensi.setABSEN_DATES(absensi.getABSEN_DATES());
            newAbsensi.setHADIR(0);
            newAbsensi.setIJIN(0);
            newAbsensi.setALFA(1);
            // Code 3 goes with alfa, just as the sibling listeners send 1 for hadir and 2 for
            // ijin.
            newAbsensi.setABSEN_CODE(3);
            ((AbsensiActivity) adapter.context).replaceItem(absensi, newAbsensi);
        }
    }
}
