/*
 * Shows review records as RecyclerView rows and narrows them with a text query. The adapter keeps
 * two lists. allItems holds every record passed to the constructor. items is the list that
 * getItemCount and onBindViewHolder read. Both start as the same list, and PhdReviewListFilter
 * later replaces items and calls notifyDataSetChanged. Each bound row gets a background colour
 * from the record's status and a PhdReviewMainClickListener that opens the detail screen for that
 * row.
 */
package dashboard.review.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PhdReviewListAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * The list on screen. Every row read goes through this reference, so a filter changes the
     * visible rows by replacing it rather than editing it.
     */
    public List<ClsDashboardReviewMtbu> items;
    /**
     * The full set of records that the filter searches. The filter never writes to it, so an empty
     * query can hand it back whole.
     */
    public List<ClsDashboardReviewMtbu> allItems;
    /**
     * Holds only the row inflated most recently, because each onCreateViewHolder call overwrites
     * it.
     */
    public View rowView;

    public interface ReviewAdapterMarker {
    }

    public PhdReviewListAdapter(Context context, List<ClsDashboardReviewMtbu> items, String label, ReviewAdapterMarker reviewAdapterMarker) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        // items and allItems point at the same list until a non-empty query publishes a new one,
        // so any change the caller makes to the passed list shows in both.
        this.allItems = items;

    }

    public PhdReviewListAdapter(Context context, List<ClsDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        // Same field setup as the four-argument constructor.
        this.allItems = items;

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not allItems, so after a query the RecyclerView sees only the
        // matches.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Inflates rv_phd_review against the parent without attaching it; the RecyclerView
        // attaches the row itself.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_phd_review, parent,
            false);

        return new PhdReviewListViewHolder(rowView);
    }

    @Override
    public Filter getFilter() {
        // Builds a new filter on each call, bound to this adapter. It reads allItems and assigns
        // items.
        return new PhdReviewListFilter(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhdReviewListViewHolder phdReviewListViewHolder = (PhdReviewListViewHolder) holder;

        // getStatus is called outside any try block, so a null status throws here. The match is
        // exact and case-sensitive: "Sudah PHD" gives color_green1, "Belum PHD" gives color_merah,
        // and anything else, such as "sudah PHD", falls through to color_kuning.
        if (items.get(position).getStatus().equals("Sudah PHD")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, phdReviewListViewHolder.rowLayout);
        } else if(items.get(position).getStatus().equals("Belum PHD")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, phdReviewListViewHolder.rowLayout);
        }
        else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, phdReviewListViewHolder.rowLayout);
        }

        phdReviewListViewHolder.dateView.setText(items.get(position).getTanggal());
        phdReviewListViewHolder.unitView.setText(items.get(position).getDept_code());
        phdReviewListViewHolder.shiftView.setText(items.get(position).getSeph());

        // If reading or setting any of these three fields throws, that view shows "-" and the rest
        // of the row still binds.
        try {
            phdReviewListViewHolder.hmStartView.setText(items.get(position).getNrp());
        }catch (Exception e){
            phdReviewListViewHolder.hmStartView.setText("-");
        }
        try {
            phdReviewListViewHolder.hmEndView.setText(items.get(position).getNama());
        }catch (Exception e){
            phdReviewListViewHolder.hmEndView.setText("-");
        }
        try {
            phdReviewListViewHolder.totalHmView.setText(items.get(position).getStatus());
        }catch (Exception e){
            phdReviewListViewHolder.totalHmView.setText("-");
        }

        // A new listener is created on each bind and captures this position. It looks the record
        // up in items only when clicked, and notifyDataSetChanged after a query rebinds the rows
        // so the index follows the new list.
        phdReviewListViewHolder.rowLayout.setOnClickListener(new PhdReviewMainClickListener(this,position));
    }

    /**
     * Finds each child view once, when the row is created, so binding only sets text, colour and
     * the listener.
     */
    public class PhdReviewListViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView unitView;
        public TextView hmStartView;
        public TextView hmEndView;
        public TextView shiftView;
        public TextView totalHmView;
        public LinearLayout rowLayout;

        public PhdReviewListViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            dateView = itemView.findViewById(R.id.tanggal);
            rowLayout = itemView.findViewById(R.id.rv_master);
            unitView = itemView.findViewById(R.id.unit);
            // In onBindViewHolder these views receive getNrp, getNama and getStatus.
            hmStartView = itemView.findViewById(R.id.hmawal);
            hmEndView = itemView.findViewById(R.id.hmakhir);
            shiftView = itemView.findViewById(R.id.shift);
            totalHmView = itemView.findViewById(R.id.totalhm);
        }
    }
}
