/*
 * Writes the state chosen in a row's spinner into that row's familyList entry through
 * setEMP_STATE2I. The value is taken from states at the spinner position, so states must follow
 * the spinner's order.
 */
package app.family.dependent;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public class EmployeeStateSelectListener implements AdapterView.OnItemSelectedListener {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;
    public final List states;

    public EmployeeStateSelectListener(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder, List states) {
        this.adapter = adapter;
        this.holder = holder;
        this.states = states;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        adapter.familyList.get(holder.getAdapterPosition()).setEMP_STATE2I((String) states.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
