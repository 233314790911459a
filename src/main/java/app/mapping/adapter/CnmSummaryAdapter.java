/*
 * Renders one card per department that shows the done and not-yet percentages as text and as a
 * two-slice pie chart. onCreateViewHolder inflates the card and CnmSummaryViewHolder looks up its
 * views. onBindViewHolder builds the chart data from the row's two percentages and attaches
 * CnmSelectClickListener and CnmChartSelectListener. Both listeners read items and mode back from
 * this adapter to open the department's detail. The binding itself never reads mode; it is kept
 * only for those listeners.
 */
package app.mapping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.calnovik.general.jiep.mds_ocr.model.ClsCNCSummaryData;
import com.calnovik.onepama.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CnmSummaryAdapter extends RecyclerView.Adapter {
    public Context context;

    public List<ClsCNCSummaryData> items;

    public String mode;

    /**
     * Slice colors in entry order: the first goes to the not-yet slice and the second to the done
     * slice.
     */
    public final int[] colors = new int[]{
            Color.parseColor("#EA5164"), Color.parseColor("#46C490")
    };

    public CnmSummaryAdapter(Context context, List<ClsCNCSummaryData> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CnmSummaryViewHolder holder = (CnmSummaryViewHolder) viewHolder;

        // Both percentage values must be non-null, because they are converted to float here for
        // the chart.
        float doneFloat = items.get(i).getPercentage_done().floatValue();
        float notYetFloat = items.get(i).getPercentage_notyet().floatValue();

        holder.doneText.setText(String.valueOf(items.get(i).getPercentage_done()));
        holder.notYetText.setText(String.valueOf(items.get(i).getPercentage_notyet()));

        // The #.## pattern keeps at most two fraction digits and drops trailing zeros, so 33.333
        // becomes 33.33 and 40.0 becomes 40.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String notYetLabel = ViewUtils.appendDecimal(decimalFormat, notYetFloat, new StringBuilder(), "");
        String doneLabel = ViewUtils.appendDecimal(decimalFormat, doneFloat, new StringBuilder(), "");

        String[] pcLabels = new String[] {notYetLabel, doneLabel};
        ArrayList< PieEntry > pcEntry = new ArrayList<>();

        // The int second argument is stored as the entry's data object, not as a label, so 0 and 1
        // only tag the not-yet and done slices in that order.
        pcEntry.add(new PieEntry(notYetFloat, 0));

        // adds the entry to pcEntry and returns a fresh list for the labels
        ArrayList xVal = ViewUtils.addEntryList(pcEntry, new PieEntry(doneFloat, 1));

        for (int j=0;j<pcLabels.length;j++){
            xVal.add(pcLabels[j]);
        }

        PieDataSet pcDataSet = new PieDataSet(pcEntry, "CNM Monthly");

        ArrayList<Integer> themeColors = new ArrayList<>();
        int[] colors = this.colors;
        // The loop body is empty. addAndSum's return value becomes the next index, so the loop
        // ends only when that value reaches colors.length.
        for (int j = 0; j < colors.length; j = ViewUtils.addAndSum(colors[j], themeColors, j, 1)) {
        }

        pcDataSet.setColors(themeColors);
        // 1.5f/3 evaluates to 0.5f.
        PieData pcData = ViewUtils.buildPieData(pcDataSet, PieDataSet.ValuePosition.OUTSIDE_SLICE, 1.5f/3,
                0.4f, pcDataSet);

        pcData.setValueFormatter(new PercentFormatter(holder.pieChart));
        pcData.setValueTextSize(11f);
        pcData.setValueTextColor(this.context.getResources().getColor(R.color.black));
        holder.pieChart.setData(pcData);
        holder.pieChart.invalidate();
        holder.pieChart.setExtraOffsets(10f, 10f, 10f, 10f);
        holder.pieChart.setRotationEnabled(true);
        holder.pieChart.getDescription().setEnabled(false);
        // With percent values on, each slice shows its share of the sum of both values, so done 30
        // and not-yet 10 display as 75 and 25 percent.
        holder.pieChart.setUsePercentValues(true);
        holder.pieChart.getLegend().setEnabled(false);
        holder.pieChart.setDrawHoleEnabled(true);
        // The animation redraws the chart over 1400 ms, so the settings made after invalidate()
        // still appear.
        holder.pieChart.animateXY(1400,1400);

        holder.deptCodeText.setText(items.get(i).getGl_dept_code());

        // Both listeners keep the bind-time index i and look up items when the event fires, so
        // they act on whatever row sits at that index at that moment.
        holder.monthlyContainer.setOnClickListener(new CnmSelectClickListener(this, i));
        holder.pieChart.setOnChartValueSelectedListener(new CnmChartSelectListener(this, i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup,com.calnovik.onepama.general.R.layout.rv_cnm_summary,viewGroup,false);
        return new CnmSummaryViewHolder(view);
    }

    public class CnmSummaryViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout monthlyContainer;
        public PieChart pieChart;
        public TextView doneText;
        public TextView notYetText;
        public TextView deptCodeText;

        public CnmSummaryViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout monthlyEmpty = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_no_data_monthly);
            monthlyContainer = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_pc_monthly);
            LinearLayout dailyEmpty = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_no_data_daily);
            LinearLayout dailyContainer = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_pc_daily);
            pieChart = itemView.findViewById(com.calnovik.onepama.general.R.id.pc_monthly);
            doneText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_done_monthly);
            notYetText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_not_yet_monthly);
            deptCodeText = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_dept_code);
        }
    }
}
