/*
 * Lists ClsTimesP2H records, one row each, with unit, date, shift, a percentage, one indicator
 * view and one status panel. onBindViewHolder picks one of four states from getIsapprove and
 * getStatus. It then attaches three click listeners: two carry the bound position and one carries
 * the bound item. getFilter returns an inline Filter that searches allItems by NRP and writes its
 * result straight into displayedItems. Both list fields start as the same list given to the
 * constructor.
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
import app.util.ApiContainer;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class P2hAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    public View rowView;
    public Context context;
    /**
     * Rows bind from this list, and the inline filter's publishResults replaces it.
     */
    public List<ClsTimesP2H> displayedItems;
    /**
     * The unfiltered source that the inline filter iterates.
     */
    public List<ClsTimesP2H> allItems;
    public P2hListener listener;

    /**
     * Both list fields start as the same modelItems object. A null list gives zero rows through
     * getItemCount.
     */
    public P2hAdapter(Context context, List<ClsTimesP2H> modelItems, P2hListener listener) {
        this.context = context;
        this.displayedItems = modelItems;
        this.allItems = modelItems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_p2h, parent, false);
        return new P2hViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        P2hViewHolder p2hViewHolder = (P2hViewHolder) holder;

        // hapusLayout is made visible on every bind, whatever state the item is in.
        p2hViewHolder.hapusLayout.setVisibility(View.VISIBLE);
        String tanggal = displayedItems.get(position).getTanggal();
        // Reformats the stored date from the yyyyMMdd pattern to dd-MMM-yyyy through
        // ApiContainer.convertDateFormat.
        tanggal = ApiContainer.convertDateFormat("yyyyMMdd", "dd-MMM-yyyy", tanggal);

        p2hViewHolder.unitText.setText(displayedItems.get(position).getEquipno());
        p2hViewHolder.tanggalText.setText(tanggal);
        p2hViewHolder.shiftText.setText(displayedItems.get(position).getOprShift());

        // States are tested in order, and approval wins first. An approved item shows "100.00%",
        // the submitted panel and hijauIndicator, whatever getStatus holds. getIsapprove must be
        // non-null, because equals is called on it.
        if (displayedItems.get(position).getIsapprove().equals("true")) {
            p2hViewHolder.statusText.setText("100.00%");
            p2hViewHolder.draftedLayout.setVisibility(View.GONE);
            p2hViewHolder.submittedLayout.setVisibility(View.VISIBLE);
            p2hViewHolder.sentToServerLayout.setVisibility(View.GONE);

            p2hViewHolder.hijauIndicator.setVisibility(View.VISIBLE);
            p2hViewHolder.merahIndicator.setVisibility(View.GONE);
            p2hViewHolder.kuningIndicator.setVisibility(View.GONE);
        } else if (displayedItems.get(position).getStatus().equals("awal")) {
            p2hViewHolder.statusText.setText("33.33%");
            p2hViewHolder.draftedLayout.setVisibility(View.VISIBLE);
            p2hViewHolder.submittedLayout.setVisibility(View.GONE);
            p2hViewHolder.sentToServerLayout.setVisibility(View.GONE);

            p2hViewHolder.hijauIndicator.setVisibility(View.GONE);
            p2hViewHolder.merahIndicator.setVisibility(View.VISIBLE);
            p2hViewHolder.kuningIndicator.setVisibility(View.GONE);
        } else if (displayedItems.get(position).getStatus().equals("istirahat")) {
            p2hViewHolder.statusText.setText("66.66%");
            p2hViewHolder.draftedLayout.setVisibility(View.VISIBLE);
            p2hViewHolder.submittedLayout.setVisibility(View.GONE);
            p2hViewHolder.sentToServerLayout.setVisibility(View.GONE);

            p2hViewHolder.hijauIndicator.setVisibility(View.GONE);
            p2hViewHolder.merahIndicator.setVisibility(View.VISIBLE);
            p2hViewHolder.kuningIndicator.setVisibility(View.GONE);
        } else {
            p2hViewHolder.statusText.setText("100%");
            p2hViewHolder.draftedLayout.setVisibility(View.GONE);
            p2hViewHolder.submittedLayout.setVisibility(View.GONE);
            p2hViewHolder.sentToServerLayout.setVisibility(View.VISIBLE);

            p2hViewHolder.hijauIndicator.setVisibility(View.GONE);
            p2hViewHolder.merahIndicator.setVisibility(View.GONE);
            p2hViewHolder.kuningIndicator.setVisibility(View.VISIBLE);
        }

        // These two listeners capture the bound position, while itemView's listener below captures
        // the item object.
        p2hViewHolder.masterLayout.setOnClickListener(new P2hItemClickListener(this, position));
        p2hViewHolder.hapusLayout.setOnClickListener(new P2hListClickListener(this, position));

        ClsTimesP2H p2h = displayedItems.get(position);
        // The listener is set on this holder's row; setting it twice leaves only the second
        // listener in place.
        p2hViewHolder.itemView.setOnClickListener(new P2hClickListener(this, listener, p2h));
        ClsTimesP2H p2hAgain = displayedItems.get(position);
        p2hViewHolder.itemView.setOnClickListener(new P2hClickListener(this, listener, p2hAgain));
    }

    @Override
    public Filter getFilter() {

        // A new anonymous filter is created on each call and publishes into this adapter's fields
        // directly, with no separate filter class.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                // The query must be non-null, because toString is called on it without a check.
                String filterPattern = charSequence.toString();

                List<ClsTimesP2H> resultItems;
                // An empty query returns allItems itself, so the display goes back to the original
                // list object.
                if (filterPattern.isEmpty()) {
                    resultItems = allItems;
                } else {
                    List<ClsTimesP2H> filteredModelItems = new ArrayList<>();
                    // For example, the query "12" keeps NRP "A1234" and drops "A1299". An empty
                    // NRP is never added, because the query is non-empty in this loop.
                    for (ClsTimesP2H currentItem : allItems) {
                        // Both branches use the same contains test, so any row with an NRP
                        // containing the query is kept; a null NRP is skipped.
                        if (TextUtils.isEmpty(currentItem.getNrp())) {
                            if (currentItem.getNrp() != null && currentItem.getNrp().toLowerCase().contains(filterPattern 
                                    .toLowerCase())) {
                                filteredModelItems.add(currentItem);
                            }
                        } else if (currentItem.getNrp().toLowerCase().contains(filterPattern 
                                .toLowerCase())) {
                            filteredModelItems.add(currentItem);
                        }
                    }

                    resultItems = filteredModelItems;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultItems;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The anonymous class assigns the enclosing adapter's own field and then refreshes
                // it. This runs on the UI thread after performFiltering.
                displayedItems = (ArrayList<ClsTimesP2H>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null displayedItems counts as zero rows instead of throwing.
        if (displayedItems != null)
            return displayedItems.size();
        else
            return 0;
    }

    /**
     * Looks up the row's views once. In each state, onBindViewHolder shows exactly one of the
     * three status panels and exactly one of the three indicator views.
     */
    public class P2hViewHolder extends RecyclerView.ViewHolder {

        public TextView unitText;
        public TextView tanggalText;
        public TextView shiftText;

        public TextView statusText;

        public LinearLayout draftedLayout;
        public LinearLayout sentToServerLayout;
        public LinearLayout submittedLayout;

        public LinearLayout masterLayout;
        public View hijauIndicator;
        public View kuningIndicator;
        public View merahIndicator;

        /**
         * A tap on it runs P2hListClickListener with the position captured at bind time.
         */
        public RelativeLayout hapusLayout;

        public P2hViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);

            unitText = itemView.findViewById(R.id.txt_unit);
            tanggalText = itemView.findViewById(R.id.txt_tanggal);
            shiftText = itemView.findViewById(R.id.txt_shift);
            TextView hmAwal = itemView.findViewById(R.id.txt_hm_awal);
            TextView hmAkhir = itemView.findViewById(R.id.txt_hm_akhir);
            TextView durasiHM = itemView.findViewById(R.id.txt_durasi_hm);

            masterLayout = itemView.findViewById(R.id.rv_master);
            hijauIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            kuningIndicator = itemView.findViewById(R.id.v_indicatorkuning);
            merahIndicator = itemView.findViewById(R.id.v_indicatormerah);
            statusText = itemView.findViewById(R.id.txt_status);
            TextView keterangan = itemView.findViewById(R.id.txt_keterangan);

            hapusLayout = itemView.findViewById(R.id.rv_hapus);

        }
    }

    /**
     * Empty type that is passed through to each P2hClickListener.
     */
    public interface P2hListener {

    }

}
