/*
 * Handles a check on a row's hadir radio. It clears the ijin and alfa radios, sets only the HADIR
 * flag on the bound model and hands a rebuilt copy with ABSEN_CODE 1 to
 * AbsensiActivity.replaceItem. Unchecking does nothing.
 */
package app.list.adapter;

import android.widget.CompoundButton;

import com.calnovik.general.jiep.fl_she.activity.AbsensiActivity;
import com.calnovik.general.model.ClsAbsensi;

public class AbsensiHadirListener implements CompoundButton.OnCheckedChangeListener {
    public final AbsensiAdapter adapter;
    public final AbsensiAdapter.AbsensiViewHolder holder;
    public final ClsAbsensi absensi;

    public AbsensiHadirListener(AbsensiAdapter adapter, AbsensiAdapter.AbsensiViewHolder holder, ClsAbsensi absensi) {
        this.adapter = adapter;
        this.holder = holder;
        this.absensi = absensi;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // These uncheck calls fire the other listeners with false, which return without
            // acting, so only this listener reaches replaceItem.
            holder.ijinRadio.setChecked(false);
            holder.alfaRadio.setChecked(false);
            absensi.setHADIR(1);
            absensi.setIJIN(0);
            absensi.setALFA(0);
            // The original model is changed first, then copied field by field; fields not set here
            // are not carried over.
            ClsAbsensi newAbsensi = new ClsAbsensi();
            newAbsensi.setPID(absensi.getPID());
            newAbsensi.setYEARS(absensi.getYEARS());
            newAbsensi.setMONTHS(absensi.getMONTHS());
            newAbsensi.setDAYS(absensi.getDAYS());
            newAbsensi.setDISTRIK(absensi.getDISTRIK());
            newAbsensi.setNRP(absensi.getNRP());
            newAbsensi.setNAME(absensi.getNAME());
            newAbsensi.setABSEN_DATES(absensi.getABSEN_DATES());
            newAbsensi.setHADIR(1);
            newAbsensi.setIJIN(0);
            newAbsensi.setALFA(0);
            // Code 1 goes with hadir; ijin sends 2 and alfa sends 3.
            newAbsensi.setABSEN_CODE(1);
            ((AbsensiActivity) adapter.context).replaceItem(absensi, newAbsensi);
        }
    }
}
