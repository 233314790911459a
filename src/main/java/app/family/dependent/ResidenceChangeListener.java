/*
 * Switches a row's address fields between the employee's address and the member's own.
 * R.id.ya_tinggal_karyawan records "Y", fills the address lines and post code from the adapter's
 * empAddress fields, selects empState in the province spinner and locks those views.
 * R.id.tidak_tinggal_karyawan records "N", refills the fields and the phone number from the row's
 * familyList entry, and unlocks them for editing.
 */
package app.family.dependent;

import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

import java.util.List;

public class ResidenceChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;
    public final List states;
    /**
     * This row index is fixed when the listener is built. The model flag is written through
     * holder.getAdapterPosition(), but the member's saved address is read through this index.
     */
    public final int position;

    public ResidenceChangeListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder, List states, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.states = states;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int indexSpinner;
        switch (checkedId) {
            case R.id.ya_tinggal_karyawan:
                adapter.residesWithEmployee = "Y";
                adapter.familyList.get(holder.getAdapterPosition()).setRES_WITH_EMP2I(adapter.residesWithEmployee);
                holder.alamat1.setText(adapter.empAddress1);
                holder.alamat2.setText(adapter.empAddress2);
                holder.alamat3.setText(adapter.empAddress3);
                holder.kodePos.setText(adapter.empPostCode);
                holder.alamat1.setEnabled(false);
                holder.alamat2.setEnabled(false);
                holder.alamat3.setEnabled(false);
                holder.kodePos.setEnabled(false);
                // The spinner position is found by looking the state string up in states, so
                // states must follow the spinner's order. indexOf returns -1 when the string is
                // not in the list.
                indexSpinner = states.indexOf(adapter.empState);
                holder.provinsiSpinner.setSelection(indexSpinner);
                holder.provinsiSpinner.setEnabled(false);
                break;
            case R.id.tidak_tinggal_karyawan:
                adapter.residesWithEmployee = "N";
                adapter.familyList.get(holder.getAdapterPosition()).setRES_WITH_EMP2I(adapter.residesWithEmployee);
                holder.alamat1.setText(adapter.familyList.get(position).getADDR_LINE12I());
                holder.alamat2.setText(adapter.familyList.get(position).getADDR_LINE22I());
                holder.alamat3.setText(adapter.familyList.get(position).getADDR_LINE32I());
                holder.kodePos.setText(adapter.familyList.get(position).getPOST_CODE2I());
                holder.noTelp.setText(adapter.familyList.get(position).getHOME_PHONE2I());
                holder.alamat1.setEnabled(true);
                holder.alamat2.setEnabled(true);
                holder.alamat3.setEnabled(true);
                holder.kodePos.setEnabled(true);
                holder.noTelp.setEnabled(true);
                // The member's province comes from its EMP_STATE2I field, the same field
                // EmployeeStateSelectListener writes.
                indexSpinner = states.indexOf(adapter.familyList.get(position).getEMP_STATE2I());
                holder.provinsiSpinner.setSelection(indexSpinner);
                holder.provinsiSpinner.setEnabled(true);
                break;
            default:
        }
    }
}
