package app.flus.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the problem identification typed in a row in that row's entry.
 */
public class ProblemTextWatcher implements TextWatcher {

    public final DetailIndirectCostAdapter adapter;
    public final DetailIndirectCostAdapter.IndirectCostHolder holder;

    public ProblemTextWatcher(DetailIndirectCostAdapter adapter, DetailIndirectCostAdapter.IndirectCostHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int position = holder.getAdapterPosition();
        if (position != -1) {
            adapter.items.get(position).setProblem_identification(editable.toString());
        }
    }
}
