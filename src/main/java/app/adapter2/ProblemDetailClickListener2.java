package app.adapter2;

import android.view.View;

public class ProblemDetailClickListener2 implements View.OnClickListener {
    public final ProblemAdapter2 adapter;
    public final ProblemAdapter2.ProblemViewHolder holder;

    public ProblemDetailClickListener2(ProblemAdapter2 adapter, ProblemAdapter2.ProblemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the button is clicked, not at bind time. It is NO_POSITION
        // (-1) while a layout is pending, and get would then throw.
        adapter.listener.onProblemDetail(
                adapter.problems.get(holder.getAdapterPosition()).getDstrct_code(),
                adapter.problems.get(holder.getAdapterPosition()).getProblem_code(),
                adapter.problems.get(holder.getAdapterPosition()).getProblem_desc()
        );
    }
}
