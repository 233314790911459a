/*
 * Reacts to the R.id.ya_pekerja_pama / R.id.tidak_pekerja_pama radio pair in one KeluargaAdapter
 * row. It records "Y" or "N" in the adapter-wide alsoEmployee field and in the row's familyList
 * entry through setALSO_EMP2I, then shows or hides lnrNrpPasangan to match.
 */
package app.family.dependent;

import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class AlsoEmployedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public AlsoEmployedChangeListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as the -1 a RadioGroup reports when cleared, falls to default and
        // changes nothing.
        switch (checkedId) {
            case R.id.ya_pekerja_pama:
                adapter.alsoEmployee = "Y";
                adapter.familyList.get(holder.getAdapterPosition()).setALSO_EMP2I(adapter.alsoEmployee);
                holder.lnrNrpPasangan.setVisibility(View.VISIBLE);
                break;
            case R.id.tidak_pekerja_pama:
                adapter.alsoEmployee = "N";
                adapter.familyList.get(holder.getAdapterPosition()).setALSO_EMP2I(adapter.alsoEmployee);
                holder.lnrNrpPasangan.setVisibility(View.GONE);
                // Emptying the hidden field keeps it from showing an old value when it reappears.
                holder.nrpPasangan.getText().clear();
                break;
            default:
        }
    }
}
