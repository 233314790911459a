/*
 * Lists ClsMapingGLDisposalOmas entries in a RecyclerView, one row per entry showing its glnrp and
 * glnama, and lets search text narrow them. The adapter keeps two list references: allItems is the
 * full source and items is what is shown, and both start as the list passed in. Each getFilter
 * call builds a DisposalFilter that searches allItems and then, on the UI thread, replaces items
 * and redraws the list. Row clicks go to a DisposalClickListener built with the adapter and that
 * row's entry.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.omas.model.ClsMapingGLDisposalOmas;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class DisposalAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Entries currently displayed; DisposalFilter.publishResults replaces this reference, so bound
     * positions index this list, not allItems.
     */
    public List<ClsMapingGLDisposalOmas> items;
    /**
     * Unfiltered source that every filter pass searches; nothing in this class reassigns it.
     */
    public List<ClsMapingGLDisposalOmas> allItems;
    public String title, subtitle;


    public DisposalAdapter(Context context, List<ClsMapingGLDisposalOmas> items, String title) {

        this.allItems = items;
        this.items = items;
        this.title = title;
        this.subtitle=subtitle;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count shrinks after a search.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutRow = ViewUtils.inflateLayout(parent, R.layout.rv_times_pick_omas, parent, false);
        RecyclerView.ViewHolder viewHolder = new DisposalViewHolder(layoutRow);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final DisposalViewHolder holders = (DisposalViewHolder) holder;
        // position indexes items, which after a search no longer lines up with allItems.
        final ClsMapingGLDisposalOmas disposal = items.get(position);
        holders.pickText.setText(disposal.getGlnrp() + " - " + disposal.getGlnama());
        // A fresh listener on every bind, so a recycled row reports the entry it currently shows.
        holders.masterLayout.setOnClickListener(new DisposalClickListener(this, disposal));

    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on every call; it holds only the adapter, so no state carries over
        // between calls.
        return new DisposalFilter(this);
    }

    public class DisposalViewHolder extends RecyclerView.ViewHolder {
        public TextView pickText;
        public RelativeLayout masterLayout;

        public DisposalViewHolder(View layoutRow)
        {
            super(layoutRow);

            pickText = layoutRow.findViewById(R.id.pick);
            masterLayout = layoutRow.findViewById(R.id.rlt_master);
        }
    }

    public static class DisposalFilter extends Filter {

        public final DisposalAdapter adapter;

        public DisposalFilter(DisposalAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            String pattern = constraint.toString();
            List<ClsMapingGLDisposalOmas> filtered;

            // An empty pattern hands back the allItems reference itself, not a copy, so the full
            // list is shown again.
            if (pattern.isEmpty())
                filtered = adapter.allItems;
            else {
                ArrayList<ClsMapingGLDisposalOmas> list = new ArrayList<>();
                for (ClsMapingGLDisposalOmas disposal : adapter.allItems)
                {
                    try {

                        // Case-insensitive substring match on either field, with null fields
                        // skipped; for example, pattern "ab" keeps an entry whose glnrp is "XAB1"
                        // or whose glnama is "Cab".
                        if ((disposal.getGlnrp() != null && disposal.getGlnrp().toLowerCase().contains(pattern.toLowerCase()))
                                || (disposal.getGlnama() != null && disposal.getGlnama().toLowerCase().contains(pattern.toLowerCase())))
                        {
                            list.add(disposal);
                        }
                    } catch (Exception ex){

                    }
                }
                filtered = list;
            }

            FilterResults results = new FilterResults();
            results.values = filtered;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result list and redraws every row, because no per-item change is worked
            // out.
            adapter.items = (ArrayList<ClsMapingGLDisposalOmas>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
