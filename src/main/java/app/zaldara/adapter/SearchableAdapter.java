package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_kerusakan;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The damage picker of the repair screen: the damages of the master sync, filtered by the search
 * text; a tapped damage becomes the repair's damage detail and closes the popup.
 */
public class SearchableAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<tbl_zaldara_kerusakan> damages, filtered;

    public SearchableAdapter(Context context, List<tbl_zaldara_kerusakan> damages) {
        this.context = context;
        this.damages = damages;
        this.filtered = damages;
    }

    public class DamageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View pickButton;

        public DamageViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nama_apotik);
            pickButton = itemView.findViewById(R.id.pilih);
        }
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DamageViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_haydoc_pop_apotik, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DamageViewHolder vh = (DamageViewHolder) holder;
        final tbl_zaldara_kerusakan damage = filtered.get(position);
        vh.nameView.setText(damage.getDamage_detail_desc());
        View.OnClickListener pick = v -> {
            BreakdownMaintenanceActivity activity = BreakdownMaintenanceActivity.instance;
            activity.damageDetailId = damage.getDamage_detail_id();
            activity.damageDesc = damage.getDamage_detail_desc();
            activity.damageLabel.setText(damage.getDamage_detail_desc());
            activity.popupWindow.dismiss();
        };
        vh.itemView.setOnClickListener(pick);
        vh.pickButton.setOnClickListener(pick);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                List<tbl_zaldara_kerusakan> result = new ArrayList<>();
                for (tbl_zaldara_kerusakan damage : damages) {
                    if (damage.getDamage_detail_desc() != null && damage.getDamage_detail_desc().toLowerCase().contains(text)) {
                        result.add(damage);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filtered = (List<tbl_zaldara_kerusakan>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
