package app.pririro.problem;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A group's remarks field: what is typed is kept as the group's remarks.
 */
public class RemarksTextWatcher implements TextWatcher {

    public final ProblemGroupAdapter groupAdapter;
    public final int position;
    public final ProblemGroupAdapter.GroupViewHolder holder;

    public RemarksTextWatcher(ProblemGroupAdapter groupAdapter, int position, ProblemGroupAdapter.GroupViewHolder holder) {
        this.groupAdapter = groupAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        groupAdapter.groups.get(position).setRemarks(s.toString());
    }
}
