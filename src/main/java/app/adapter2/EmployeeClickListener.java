package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.registrasi.AnggotaReg;
import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

/**
 * Applies a picked employee to whichever search field is active in RegistrasiSel; the flags are
 * checked in order, so only the first true one is used.
 */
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
        String value = adapter.employees.get(pos).getVALUE_();
        String text = adapter.employees.get(pos).getTEXT_();

        // A pama pick is added to members as a new entry, so picking the same person twice adds
        // them twice.
        if (activity.searchPamaFlag) {
            activity.pamaSearchEdit.setText("");
            AnggotaReg anggotaReg = new AnggotaReg();
            anggotaReg.setNRP(value);
            anggotaReg.setNAMA(text);
            activity.members.add(anggotaReg);
            activity.memberAdapter.notifyDataSetChanged();
            activity.pamaSearchEdit.setText(text);
        } else if (activity.searchKetuaFlag) {
            activity.ketuaId = value;
            activity.ketuaName = text;
            // The field shows "value | text", for example "123 | Budi".
            activity.ketuaEdit.setText(value + " | " + text);
        } else if (activity.searchNotulenFlag) {
            activity.notulenId = value;
            activity.notulenName = text;
            activity.notulenEdit.setText(value + " | " + text);
        } else if (activity.searchDeptHeadFlag) {
            activity.approvedById = value;
            activity.deptHeadEdit.setText(value + " | " + text);
        }

        // Clears the pama search text on every branch, so the text set at the end of the pama
        // branch is overwritten at once.
        activity.pamaSearchEdit.setText("");
        activity.hideResultLists();
    }

}
