/*
 * Copies the death reason chosen in a row's spinner into that row's familyList entry. reasonCodes
 * and reasonDescs are parallel lists read at the spinner position. They supply the code for
 * setDEATH_REASON2I and the text for setDEATH_RSN_DESC2I, and each value also passes through the
 * adapter fields employeeCheckFlag and workingFlag.
 */
package app.family.dependent;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public class DeathReasonSelectListener implements AdapterView.OnItemSelectedListener {
    public final KeluargaAdapter adapter;
    public final List reasonCodes;
    public final KeluargaAdapter.KeluargaViewHolder holder;
    public final List reasonDescs;

    public DeathReasonSelectListener(KeluargaAdapter adapter, List reasonCodes, KeluargaAdapter.KeluargaViewHolder holder, List reasonDescs) {
        this.adapter = adapter;
        this.reasonCodes = reasonCodes;
        this.holder = holder;
        this.reasonDescs = reasonDescs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A living member keeps no death reason: the spinner's automatic first selection after
        // bind would otherwise fill one in.
        if (!holder.radioYaMeninggal.isChecked()) return;
        // Both lists need an entry for every spinner position, or get(position) throws.
        adapter.employeeCheckFlag = (String) reasonCodes.get(position);
        adapter.familyList.get(holder.getAdapterPosition()).setDEATH_REASON2I(adapter.employeeCheckFlag);
        adapter.workingFlag = (String) reasonDescs.get(position);
        adapter.familyList.get(holder.getAdapterPosition()).setDEATH_RSN_DESC2I(adapter.workingFlag);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
