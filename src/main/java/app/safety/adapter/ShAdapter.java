package app.safety.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flds.activity.GoShMappingDetail;
import com.calnovik.general.jiep.flds.model.ClsGoSHSect;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The GoSH coaches of a district and period on the mapping screen (NRP and name, position, how many
 * group leaders are mapped to each); a row opens its mapping. The search narrows filtered on the NRP
 * and the name.
 */
public class ShAdapter extends RecyclerView.Adapter<ShAdapter.ShViewHolder> implements Filterable {
    public Context context;
    public List<ClsGoSHSect> items;
    public List<ClsGoSHSect> filtered;

    public ShAdapter(Context context, List<ClsGoSHSect> items) {
        this.context = context;
        this.items = items;
        this.filtered = items;
    }

    @NonNull
    @Override
    public ShViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_gosh_mapping, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShViewHolder holder, int position) {
        final ClsGoSHSect row = filtered.get(position);
        holder.tvHeader.setText(row.getGosh_nrp() + " - " + row.getGosh_name());
        holder.tvSubHeader.setText(row.getGosh_pos_title());
        holder.tvCount.setText(row.getJml_bawahan() + " GL");
        holder.masterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoShMappingDetail.class);
                intent.putExtra("header", "Mapping GoSH");
                intent.putExtra("data", row);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String wanted = text.toString().toLowerCase();
                List<ClsGoSHSect> found = new ArrayList<>();
                for (ClsGoSHSect row : items) {
                    if (wanted.isEmpty() || String.valueOf(row.getGosh_nrp()).toLowerCase().contains(wanted)
                            || String.valueOf(row.getGosh_name()).toLowerCase().contains(wanted)) {
                        found.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                filtered = (List<ClsGoSHSect>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ShViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView tvHeader;
        public TextView tvSubHeader;
        public TextView tvCount;

        public ShViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvSubHeader = itemView.findViewById(R.id.tv_sub_header);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
