/*
 * Shows trendline entries as rows of rv_trendline, with the gol value in the first column and the
 * final plan and final actual numbers beside it. The context argument is accepted but not stored,
 * because binding needs no resources.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsMpTrendline;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class GolTrendlineAdapter extends RecyclerView.Adapter {
    public List<ClsMpTrendline> items ;

    public GolTrendlineAdapter(Context context, List<ClsMpTrendline> items) {
        // The list is kept by reference, so the caller's later changes show up once the adapter is
        // notified.
        this.items = items ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_trendline, parent, false);
        return new TrendlineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrendlineViewHolder h = (TrendlineViewHolder) holder ;

        h.periodeText.setText(items.get(position).getGol());
        // String.valueOf turns the numbers into text; a bare int passed to setText would instead
        // be read as a string resource id.
        h.planText.setText(String.valueOf(items.get(position).getFinal_plan()));
        h.actualText.setText(String.valueOf(items.get(position).getFinal_aktual()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Uses the same row layout and view ids as PeriodTrendlineAdapter; here the first column,
     * tv_periode, holds the gol value instead of a period.
     */
    public class TrendlineViewHolder extends RecyclerView.ViewHolder {
        public TextView periodeText, planText, actualText ;

        public TrendlineViewHolder(@NonNull View itemView) {
            super(itemView);

            periodeText    = itemView.findViewById(R.id.tv_periode);
            planText    = itemView.findViewById(R.id.tv_plan);
            actualText     = itemView.findViewById(R.id.tv_actual);
        }
    }
}
