/*
 * Shows each Emco entry of the list as one row of rv_hc_metrics_rank, with its district code as
 * text and a background colour chosen from its rank. Binding reads the entry at the row's position
 * in the list given to the constructor, and the item count is that list's size, so the list must
 * not change behind the adapter without a notify call.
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

public class EmcoWorstRankAdapter extends RecyclerView.Adapter {
    public Context context ;
    /**
     * Held by reference; onBindViewHolder and getItemCount both read it directly, so the caller's
     * list is what the RecyclerView displays.
     */
    public List<ClsHcMetricsDashboardMain.Emco> emcoList ;

    public EmcoWorstRankAdapter(Context context, List<ClsHcMetricsDashboardMain.Emco> emcoList){
        this.context = context ;
        this.emcoList = emcoList ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_hc_metrics_rank, parent, false);
        return new EmcoWorstRankAdapter.RankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmcoWorstRankAdapter.RankViewHolder h = (EmcoWorstRankAdapter.RankViewHolder) holder ;

        h.codeText.setText(emcoList.get(position).getDstrct_code());

        // Rank 1 gets color_merah, and every other rank, including 0 or a negative value, gets
        // color_kuning. Both branches set a colour, so a recycled row never keeps the previous
        // entry's background.
        if(emcoList.get(position).getRank_no() == 1){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, h.rankLayout);
        } else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, h.rankLayout);
        }
    }

    @Override
    public int getItemCount() {
        return emcoList.size();
    }

    /**
     * Looks up the two views once per inflated row, so a bind only sets text and colour.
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
