/*
 * Shows monthly KPI achievement rows in a RecyclerView and tracks which ones the user has ticked.
 * Rows with row type "H" are drawn as one merged line of ukuran text. The rest show plan, actual
 * and achievement figures with a checkbox. The checked state lives in the adapter's own
 * checkedItems set. Binding reads that set to restore each box, and the checkbox listener updates
 * it before forwarding the change through MonthlyCheckedListener.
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MonthlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClsKPIDept.ClsKPIMonthly> monthlyItems;
    public MonthlyCheckedListener listener;
    /**
     * Holds the ticked rows, keyed by the model objects themselves. Membership uses
     * ClsKPIMonthly's equals and hashCode, so two equal rows share one checked state. Only the
     * checkbox listener adds or removes entries, so they stay even if the list contents change.
     */
    private final Set<ClsKPIDept.ClsKPIMonthly> checkedItems = new HashSet<>();

    /**
     * Called on every toggle after checkedItems has been updated, so the set already reflects the
     * new state when onChecked runs.
     */
    public interface MonthlyCheckedListener {
        void onChecked(ClsKPIDept.ClsKPIMonthly val, int pos, boolean isChecked);
    }

    public MonthlyAdapter(Context context, List<ClsKPIDept.ClsKPIMonthly> list, MonthlyCheckedListener listener){
        this.monthlyItems = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return monthlyItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // header rows ("H") use the merged layout
        if (monthlyItems.get(position).getRow_type().equalsIgnoreCase("H")) {
            return 2;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MonthlyViewHolder) {
            MonthlyViewHolder holder1 = (MonthlyViewHolder) holder;
            holder1.noText.setText(monthlyItems.get(position).getRownum());
            holder1.ukuranText.setText(monthlyItems.get(position).getUkuran());
            holder1.unitText.setText(monthlyItems.get(position).getUnit());
            holder1.bobotText.setText(String.valueOf(monthlyItems.get(position).getBobot()));
            holder1.formulaText.setText(monthlyItems.get(position).getFormula_ach());
            // The tm_ values fill the monthly plan, actual and achievement columns. The ytd_
            // values fill the year-to-date columns, each passed through String.valueOf before
            // display.
            holder1.planText.setText(String.valueOf(monthlyItems.get(position).getTm_plan()));
            holder1.actualText.setText(String.valueOf(monthlyItems.get(position).getTm_actual()));
            holder1.achText.setText(String.valueOf(monthlyItems.get(position).getTm_ach()));
            holder1.eoyText.setText(String.valueOf(monthlyItems.get(position).getYtd_plan()));
            holder1.achYearText.setText(String.valueOf(monthlyItems.get(position).getYtd_actual()));
            holder1.actualYearText.setText(String.valueOf(monthlyItems.get(position).getYtd_actual()));

            // The listener is replaced on every bind, so a recycled holder reports only its
            // current position; the checked state is restored from checkedItems on bind.
            holder1.checkBox.setOnCheckedChangeListener(null);
            // Because the listener was cleared just above, restoring the state here neither
            // changes checkedItems nor calls the outer listener.
            holder1.checkBox.setChecked(checkedItems.contains(monthlyItems.get(position)));
            holder1.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Adding an item already in the set, or removing one that is absent, leaves the
                // set unchanged. Repeated events therefore do not alter the result.
                if (isChecked) {
                    checkedItems.add(monthlyItems.get(position));
                } else {
                    checkedItems.remove(monthlyItems.get(position));
                }
                // Called for both ticking and unticking, with the position captured when the row
                // was bound. For example, unticking the row bound at 4 removes it from the set,
                // then reports position 4 with false.
                listener.onChecked(monthlyItems.get(position), position, isChecked);
            });
        } else if (holder instanceof MonthlyMergeViewHolder) {
            MonthlyMergeViewHolder holder1 = (MonthlyMergeViewHolder) holder;
            // Header rows show only their ukuran text.
            holder1.text.setText(monthlyItems.get(position).getUkuran());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = ViewUtils.inflateLayout(parent, R.layout.rv_kpi_monthly, parent, false);
            return new MonthlyViewHolder(view);
        } else if (viewType == 2) {
            View view = ViewUtils.inflateLayout(parent, R.layout.rv_kpi_monthly_merge, parent, false);
            return new MonthlyMergeViewHolder(view);
        }

        // Reached only for a viewType other than 1 or 2, which getItemViewType never returns. The
        // message includes the unexpected type.
        throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));
    }

    /**
     * Holds the views of one monthly detail row. They are looked up once when the layout is
     * inflated, so each bind only sets values.
     */
    public class MonthlyViewHolder extends RecyclerView.ViewHolder {
        public TextView noText;
        public TextView ukuranText;
        public TextView unitText;
        public TextView bobotText;
        public TextView formulaText;
        public TextView planText;
        public TextView actualText;
        public TextView achText;
        public TextView eoyText;
        public TextView actualYearText;
        public TextView achYearText;
        public CheckBox checkBox;

        public MonthlyViewHolder(View view) {
            super(view);

            noText = view.findViewById(R.id.no);
            ukuranText = view.findViewById(R.id.ukuran);
            unitText = view.findViewById(R.id.unit);
            bobotText = view.findViewById(R.id.bobot);
            formulaText = view.findViewById(R.id.formula);
            planText = view.findViewById(R.id.plan);
            actualText = view.findViewById(R.id.actual);
            achText = view.findViewById(R.id.ach);
            eoyText = view.findViewById(R.id.eoy);
            actualYearText = view.findViewById(R.id.actual_year);
            achYearText = view.findViewById(R.id.ach_year);
            checkBox = view.findViewById(R.id.chk);
            RelativeLayout masterLayout = view.findViewById(R.id.approve);
        }
    }

    /**
     * Holds the single text view of a header row.
     */
    public class MonthlyMergeViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public MonthlyMergeViewHolder(View view) {
            super(view);

            text = view.findViewById(R.id.text);
        }
    }
}
