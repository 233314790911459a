/*
 * Forwards a detail tap to the adapter's ProblemDetailListener, passing the district code, problem
 * code and description of the problem at the holder's current adapter position.
 */
package app.adapter2;

import android.view.View;

public class SuggestProblemDetailClickListener implements View.OnClickListener {
    public final SuggestProblemAdapter adapter;
    public final SuggestProblemAdapter.ProblemViewHolder holder;

    public SuggestProblemDetailClickListener(SuggestProblemAdapter adapter, SuggestProblemAdapter.ProblemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read three times, once per field, all at click time.
        adapter.listener.onProblemDetail(
                adapter.problems.get(holder.getAdapterPosition()).getDstrct_code(),
                adapter.problems.get(holder.getAdapterPosition()).getProblem_code(),
                adapter.problems.get(holder.getAdapterPosition()).getProblem_desc()
        );
    }
}
