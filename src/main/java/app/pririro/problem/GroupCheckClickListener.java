/*
 * Click handler for a group's header checkbox in ProblemGroupAdapter. It rebuilds the group's
 * ProblemCheckAdapter with editability taken from the box's new state, attaches a listener that
 * writes each new percentage into resultText and the group's result, then syncs is_check, remarks
 * and the expandable detail with the box. The position captured at bind time selects the group.
 */
package app.pririro.problem;

import android.view.View;

import com.calnovik.pdca_excon.activity.PdcaTransForm;

import app.util.ApiContainer;

import java.util.Locale;

public class GroupCheckClickListener implements View.OnClickListener {

    public final ProblemGroupAdapter groupAdapter;
    public final ProblemGroupAdapter.GroupViewHolder holder;
    public final int position;

    public GroupCheckClickListener(ProblemGroupAdapter groupAdapter, ProblemGroupAdapter.GroupViewHolder holder, int position) {
        this.groupAdapter = groupAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // When the box is now unchecked, the new adapter is non-editable, and its bind clears
        // every problem value and reports the recalculated percentage.
        holder.problemAdapter = new ProblemCheckAdapter(groupAdapter.context,
                groupAdapter.groups.get(position).getPdca_trans_problem(), holder.headerCheckBox.isChecked());

        holder.problemList.setAdapter(holder.problemAdapter);

        holder.problemAdapter.notifyDataSetChanged();

        holder.problemAdapter.listener = new ProblemCheckAdapter.ProblemListener() {
            @Override
            public void onPercentageChanged(double percentage) {
                groupAdapter.groups.get(position).setPdca_trans_problem(holder.problemAdapter.problems);
                holder.resultText.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", percentage)));
                // The result goes through the two-decimal text, so 66.666 is stored as 66.67, with
                // "0" passed as the fallback.
                groupAdapter.groups.get(position).setResult(Double.parseDouble(ApiContainer.valueOrNotAvailable(holder.resultText.getText().toString(), "0")));
                ProblemGroupAdapter.GroupListener listener = groupAdapter.listener;
                if (listener != null) {
                    ((PdcaTransForm.GroupResultListener) listener).onGroupResultChanged();
                }
            }
        };

        if (holder.headerCheckBox.isChecked()) {
            holder.headerCheckBox.setChecked(true);
            groupAdapter.groups.get(position).setIs_check(1);
            ApiContainer.setEditTextState(holder.remarksText, true);
            holder.detailLayout.setExpanded(true, true);
        } else {
            holder.headerCheckBox.setChecked(false);
            groupAdapter.groups.get(position).setIs_check(0);
            ApiContainer.setEditTextState(holder.remarksText, false);
            // Remarks are emptied and the empty text is then written back to the group.
            holder.remarksText.getText().clear();
            holder.remarksText.clearFocus();
            groupAdapter.groups.get(position).setRemarks(holder.remarksText.getText().toString());
            holder.detailLayout.collapse();
        }
    }
}
