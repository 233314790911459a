package app.zaldara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The preventive jobs planned for the Scheduled tab's day (PreventiveScheduledFragment): each row shows the asset,
 * its description, the preventive type, the place, the plan and the job's status. items is the list shown, narrowed
 * by the search box (getFilter: asset number, description, type, zone or place); a tap hands the row to listener.
 */
public class PreventiveAdapter extends RecyclerView.Adapter<PreventiveAdapter.ViewHolder> implements Filterable {

    public Context context;
    /** All the rows the tab loaded. */
    public List<tbl_zaldara_preventive_trans> allItems;
    /** The rows shown: all of them, or those the search matches. */
    public List<tbl_zaldara_preventive_trans> items;
    public AdapterItemClickListener listener;

    public PreventiveAdapter(Context context, List<tbl_zaldara_preventive_trans> items) {
        this.context = context;
        this.allItems = items;
        this.items = new ArrayList<>(items);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView assetsNumber, assetDesc, type, location, plan, status, reason;

        public ViewHolder(View view) {
            super(view);
            assetsNumber = view.findViewById(R.id.tv_assets_number);
            assetDesc = view.findViewById(R.id.tv_asset_desc);
            type = view.findViewById(R.id.tv_preventive_type);
            location = view.findViewById(R.id.tv_location);
            plan = view.findViewById(R.id.tv_plan);
            status = view.findViewById(R.id.tv_preventive_status);
            reason = view.findViewById(R.id.tv_preventive_reason);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_zaldara_preventive, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final tbl_zaldara_preventive_trans item = items.get(position);
        bindCommon(holder, item);
        holder.status.setText(ApiContainer.valueOrNotAvailable(item.getCurrent_status(), ""));
        holder.reason.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(item);
            }
        });
    }

    /** The asset, its description, the type, the place and the plan, as the three tabs' rows show them. */
    public static void bindCommon(ViewHolder holder, tbl_zaldara_preventive_trans item) {
        holder.assetsNumber.setText(ApiContainer.valueOrNotAvailable(item.getAssets_number(), ""));
        holder.assetDesc.setText(ApiContainer.valueOrNotAvailable(item.getAsset_desc(), ""));
        holder.type.setText(ApiContainer.valueOrNotAvailable(item.getTransaction_type(), ""));
        String zone = ApiContainer.nullToBlank(item.getZone_location());
        String place = ApiContainer.nullToBlank(item.getLocation());
        holder.location.setText(zone.isEmpty() ? ApiContainer.valueOrNotAvailable(place, "")
                : place.isEmpty() ? zone : zone + " - " + place);
        holder.plan.setText("Plan : " + ApiContainer.nullToBlank(item.getPlan_date()) + " " + ApiContainer.nullToBlank(item.getPlan_time()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Whether the row's asset, description, type, zone or place contains the text (case ignored). */
    public static boolean matches(tbl_zaldara_preventive_trans item, String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        for (String field : new String[]{item.getAssets_number(), item.getAsset_desc(), item.getTransaction_type(),
                item.getZone_location(), item.getLocation()}) {
            if (field != null && field.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tbl_zaldara_preventive_trans> found = new ArrayList<>();
                String text = constraint == null ? "" : constraint.toString().trim();
                for (tbl_zaldara_preventive_trans item : allItems) {
                    if (text.isEmpty() || matches(item, text)) found.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<tbl_zaldara_preventive_trans>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
