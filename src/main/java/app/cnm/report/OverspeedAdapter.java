/*
 * Lists overspeed records, one row each with name, NRP and at most one of three badges, in the
 * shared operator row layout. The adapter-wide status, flag and periode are fixed at construction.
 * An OverspeedItemClickListener attached per bind sends them to CNCForm together with the row's
 * NRP and recommendation date.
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
import com.calnovik.onepama.table.general.tbl_cnc_overspeed;

import java.util.List;

public class OverspeedAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<tbl_cnc_overspeed> items;
    /**
     * Adapter-wide status passed to CNCForm on tap; it is separate from each item's status, which
     * decides the badge.
     */
    public int status;
    public String flag;
    public String periode;

    public OverspeedAdapter(Context context, List<tbl_cnc_overspeed> items, int status, String flag, String periode) {
        this.context = context;
        this.items = items;
        this.status = status;
        this.flag = flag;
        this.periode = periode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_operator, parent, false);
        return new OverspeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OverspeedViewHolder holder = (OverspeedViewHolder) viewHolder;

        holder.namaView.setText(items.get(position).getNama());
        holder.nrpView.setText(items.get(position).getNrp());

        // The star is tested first and needs is_recommendation 1 with status 0. Otherwise status 1
        // shows the check and status 2 the not-synced marker. E.g. is_recommendation 1 with status
        // 2 shows the not-synced marker, and status 0 without a recommendation hides all three.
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
            // Each branch sets all three badges since holders are recycled, and an unset badge
            // would remain from the row shown earlier.
            holder.checkedLayout.setVisibility(View.GONE);
            holder.starLayout.setVisibility(View.GONE);
            holder.notSyncLayout.setVisibility(View.GONE);
        }

        // The bind-time index is stored in the listener and used to look up the item only when the
        // row is tapped.
        holder.listLayout.setOnClickListener(new OverspeedItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OverspeedViewHolder extends RecyclerView.ViewHolder {

        public OverspeedViewHolder(View itemView) {
            super(itemView);
            nrpView = itemView.findViewById(R.id.nrp);
            namaView = itemView.findViewById(R.id.nama);
            checkedLayout = itemView.findViewById(R.id.checked);
            starLayout = itemView.findViewById(R.id.star);
            listLayout = itemView.findViewById(R.id.lnr_list);
            notSyncLayout = itemView.findViewById(R.id.rlt_not_sync);
            // Overwrites the adapter's context field with this row view's context on each holder
            // creation.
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
