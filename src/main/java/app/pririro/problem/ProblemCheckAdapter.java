/*
 * RecyclerView adapter showing one row per ClsPdcaTransProblem, with two radio buttons whose
 * checked state mirrors the problem's value. Radio clicks go to DoClickListener and
 * DoNotClickListener, built on each bind with the row position. calculatePercentage turns the
 * current values into the percentage that listener receives. When editable is false, binding wipes
 * each row's value and disables the radios.
 */
package app.pririro.problem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.pdca_excon.R;
import com.calnovik.pdca_excon.model.ClsPdcaTransProblem;

import java.util.List;

public class ProblemCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Written back to the owning group by the percentage listeners, so changes made through rows
     * reach the group.
     */
    public List<ClsPdcaTransProblem> problems;
    public boolean editable;

    public ProblemListener listener;

    public ProblemCheckAdapter(Context context, List<ClsPdcaTransProblem> problems, boolean editable) {
        this.problems = problems;
        this.editable = editable;
    }

    // Share of problems marked "dilakukan", in percent
    public double calculatePercentage() {
        // toLowerCase makes the match case-insensitive, and null, empty or other values count as
        // not done. For example, 2 of 3 marked gives 66.666, and an empty list gives 0/0, which is
        // NaN for doubles.
        double val = 0;
        for (ClsPdcaTransProblem problem : problems) {
            if (!TextUtils.isEmpty(problem.getValue()))
                if (problem.getValue().toLowerCase().equals("dilakukan"))
                    val++;
        }

        return ((val / problems.size()) * 100);
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder pHolder = (ProblemViewHolder) holder;

        pHolder.problemText.setText(ApiContainer.valueOrNotAvailable(problems.get(position).getParam_desc(), ""));
        // Each state sets both radios explicitly, because a recycled view holder may still show
        // another row's choice.
        if (!TextUtils.isEmpty(problems.get(position).getValue())) {
            if (problems.get(position).getValue().toLowerCase().equals("dilakukan")) {
                pHolder.doRadio.setChecked(true);
                pHolder.doNotRadio.setChecked(false);
            } else if (problems.get(position).getValue().toLowerCase().equals("tidak dilakukan")) {
                pHolder.doRadio.setChecked(false);
                pHolder.doNotRadio.setChecked(true);
            } else {
                pHolder.doRadio.setChecked(false);
                pHolder.doNotRadio.setChecked(false);
            }

        } else {
            pHolder.doRadio.setChecked(false);
            pHolder.doNotRadio.setChecked(false);
        }

        // New listeners are attached on every bind, so clicks on a recycled row use the current
        // position.
        pHolder.doRadio.setOnClickListener(new DoClickListener(this, pHolder, position));

        pHolder.doNotRadio.setOnClickListener(new DoNotClickListener(this, pHolder, position));

        if (!editable) {
            pHolder.doRadio.setChecked(false);
            pHolder.doNotRadio.setChecked(false);
            pHolder.doRadio.setEnabled(false);
            pHolder.doNotRadio.setEnabled(false);
            // Non-editable rows drop their stored value, and the percentage is reported once, when
            // the last row binds. With every value null, it is 0 for a non-empty list.
            problems.get(position).setValue(null);
            if (listener != null && position == problems.size() - 1) {
                listener.onPercentageChanged(calculatePercentage());
            }
        } else {
            pHolder.doRadio.setEnabled(true);
            pHolder.doNotRadio.setEnabled(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pdca_trans_problem, parent, false);
        return new ProblemViewHolder(view);
    }

    public static class ProblemViewHolder extends RecyclerView.ViewHolder {
        public TextView problemText;
        public RadioButton doRadio, doNotRadio;

        public ProblemViewHolder(@NonNull View itemView) {
            super(itemView);
            problemText = itemView.findViewById(R.id.tv_problem);
            RadioGroup problemRadioGroup = itemView.findViewById(R.id.rg_problem);
            doRadio = itemView.findViewById(R.id.rb_do);
            doNotRadio = itemView.findViewById(R.id.rb_do_not);
        }
    }

    /**
     * Receives calculatePercentage() results; ProblemResultListener and the listener in
     * GroupCheckClickListener use them to update a group's result.
     */
    public interface ProblemListener {
        void onPercentageChanged(double percentage);
    }
}
