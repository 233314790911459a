/*
 * Binds a list of approval records to list rows and hands each row's clicks to
 * WosApprvClickListener. Each row shows a combined label, details, date and shift, and a colored
 * status indicator. Filtering is delegated to WosApprvFilter, which searches filteredItems and
 * replaces items. So getItemCount, onBindViewHolder and the click listener all read from items,
 * while filteredItems stays as the search source. statusAps is forwarded to the click listener's
 * intents and also decides which status branches the binder may take.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.onepama.general.R;

import java.util.List;

public class WosApprvAdapter extends RecyclerView.Adapter<WosApprvAdapter.ApprvViewHolder> implements Filterable {
    public Context context;
    public String statusAps;
    // Items currently shown (replaced by the filter)
    public List<ClsWosListApprv> items;
    // Full, unfiltered item list
    public List<ClsWosListApprv> filteredItems;

    /**
     * Both fields start out pointing at the same list object, so until a non-empty filter runs,
     * the shown list and the full list are identical.
     */
    public WosApprvAdapter(Context context, List<ClsWosListApprv> items, String statusAps) {
        this.context = context;
        this.items = items;
        filteredItems = items;
        this.statusAps = statusAps;
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on every call; it keeps no state of its own beyond this adapter.
        return new WosApprvFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ApprvViewHolder holder, final int position) {
        // The label is priority, area and at most the first seven characters of nowo, joined by "
        // - "; for example a nowo of "WO12345678" contributes "WO12345", while "WO1" is kept whole
        // because Math.min caps the end index at its length.
        holder.kodeUnitText.setText(ViewUtils.newBuilder("")
                .append(items.get(position).getPriority())
                .append(" - ")
                .append(items.get(position).getArea())
                .append(" - ")
                .append(items.get(position).getNowo().substring(0, Math.min(7, items.get(position).getNowo().length())))
                .toString()
        );
        // The three values are joined with no separator, so equipno "EX01", estvolume "5" and
        // estwh "8" display as "EX0158".
        holder.dataText.setText(items.get(position).getEquipno() + "" + items.get(position).getEstvolume() + "" + items.get(position).getEstwh());
        holder.descText.setText(items.get(position).getActivitydesc() + " ...");
        holder.dateText.setText(items.get(position).getTanggal()+" - "+items.get(position).getShift());
        holder.notifText.setText(items.get(position).getStatus());
        holder.prmText.setText(items.get(position).getSub());
        // The branches are tested in order and only the first match applies. The first four also
        // require statusAps to be empty, so with a non-empty statusAps only the final rejected
        // check can fire. For instance, an item with approval1by "-" and approval1stat "0" shows
        // Waiting Approval, not Rejected, when statusAps is empty. When no branch matches, the
        // indicator, status visibility and text stay as a previous binding of this recycled holder
        // set them.
        if (items.get(position).getApproval1by().equals("-") && statusAps.toString().equals("")) {
            holder.indicatorView.setBackgroundResource(R.drawable.background17);
            holder.dataText.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusText.setText(ViewUtils.newBuilder("Expired | ").append("Waiting Approval").toString());
        } else if (items.get(position).getApproval1stat().equals("1") && statusAps.toString().equals("")) {
            // Approved and Assigned states hide statusLayout, so their statusText is set but not
            // visible.
            holder.indicatorView.setBackgroundResource(R.drawable.background16);
            holder.dataText.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.statusText.setText(ViewUtils.newBuilder("Expired | ").append("Approved").toString());
        } else if (items.get(position).getApproval2by().equals("-") && statusAps.toString().equals("")) {
            holder.indicatorView.setBackgroundResource(R.drawable.background17);
            holder.dataText.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusText.setText(ViewUtils.newBuilder("Expired | ").append("Waiting Assignment").toString());
        } else if (items.get(position).getApproval2stat().equals("1") && statusAps.toString().equals("")) {
            holder.indicatorView.setBackgroundResource(R.drawable.background16);
            holder.dataText.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.statusText.setText(ViewUtils.newBuilder("Expired | ").append("Assigned").toString());
        } else if (items.get(position).getApproval1stat().equals("0")||items.get(position).getApproval2stat().equals("0")) {
            holder.indicatorView.setBackgroundResource(R.drawable.background17);
            holder.dataText.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusText.setText(ViewUtils.newBuilder("Expired | ").append("Rejected").toString());
        }
        // The listener keeps the bind-time position and reads items again only when clicked.
        holder.masterLayout.setOnClickListener(new WosApprvClickListener(this, position));
    }

    @NonNull
    @Override
    public ApprvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_wos_act_koord,parent,false);
        return new ApprvViewHolder(view);
    }

    public class ApprvViewHolder extends RecyclerView.ViewHolder {

        public TextView kodeUnitText;

        public TextView dataText;

        public TextView dateText;

        public TextView descText;

        public TextView notifText;

        public TextView prmText;

        public TextView statusText;

        public View indicatorView;

        public LinearLayout masterLayout;

        public LinearLayout statusLayout;

        /**
         * Every id looked up here must exist in rv_wos_act_koord, the layout inflated in
         * onCreateViewHolder.
         */
        public ApprvViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            kodeUnitText = itemView.findViewById(R.id.kode_unit);
            dataText = itemView.findViewById(R.id.data_);
            descText = itemView.findViewById(R.id.data_desc);

            masterLayout = itemView.findViewById(R.id.lnr_master);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            indicatorView = itemView.findViewById(R.id.v_indicator);
            statusText = itemView.findViewById(R.id.tv_status);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            notifText = itemView.findViewById(R.id.tv_status_notif);
            prmText = itemView.findViewById(R.id.tv_status_prm);
        }
    }
}
