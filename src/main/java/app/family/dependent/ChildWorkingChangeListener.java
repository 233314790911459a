/*
 * Handles the R.id.ya_bekerja / R.id.tidak_bekerja radio pair of a KeluargaAdapter row. It stores
 * "Y" or "N" in the adapter's childWorking field and in the row's familyList entry through
 * setIsAnakBekerja, then shows or hides lnrPekerjaPama. To decide whether lnrNrpPasangan comes
 * back, it reads adapter.alsoEmployee, which AlsoEmployedChangeListener writes, so that field must
 * be non-null before "Y" is picked.
 */
package app.family.dependent;

import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class ChildWorkingChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public ChildWorkingChangeListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.ya_bekerja:
                adapter.childWorking = "Y";
                adapter.familyList.get(holder.getAdapterPosition()).setIsAnakBekerja(adapter.childWorking);
                holder.lnrPekerjaPama.setVisibility(View.VISIBLE);
                // Reopening the section shows lnrNrpPasangan again only when the adapter's last
                // stored answer was "Y".
                if (adapter.alsoEmployee.equals("Y")) {
                    holder.lnrNrpPasangan.setVisibility(View.VISIBLE);

                } else {
                    holder.lnrNrpPasangan.setVisibility(View.GONE);

                }
                break;
            case R.id.tidak_bekerja:
                adapter.childWorking = "N";
                adapter.familyList.get(holder.getAdapterPosition()).setIsAnakBekerja(adapter.childWorking);
                holder.lnrPekerjaPama.setVisibility(View.GONE);
                holder.lnrNrpPasangan.setVisibility(View.GONE);
                // Checking radioTidakPekerjaPama resets the nested answer to no, and a change
                // listener set on that group fires on this call.
                holder.radioTidakPekerjaPama.setChecked(true);
                break;
            default:
        }
    }
}
