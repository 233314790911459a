/*
 * Shows backlog entries that can be picked, with a search on the backlog text. `glList` is the
 * full source and `glListFilter` is what is counted and bound. The filter reads the first and
 * publishes into the second. Tapping a row hands the entry to the new maintenance screen through
 * its static instance, records it in `picked`, and rebinds so that picked rows keep a highlight
 * across filtering and recycling.
 */
package com.calnovik.general.mtbu.maintex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.maintex.activity.MaintexNewMaintenance;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterPilihBacklog extends RecyclerView.Adapter<AdapterPilihBacklog.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsMaintex> glList;
    public List<ClsMaintex> glListFilter;
    public int flag;
    /**
     * Holds every entry tapped while this adapter exists, and filtering never clears it. A second
     * tap adds the same entry again, and it stays highlighted.
     */
    private final List<ClsMaintex> picked = new ArrayList<>();

    /**
     * Both list fields start as the same list object, so the full list shows until a search is
     * published.
     */
    public AdapterPilihBacklog(Context context, List<ClsMaintex> list) {

        this.glList = list;
        this.glListFilter = glList;
        this.context = context;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsMaintex> result;
                // An empty query shows the whole source list again.
                if (charString.isEmpty()) {
                    result = glList;
                } else {
                    List<ClsMaintex> filteredList = new ArrayList<>();
                    for (ClsMaintex pd : glList) {
                        // The match is a case-insensitive substring test, so "12" matches "Backlog
                        // 123". A null backlog would throw here.
                        if(pd.getBacklog().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(pd);
                        }

                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result must be an `ArrayList` or the original list object for this cast to
                // succeed.
                glListFilter = (ArrayList<ClsMaintex>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public AdapterPilihBacklog.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_times_pick, parent, false);
        return new AdapterPilihBacklog.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterPilihBacklog.ViewHolder holder, final int position) {

        final ClsMaintex data = glListFilter.get(position);
        holder.pick.setText(ViewUtils.newBuilder("Backlog : ").append(data.getBacklog()).toString());
        // Every bind sets the background explicitly, so a recycled row never keeps the highlight
        // from another entry.
        if (picked.contains(data)) {
            holder.rlt_master.setBackgroundColor(0xFF00FFFF);
        } else {
            holder.rlt_master.setBackground(holder.defaultBackground);
        }

        holder.rlt_master.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The entry goes to the screen first and only then is marked as picked.
                // `MaintexNewMaintenance.instance` must be non-null.
                MaintexNewMaintenance.instance.setFront(data);
                // Every entry picked here is highlighted; rows are rebound to refresh it.
                picked.add(data);
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts only the entries that match the current search.
        return glListFilter.size();
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pick;
        public RelativeLayout rlt_master;
        public Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            pick = itemView.findViewById(R.id.pick);

            rlt_master = itemView.findViewById(R.id.rlt_master);
            // Saves the layout's own background once per row, so the background can be restored
            // after a row has been highlighted.
            defaultBackground = rlt_master.getBackground();

        }
    }

}
