/*
 * Renders each ClsDashboardWO as a row with two percentage texts and a pie chart from the
 * MPAndroidChart library, built from the item's not-yet and done percentages. onBindViewHolder
 * builds a fresh PieDataSet on each bind and copies slice colors from the colors array into it. It
 * then wraps the set in PieData through ViewUtils.buildPieData with values placed outside the
 * slices. After that it sets the chart's offsets, rotation, percent display, hole and animation.
 * Clicks on the chart layout and slice selections go to WoClickListener and
 * PieChartSelectListener, both built with the bound position.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWO;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DashboardWoAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and read on every bind, so changes the caller makes to this list show
     * after a notify call.
     */
    public List<ClsDashboardWO> dashboardWos;
    public Context context;
    /**
     * Source of the slice colors; onBindViewHolder copies each entry into the data set's color
     * list.
     */
    public final int colors[] = {};

    public class DashboardWoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout chartLayout;
        public TextView doneText;
        public TextView notYetText;
        public PieChart pieChart;

        public DashboardWoViewHolder(View itemView) {
            super(itemView);
            LinearLayout noDataMonthlyLayout = itemView.findViewById(R.id.lnr_no_data_monthly);
            chartLayout = itemView.findViewById(R.id.lnr_pc_monthly);
            LinearLayout noDataDailyLayout = itemView.findViewById(R.id.lnr_no_data_daily);
            LinearLayout pieChartDailyLayout = itemView.findViewById(R.id.lnr_pc_daily);
            pieChart = itemView.findViewById(R.id.pc_monthly);
            doneText = itemView.findViewById(R.id.tv_done_monthly);
            notYetText = itemView.findViewById(R.id.tv_not_yet_monthly);
        }
    }

    public DashboardWoAdapter(android.content.Context context, List<ClsDashboardWO> dashboardWos, String type) {
        this.context = context;
        this.dashboardWos = dashboardWos;
    }

    @Override
    public int getItemCount() {
        return dashboardWos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DashboardWoViewHolder(app.text.ViewUtils.inflateLayout(parent, R.layout.rv_dashboard_wo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardWoViewHolder dashboardWoViewHolder = (DashboardWoViewHolder) holder;

        // Both percentages become floats for the pie entries, while the texts below show the
        // original objects through String.valueOf, so a value of 12.5 appears as "12.5" and the
        // slice gets 12.5f.
        float done = dashboardWos.get(position).getPercentage_done().floatValue();
        float notYet = dashboardWos.get(position).getPercentage_notyet().floatValue();
        dashboardWoViewHolder.doneText.setText(String.valueOf(dashboardWos.get(position).getPercentage_done()));
        dashboardWoViewHolder.notYetText.setText(String.valueOf(dashboardWos.get(position).getPercentage_notyet()));

        // monthly[0] and monthly[1] follow the entry order, not-yet first and done second; the
        // DecimalFormat pattern #.## keeps at most two fraction digits and drops trailing zeros,
        // so 33.333 renders as 33.33 and 50.0 as 50.
        String[] monthly = new String[2];
        ArrayList<PieEntry> entries = new ArrayList<>();
        DecimalFormat df = new DecimalFormat("#.##");
        monthly[0] = app.text.ViewUtils.appendDecimal(df, notYet, new StringBuilder(), "");
        monthly[1] = app.text.ViewUtils.appendDecimal(df, done, new StringBuilder(), "");
        // The int second argument is boxed into the PieEntry's data object rather than used as a
        // label; not-yet gets 0 and done gets 1.
        entries.add(new PieEntry(notYet, 0));
        ArrayList stroke = app.text.ViewUtils.addEntryList(entries, new PieEntry(done, 1));
        for (int i = 0; i < monthly.length; i++) {
            stroke.add(monthly[i]);
        }


        // The "CNM Monthly" label would belong in the legend, which is switched off further down.
        PieDataSet pieDataSet = new PieDataSet(entries, "CNM Monthly");
        ArrayList<Integer> colors = new ArrayList<>();
        // The helper adds the color and returns the next index.
        for (int i = 0; i < this.colors.length; i = app.text.ViewUtils.addAndSum(this.colors[i], colors, i, 1)) {
        }

        pieDataSet.setColors(colors);
        PieData pieData = app.text.ViewUtils.buildPieData(pieDataSet, PieDataSet.ValuePosition.OUTSIDE_SLICE,
                0.5f, 0.4f, pieDataSet);
        // PercentFormatter tied to the chart adds a percent sign once setUsePercentValues(true)
        // below is on, and then slices show their share of the total instead of raw numbers, so 30
        // and 10 display as 75 % and 25 %.
        pieData.setValueFormatter(new PercentFormatter(dashboardWoViewHolder.pieChart));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.parseColor(""));
        // invalidate runs before the offsets and display options are set; the animateXY call at
        // the end redraws the chart over 1400 ms on each axis.
        dashboardWoViewHolder.pieChart.setData(pieData);
        dashboardWoViewHolder.pieChart.invalidate();
        dashboardWoViewHolder.pieChart.setExtraOffsets(10, 10, 10, 10);
        dashboardWoViewHolder.pieChart.setRotationEnabled(true);
        dashboardWoViewHolder.pieChart.getDescription().setEnabled(false);
        dashboardWoViewHolder.pieChart.setUsePercentValues(true);
        dashboardWoViewHolder.pieChart.getLegend().setEnabled(false);
        dashboardWoViewHolder.pieChart.setDrawHoleEnabled(true);
        dashboardWoViewHolder.pieChart.animateXY(1400, 1400);
        // Both listeners capture the position at bind time, so they go stale if rows move without
        // a rebind.
        dashboardWoViewHolder.chartLayout.setOnClickListener(new WoClickListener(this, position));
        dashboardWoViewHolder.pieChart.setOnChartValueSelectedListener(new PieChartSelectListener(this, position));
    }
}
