package app.main.core.cas.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.model.ClsCasData;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import app.text.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The CAS download achievement of each equipment group (CasAchDownload's summary), one row with its pie of
 * downloaded and not downloaded units: today's in "daily" mode, the last seven days' otherwise.
 */
public class CasSummaryAdapter extends RecyclerView.Adapter<CasSummaryAdapter.SummaryViewHolder> {

    public final Context context;
    public final List<ClsCasData> items;
    public final String mode;

    public CasSummaryAdapter(Context context, List<ClsCasData> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_vhms_ach_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        ClsCasData item = items.get(position);
        boolean daily = mode.equals("daily");
        Integer downloaded = daily ? item.download_today : item.download_in7days;
        Float ach = daily ? item.ach_today : item.ach_in7days;
        Float gap = daily ? item.gap_ach_today : item.gap_ach_in7days;

        holder.egi.setText(item.egi);
        holder.download.setText(downloaded + " / " + item.populasi);
        holder.percentage.setText(new DecimalFormat("0.00").format(ach) + " %");

        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(ach, "Download"));
        entries.add(new PieEntry(gap, "Not Download"));
        PieDataSet dataSet = new PieDataSet(entries, item.egi);
        dataSet.setColors(Color.parseColor("#46C490"), Color.parseColor("#EA5164"));
        holder.chart.setUsePercentValues(true);
        holder.chart.setData(new PieData(dataSet));
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView egi, download, percentage;
        public final PieChart chart;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            egi = itemView.findViewById(R.id.tv_egi);
            download = itemView.findViewById(R.id.tv_download);
            percentage = itemView.findViewById(R.id.tv_presentage);
            chart = itemView.findViewById(R.id.pc_egi);
        }
    }
}
