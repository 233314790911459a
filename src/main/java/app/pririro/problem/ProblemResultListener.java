/*
 * Per-row listener that stores a nested ProblemCheckAdapter's percentage in its group. It copies
 * the adapter's problems back, shows the value with two decimals in resultText, parses that text
 * into the group's result and notifies the form through groupAdapter.listener.
 */
package app.pririro.problem;

import com.calnovik.pdca_excon.activity.PdcaTransForm;

import app.util.ApiContainer;

import java.util.Locale;

public class ProblemResultListener implements ProblemCheckAdapter.ProblemListener {

    public final ProblemGroupAdapter groupAdapter;
    public final int position;
    public final ProblemGroupAdapter.GroupViewHolder holder;

    public ProblemResultListener(ProblemGroupAdapter groupAdapter, int position, ProblemGroupAdapter.GroupViewHolder holder) {
        this.groupAdapter = groupAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onPercentageChanged(double percentage) {
        groupAdapter.groups.get(position).setPdca_trans_problem(holder.problemAdapter.problems);
        holder.resultText.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", percentage)));
        // Parsed from the formatted text, so the stored result is rounded, for example 33.333
        // stored as 33.33.
        groupAdapter.groups.get(position).setResult(Double.parseDouble(ApiContainer.valueOrNotAvailable(holder.resultText.getText().toString(), "0")));

        ProblemGroupAdapter.GroupListener listener = groupAdapter.listener;
        if (listener != null) {
            ((PdcaTransForm.GroupResultListener) listener).onGroupResultChanged();
        }
    }
}
