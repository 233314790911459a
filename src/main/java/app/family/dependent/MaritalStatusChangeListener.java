/*
 * Records a row's R.id.ya_menikah / R.id.tidak_menikah choice as "Y" or "N". It keeps the
 * adapter's childMarried field and the row's familyList entry (setIsAnakMenikah) in step. Unlike
 * the working and death listeners, it changes no view's visibility.
 */
package app.family.dependent;

import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class MaritalStatusChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public MaritalStatusChangeListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.ya_menikah:
                adapter.childMarried = "Y";
                adapter.familyList.get(holder.getAdapterPosition()).setIsAnakMenikah(adapter.childMarried);



                break;
            case R.id.tidak_menikah:
                adapter.childMarried = "N";
                adapter.familyList.get(holder.getAdapterPosition()).setIsAnakMenikah(adapter.childMarried);


                break;
            default:
        }
    }
}
