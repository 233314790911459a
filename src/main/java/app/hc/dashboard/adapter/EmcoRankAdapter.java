/*
 * Shows one row per Emco record, with its district code and a background colour picked from its
 * rank number. The adapter keeps the list it is given, so getItemCount and onBindViewHolder always
 * read that same list. Each row inflates rv_hc_metrics_rank, and EmcoRankViewHolder finds its
 * views once, when the holder is created.
 */
package app.hc.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboardMain;
import com.calnovik.onepama.general.R;

import java.util.List;

public class EmcoRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Needed only to resolve the rank colour resources in onBindViewHolder.
     */
    public Context context;
    public List<ClsHcMetricsDashboardMain.Emco> emcos;

    public EmcoRankAdapter(Context context, List<ClsHcMetricsDashboardMain.Emco> emcos) {
        this.context = context;
        this.emcos = emcos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hc_metrics_rank, parent, false);

        return new EmcoRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmcoRankViewHolder emcoRankViewHolder = (EmcoRankViewHolder) holder;

        emcoRankViewHolder.dstrctCode.setText(emcos.get(position).getDstrct_code());

        // Rank 1 gets the first green and rank 2 the second. Every other value, such as 3, 0 or a
        // negative number, gets the third. Each branch sets the background, so a recycled holder
        // never keeps the colour of the row it showed before.
        if(emcos.get(position).getRank_no()==1){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, emcoRankViewHolder.rankLayout);
        }
        else if(emcos.get(position).getRank_no()==2){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green2, emcoRankViewHolder.rankLayout);
        }
        else{
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green3, emcoRankViewHolder.rankLayout);
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw a NullPointerException.
        return emcos.size();
    }


    public class EmcoRankViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rankLayout;
        public TextView dstrctCode;

        public EmcoRankViewHolder(View itemView) {
            super(itemView);

            // These ids must exist in rv_hc_metrics_rank, or findViewById returns null and binding
            // fails.
            rankLayout = itemView.findViewById(R.id.lnr_rank);
            dstrctCode = itemView.findViewById(R.id.tv_dstrct_code);
        }

    }
}
