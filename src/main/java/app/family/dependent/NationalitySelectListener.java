/*
 * Copies the nationality picked in a row's spinner into its familyList entry. nationalityCodes and
 * nationalityDescs are parallel lists read at the spinner position; they feed setNATIONALITY2I and
 * setNATIONAL_DESC2I. The adapter's pamaWorkingFlag and maritalCheckFlag fields hold the same
 * values along the way. Both lists need an entry for every spinner position.
 */
package app.family.dependent;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public class NationalitySelectListener implements AdapterView.OnItemSelectedListener {
    public final KeluargaAdapter adapter;
    public final List nationalityCodes;
    public final KeluargaAdapter.KeluargaViewHolder holder;
    public final List nationalityDescs;

    public NationalitySelectListener(KeluargaAdapter adapter, List nationalityCodes, KeluargaAdapter.KeluargaViewHolder holder, List nationalityDescs) {
        this.adapter = adapter;
        this.nationalityCodes = nationalityCodes;
        this.holder = holder;
        this.nationalityDescs = nationalityDescs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        adapter.pamaWorkingFlag = (String) nationalityCodes.get(position);
        adapter.familyList.get(holder.getAdapterPosition()).setNATIONALITY2I(adapter.pamaWorkingFlag);
        adapter.maritalCheckFlag = (String) nationalityDescs.get(position);
        adapter.familyList.get(holder.getAdapterPosition()).setNATIONAL_DESC2I(adapter.maritalCheckFlag);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
