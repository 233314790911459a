/*
 * Shows department KPI approval rows in a RecyclerView using two row layouts. Rows whose row type
 * is "H" appear as one merged line of their ukuran text. All other rows show the full set of KPI
 * columns with a checkbox. getItemViewType picks 1 or 2 for each position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it from the same list entry. Checkbox
 * changes go out through ApprovalListener with the row, its position and the new state, and the
 * adapter keeps no checked state of its own.
 */
package app.kpi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept;

import app.text.ViewUtils;

import java.util.List;

public class ApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed to the constructor is stored as is. The item count and every bind read it
     * directly, so whoever changes it must notify the adapter.
     */
    public List<ClsKPIDept.ClsKPIApproval> approvals;
    public ApprovalListener listener;

    /**
     * Called when the box is toggled after a bind has attached the listener. The setChecked call
     * made during the bind does not reach it, because the listener is cleared first.
     */
    public interface ApprovalListener {
        void onChecked(ClsKPIDept.ClsKPIApproval val, int pos, boolean isChecked);
    }

    public ApprovalAdapter(Context context, List<ClsKPIDept.ClsKPIApproval> list, ApprovalListener listener){
        this.approvals = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return approvals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // header rows ("H") use the merged layout
        if (approvals.get(position).getRow_type().equalsIgnoreCase("H")) {
            return 2;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ApprovalViewHolder) {
            ApprovalViewHolder holder1 = (ApprovalViewHolder) holder;
            holder1.noText.setText(approvals.get(position).getNo());
            holder1.ukuranText.setText(approvals.get(position).getUkuran());
            holder1.unitText.setText(approvals.get(position).getUnit());
            holder1.bobotText.setText(String.valueOf(approvals.get(position).getBobot()));
            holder1.semesterText.setText(String.valueOf(approvals.get(position).getTargetS1()));
            holder1.akhirTahunText.setText(String.valueOf(approvals.get(position).getTargetEOY()));
            holder1.achievementMaxText.setText(String.valueOf(approvals.get(position).getAch_max()));
            holder1.formulaText.setText(approvals.get(position).getFormula_ach());

            // The listener is replaced on every bind, so a recycled holder reports only its
            // current position; the checked state is restored on bind from the row's approve value.
            holder1.checkBox.setOnCheckedChangeListener(null);
            // The box is checked only when approve equals 1, so 0, 2 or any other value shows it
            // unchecked. Toggling does not write approve back here, so a later rebind shows
            // whatever value the row then holds.
            holder1.checkBox.setChecked(approvals.get(position).getApprove() == 1);
            holder1.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // position is captured when the row is bound. If entries move without a rebind,
                // the callback reports that older index and reads the entry now stored there.
                listener.onChecked(approvals.get(position), position, isChecked);
            });
        } else if (holder instanceof MergeViewHolder) {
            MergeViewHolder holder1 = (MergeViewHolder) holder;
            // Header rows show only their ukuran text, and none of the numeric columns.
            holder1.text.setText(approvals.get(position).getUkuran());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = ViewUtils.inflateLayout(parent, R.layout.rv_kpi_dept, parent, false);
            return new ApprovalViewHolder(view);
        } else if (viewType == 2) {
            View view = ViewUtils.inflateLayout(parent, R.layout.rv_kpi_dept_merge, parent, false);
            return new MergeViewHolder(view);
        }

        // Reached only for a viewType other than 1 or 2, which getItemViewType never returns. The
        // message includes the unexpected type.
        throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));
    }

    /**
     * Holds the views of one detail row. They are looked up once per inflated layout, so each bind
     * only sets text and the checkbox.
     */
    public class ApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView noText;
        public TextView ukuranText;
        public TextView unitText;
        public TextView bobotText;
        public TextView semesterText;
        public TextView akhirTahunText;
        public TextView achievementMaxText;
        public TextView formulaText;
        public CheckBox checkBox;

        public ApprovalViewHolder(View view) {
            super(view);

            noText = view.findViewById(R.id.no);
            ukuranText = view.findViewById(R.id.ukuran);
            unitText = view.findViewById(R.id.unit);
            bobotText = view.findViewById(R.id.bobot);
            semesterText = view.findViewById(R.id.semester);
            akhirTahunText = view.findViewById(R.id.akhir_tahun);
            achievementMaxText = view.findViewById(R.id.achievement_max);
            formulaText = view.findViewById(R.id.formula);
            checkBox = view.findViewById(R.id.chk);
            RelativeLayout masterLayout = view.findViewById(R.id.approve);
        }
    }

    public class MergeViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public MergeViewHolder(View view) {
            super(view);

            text = view.findViewById(R.id.text);
        }
    }
}
