/*
 * Displays loader assignments as rows that read "loader - shift" and "group leader number - name",
 * with an indicator background chosen by status. A row with status 0 shows only the loader line
 * and cannot be opened. Any other status shows the leader line and an arrow, and a tap goes
 * through GlLoaderOpenListener to the detail screen, carrying that row's data. GlLoaderFilter
 * searches by loader code, and also by leader number and name when the row has a leader number.
 */
package app.mapping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderNew;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GlLoaderAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * GlLoaderOpenListener uses this as the source of its Intent and to start the detail activity.
     */
    public Context context;
    public List<ClsListMappingGlLoaderNew> items, allItems;

    public GlLoaderAdapter(Context context, List<ClsListMappingGlLoaderNew> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new GlLoaderFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_mapping_gl_loader, parent, false);

        return new GlLoaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GlLoaderViewHolder viewHolder = (GlLoaderViewHolder) holder;
        // For cn_loader "L01" and shift "1" the first line reads "L01 - 1".
        viewHolder.unitCode.setText(items.get(position).getCn_loader() + " - " + items.get(position).getShift());
        viewHolder.glText.setText(items.get(position).getGl_fleet_nrp() + " - " + items.get(position).getGl_fleet_name());

        // Both branches set the background, both visibilities and the listener, because a holder
        // can be recycled between rows of different status.
        if (items.get(position).getStatus() == 0) {
            viewHolder.indicator.setBackgroundResource(R.drawable.background17);
            viewHolder.glText.setVisibility(View.GONE);
            viewHolder.arrowImage.setVisibility(View.GONE);
            viewHolder.layout.setOnClickListener(null);
        } else {
            viewHolder.indicator.setBackgroundResource(R.drawable.background16);
            viewHolder.glText.setVisibility(View.VISIBLE);
            viewHolder.arrowImage.setVisibility(View.VISIBLE);

            // Status-0 rows clear this listener, so a holder that is recycled from an active
            // row onto a status-0 row does not keep the earlier listener.
            viewHolder.layout.setOnClickListener(new GlLoaderOpenListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GlLoaderViewHolder extends RecyclerView.ViewHolder {
        public TextView unitCode, glText;
        public LinearLayout layout;
        public View indicator;
        public ImageView arrowImage;

        public GlLoaderViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            unitCode = itemView.findViewById(R.id.kode_unit);
            glText = itemView.findViewById(R.id.data_gl);

            layout = itemView.findViewById(R.id.lnr_master);

            indicator = itemView.findViewById(R.id.v_indicator);
            arrowImage = itemView.findViewById(R.id.img_right);
        }
    }

    public class GlLoaderFilter extends Filter {
        private final GlLoaderAdapter adapter;

        public GlLoaderFilter(GlLoaderAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String search = charSequence.toString();
            List<ClsListMappingGlLoaderNew> result;
            // An empty query hands back allItems itself, which restores the full list.
            if (search.isEmpty()) {
                result = adapter.allItems;
            } else {
                ArrayList<ClsListMappingGlLoaderNew> tempList = new ArrayList<>();
                for (ClsListMappingGlLoaderNew tempTitle : adapter.allItems) {
                    // A row with a null or empty leader number is matched on loader code alone, so
                    // its leader fields are never lowercased in that case.
                    if (TextUtils.isEmpty(tempTitle.getGl_fleet_nrp())) {
                        if (tempTitle.getCn_loader().toLowerCase().contains(search.toLowerCase())) {
                            tempList.add(tempTitle);
                        }
                    } else {
                        // A row that has a leader number matches on loader code, leader number or
                        // leader name, ignoring case; query "l0" matches loader "L01" whoever the
                        // leader is.
                        if (tempTitle.getCn_loader().toLowerCase().contains(search.toLowerCase()) ||
                                tempTitle.getGl_fleet_nrp().toLowerCase().contains(search.toLowerCase()) ||
                                tempTitle.getGl_fleet_name().toLowerCase().contains(search.toLowerCase())) {
                            tempList.add(tempTitle);
                        }
                    }
                }
                result = tempList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread after filtering; it swaps the shown list and redraws all rows.
            adapter.items = (ArrayList<ClsListMappingGlLoaderNew>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
