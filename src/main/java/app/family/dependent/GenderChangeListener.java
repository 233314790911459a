/*
 * Maps a row's gender radio pair to a code and a description: R.id.laki_laki gives "M" and "MALE",
 * and R.id.perempuan gives "F" and "FEMALE". Each pair goes into the adapter's gender and
 * maritalFlag fields and then into the row's familyList entry through setGENDER2I and
 * setGENDER_DESC2I, so code and description change together.
 */
package app.family.dependent;

import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public GenderChangeListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared group (-1) matches no case and leaves both stored values as they were.
        switch (checkedId) {
            case R.id.laki_laki:
                adapter.gender = "M";
                adapter.maritalFlag = "MALE";
                //aset nilai ke object family
                adapter.familyList.get(holder.getAdapterPosition()).setGENDER2I(adapter.gender);
                //set description ke object family
                adapter.familyList.get(holder.getAdapterPosition()).setGENDER_DESC2I(adapter.maritalFlag);

                break;
            case R.id.perempuan:
                adapter.gender = "F";
                adapter.maritalFlag = "FEMALE";
                //aset nilai ke object family
                adapter.familyList.get(holder.getAdapterPosition()).setGENDER2I(adapter.gender);
                //set description ke object family
                adapter.familyList.get(holder.getAdapterPosition()).setGENDER_DESC2I(adapter.maritalFlag);
                break;
            default:
        }
    }
}
