/*
 * Outer RecyclerView adapter for a list of ClsPdcaTransProblem.Group. Each row has a header
 * checkbox and an expandable detail holding a nested ProblemCheckAdapter, a result field and a
 * remarks field. Binding copies the group's is_check, result and remarks into the row.
 * ProblemResultListener, GroupCheckClickListener and RemarksTextWatcher, each given the adapter,
 * holder and position, handle the row's later events. Result changes reach the form through
 * listener, which the two listeners cast to PdcaTransForm.GroupResultListener.
 */
package app.pririro.problem;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.pdca_excon.R;
import com.calnovik.pdca_excon.model.ClsPdcaTransProblem;

import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ProblemGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsPdcaTransProblem.Group> groups;

    public GroupListener listener;

    public ProblemGroupAdapter(Context context, List<ClsPdcaTransProblem.Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setListener(GroupListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder pHolder = (GroupViewHolder) holder;

        // is_check 1 means checked, and any other value, such as 0, leaves the box unchecked,
        // collapses the detail and disables remarks.
        pHolder.headerCheckBox.setChecked(groups.get(position).getIs_check() == 1);

        if (pHolder.headerCheckBox.isChecked()) {
            pHolder.detailLayout.setExpanded(true, true);
        } else {
            pHolder.detailLayout.collapse();
        }

        // Formatted with two decimals in the English locale so the decimal separator is a dot,
        // which Double.parseDouble in the listeners can read back.
        pHolder.resultText.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", groups.get(position).getResult())));

        ApiContainer.setEditTextState(pHolder.remarksText, pHolder.headerCheckBox.isChecked());
        if (pHolder.remarksWatcher != null) {
            pHolder.remarksText.removeTextChangedListener(pHolder.remarksWatcher);
        }
        pHolder.remarksText.setText(ApiContainer.nullToBlank(groups.get(position).getRemarks()));

        pHolder.headerCheckBox.setText(ApiContainer.valueOrNotAvailable(groups.get(position).getProblem_code(), "") +
                " " + ApiContainer.valueOrNotAvailable(groups.get(position).getProblem_desc(), ""));

        // Editability follows the header box, so the nested rows of an unchecked group lose their
        // values when bound.
        pHolder.problemAdapter = new ProblemCheckAdapter(context, groups.get(position).getPdca_trans_problem(), pHolder.headerCheckBox.isChecked());

        pHolder.problemList.setAdapter(pHolder.problemAdapter);

        pHolder.problemAdapter.notifyDataSetChanged();

        // Built on every bind with the current position, so recalculated percentages land on this
        // row's group.
        pHolder.problemAdapter.listener = new ProblemResultListener(this, position, pHolder);

        pHolder.headerCheckBox.setOnClickListener(new GroupCheckClickListener(this, pHolder, position));

        // A new watcher is added on every bind; the one from the previous bind is removed before
        // the text is set, so only the watcher for the current position stays attached.
        pHolder.remarksWatcher = new RemarksTextWatcher(this, position, pHolder);
        pHolder.remarksText.addTextChangedListener(pHolder.remarksWatcher);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pdca_trans_problem_group, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Declares no methods; a non-null listener must also be a PdcaTransForm.GroupResultListener,
     * since ProblemResultListener and GroupCheckClickListener cast it.
     */
    public interface GroupListener {
    }

    /**
     * Non-static so it can use the adapter's context for the nested LinearLayoutManager.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public CheckBox headerCheckBox;
        public ExpandableLayout detailLayout;
        public RecyclerView problemList;
        public ProblemCheckAdapter problemAdapter;
        public EditText resultText, remarksText;
        private TextWatcher remarksWatcher;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            headerCheckBox = itemView.findViewById(R.id.cb_problem_header);
            detailLayout = itemView.findViewById(R.id.exp_detail);
            problemList = itemView.findViewById(R.id.rv_pdca_problem);
            resultText = itemView.findViewById(R.id.edt_result);
            remarksText = itemView.findViewById(R.id.edt_remarks);

            // Nested scrolling is turned off so the inner list moves with the outer list rather
            // than scrolling on its own.
            problemList.setNestedScrollingEnabled(false);

            problemList.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
