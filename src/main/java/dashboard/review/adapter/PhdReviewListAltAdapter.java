/*
 * Lists review records as RecyclerView rows built from rv_phd_review, with a text query that
 * narrows the rows. The constructor's list becomes both allItems, which holds every record, and
 * items, which holds the rows on screen. PhdReviewListAltFilter searches allItems and, on the main
 * thread, swaps in a new items list and redraws. onBindViewHolder colours each row by status and
 * attaches a PhdReviewListClickListener, which opens PHDDashboardReviewDetail for that row.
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

public class PhdReviewListAltAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * The rows on screen. getItemCount, onBindViewHolder and the click listener all read this
     * list, and only the filter reassigns it.
     */
    public List<ClsDashboardReviewMtbu> items;
    /**
     * The unfiltered records. The filter reads from it and never assigns it, so clearing the query
     * brings back every record.
     */
    public List<ClsDashboardReviewMtbu> allItems;
    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the last row inflated.
     */
    public View rowView;

    public interface ReviewAdapterMarker {
    }

    public PhdReviewListAltAdapter(Context context, List<ClsDashboardReviewMtbu> items, String label, ReviewAdapterMarker reviewAdapterMarker) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        // Both fields share one list object at first, and a query result replaces only items.
        this.allItems = items;

    }

    public PhdReviewListAltAdapter(Context context, List<ClsDashboardReviewMtbu> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        // Same three field assignments as the other constructor.
        this.allItems = items;

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list. An empty match list gives zero rows.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // The row comes from the same rv_phd_review layout that PhdReviewListAdapter uses, so the
        // holder below looks up the same ids.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_phd_review, parent,
            false);

        return new PhdReviewListAltViewHolder(rowView);
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on every call. It reads allItems and assigns items.
        return new PhdReviewListAltFilter(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhdReviewListAltViewHolder phdReviewListAltViewHolder = (PhdReviewListAltViewHolder) holder;

        // A null status throws here because this check is not inside a try block. Matching is
        // exact: only "Sudah PHD" gives color_green1 and only "Belum PHD" gives color_merah. Any
        // other text, including a different letter case, gets color_kuning.
        if (items.get(position).getStatus().equals("Sudah PHD")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_green1, phdReviewListAltViewHolder.rowLayout);
        } else if(items.get(position).getStatus().equals("Belum PHD")){
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_merah, phdReviewListAltViewHolder.rowLayout);
        }
        else {
            ViewUtils.setLayoutBackgroundColor(context, R.color.color_kuning, phdReviewListAltViewHolder.rowLayout);
        }

        phdReviewListAltViewHolder.dateView.setText(items.get(position).getTanggal());
        phdReviewListAltViewHolder.unitView.setText(items.get(position).getDept_code());
        phdReviewListAltViewHolder.shiftView.setText(items.get(position).getSeph());

        // Each guarded field falls back to "-" when reading or setting it throws, so one bad field
        // does not stop the row from binding.
        try {
            phdReviewListAltViewHolder.hmStartView.setText(items.get(position).getNrp());
        }catch (Exception e){
            phdReviewListAltViewHolder.hmStartView.setText("-");
        }
        try {
            phdReviewListAltViewHolder.hmEndView.setText(items.get(position).getNama());
        }catch (Exception e){
            phdReviewListAltViewHolder.hmEndView.setText("-");
        }
        try {
            phdReviewListAltViewHolder.totalHmView.setText(items.get(position).getStatus());
        }catch (Exception e){
            phdReviewListAltViewHolder.totalHmView.setText("-");
        }

        // The listener captures the position now and reads items at click time. Rows are rebound
        // after each published query, so the listener is replaced along with them.
        phdReviewListAltViewHolder.rowLayout.setOnClickListener(new PhdReviewListClickListener(this,position));
    }

    /**
     * Caches the child views of one inflated row so each bind avoids repeated findViewById calls.
     */
    public class PhdReviewListAltViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView unitView;
        public TextView hmStartView;
        public TextView hmEndView;
        public TextView shiftView;
        public TextView totalHmView;
        public LinearLayout rowLayout;

        public PhdReviewListAltViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            dateView = itemView.findViewById(R.id.tanggal);
            rowLayout = itemView.findViewById(R.id.rv_master);
            unitView = itemView.findViewById(R.id.unit);
            // hmStartView, hmEndView and totalHmView are filled with getNrp, getNama and getStatus
            // in onBindViewHolder.
            hmStartView = itemView.findViewById(R.id.hmawal);
            hmEndView = itemView.findViewById(R.id.hmakhir);
            shiftView = itemView.findViewById(R.id.shift);
            totalHmView = itemView.findViewById(R.id.totalhm);
        }
    }
}
