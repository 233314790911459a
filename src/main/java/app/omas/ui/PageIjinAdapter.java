/*
 * RecyclerView adapter that lists ClsPocketPageIjin records and supports text search. It keeps two
 * list references. allItems is the source that the filter searches, and displayedItems is what the
 * adapter counts and binds. Both start as the same list, and PageIjinFilter replaces only
 * displayedItems when it publishes. Each bound row gets an IjinItemClickListener holding this
 * adapter and the row position, and that listener later reads displayedItems and mode to open the
 * detail screen.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.activity.ListPengembalianOmas;
import com.calnovik.omas.model.ClsPocketPageIjin;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.List;

public class PageIjinAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * Rows currently shown. It starts as the constructor's list and is replaced by
     * PageIjinFilter.publishResults. getItemCount, onBindViewHolder and IjinItemClickListener all
     * read this list.
     */
    public List<ClsPocketPageIjin> displayedItems;
    /**
     * Full list that PageIjinFilter searches. An empty query sets displayedItems back to this same
     * object.
     */
    public List<ClsPocketPageIjin> allItems;
    /**
     * Holds only the most recently inflated row view, because each onCreateViewHolder overwrites
     * it.
     */
    public View inflatedView;
    /**
     * Passed unchanged into each detail intent by IjinItemClickListener.
     */
    public String                  mode;

    public PageIjinAdapter(Context context, List<ClsPocketPageIjin> listPengembalianOmas, String mode, AdapterListener listener) {
        new ListPengembalianOmas();
        // Both fields point at the same list object, so changes to it show in both until a filter
        // publishes a new list.
        this.displayedItems = listPengembalianOmas;
        this.allItems = listPengembalianOmas;
        this.mode = mode;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of calling
        // size on null.
        return displayedItems != null ? displayedItems.size() : 0;
    }

    /**
     * Caches the row's four text views, its click container and its two status indicators, so
     * binding does not look them up again.
     */
    public class PageIjinViewHolder extends RecyclerView.ViewHolder {
        public TextView    fleetText;
        public TextView    pitText;
        public TextView    pitsText;
        public TextView    pitssText;
        public LinearLayout container;
        public View        redIndicator, greenIndicator;

        public PageIjinViewHolder(final View view) {
            super(view);
            itemView.getContext();
            this.fleetText = view.findViewById(R.id.txt_fleet);
            this.pitText = view.findViewById(R.id.txt_pit);
            this.pitsText = view.findViewById(R.id.txt_pits);
            this.pitssText = view.findViewById(R.id.txt_pitss);
            this.container = view.findViewById(R.id.lnr);
            this.redIndicator = view.findViewById(R.id.v_indicatormerah);
            this.greenIndicator = view.findViewById(R.id.v_indicatorhijau);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_list_page_ijin, parent, false);
        return new PageIjinViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PageIjinViewHolder productViewHolder = (PageIjinViewHolder) holder;

        // A non-null keterangan_approve marks the row approved: the green indicator shows, the red
        // one hides and the status reads "Approved". A null value shows red and "Open". Only null
        // is tested, so an empty string still counts as approved.
        if (displayedItems.get(position).getKeterangan_approve() != null) {
            // The header joins nrp, nama and departemen with " - ". For example, nrp "123", nama
            // "X" and departemen "HR" give "123 - X - HR".
            productViewHolder.fleetText.setText(
                    displayedItems.get(position).getNrp()
                            + " - " + displayedItems.get(position).getNama()
                            + " - " + displayedItems.get(position).getDepartemen()
            );
            productViewHolder.pitText.setText(displayedItems.get(position).getDetail());
            productViewHolder.pitsText.setText(displayedItems.get(position).getKeterangan());
            productViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            productViewHolder.redIndicator.setVisibility(View.GONE);
            productViewHolder.pitssText.setText("Approved");
        } else {
            productViewHolder.fleetText.setText(
                    displayedItems.get(position).getNrp()
                            + " - " + displayedItems.get(position).getNama()
                            + " - " + displayedItems.get(position).getDepartemen()
            );
            productViewHolder.pitText.setText(displayedItems.get(position).getDetail());
            productViewHolder.pitsText.setText(displayedItems.get(position).getKeterangan());
            productViewHolder.greenIndicator.setVisibility(View.GONE);
            productViewHolder.redIndicator.setVisibility(View.VISIBLE);
            productViewHolder.pitssText.setText("Open");
        }
        // A new listener is set on every bind, so a recycled row view always points at the
        // position it is bound to now.
        productViewHolder.container.setOnClickListener(new IjinItemClickListener(this, position));
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and reused afterwards, so every search goes
        // through the same PageIjinFilter bound to this adapter.
        if (filter == null) filter = new PageIjinFilter(this);
        return filter;
    }

    /**
     * Callback shape for reporting a chosen ClsPocketPageIjin record to a caller.
     */
    public interface AdapterListener {
        void onSelect(ClsPocketPageIjin pg);
    }
}
