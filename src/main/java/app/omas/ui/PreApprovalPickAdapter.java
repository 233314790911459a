/*
 * RecyclerView adapter that lists ClsPocketPageIjin entries to pick from, with one row per entry
 * shown as "nrp - name". items is the full list, and filteredItems is what is counted and bound.
 * Both start as the same list, and PreApprovalFilter replaces only filteredItems. Each row's tap
 * goes to a PreApprovalPickClickListener, which holds this adapter and the bound item and uses
 * mode to route the pick.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.model.ClsPocketPageIjin;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.List;

public class PreApprovalPickAdapter extends RecyclerView.Adapter implements Filterable {
    public String label;
    /**
     * PreApprovalPickClickListener tests this value for "1" or "2" to choose the selection slot.
     */
    public String mode;
    public List<ClsPocketPageIjin> items;
    /**
     * Rows shown and counted. It must be non-null, because getItemCount reads its size directly.
     */
    public List<ClsPocketPageIjin> filteredItems;

    public PreApprovalPickAdapter(Context context, List<ClsPocketPageIjin> results, String mode) {
        this.items = results;
        this.filteredItems = results;
        this.mode = mode;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreApprovalViewHolder viewHolder = (PreApprovalViewHolder) holder;
        ClsPocketPageIjin item = filteredItems.get(position);
        // For example, nrp "123" and name "X" display as "123 - X". A null field shows as the text
        // "null".
        viewHolder.infoText.setText(item.getNrp() + " - " + item.getName());
        // The listener keeps the item object instead of the position, so the pick stays correct
        // even if the list is filtered later.
        viewHolder.container.setOnClickListener(new PreApprovalPickClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_times_pick_omas, parent, false);
        return new PreApprovalViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // A new PreApprovalFilter is made on each call. It works because the filter keeps no state
        // and reads items afresh on every search.
        return new PreApprovalFilter(this);
    }

    public class PreApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;
        public RelativeLayout container;

        public PreApprovalViewHolder(View view) {
            super(view);
            this.infoText = view.findViewById(R.id.pick);
            this.container = view.findViewById(R.id.rlt_master);
        }
    }
}
