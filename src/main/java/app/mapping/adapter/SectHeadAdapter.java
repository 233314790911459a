/*
 * Lists group-leader to sect-head mappings. Each row has a bold-labelled group leader line, a sect
 * head line, and an indicator background chosen by status. Every row, whatever its status, opens
 * DetailSettingSectHead through SectHeadClickListener. SectHeadFilter always searches the group
 * leader's number and name, and adds the sect head's number and name only when both are present.
 */
package app.mapping.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingSectHead;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SectHeadAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * SectHeadClickListener uses this context to build and start its Intent.
     */
    public Context context;
    public List<ClsListMappingSectHead> items, allItems;

    public SectHeadAdapter(Context context, List<ClsListMappingSectHead> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new SectHeadFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_mapping_sect_head, parent, false);

        return new SectHeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectHeadViewHolder viewHolder = (SectHeadViewHolder) holder;
        // Html.fromHtml turns the <b> tags into bold styling, so the line shows a bold "Group
        // Leader : " label followed by plain "N1 - Name".
        viewHolder.glText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Group Leader : </b>").append(items.get(position).getGl_fleet_nrp()).append(" - ").append(items.get(position).getGl_fleet_nama()).toString()));
        viewHolder.sectHeadText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Sect Head : </b>").append(items.get(position).getSh_fleet_nrp()).append(" - ").append(items.get(position).getSh_fleet_nama()).toString()));

        // A status-0 row hides the sect head line but stays clickable, unlike status-0 rows in
        // GlLoaderAdapter. Both branches set the background and visibility because holders are
        // recycled.
        if (items.get(position).getStatus() == 0) {
            viewHolder.indicator.setBackgroundResource(R.drawable.background17);
            viewHolder.sectHeadText.setVisibility(View.GONE);
        } else {
            viewHolder.indicator.setBackgroundResource(R.drawable.background16);
            viewHolder.sectHeadText.setVisibility(View.VISIBLE);
        }

        // Each bind makes a new listener that captures the position within the list as currently
        // filtered.
        viewHolder.layout.setOnClickListener(new SectHeadClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SectHeadViewHolder extends RecyclerView.ViewHolder {
        public TextView glText, sectHeadText;
        public LinearLayout layout;
        public View indicator;

        public SectHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            glText = itemView.findViewById(R.id.data_gl);
            sectHeadText = itemView.findViewById(R.id.data_sect_head);

            layout = itemView.findViewById(R.id.lnr_master);
            indicator = itemView.findViewById(R.id.v_indicator);
        }
    }

    public class SectHeadFilter extends Filter {
        private final SectHeadAdapter adapter;

        public SectHeadFilter(SectHeadAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String search = charSequence.toString();
            List<ClsListMappingSectHead> result;
            if (search.isEmpty()) {
                // An empty query hands back allItems itself, which restores the full list.
                result = adapter.allItems;
            } else {
                ArrayList<ClsListMappingSectHead> tempList = new ArrayList<>();
                for (ClsListMappingSectHead tempTitle : adapter.allItems) {
                    // If either sect head field is null or empty, only the group leader fields are
                    // searched, so a null sect head field is never lowercased.
                    if (TextUtils.isEmpty(tempTitle.getSh_fleet_nrp()) || TextUtils.isEmpty(tempTitle.getSh_fleet_nama())) {
                        if (tempTitle.getGl_fleet_nrp().toLowerCase().contains(search.toLowerCase()) ||
                                tempTitle.getGl_fleet_nama().toLowerCase().contains(search.toLowerCase())) {
                            tempList.add(tempTitle);
                        }
                    } else {
                        // When both sect head fields are present, a row matches if any of its four
                        // number or name fields contains the query, ignoring case.
                        if (tempTitle.getGl_fleet_nrp().toLowerCase().contains(search.toLowerCase()) ||
                                tempTitle.getGl_fleet_nama().toLowerCase().contains(search.toLowerCase()) ||
                                tempTitle.getSh_fleet_nrp().toLowerCase().contains(search.toLowerCase()) ||
                                tempTitle.getSh_fleet_nama().toLowerCase().contains(search.toLowerCase())) {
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
            adapter.items = (ArrayList<ClsListMappingSectHead>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
