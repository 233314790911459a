package app.pririro.problem;

import android.view.View;

/**
 * A row's "Tidak Dilakukan" (not done) radio: the problem's value becomes not done and the adapter's
 * listener gets the group's new percentage.
 */
public class DoNotClickListener implements View.OnClickListener {

    public final ProblemCheckAdapter adapter;
    public final ProblemCheckAdapter.ProblemViewHolder holder;
    public final int position;

    public DoNotClickListener(ProblemCheckAdapter adapter, ProblemCheckAdapter.ProblemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.doRadio.setChecked(false);
        holder.doNotRadio.setChecked(true);
        adapter.problems.get(position).setValue("Tidak Dilakukan");
        if (adapter.listener != null) {
            adapter.listener.onPercentageChanged(adapter.calculatePercentage());
        }
    }
}
