package app.omas.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the remark typed in an approval row into the item at the position it was bound for.
 */
public class RemarkTextWatcher implements TextWatcher {
    public final ImpageApprovalAdapter adapter;
    public final int position;
    public final ImpageApprovalAdapter.ApprovalViewHolder holder;

    public RemarkTextWatcher(ImpageApprovalAdapter adapter, int position, ImpageApprovalAdapter.ApprovalViewHolder holder) {
        this.adapter = adapter;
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
        adapter.items.get(position).setApprove_remark(holder.remarkInput.getText().toString());
    }
}
