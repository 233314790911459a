/*
 * Shows ClsAlterSummary rows in a RecyclerView, writing each item's getLokasialter into lokasiText
 * and attaching click listeners to the row and to its master layout. Two list references,
 * allAlters and filteredAlters, start as the same list object. AlterFilter, built fresh by
 * getFilter, searches filteredAlters and writes its result into allAlters. Both the row count and
 * the binding read allAlters, so the list shows whatever the last filtering pass produced. Row
 * views are inflated through ViewUtils and cached in AlterViewHolder.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsAlterSummary;
import com.calnovik.onepama.general.R;

import java.util.List;

public class AlterAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Read by getItemCount and onBindViewHolder, and replaced by AlterFilter on each filtering
     * pass.
     */
    public List<ClsAlterSummary> allAlters;
    /**
     * Starts as the same list object as allAlters; AlterFilter searches this list and assigns it
     * back to allAlters when the keyword is empty.
     */
    public List<ClsAlterSummary> filteredAlters;
    public AlterClickListener listener;
    public Context context;
    /**
     * Overwritten on every inflate, so it refers only to the newest row view.
     */
    public View itemView;

    @Override
    public Filter getFilter() {
        // A new filter is built on every call, but each one holds only a reference to this
        // adapter, so every instance writes to the same fields.
        return new AlterFilter(this);
    }

    public interface AlterClickListener {
        void onClick();
    }

    public class AlterViewHolder extends RecyclerView.ViewHolder {
        public TextView lokasiText;
        public RelativeLayout masterLayout;

        public AlterViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            TextView namaText = itemView.findViewById(R.id.txt_nama);
            lokasiText = itemView.findViewById(R.id.txt_lokasi);
            TextView planText = itemView.findViewById(R.id.txt_plan);
            TextView actualText = itemView.findViewById(R.id.txt_actual);
            TextView presentaseText = itemView.findViewById(R.id.txt_presentase);
            // masterLayout gets whatever view ViewUtils.findViewsChain returns for these three
            // ids, cast to RelativeLayout; if that view is some other type, the cast throws when
            // the holder is built.
            View eToggle = ViewUtils.findViewsChain(itemView, R.id.v_indicatorhijau, R.id.v_indicatormerah, R.id.rv_master);
            masterLayout = (RelativeLayout) eToggle;
        }
    }

    /**
     * The String argument is not stored; the listener given here is passed to each row's
     * LokasiClickListener.
     */
    public AlterAdapter(Context context, List<ClsAlterSummary> alterSummaries, String s, AlterClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.allAlters = alterSummaries;
        this.filteredAlters = alterSummaries;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so rows bound by this instance hand null to LokasiClickListener.
     */
    public AlterAdapter(Context context, List<ClsAlterSummary> alterSummaries) {
        ViewUtils.createDates();
        this.context = context;
        this.allAlters = alterSummaries;
        this.filteredAlters = alterSummaries;
    }

    @Override
    public int getItemCount() {
        return this.allAlters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.itemView = ViewUtils.inflateLayout(parent, R.layout.rv_list_alter, parent, false);
        return new AlterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AlterViewHolder alterViewHolder = (AlterViewHolder) holder;
        alterViewHolder.lokasiText.setText(allAlters.get(position).getLokasialter());
        ClsAlterSummary item = allAlters.get(position);
        // A new listener is set on every bind, so a recycled row view carries the item at its
        // current position rather than the one it first showed.
        holder.itemView.setOnClickListener(new LokasiClickListener(this, listener, item));

        // The position is captured at bind time, so if items move without a rebind this listener
        // keeps the old index.
        alterViewHolder.masterLayout.setOnClickListener(new AlterPositionClickListener(this, position));
    }
}
