/*
 * Shows one card per work-order class with formatted counts of completed, in-progress, rejected
 * and total orders. Each card also has a pie chart of the first three counts as shares of the
 * total and an optional nested list of outstanding detail rows. Each bind rebuilds the nested
 * WoDetailAdapter and the chart data from the row, so a recycled holder never keeps another row's
 * values. Colours come from the app-wide R, while layouts and view ids come from the
 * road_maintenance R.
 */
package app.lorvarel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.formatter.PercentFormatter;
import app.documents.NumberFormatter;
import app.text.ViewUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.model.ClsWoAchievement;

import java.util.ArrayList;
import java.util.List;

public class WoAchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsWoAchievement.ClsWoAchievementData> items;

    public WoAchievementAdapter(Context context, List<ClsWoAchievement.ClsWoAchievementData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.road_maintenance.R.layout.rv_prm_wo_achievement, parent, false);
        return new WoAchievementViewHolder(v);
    }

    //bind data to view
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        WoAchievementViewHolder h = (WoAchievementViewHolder) holder;
        h.tvWoClass.setText(items.get(position).getWoclassdesc());
        // Each count is turned into its decimal string and passed through
        // NumberFormatter.formatThousands before it is displayed.
        h.tvCompleted.setText(new NumberFormatter(String.valueOf(items.get(position).getJml_completed())).formatThousands());
        h.tvOnProgress.setText(new NumberFormatter(String.valueOf(items.get(position).getJml_onprogress())).formatThousands());
        h.tvRejected.setText(new NumberFormatter(String.valueOf(items.get(position).getJml_rejected())).formatThousands());
        h.tvTotal.setText(new NumberFormatter(String.valueOf(items.get(position).getJml_all())).formatThousands());

        //bind outstanding data
        if(items.get(position).getDetail().size() > 0) {
            h.detailAdapter = new WoDetailAdapter(context, items.get(position).getDetail());
            h.rvDetail.setAdapter(h.detailAdapter);

            //show outstanding container
            h.detailContainer.setVisibility(View.VISIBLE);
        }
        else {
            h.detailContainer.setVisibility(View.GONE);
        }

        //pie data
        int[] colorValues = {context.getResources().getColor(R.color.green),
                context.getResources().getColor(R.color.yellow),
                context.getResources().getColor(R.color.red)};
        float[] yData = {
                items.get(position).getJml_completed(),
                items.get(position).getJml_onprogress(),
                items.get(position).getJml_rejected()};
        // Each slice is its count divided by jml_all, times 100; for example, 30, 15 and 5 out of
        // 50 give 60, 30 and 10. The slices add up to 100 only when jml_all equals the three
        // counts together. A jml_all of 0 makes the float divisions give NaN or Infinity rather
        // than throwing.
        float total_data = items.get(position).getJml_all();

        List<PieEntry> entries = new ArrayList<>();
        // The second PieEntry argument is stored as the entry's data object and holds the slice
        // index, 0 to 2.
        entries.add(new PieEntry((yData[0] / total_data) * 100, 0));
        entries.add(new PieEntry((yData[1] / total_data) * 100, 1));

        // The rejected entry is handed to ViewUtils.addEntryAndCreatePieSet along with the list.
        // The returned set is the one that the colours and value settings below apply to.
        PieDataSet set1 = ViewUtils.addEntryAndCreatePieSet(entries, new PieEntry((yData[2] / total_data) * 100, 2), entries, "");

        ArrayList<Integer> colors = new ArrayList<>();
        // colors is filled through ViewUtils.addAndSum, with one call for each colour index from 0
        // to 2.
        for (int i = 0; i < 3; i++) ViewUtils.addAndSum(colorValues[i], colors, i, 1);

        set1.setColors(colors);
        ChartData data = ViewUtils.buildPieData(set1, PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5f, 0.4f, set1);

        // PercentFormatter, given the chart, adds a percent sign to values when the chart's
        // percent mode is on, and that mode is enabled further down.
        data.setValueFormatter(new PercentFormatter(h.pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(context.getResources().getColor(R.color.text1));

        // The cast requires that buildPieData returns a PieData.
        h.pieChart.setData((PieData) data);
        h.pieChart.invalidate();
        h.pieChart.setExtraOffsets(20.f, 5.f, 20.f, 5.f);
        h.pieChart.setRotationEnabled(true);
        h.pieChart.getDescription().setEnabled(false);
        h.pieChart.setUsePercentValues(true);
        h.pieChart.getLegend().setEnabled(false);
        h.pieChart.setDrawHoleEnabled(true);
        // animateXY runs for 1400 ms on each axis and redraws the chart as it goes, so the
        // settings applied after invalidate() still take effect.
        h.pieChart.animateXY(1400, 1400);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WoAchievementViewHolder extends RecyclerView.ViewHolder {
        public PieChart pieChart;
        public TextView tvWoClass;
        public TextView tvCompleted;
        public TextView tvOnProgress;
        public TextView tvRejected;
        public TextView tvTotal;
        public LinearLayout detailContainer;
        public RecyclerView rvDetail;
        public WoDetailAdapter detailAdapter;

        /**
         * The holder is an inner class, so the nested list's layout manager uses the adapter's
         * context.
         */
        public WoAchievementViewHolder(View itemView) {
            super(itemView);
            pieChart = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.pc_data);
            tvWoClass = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_wo_class);
            tvCompleted = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_completed);
            tvOnProgress = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_on_progress);
            tvRejected = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_rejected);
            tvTotal = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.tv_total);
            detailContainer = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.lnr_outstanding);
            rvDetail = itemView.findViewById(com.calnovik.onepama.road_maintenance.R.id.rv_list_data);
            rvDetail.setHasFixedSize(true);
            rvDetail.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is turned off so the detail list moves with the outer list instead
            // of scrolling on its own.
            rvDetail.setNestedScrollingEnabled(false);
        }
    }
}
