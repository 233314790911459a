/*
 * Copies the parameter code picked in a tangible row's spinner into that row's model entry.
 */
package app.ss.recycler;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.new_points.model.ClsParameter;

public class ParameterSelectedListener implements AdapterView.OnItemSelectedListener {

    public final TangibleAdapter adapter;
    public final TangibleAdapter.TangibleHolder holder;

    public ParameterSelectedListener(TangibleAdapter adapter, TangibleAdapter.TangibleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The code is read from the spinner's selected item, so the spinner's adapter must hold
        // ClsParameter objects.
        String code = ((ClsParameter) parent.getSelectedItem()).getKODE_PARAMETER();
        // The model entry is looked up by the holder's adapter position at the moment of
        // selection.
        adapter.tangibles.get(holder.getAdapterPosition()).setPARAMETER_CODE(code);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
