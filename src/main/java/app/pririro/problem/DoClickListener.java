package app.pririro.problem;

import android.view.View;

/**
 * A row's "Dilakukan" (done) radio: the problem's value becomes done and the adapter's listener gets the
 * group's new percentage.
 */
public class DoClickListener implements View.OnClickListener {

    public final ProblemCheckAdapter adapter;
    public final ProblemCheckAdapter.ProblemViewHolder holder;
    public final int position;

    public DoClickListener(ProblemCheckAdapter adapter, ProblemCheckAdapter.ProblemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.doRadio.setChecked(true);
        holder.doNotRadio.setChecked(false);
        adapter.problems.get(position).setValue("Dilakukan");
        if (adapter.listener != null) {
            adapter.listener.onPercentageChanged(adapter.calculatePercentage());
        }
    }
}
