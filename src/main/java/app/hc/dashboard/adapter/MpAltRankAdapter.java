/*
 * Shows each MP entry of the list as one row of rv_hc_metrics_rank, with its district code and a
 * background colour chosen from its rank. It has the same layout and two-colour rule as
 * EmcoWorstRankAdapter, but reads MP entries. Binding and the item count both read the
 * constructor's list directly.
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

public class MpAltRankAdapter extends RecyclerView.Adapter {
    public Context context ;
    /**
     * Held by reference and indexed by row position in onBindViewHolder.
     */
    public List<ClsHcMetricsDashboardMain.MP> mpList     ;

    public MpAltRankAdapter(Context context, List<ClsHcMetricsDashboardMain.MP> mpList) {
        this.context = context ;
        this.mpList = mpList ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_hc_metrics_rank, parent, false);
        return new MpAltRankAdapter.RankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MpAltRankAdapter.RankViewHolder h = (MpAltRankAdapter.RankViewHolder) holder ;

        h.codeText.setText(mpList.get(position).getDstrct_code());

        // Rank 1 gets color_merah, and any other rank, including 0 or a negative value, gets
        // color_kuning. Setting a colour in both branches stops a recycled row from keeping an old
        // background.
        if(mpList.get(position).getRank_no() == 1){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, h.rankLayout);
        } else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, h.rankLayout);
        }
    }

    @Override
    public int getItemCount() {
        return mpList.size();
    }

    /**
     * Caches the district-code text and the layout whose background carries the rank colour.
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
