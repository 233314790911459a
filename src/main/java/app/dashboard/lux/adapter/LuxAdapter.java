/*
 * Shows ClsLux records in a RecyclerView and narrows them by a case-insensitive substring match on
 * each record's activity text. The adapter keeps two list references: allItems, the full list from
 * the constructor, and items, the list being displayed. getFilter hands out a LuxFilter. Its
 * performFiltering builds a result from allItems, and its publishResults stores that result in
 * items and calls notifyDataSetChanged, so getItemCount and onBindViewHolder read whichever list
 * items holds. Each bind fills six text views from the record at that position and attaches new
 * click listeners to the row and to its masterLayout.
 */
package app.dashboard.lux.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.lux.model.ClsLux;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class LuxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable{

    /**
     * Rows currently shown. publishResults replaces this with the list a filter pass produced, and
     * getItemCount reports 0 when it is null.
     */
    public List<ClsLux> items;
    /**
     * Unfiltered list that every filter pass reads from. Filtering builds new lists instead of
     * removing from this one, so clearing the query brings back every record.
     */
    public List<ClsLux> allItems;
    /**
     * Handed unchanged to each row's LuxReviewClickListener in onBindViewHolder.
     */
    public LuxAdapter.LuxClickHandler clickHandler;

    /**
     * Overwritten by every onCreateViewHolder, so it refers only to the most recently inflated
     * row, not to any particular position.
     */
    public View rowView;
    public interface LuxClickHandler{

    }

    /**
     * The context is not kept, and items and allItems start as the same list object.
     */
    public LuxAdapter(Context context, List<ClsLux> priceStatuses, LuxAdapter.LuxClickHandler clickHandler) {
        this.items = priceStatuses;
        this.allItems = priceStatuses;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        if (items != null){
            return items.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_lux, parent, false);
        return new LuxAdapter.LuxViewHolder(rowView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LuxViewHolder luxViewHolder = (LuxViewHolder) holder;
        luxViewHolder.equipNoText.setText(items.get(position).getEquipno());
        // Example: lokasi "Pit 1" and jam "07:00" show as "Pit 1 Jam : 07:00".
        luxViewHolder.jamText.setText(items.get(position).getLokasi() + " Jam : " + items.get(position).getJam());
        luxViewHolder.lokasiText.setText(ViewUtils.newBuilder("Lokasi : ")
                .append(items.get(position).getPosname())
                .append(" Activity : ")
                .append(items.get(position).getActivity()
                ).toString());
        luxViewHolder.maxLuxText.setText(items.get(position).getMaxlux().toString());
        luxViewHolder.minLuxText.setText(items.get(position).getMinlux().toString());
        luxViewHolder.avgLuxText.setText(items.get(position).getAvglux().toString());

        LuxAdapter.LuxClickHandler handler = this.clickHandler;
        ClsLux cls = items.get(position);
        // The listener goes on the row view of the holder being bound.
        holder.itemView.setOnClickListener(new LuxReviewClickListener(this, handler, cls));
        // Taps inside masterLayout are handled by this listener instead of the row's, because a
        // clickable child consumes its own touches.
        luxViewHolder.masterLayout.setOnClickListener(new EmptyPerformaClickListener(this));
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new LuxFilter bound to this adapter.
        return new LuxFilter(this);
    }

    public class LuxFilter extends Filter {

        private final LuxAdapter adapter;

        public LuxFilter(LuxAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            final String filterString = charSequence.toString();
                final List<ClsLux> result;
                // An empty query publishes allItems itself rather than a copy, which restores the
                // full list.
                if (filterString.isEmpty()) {
                    // adapter.items is switched only in publishResults, on the UI thread.
                    result = adapter.allItems;
                } else {
                    final ArrayList<ClsLux> filteredList = new ArrayList<>();
                    for (final ClsLux lux : adapter.allItems) {
                        if (TextUtils.isEmpty(lux.getActivity())) {
                            // An empty activity cannot contain a non-empty query
                            continue;
                        } else {
                            // Case-insensitive substring match: query "load" keeps activity
                            // "Loading Area" and drops "Hauling".
                            if (lux.getActivity().toLowerCase().contains(filterString.toLowerCase())) {
                                filteredList.add(lux);
                            }
                        }
                    }
                    result = filteredList;
                }

                final FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter calls this on the UI thread after performFiltering, so the list swap and the
            // redraw happen there together.
            adapter.items = (ArrayList<ClsLux>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    public class LuxViewHolder extends RecyclerView.ViewHolder {

        public TextView maxLuxText;
        public TextView minLuxText;
        public TextView avgLuxText;
        public TextView jamText;
        public TextView equipNoText;
        public TextView lokasiText;
        public LinearLayout masterLayout;

        public LuxViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            masterLayout = itemView.findViewById(R.id.lnr_master);
            maxLuxText = itemView.findViewById(R.id.tv_maxlux);
            minLuxText = itemView.findViewById(R.id.tv_minlux);
            avgLuxText = itemView.findViewById(R.id.tv_avglux);
            jamText = itemView.findViewById(R.id.tv_jam);
            equipNoText = itemView.findViewById(R.id.tv_equip_no);
            lokasiText = itemView.findViewById(R.id.tv_lokasi);
        }
    }


}
