/*
 * Shows ClsListBenderaAlter items in a RecyclerView, one row per item with its flag text on a red
 * or yellow background, and filters them by that text. allItems holds the full list and
 * filteredItems holds the rows on screen; both start as the same list. The filter's publishResults
 * swaps filteredItems and refreshes the view. Each bound row gets a BenderaItemClickListener that
 * reads this adapter's public context and filteredItems fields when tapped.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsListBenderaAlter;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class BenderaAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Read by BenderaItemClickListener, which starts the detail screen from it.
     */
    public Context context;
    public List<ClsListBenderaAlter> allItems;
    /**
     * Rows currently shown; getItemCount, onBindViewHolder and the click listener all index into
     * this list, and getItemCount calls size on it without a null check.
     */
    public List<ClsListBenderaAlter> filteredItems;
    public View rowView;

    public interface BenderaListener {
        void onClick();

    }

    /**
     * Both constructors store items in allItems and filteredItems as one shared object, so until a
     * filter result is published the two fields are the same list.
     */
    public BenderaAdapter(Context context, List<ClsListBenderaAlter> items, BenderaListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.filteredItems = items;
        this.allItems = items;
    }

    public BenderaAdapter(Context context, List<ClsListBenderaAlter> items) {
        ViewUtils.createDates();
        this.context = context;
        this.filteredItems = items;
        this.allItems = items;

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsListBenderaAlter> results;
                // An empty query publishes allItems itself, not a copy, which restores the full
                // list.
                if (charString.isEmpty()) {

                    results = allItems;

                } else {

                    // A fresh list is built per query, so matches from earlier runs never carry
                    // over and allItems is only read.
                    List<ClsListBenderaAlter> filteredList = new ArrayList<>();
                    for (ClsListBenderaAlter item : allItems) {

                        // The branch runs when the flag is not empty; a null flag never matches.
                        // Both branches test only the flag text.
                        if (!TextUtils.isEmpty((item.getBendera()))) {

                            // Matching is a case-insensitive substring test on getBendera: query
                            // "b1" keeps a flag "AB12" because "ab12" contains "b1".
                            if (item.getBendera().toLowerCase().contains(charString.toLowerCase()) || item.getBendera().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(item);

                            }
                        } else if (item.getBendera() != null && (item.getBendera().toLowerCase().contains(charString.toLowerCase()) || item.getBendera().toLowerCase().contains(charString.toLowerCase()) || item.getBendera().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(item);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast needs an ArrayList at runtime; on an empty query that is the list
                // passed to the constructor.
                filteredItems = (ArrayList<ClsListBenderaAlter>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        BenderaViewHolder myHolder = (BenderaViewHolder) holder;

        myHolder.brandText.setText(filteredItems.get(position).getBendera());
        // getBendera must be non-null here. A flag containing the digit 1 or 2 anywhere, such as
        // "A12" or "21", gets opaque red; any other, such as "A3", gets opaque yellow. Both
        // branches set a color because recycled rows keep the last one set.
        if (filteredItems.get(position).getBendera().contains("1") || filteredItems.get(position).getBendera().contains("2")) {
            myHolder.layout.setBackgroundColor(0xFFFF0000);
        }
        else {
            myHolder.layout.setBackgroundColor(0xFFFFFF00);
        }

        // The listener captures this bind's position; notifyDataSetChanged after filtering rebinds
        // the rows, so each row gets a listener with its new index.
        myHolder.masterLayout.setOnClickListener(new BenderaItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // rowView is overwritten on every inflation, so it refers only to the most recently
        // created row.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_alter_list_bendera, parent, false);

        return new BenderaViewHolder(rowView);
    }

    /**
     * Keeps only the flag text, the status layout whose color onBindViewHolder sets, and the
     * clickable master layout; the other lookups stay local to the constructor.
     */
    public class BenderaViewHolder extends RecyclerView.ViewHolder {

        public TextView   brandText;
        public RelativeLayout layout,masterLayout;

        public BenderaViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            TextView tipeText = itemView.findViewById(R.id.txt_jenistools);
            TextView locationText = itemView.findViewById(R.id.txt_sn);
            layout = itemView.findViewById(R.id.lnr_status);
            brandText = itemView.findViewById(R.id.txt_brand);
            TextView notesText = itemView.findViewById(R.id.txt_posisi);
            RelativeLayout descText =(RelativeLayout) ViewUtils.findViewsChain(itemView,
                    R.id.v_indicatorhijau,R.id.v_indicatormerah,R.id.lnr_status2);
            TextView kodeText = itemView.findViewById(R.id.txt_approved);
            TextView statusText =itemView.findViewById(R.id.tv_tgl);
            TextView statusKondisiText =itemView.findViewById(R.id.tv_bln);
            TextView ketText = itemView.findViewById(R.id.tv_thn);
            TextView dateMulaiText =itemView.findViewById(R.id.txt_dirubahpada);

            TextView dateSelesaiText = itemView.findViewById(R.id.txt_oleh);

            masterLayout = itemView.findViewById(R.id.rv_master);

        }
    }
}
