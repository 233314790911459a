/*
 * Shows each MP entry as one row of rv_hc_metrics_rank, with its district code and one of three
 * colours picked by rank. It shares the layout and view ids with the other rank adapters but uses
 * a separate colour scale. Binding reads the constructor's list by row position, and the item
 * count is that list's size.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboardMain;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class MpRankAdapter extends RecyclerView.Adapter {
    public Context context ;
    /**
     * Held by reference; the RecyclerView shows whatever this list holds when it binds.
     */
    public List<ClsHcMetricsDashboardMain.MP> mpList     ;

    public MpRankAdapter(Context context, List<ClsHcMetricsDashboardMain.MP> mpList) {
        this.context = context ;
        this.mpList = mpList ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_hc_metrics_rank, parent, false);
        return new MpRankAdapter.RankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MpRankAdapter.RankViewHolder h = (MpRankAdapter.RankViewHolder) holder ;

        h.codeText.setText(mpList.get(position).getDstrct_code());

        // Rank 1 uses color_green1, rank 2 uses color_green2, and any other rank uses
        // color_green3, so ranks 3 and higher, and also 0 or negative values, share the last
        // colour. Every branch sets a colour, so a recycled row never keeps a previous background.
        if(mpList.get(position).getRank_no() == 1){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, h.rankLayout);
        } else if(mpList.get(position).getRank_no() == 2){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green2, h.rankLayout);
        } else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green3, h.rankLayout);
        }
    }

    @Override
    public int getItemCount() {
        return mpList.size();
    }

    /**
     * Looks up the district-code text and the rank layout once for each inflated row.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {
        public TextView codeText ;
        public LinearLayout rankLayout ;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);

            rankLayout = itemView.findViewById(R.id.lnr_rank);
            codeText    = itemView.findViewById(R.id.tv_dstrct_code);
        }
    }
}
