/*
 * Puts a tapped employee into the registration form of the hosting RegistrasiSel. The activity's
 * search flags are tested in a fixed order, and only the first true one decides where the value
 * goes: new member, leader, note-taker or department head. Whatever branch runs, the member search
 * field is cleared and the result lists are hidden.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.registrasi.AnggotaReg;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

public class EmployeeClickListener implements View.OnClickListener {

    public final EmployeeAdapter adapter;
    public final int position;

    public EmployeeClickListener(EmployeeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        RegistrasiSel activity = (RegistrasiSel) adapter.context;
        int pos = position;
        // VALUE_ is used as the ID or NRP and TEXT_ as the name.
        String value = adapter.employees.get(pos).getVALUE_();
        String text = adapter.employees.get(pos).getTEXT_();

        if (activity.isAnggotaPamaSearch) {
            activity.edtAnggotaPama.setText("");
            AnggotaReg anggotaReg = new AnggotaReg();
            anggotaReg.setNRP(value);
            anggotaReg.setNAMA(text);
            activity.members.add(anggotaReg);
            // Redraws the whole member list after the append, since the new entry's index is not
            // passed on.
            activity.memberAdapter.notifyDataSetChanged();
            activity.edtAnggotaPama.setText(text);
        } else if (activity.isKetuaSearch) {
            activity.ketuaId = value;
            activity.ketuaName = text;
            // Shown as value then name, so value V and text T give "V | T".
            activity.edtKetuaSel.setText(value + " | " + text);
        } else if (activity.isNotulenSearch) {
            activity.notulenId = value;
            activity.notulenName = text;
            activity.edtNotulenSel.setText(value + " | " + text);
        } else if (activity.isDeptHeadSearch) {
            activity.deptHeadId = value;
            // Only the ID is stored for the department head; the name goes only into the text.
            activity.edtDeptHead.setText(value + " | " + text);
        }

        // Runs after any branch, and also when no flag is set.
        activity.edtAnggotaPama.setText("");
        activity.hideResultLists();
    }

}
