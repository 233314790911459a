/*
 * Lists monthly records, one row each with name, NRP and at most one of three badges, using the
 * same row layout as the daily and overspeed lists. The adapter-wide status, flag and periode are
 * fixed at construction. A MonthlyItemClickListener attached on each bind opens CNCForm with these
 * values and the row's NRP.
 */
package app.cnm.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnc_monthly;

import java.util.List;

public class MonthlyAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<tbl_cnc_monthly> items;
    /**
     * Adapter-wide status forwarded to CNCForm on tap; it is distinct from each item's status,
     * which chooses the badge.
     */
    public int status;
    public String flag;
    public String periode;

    public MonthlyAdapter(Context context, List<tbl_cnc_monthly> items, int status, String flag, String periode) {
        this.context = context;
        this.items = items;
        this.status = status;
        this.flag = flag;
        this.periode = periode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_operator, parent, false);
        return new MonthlyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MonthlyViewHolder holder = (MonthlyViewHolder) viewHolder;

        holder.namaView.setText(items.get(position).getNama());
        // Shows only the NRP, unlike the daily list, which appends the daily flag.
        holder.nrpView.setText(items.get(position).getNrp());

        // The recommendation check comes first, so is_recommendation 1 with status 0 shows the
        // star. Otherwise status 1 shows the check and status 2 shows the not-synced marker.
        // Anything else, such as status 3, hides all three.
        if (items.get(position).getIs_recommendation() == 1 && items.get(position).getStatus() == 0) {
            holder.checkedLayout.setVisibility(View.GONE);
            holder.starLayout.setVisibility(View.VISIBLE);
            holder.notSyncLayout.setVisibility(View.GONE);
        } else if (items.get(position).getStatus() == 1) {
            holder.checkedLayout.setVisibility(View.VISIBLE);
            holder.starLayout.setVisibility(View.GONE);
            holder.notSyncLayout.setVisibility(View.GONE);
        } else if (items.get(position).getStatus() == 2) {
            holder.checkedLayout.setVisibility(View.GONE);
            holder.starLayout.setVisibility(View.GONE);
            holder.notSyncLayout.setVisibility(View.VISIBLE);
        } else {
            // All three visibilities are set in each branch because recycled holders would
            // otherwise keep a badge from their previous row.
            holder.checkedLayout.setVisibility(View.GONE);
            holder.starLayout.setVisibility(View.GONE);
            holder.notSyncLayout.setVisibility(View.GONE);
        }

        // The captured index is used at tap time to fetch the item, so it must still point at this
        // row then.
        holder.listLayout.setOnClickListener(new MonthlyItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MonthlyViewHolder extends RecyclerView.ViewHolder {

        public MonthlyViewHolder(View itemView) {
            super(itemView);
            nrpView = itemView.findViewById(R.id.nrp);
            namaView = itemView.findViewById(R.id.nama);
            checkedLayout = itemView.findViewById(R.id.checked);
            starLayout = itemView.findViewById(R.id.star);
            listLayout = itemView.findViewById(R.id.lnr_list);
            notSyncLayout = itemView.findViewById(R.id.rlt_not_sync);
            // Replaces the adapter's context field with the row view's context whenever a holder
            // is created.
            context = itemView.getContext();
        }

        public TextView nrpView;
        public TextView namaView;
        public RelativeLayout checkedLayout;
        public RelativeLayout starLayout;
        public LinearLayout listLayout;
        public RelativeLayout notSyncLayout;
    }
}
