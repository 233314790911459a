/*
 * Lists daily records, one row each with the name, the NRP joined to the daily flag, and at most
 * one of three badges. The adapter-wide status, flag and periode are fixed at construction and
 * shared by every row. Each bind attaches a DailyItemClickListener that opens CNCForm with these
 * values and the tapped row's data.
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
import com.calnovik.onepama.table.general.tbl_cnc_daily;

import java.util.List;

public class DailyAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<tbl_cnc_daily> items;
    /**
     * Adapter-wide status forwarded to CNCForm on tap; it is separate from each item's own status,
     * which picks the badge.
     */
    public int status;
    public String flag;
    public String periode;

    public DailyAdapter(Context context, List<tbl_cnc_daily> items, int status, String flag, String periode) {
        this.context = context;
        this.items = items;
        this.status = status;
        this.flag = flag;
        this.periode = periode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_operator, parent, false);
        return new DailyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DailyViewHolder holder = (DailyViewHolder) viewHolder;
        holder.namaView.setText(items.get(position).getNama());
        // NRP and daily flag are joined with a bar, e.g. NRP 12345 and flag A give "12345 | A".
        holder.nrpView.setText(items.get(position).getNrp() + " | " + items.get(position).getFlag_daily());

        // The recommendation test runs first, so is_recommendation 1 with status 0 shows the star.
        // Otherwise status 1 shows the check and status 2 shows the not-synced marker, so
        // is_recommendation 1 with status 1 shows the check. Any other combination, such as
        // is_recommendation 0 with status 0, hides all three.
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
            // Every branch sets all three badges because holders are reused; leaving one untouched
            // would carry a badge over from the row bound there before.
            holder.checkedLayout.setVisibility(View.GONE);
            holder.starLayout.setVisibility(View.GONE);
            holder.notSyncLayout.setVisibility(View.GONE);
        }
        // The listener keeps the bind-time index and looks the item up by that index only when
        // tapped.
        holder.listLayout.setOnClickListener(new DailyItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DailyViewHolder extends RecyclerView.ViewHolder {

        public DailyViewHolder(View itemView) {

            super(itemView);
            nrpView = itemView.findViewById(R.id.nrp);
            namaView = itemView.findViewById(R.id.nama);
            checkedLayout = itemView.findViewById(R.id.checked);
            starLayout = itemView.findViewById(R.id.star);
            listLayout = itemView.findViewById(R.id.lnr_list);
            notSyncLayout = itemView.findViewById(R.id.rlt_not_sync);
            // Overwrites the adapter's context field with this row view's context each time a
            // holder is created.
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
