/*
 * Lists ClsTimesVwProduksiHeader records in a RecyclerView, with a search on production code and
 * open and delete actions per row. Like LocalTimesheetAdapter, it keeps allItems as the full
 * source and items as the shown list. The anonymous Filter from getFilter searches allItems and
 * swaps its result into items. Each bound row shows one of three sync states with a green or red
 * indicator, plus the unit label, date, shift and hour meter values. It wires
 * OpenTimesTabListener, DeleteTimesheetListener and ProduksiHeaderClickListener to the master
 * layout, delete area and whole row respectively.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TimesVwHeaderAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Shown rows, replaced wholesale by the filter. A null here is counted as zero rows.
     */
    public List<ClsTimesVwProduksiHeader> items;
    /**
     * Unfiltered source, initially the same list object as items; the filter reads it but never
     * reassigns it.
     */
    public List<ClsTimesVwProduksiHeader> allItems;
    public HeaderClickListener listener;
    public View view;
    public Context context;


    public TimesVwHeaderAdapter(Context context, List<ClsTimesVwProduksiHeader> items, HeaderClickListener listener) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;

    }

    /**
     * Builds a fresh Filter on each call that reads allItems and writes items on this adapter
     * directly, matching production code case-insensitively. An empty query restores the full list
     * object, while a non-empty one builds a new ArrayList of matches.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query must be non-null, since toString is called on it directly.
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                if (charString.isEmpty()) {
                    filterResults.values = allItems;
                } else {
                    ArrayList<ClsTimesVwProduksiHeader> filtered = new ArrayList<>();
                    for (ClsTimesVwProduksiHeader row : allItems) {
                        if (!TextUtils.isEmpty(row.getProduksiKode())){
                            if (row.getProduksiKode().toLowerCase().contains(charString.toLowerCase()) ||
                                    row.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                filtered.add(row);
                            }
                        }
                        else{
                            // Only rows with a null or empty code reach this branch, and such a
                            // code cannot contain a non-empty query, so these rows are dropped.
                            if (row.getProduksiKode() != null && row.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                filtered.add(row);
                            }
                        }
                    }

                    filterResults.values = filtered;
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android runs this on the UI thread after filtering. Reassigning items and
                // notifying redraws every row against the new list, while allItems keeps the full
                // set for the next query.
                items = (ArrayList<ClsTimesVwProduksiHeader>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This layout supplies the delete area and both indicator views that HeaderViewHolder
        // looks up. Each inflated view is also stored in the view field, overwriting the previous
        // one.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_list_my_timesheet, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if(items!=null){
            return items.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // The delete area is made visible on every bind, so a recycled holder cannot keep it
        // hidden.
        headerViewHolder.deleteLayout.setVisibility(View.VISIBLE);

        try {
            // A sync_flag of 2 shows submitted with the green indicator, and 1 shows
            // sent-to-server with red; null or any other value shows drafted with red. The null
            // check comes first because the flag is a boxed number, and unboxing a null for the ==
            // comparison would throw.
            if (items.get(position).getSync_flag() != null && items.get(position).getSync_flag() == 2) {
                headerViewHolder.draftedLayout.setVisibility(View.GONE);
                headerViewHolder.sentToServerLayout.setVisibility(View.GONE);
                headerViewHolder.submittedLayout.setVisibility(View.VISIBLE);
                headerViewHolder.greenIndicator.setVisibility(View.VISIBLE);
                headerViewHolder.redIndicator.setVisibility(View.GONE);
            } else if (items.get(position).getSync_flag() != null && items.get(position).getSync_flag() == 1) {
                headerViewHolder.draftedLayout.setVisibility(View.GONE);
                headerViewHolder.sentToServerLayout.setVisibility(View.VISIBLE);
                headerViewHolder.submittedLayout.setVisibility(View.GONE);
                headerViewHolder.redIndicator.setVisibility(View.VISIBLE);
                headerViewHolder.greenIndicator.setVisibility(View.GONE);
            } else {
                headerViewHolder.draftedLayout.setVisibility(View.VISIBLE);
                headerViewHolder.sentToServerLayout.setVisibility(View.GONE);
                headerViewHolder.submittedLayout.setVisibility(View.GONE);
                headerViewHolder.redIndicator.setVisibility(View.VISIBLE);
                headerViewHolder.greenIndicator.setVisibility(View.GONE);
            }
        }catch (Exception e) {

        }

        // The label is production code and unit joined by " / ". A null code prints as the text
        // "null" through string concatenation.
        String unit = items.get(position).getProduksiKode() + " / " + items.get(position).getUnit();
        headerViewHolder.unitText.setText(unit);
        headerViewHolder.dateText.setText(items.get(position).getTanggal());
        headerViewHolder.shiftText.setText(items.get(position).getShift());
        try {

            // Duration is end minus start hour meter, held as a Float, e.g. 350.0 and 342.5 give
            // "7.5". Exceptions are swallowed, so the texts keep what the recycled holder last
            // showed.
            String hmawal = Double.toString((items.get(position).getHm_awal()));
            String hmakhir = Double.toString((items.get(position).getHm_akhir()));
            headerViewHolder.hmStartText.setText(hmawal);
            headerViewHolder.hmEndText.setText(hmakhir);
            Float durasi = items.get(position).getHm_akhir() - items.get(position).getHm_awal();
            headerViewHolder.durationText.setText(durasi + "");
        }catch (Exception e){

        }
        // Both listeners capture the position now and index items when tapped. A filter change
        // calls notifyDataSetChanged, and the rebind then captures fresh positions.
        headerViewHolder.masterLayout.setOnClickListener(new OpenTimesTabListener(this, position));
        headerViewHolder.deleteLayout.setOnClickListener(new DeleteTimesheetListener(this, position));

        // A whole-row tap carries the bound item object to the HeaderClickListener through
        // ProduksiHeaderClickListener.
        holder.itemView.setOnClickListener(new ProduksiHeaderClickListener(this,listener,items.get(position)));
    }


    /**
     * Looks up every row view once at inflation. This includes the two indicator views and the
     * delete area, which LocalTimesheetAdapter's holder does not keep.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public View greenIndicator;
        public View redIndicator;

        public LinearLayout masterLayout;
        public RelativeLayout deleteLayout;

        public LinearLayout draftedLayout;
        public LinearLayout sentToServerLayout;
        public LinearLayout submittedLayout;

        public TextView unitText;
        public TextView dateText;
        public TextView shiftText;
        public TextView hmStartText;
        public TextView hmEndText;
        public TextView durationText;




        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);

            unitText = itemView.findViewById(R.id.txt_unit);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            shiftText = itemView.findViewById(R.id.txt_shift);
            hmStartText = itemView.findViewById(R.id.txt_hm_awal);
            hmEndText = itemView.findViewById(R.id.txt_hm_akhir);
            durationText = itemView.findViewById(R.id.txt_durasi_hm);
            masterLayout =itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            deleteLayout = itemView.findViewById(R.id.rv_hapus);


        }


    }


    public interface HeaderClickListener {
        /** A row's tap; the list screen's listener is empty in the code, so nothing happens by default. */
        default void onHeaderClicked(ClsTimesVwProduksiHeader header) {
        }
    }

}
