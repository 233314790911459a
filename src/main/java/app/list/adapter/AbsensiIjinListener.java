/*
 * Handles a check on a row's ijin radio. It clears the hadir and alfa radios, sets only the IJIN
 * flag on the bound model and passes a rebuilt copy with ABSEN_CODE 2 to
 * AbsensiActivity.replaceItem. Unchecking does nothing.
 */
package app.list.adapter;

import android.widget.CompoundButton;

import com.calnovik.general.jiep.fl_she.activity.AbsensiActivity;
import com.calnovik.general.model.ClsAbsensi;

public class AbsensiIjinListener implements CompoundButton.OnCheckedChangeListener {
    public final AbsensiAdapter adapter;
    public final AbsensiAdapter.AbsensiViewHolder holder;
    public final ClsAbsensi absensi;

    public AbsensiIjinListener(AbsensiAdapter adapter, AbsensiAdapter.AbsensiViewHolder holder, ClsAbsensi absensi) {
        this.adapter = adapter;
        this.holder = holder;
        this.absensi = absensi;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The radios unchecked here call their listeners with false, which do nothing, so the
            // update stays a single replaceItem call.
            holder.hadirRadio.setChecked(false);
            holder.alfaRadio.setChecked(false);
            absensi.setHADIR(0);
            absensi.setIJIN(1);
            absensi.setALFA(0);
            // The copy takes the listed fields from the already updated model; anything not set
            // here is not copied.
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
            newAbsensi.setIJIN(1);
            newAbsensi.setALFA(0);
            // Code 2 goes with ijin; hadir sends 1 and alfa sends 3.
            newAbsensi.setABSEN_CODE(2);
            ((AbsensiActivity) adapter.context).replaceItem(absensi, newAbsensi);
        }
    }
}
