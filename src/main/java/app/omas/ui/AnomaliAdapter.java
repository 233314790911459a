/*
 * Shows anomaly records in a RecyclerView. Each row gives the nrp with the name, a formatted date
 * with shift, a second time field, a category and one of three colored indicators. AnomaliFilter
 * narrows the rows by replacing items, while allItems keeps the full list, and binding and
 * getItemCount read whatever items holds at that moment. A row tap goes to
 * AnomaliPickClickListener when a listener was supplied, and a tap on the inner container goes to
 * AnomaliItemClickListener with the bound position.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import com.calnovik.omas.model.ClsOPAAnomali;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class AnomaliAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public View rootView;
    /**
     * Rows currently shown. After a non-empty filter this is a new list; otherwise it is the same
     * object as allItems.
     */
    public List<ClsOPAAnomali> items;
    /**
     * Full, unfiltered list that the filter searches and restores on an empty query.
     */
    public List<ClsOPAAnomali> allItems;
    public AnomaliAdapterListener listener;

    public String keyword;

    /**
     * Has no methods; AnomaliPickClickListener only checks that one is set.
     */
    public interface AnomaliAdapterListener {
    }

    public class AnomaliViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView dateView;
        public TextView endDateView;
        public TextView category;
        public LinearLayout container;
        public View greenIndicator;
        public View redIndicator;
        public View yellowIndicator;

        public AnomaliViewHolder(View view) {
            super(view);

            itemView.getContext();
            container = view.findViewById(R.id.lnr);
            this.category = view.findViewById(R.id.txt_kategori);
            this.name = view.findViewById(R.id.txt_nama);
            this.dateView = view.findViewById(R.id.txt_tanggal_observasi);
            this.endDateView = view.findViewById(R.id.txt_tanggal_selesai);
            this.greenIndicator = view.findViewById(R.id.v_indicatorhijau);
            this.redIndicator = view.findViewById(R.id.v_indicatormerah);
            this.yellowIndicator = view.findViewById(R.id.v_indicatorkuning);
            RelativeLayout lnrStatus = view.findViewById(R.id.lnr_status);
            RelativeLayout lnrStatus2 = view.findViewById(R.id.lnr_status2);
            TextView status = view.findViewById(R.id.tv_status);
            TextView status2 = view.findViewById(R.id.tv_status2);

        }
    }

    /**
     * Creates a new filter on each call, and each filter writes straight into this adapter's
     * items.
     */
    @Override
    public Filter getFilter() {
        return new AnomaliFilter(this);
    }

    /**
     * items and allItems share one list reference, so an empty filter query brings back exactly
     * the list given here.
     */
    public AnomaliAdapter(Context context, List<ClsOPAAnomali> items, AnomaliAdapterListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    /**
     * Without a listener, rows get no AnomaliPickClickListener.
     */
    public AnomaliAdapter(Context context, List<ClsOPAAnomali> items) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView is replaced on every inflation, so it refers only to the latest row created.
        this.rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_omas_anomali_detail, parent, false);
        return new AnomaliAdapter.AnomaliViewHolder(rootView);
    }


    /**
     * Fills a row from items at position. The name shows nrp and name joined by " - ". The date is
     * reformatted from yyyyMMdd to dd-MMM-yyyy and followed by the shift. The second time view
     * shows getJam_tidur.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AnomaliViewHolder) holder).name.setText(this.items.get(position).getNrp() + " - " + this.items.get(position).getNama());
        ((AnomaliViewHolder) holder).dateView.setText(DateFormatter.reformatDate("yyyyMMdd", "dd-MMM-yyyy", this.items.get(position).getTanggal()) + " - " + this.items.get(position).getShift());
        ((AnomaliViewHolder) holder).endDateView.setText(this.items.get(position).getJam_tidur());
        ((AnomaliViewHolder) holder).category.setText(this.items.get(position).getCategory());

        // Indicator rule: a null or empty update_by gives yellow. A set update_by with a category
        // containing "anomali" in any case, such as "Anomali Shift", gives red. A set update_by
        // with any other or a null category gives green. An exception stops the indicator update
        // where it occurred without failing the bind.
        try {
            if (this.items.get(position).getUpdate_by() != null && !this.items.get(position).getUpdate_by().equals("")) {
                if (this.items.get(position).getCategory() != null && this.items.get(position).getCategory().toLowerCase().contains("anomali")) {
                    ((AnomaliViewHolder) holder).greenIndicator.setVisibility(View.GONE);
                    ((AnomaliViewHolder) holder).redIndicator.setVisibility(View.VISIBLE);
                    ((AnomaliViewHolder) holder).yellowIndicator.setVisibility(View.GONE);
                } else {
                    ((AnomaliViewHolder) holder).greenIndicator.setVisibility(View.VISIBLE);
                    ((AnomaliViewHolder) holder).redIndicator.setVisibility(View.GONE);
                    ((AnomaliViewHolder) holder).yellowIndicator.setVisibility(View.GONE);
                }
            } else {
                ((AnomaliViewHolder) holder).redIndicator.setVisibility(View.GONE);
                ((AnomaliViewHolder) holder).yellowIndicator.setVisibility(View.VISIBLE);
                ((AnomaliViewHolder) holder).greenIndicator.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }

        // The record is captured now, so a later pick click reports this row's object even if
        // items is filtered afterwards. The container listener gets only the position fixed at
        // bind time.
        ClsOPAAnomali r = this.items.get(position);
        // Attached to this holder's own row.
        if (this.listener != null) {
            holder.itemView.setOnClickListener(new AnomaliPickClickListener(this, this.listener, r));
        }
        ((AnomaliViewHolder) holder).container.setOnClickListener(new AnomaliItemClickListener(this, position));
    }

    /**
     * Counts the current, possibly filtered, items rather than allItems.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
