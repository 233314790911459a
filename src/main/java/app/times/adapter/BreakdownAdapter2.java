/*
 * Displays ClsTimesTLostTime entries as RecyclerView rows and narrows them by a case-insensitive
 * substring match on the production code. displayedItems drives getItemCount and every bind. The
 * filter from getFilter reads allItems, swaps a new list into displayedItems and then calls
 * notifyDataSetChanged. Each bind sets the status badge, the text fields and the duration in
 * hours. It then attaches a LostTimeDeleteListener built with the row position and a
 * BreakdownClickListener2 built with the row's item. Both lists start as the one instance passed
 * to the constructor, so an empty query brings that instance back.
 */
package app.times.adapter;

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

import app.text.ViewUtils;

import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying breakdown (lost time) entries, filterable by production code.
 */
public class  BreakdownAdapter2 extends RecyclerView.Adapter
        implements Filterable {
    /**
     * Rows currently shown, reassigned by publishResults. It is null only if the constructor
     * received null, and getItemCount then reports 0.
     */
    public List<ClsTimesTLostTime> displayedItems;
    /**
     * The constructor's list, which every filter pass scans, so each query starts from the full
     * set rather than from the last result.
     */
    public List<ClsTimesTLostTime> allItems;
    public BreakdownListener listener;
    public View rootView; //untuk menyimpan referensi View

    /**
     * displayedItems and allItems share one list instance until a non-empty query is published.
     */
    public BreakdownAdapter2(Context context, List<ClsTimesTLostTime> list, BreakdownListener listener) {
        this.displayedItems = list;
        this.allItems = list;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // Filtering runs against allItems and replaces displayedItems only when the results are
        // published.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // charSequence must be non-null here, since toString is called on it directly.
                String searchQuery = charSequence.toString();
                List<ClsTimesTLostTime> result;
                // An empty query yields allItems itself, not a copy.
                if (searchQuery.isEmpty()) {
                    result = allItems;
                } else {
                    // A fresh list is built for each query, so allItems is never modified by
                    // filtering.
                    List<ClsTimesTLostTime> filteredList = new ArrayList<>();
                    for (ClsTimesTLostTime element: allItems) {
                        // This branch only runs when the code is null or empty. Its nested
                        // check skips a null code, and an empty code never matches a
                        // non-empty query.
                        if(TextUtils.isEmpty(element.getProduksiKode())){
                            if(element.getProduksiKode() != null && element.getProduksiKode().toLowerCase().contains(searchQuery.toLowerCase())){
                                filteredList.add(element);
                            }
                        } else if(element.getProduksiKode().toLowerCase().contains(searchQuery.toLowerCase())
                                || element.getProduksiKode().toLowerCase().contains(searchQuery.toLowerCase())){
                            // Reached when the non-empty code contains the query, ignoring case.
                            // For example, code "DR-07" and query "r-0" match because "dr-07"
                            // contains "r-0".
                            filteredList.add(element);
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
                // The cast needs an ArrayList. The filtered copy is one, and for an empty query
                // the list given to the constructor must be one too.
                displayedItems = (ArrayList<ClsTimesTLostTime>) filterResults.values;
                // A full data-set change is signalled because the list instance itself was
                // replaced, not edited.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if(displayedItems != null){
            return displayedItems.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BreakdownHolder.
        BreakdownHolder convertView = (BreakdownHolder) holder;

        //defaultkan dulu
        convertView.deleteLayout.setVisibility(View.VISIBLE);
        // Holders are recycled, so the delete button is made visible again on every bind. The try
        // block swallows any exception, so a failure in the status lookup does not stop the rest
        // of the row from binding.
        try{
            // A sync_flag of 1 shows the sent-to-server badge and any other value shows drafted. A
            // null flag shows drafted.
            if(displayedItems.get(position).getSync_flag() != null && displayedItems.get(position).getSync_flag().intValue() == 1){
                convertView.draftedLayout.setVisibility(View.GONE);
                convertView.sentToServerLayout.setVisibility(View.VISIBLE);
                convertView.submittedLayout.setVisibility(View.GONE);
            } else {
                convertView.draftedLayout.setVisibility(View.VISIBLE);
                convertView.sentToServerLayout.setVisibility(View.GONE);
                convertView.submittedLayout.setVisibility(View.GONE);
            }
        } catch (Exception e){}

        convertView.remarkText.setText(displayedItems.get(position).getRemark());
        // StringBuilder.append writes a null code as the text "null" after the "KODE : " prefix.
        convertView.unitText.setText(new StringBuilder("KODE : ").append(displayedItems.get(position).getProduksiKode()).toString());

        convertView.startText.setText(displayedItems.get(position).getAwal());
        convertView.stopText.setText(displayedItems.get(position).getAkhir());
        try{
            // Durasi is divided by 60 and shown in hours. For example, 90 becomes 1.5 and displays
            // as "1.5 Jam". A null duration clears the text.
            Double dur = (double) displayedItems.get(position).getDurasi() / 60;
            // DecimalFormat "##.##" keeps at most two decimals and drops trailing zeros, with the
            // separator taken from the default locale. So 100 gives 1.666…, shown as "1.67 Jam",
            // and 120 gives "2 Jam".
            convertView.durationText.setText(new DecimalFormat("##.##").format(dur).toString() + " Jam");
        } catch(Exception e){ convertView.durationText.setText(""); }

        // Volume and hm are passed to the TextViews unchanged.
        convertView.volumeText.setText(displayedItems.get(position).getVolume());
        convertView.hmText.setText(displayedItems.get(position).getHm());

        // The delete listener gets the position captured at this bind, while the row click gets
        // the item object itself.
        convertView.deleteLayout.setOnClickListener(new LostTimeDeleteListener(this,position));
        convertView.itemView.setOnClickListener(new BreakdownClickListener2(this, listener, displayedItems.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every inflation, so rootView holds only the most recently created row.
        rootView  = ViewUtils.inflateLayout(parent, R.layout.rv_list_breakdown, parent, false);
        return new BreakdownHolder(rootView);
    }

    /**
     * Looks up the row's views once at creation, so each bind only sets values and toggles the
     * status layouts and deleteLayout.
     */
    public class BreakdownHolder extends RecyclerView.ViewHolder {
        public LinearLayout draftedLayout,sentToServerLayout,submittedLayout;
        public TextView unitText,remarkText,startText,stopText,durationText,volumeText,hmText;
        public RelativeLayout deleteLayout;

        public BreakdownHolder(View itemView){
            super(itemView);
            Context context = itemView.getContext();

            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);

            unitText = itemView.findViewById(R.id.txt_unit);
            remarkText = itemView.findViewById(R.id.txt_remark);
            startText = itemView.findViewById(R.id.txt_start);
            stopText = itemView.findViewById(R.id.txt_stop);
            durationText = itemView.findViewById(R.id.txt_durasi);
            hmText = itemView.findViewById(R.id.txt_hm);
            volumeText = itemView.findViewById(R.id.txt_volume);
            LinearLayout masterLayout = itemView.findViewById(R.id.rv_master);
            deleteLayout = itemView.findViewById(R.id.rv_hapus);
            itemView.findViewById(R.id.v_indicatorhijau);
            itemView.findViewById(R.id.v_indicatormerah);
        }
    }

    /**
     * Declares no methods. An instance is only carried into BreakdownClickListener2, which checks
     * it for null.
     */
    public interface BreakdownListener {
    }
}
