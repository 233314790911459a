/*
 * Counterpart of NotOkClickListener for the OK button: it checks OK, unchecks NOT OK and stores
 * "OK" in the parameter at the bound position.
 */
package app.occ.adapter;

import android.view.View;

public class OkClickListener implements View.OnClickListener {

    public final ParameterAdapter adapter;
    public final ParameterAdapter.ParameterHolder holder;
    public final int position;

    public OkClickListener(ParameterAdapter adapter, ParameterAdapter.ParameterHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.okButton.setChecked(true);
        holder.notOkButton.setChecked(false);

        adapter.parameters.get(position).setValue("OK");
        // Rebinds every row, so ParameterAdapter.onBindViewHolder redraws both buttons of each row
        // from the stored values.
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            ((ParameterRefresher) adapter.listener).updateParameters();
        }

    }
}
