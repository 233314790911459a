/*
 * Shows ClsPartBelnoTix items in a RecyclerView and narrows them by text through Filterable. Both
 * constructors point belnotixList and belnotixListFiltered at the same list object. Binding, item
 * count and click wiring all read belnotixListFiltered. BelnoTixFilter reads the full
 * belnotixList, puts its result into belnotixListFiltered and then calls notifyDataSetChanged.
 * Each bound row gets two listeners: one on the holder's itemView that carries the item and the
 * listener, and one on rowLayout that carries the position.
 */
package belnotix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapter for tower lamp rows; belnotixList holds every item and belnotixListFiltered holds what
 * is shown, starting as the same list until a filter runs.
 */
public class BelnoTixHistoryAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public SimpleDateFormat dateFormat;
    /**
     * The complete source list. No method here modifies it, and every filter run starts from it.
     */
    public List<ClsPartBelnoTix> belnotixList;
    /**
     * The list that is actually displayed. Positions used in onBindViewHolder and getItemCount
     * index this list, not belnotixList.
     */
    public List<ClsPartBelnoTix> belnotixListFiltered;
    public ItemListener listener;
    /**
     * Overwritten on every onCreateViewHolder call, so it only refers to the most recently created
     * row.
     */
    public View rowView;

    public interface ItemListener {
    }

    public BelnoTixHistoryAdapter(Context context, List<ClsPartBelnoTix> belnotixList, String search, ItemListener listener) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.belnotixList = belnotixList;
        // This is a plain reference assignment, so both fields name the caller's list until a
        // filter result replaces this one.
        this.belnotixListFiltered = belnotixList;
        this.listener = listener;
    }

    public BelnoTixHistoryAdapter(Context context, List<ClsPartBelnoTix> belnotixList) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.belnotixList = belnotixList;
        this.belnotixListFiltered = belnotixList;
    }

    public static class BelnoTixViewHolder extends RecyclerView.ViewHolder {

        public TextView tlidText;
        public TextView tanggalText, keteranganText;
        public TextView statusText;
        public LinearLayout rowLayout;

        /**
         * Looks up the row's text views and layout once per holder, so binding does not repeat
         * findViewById.
         */
        public BelnoTixViewHolder(View view) {
            super(view);

            Context context = itemView.getContext();
            tlidText = view.findViewById(R.id.txttowerlamp);
            statusText = view.findViewById(R.id.txtstatus);
            keteranganText = view.findViewById(R.id.txtketerangan);
            tanggalText = view.findViewById(R.id.txttanggal);
            rowLayout = view.findViewById(R.id.rv_master);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        rowView = ViewUtils.inflateLayout(viewGroup,
                R.layout.rv_tower_lamp_list, viewGroup, false);
        return new BelnoTixViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BelnoTixViewHolder viewHolder = (BelnoTixViewHolder) holder;

        // The item is taken from the filtered list so that it matches the index range reported by
        // getItemCount.
        ClsPartBelnoTix belnotix = belnotixListFiltered.get(position);
        viewHolder.tlidText.setText(belnotixListFiltered.get(position).getTlid());
        viewHolder.tanggalText.setText(belnotixListFiltered.get(position).getTanggal());

        // The status comes from the first check that matches, in priority order. A non-null
        // getDonemek wins over every approval flag, followed by getApprvmek, getApprvgl and
        // getApprvmio, and an item with none of them set shows "Pending MIO". For example, an item
        // with getDonemek null, getApprvmek false and getApprvgl true shows "Mekanik Assigned"
        // whatever getApprvmio returns.
        if(belnotixListFiltered.get(position).getDonemek() != null){
            viewHolder.statusText.setText("Done");
        }else if(belnotixListFiltered.get(position).getApprvmek()) {
            viewHolder.statusText.setText("Takeup Mekanik");
        }else if(belnotixListFiltered.get(position).getApprvgl()) {
            viewHolder.statusText.setText("Mekanik Assigned");
        }else if(belnotixListFiltered.get(position).getApprvmio()){
            viewHolder.statusText.setText("Pending GL");
        }else {
            viewHolder.statusText.setText("Pending MIO");
        }

        viewHolder.keteranganText.setText(belnotixListFiltered.get(position).getKeterangan());

        // Today's date is formatted and parsed back; the parsed value is not used further
        Date currentDate = new Date();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String dateToStr = dateFormat.format(currentDate);

        try {
            currentDate = dateFormat.parse(dateToStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This listener goes on the bound holder's own row view, matching position.
        viewHolder.itemView.setOnClickListener(new BelnoTixHistoryClickListener(this, listener, belnotix));

        // This listener receives the adapter and the bound position rather than the item object,
        // unlike the itemView listener above.
        viewHolder.rowLayout.setOnClickListener(new BelnoTixStatusClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        // Counting the filtered list keeps the count consistent with the indices that
        // onBindViewHolder reads.
        return belnotixListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        // Each call builds a new BelnoTixFilter bound to this adapter.
        return new BelnoTixHistoryAdapter.BelnoTixFilter(this);
    }

    public static class BelnoTixFilter extends Filter {

        public final BelnoTixHistoryAdapter adapter;

        public BelnoTixFilter(BelnoTixHistoryAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // toString is called on the constraint, so callers must pass non-null text. An empty
            // string restores the full list.
            String filterPattern = constraint.toString();
            List<ClsPartBelnoTix> resultList;

            // An empty pattern returns belnotixList itself, so the displayed list becomes the full
            // list again.
            if (filterPattern.isEmpty()) {
                resultList = adapter.belnotixList;
            } else {
                List<ClsPartBelnoTix> filteredList = new ArrayList<>();

                // Matching is a case-insensitive substring search. Items with an empty or null
                // tlid are tested only on lokasi and keterangan, which avoids calling toLowerCase
                // on a null tlid. Other items are also tested on tlid. For example, the pattern
                // "AB" keeps an item whose lokasi is "xaby". Both getLokasi and getKeterangan must
                // be non-null.
                for (ClsPartBelnoTix belnotix : adapter.belnotixList) {
                    if (TextUtils.isEmpty(belnotix.getTlid())) {
                        if (belnotix.getLokasi().toLowerCase().contains(filterPattern.toLowerCase()) || belnotix.getKeterangan().toLowerCase().contains(filterPattern.toLowerCase())) {
                            filteredList.add(belnotix);
                        }
                    } else {
                        if (belnotix.getTlid().toLowerCase().contains(filterPattern.toLowerCase()) || belnotix.getLokasi().toLowerCase().contains(filterPattern.toLowerCase()) || belnotix.getKeterangan().toLowerCase().contains(filterPattern.toLowerCase())) {
                            filteredList.add(belnotix);
                        }
                    }
                }
                // The filtered list is handed to publishResults, which assigns the field on the
                // UI thread.
                resultList = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // After the field is reassigned, notifyDataSetChanged makes RecyclerView re-read
            // getItemCount and rebind every row from the new list.
            adapter.belnotixListFiltered = (ArrayList<ClsPartBelnoTix>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

}
