package app.torvalix.recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsAchToDay;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import app.text.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The VHMS download achievement of each equipment group, one row with its pie of downloaded and not downloaded
 * units: today's in "daily" mode, the last seven days' in "weekly" mode. A daily row, or a slice of its pie, opens
 * the group's units (AchDownloadClickListener, AchChartSelectListener).
 */
public class AchChartAdapter extends RecyclerView.Adapter<AchChartAdapter.AchViewHolder> {

    public final Context context;
    public final List<ClsVhmsAchToDay> items;
    public final String mode;

    public AchChartAdapter(Context context, List<ClsVhmsAchToDay> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public AchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AchViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_vhms_ach_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(AchViewHolder holder, int position) {
        ClsVhmsAchToDay item = items.get(position);
        boolean weekly = mode.equals("weekly");
        Integer downloaded = weekly ? item.getDownload_in7days() : item.getDownload_today();
        Float ach = weekly ? item.getAch_in7days() : item.getAch_today();
        Float gap = weekly ? item.getGap_ach_in7days() : item.getGap_ach_today();

        holder.egi.setText(item.getEgi());
        holder.download.setText(downloaded + " / " + item.getPopulasi());
        holder.percentage.setText(new DecimalFormat("0.00").format(ach) + " %");

        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(ach, "Download"));
        entries.add(new PieEntry(gap, "Not Download"));
        PieDataSet dataSet = new PieDataSet(entries, item.getEgi());
        dataSet.setColors(Color.parseColor("#46C490"), Color.parseColor("#EA5164"));
        holder.chart.setUsePercentValues(true);
        holder.chart.setData(new PieData(dataSet));
        holder.chart.setOnChartValueSelectedListener(new AchChartSelectListener(this, position));
        holder.master.setOnClickListener(new AchDownloadClickListener(this, position));
    }

    public static class AchViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout master;
        public final TextView egi, download, percentage;
        public final PieChart chart;

        public AchViewHolder(View itemView) {
            super(itemView);
            master = itemView.findViewById(R.id.rlt_master);
            egi = itemView.findViewById(R.id.tv_egi);
            download = itemView.findViewById(R.id.tv_download);
            percentage = itemView.findViewById(R.id.tv_presentage);
            chart = itemView.findViewById(R.id.pc_egi);
        }
    }
}
