/*
 * Records the R.id.ya_bekerja / R.id.tidak_bekerja choice as "Y" or "N" in the adapter's
 * childWorking field and in the row's familyList entry through setIsAnakBekerja. It watches the
 * same two ids as ChildWorkingChangeListener but only stores the answer and changes no view's
 * visibility.
 */
package app.family.dependent;

import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class WorkingStatusChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public WorkingStatusChangeListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.ya_bekerja:
                adapter.childWorking = "Y";
                adapter.familyList.get(holder.getAdapterPosition()).setIsAnakBekerja(adapter.childWorking);

                break;
            case R.id.tidak_bekerja:
                adapter.childWorking = "N";
                adapter.familyList.get(holder.getAdapterPosition()).setIsAnakBekerja(adapter.childWorking);

                break;
            default:
        }
    }
}
