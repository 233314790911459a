/*
 * Click handler for a group's result switch; it stores a text result on the group at the bound
 * position.
 */
package app.occ.adapter;

import android.view.View;

public class ResultClickListener implements View.OnClickListener {

    public final ParameterGroupAdapter adapter;
    public final ParameterGroupAdapter.ParameterGroupViewHolder holder;
    public final int position;

    public ResultClickListener(ParameterGroupAdapter adapter, ParameterGroupAdapter.ParameterGroupViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // CompoundButton toggles before onClick runs, so isChecked already gives the new state;
        // checked yields "Competent", unchecked "Need Improvement", and that label becomes the
        // stored result.
        holder.resultSwitch.setText((holder.resultSwitch.isChecked()) ? "Competent" : "Need Improvement");

        adapter.groups.get(position).setResult(holder.resultSwitch.getText().toString());

        adapter.notifyDataSetChanged();
    }
}
