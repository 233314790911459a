/*
 * Displays anomaly records in a RecyclerView and lets callers narrow them by a text query on NRP
 * or name. Both constructors point allItems and filteredList at the same list. getItemCount and
 * onBindViewHolder read only filteredList, while AnomaliFilter searches allItems and, through
 * publishResults, swaps filteredList for the matches and triggers a full rebind. Each bound row
 * shows a finished or open state, chosen by whether a completion date is present. It also gets two
 * click listeners: one on the whole row, given the item, and one on the inner container, given the
 * position.
 */
package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.omas.model.ClsOPAAnomali;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class AnomaliListAdapter extends RecyclerView.Adapter implements Filterable{
    /**
     * Holds the row view most recently inflated; every onCreateViewHolder call overwrites it, so
     * it refers to one row only.
     */
    public View rootView;
    public Context context;
    /**
     * The list currently shown. It must be non-null because getItemCount calls size() on it, and
     * publishResults replaces it after each filter run.
     */
    public List<ClsOPAAnomali> filteredList;
    /**
     * The full list the filter searches. It is the very list passed in, so until a filter runs it
     * is the same object as filteredList.
     */
    public List<ClsOPAAnomali> allItems;
    public AnomaliItemClickListener itemClickListener;
    /** A row's handler; AnomaliClickListener hands it the row (the list's own does nothing with it). */
    public interface AnomaliItemClickListener {
        default void ClickHandler(ClsOPAAnomali anomali) {
        }
    }

    /**
     * Leaves itemClickListener null, and that null is what onBindViewHolder passes to each row's
     * AnomaliClickListener.
     */
    public AnomaliListAdapter(Context context, List<ClsOPAAnomali> list){
        ViewUtils.createDates();
        this.context = context;
        this.filteredList = list;
        this.allItems = list;
    }

    public AnomaliListAdapter(Context context, List<ClsOPAAnomali> list, AnomaliItemClickListener itemClickListener) {
        ViewUtils.createDates();
        this.context = context;
        this.filteredList = list;
        this.allItems = list;
        this.itemClickListener = itemClickListener;
    }

    private Filter filter;

    @Override
    public Filter getFilter(){
        // Created on the first request and then kept, so every getFilter call returns the same
        // AnomaliFilter.
        if (filter == null) filter = new AnomaliFilter(this);
        return filter;
    }

    @Override
    public int getItemCount(){
        return filteredList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_omas_anomali, parent, false);
        return new AnomaliListAdapter.AnomaliViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        AnomaliViewHolder holders = (AnomaliViewHolder) holder;
        holders.namaText.setText(filteredList.get(position).getNrp() + " - " + filteredList.get(position).getNama());
        // Turns a yyyyMMdd date string into dd-MMM-yyyy, so an eight-digit stamp becomes day,
        // short month name and four-digit year.
        holders.tanggalObservasiText.setText(DateFormatter.reformatDate("yyyyMMdd", "dd-MMM-yyyy",filteredList.get(position).getTanggal_observasi()));

        // A non-null, non-empty completion date marks the item finished, with the green indicator
        // and the first status layout. Null or "" marks it open, with the red indicator, "-" as
        // the date and the second status layout. Both branches set every indicator and layout
        // visibility because holders are recycled and would otherwise keep the previous item's
        // state.
        if((filteredList.get(position).getTanggal_selesai() != null) && !(filteredList.get(position).getTanggal_selesai().equals("")) ){
            holders.tanggalSelesaiText.setText(DateFormatter.reformatDate("yyyyMMdd", "dd-MMM-yyyy",filteredList.get(position).getTanggal_selesai()));
            holders.indicatorRed.setVisibility(View.GONE);
            holders.indicatorGreen.setVisibility(View.VISIBLE);
            holders.statusLayout.setVisibility(View.VISIBLE);
            holders.statusLayout2.setVisibility(View.GONE);
            holders.statusText.setText(filteredList.get(position).getStatus());
        }else{
            holders.tanggalSelesaiText.setText("-");
            holders.indicatorRed.setVisibility(View.VISIBLE);
            holders.indicatorGreen.setVisibility(View.GONE);
            holders.statusLayout2.setVisibility(View.VISIBLE);
            holders.statusLayout.setVisibility(View.GONE);
            holders.statusText2.setText(filteredList.get(position).getStatus());
        }

        // This listener goes on the bound row's own view.
        holders.itemView.setOnClickListener(new AnomaliClickListener(this, this.itemClickListener,filteredList.get(position)));
        // The container gets the position captured at bind time rather than the item, so the index
        // refers to filteredList as it stood when the row was bound.
        holders.container.setOnClickListener(new OpenObservasiClickListener(this, position));

    }

    public class AnomaliFilter extends Filter {
        private final AnomaliListAdapter adapter;

        public AnomaliFilter(AnomaliListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The constraint must be non-null, since toString() is called on it directly.
            String charString = constraint.toString();
            List<ClsOPAAnomali> result;

            if (charString.isEmpty()) {
                // An empty query restores the full list by handing back allItems itself.
                result = adapter.allItems;
            } else {
                ArrayList<ClsOPAAnomali> filteredList = new ArrayList<>();
                // Matching is a case-insensitive substring test. For example, the query "12" keeps
                // an item whose NRP is "A123" even if its name has no "12".
                for (ClsOPAAnomali item : adapter.allItems) {

                        try{
                            // When NRP is empty, getNrp() is null or "", so only the name is
                            // matched; an exception from it is swallowed and the item is
                            // dropped.
                            if (TextUtils.isEmpty(item.getNrp())) {
                                if (item.getNama().toLowerCase().contains(charString.toLowerCase()) ) {
                                    filteredList.add(item);
                                }
                            }else {
                                if (item.getNrp().toLowerCase().contains(charString.toLowerCase()) ||
                                        item.getNama().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(item);
                                }
                        }} catch (Exception ignored) {
                    }



                }
                // The result is handed to publishResults, which assigns filteredList on the main
                // thread.
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // When the query was empty the values are allItems, so this cast succeeds only if the
            // list given to the constructor is an ArrayList.
            adapter.filteredList = (ArrayList<ClsOPAAnomali>) filterResults.values;
            // No diff is computed, so every visible row is rebound after each filter run.
            adapter.notifyDataSetChanged();
        }
    }

    public class AnomaliViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView namaText, tanggalObservasiText, tanggalSelesaiText, statusText, statusText2;
        public RelativeLayout statusLayout, statusLayout2;
        public View indicatorGreen, indicatorRed;

        /**
         * Looks each child view up once per inflated row so onBindViewHolder can set them without
         * searching the layout again.
         */
        public AnomaliViewHolder(View view){
            super(view);
            Context context = itemView.getContext();
            container = view.findViewById(R.id.lnr);
            namaText = view.findViewById(R.id.txt_nama);
            tanggalObservasiText = view.findViewById(R.id.txt_tanggal_observasi);
            tanggalSelesaiText = view.findViewById(R.id.txt_tanggal_selesai);
            indicatorGreen = view.findViewById(R.id.v_indicatorhijau);
            indicatorRed = view.findViewById(R.id.v_indicatormerah);
            statusLayout = view.findViewById(R.id.lnr_status);
            statusLayout2 = view.findViewById(R.id.lnr_status2);
            statusText = view.findViewById(R.id.tv_status);
            statusText2 = view.findViewById(R.id.tv_status2);
        }
    }
}
