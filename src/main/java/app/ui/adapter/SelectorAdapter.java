/*
 * Lists strings from the item_selector layout and supports text filtering. The full list stays in
 * items, while the rows show filteredItems, which SelectorFilter replaces as the user types. A tap
 * sends the shown label and its position in the filtered list to the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.plant_briderex.R;

import java.util.List;

public class SelectorAdapter extends RecyclerView.Adapter implements Filterable {

    public List<String> items;
    public List<String> filteredItems;
    public OnItemClickListener listener;
    public Context context;

    public SelectorAdapter(List<String> strings, Context context, OnItemClickListener m) {
        this.items = strings;
        // Both fields start as the same list, so every item is shown until a filter runs.
        this.filteredItems = strings;
        this.listener = m;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter.
        return new SelectorFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SelectorViewHolder selectorViewHolder = (SelectorViewHolder) holder;
        selectorViewHolder.label.setText(filteredItems.get(position));
        // The label and position both come from the filtered list. After filtering, position 0 is
        // the first match, not the first item of the full list.
        selectorViewHolder.container.setOnClickListener(view -> listener.onItemClick(filteredItems.get(position), position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_selector, parent, false);
        return new SelectorViewHolder(view);
    }

    public class SelectorViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView label;

        public SelectorViewHolder(View v) {
            super(v);

            container = v.findViewById(R.id.rlt_parent);
            label = v.findViewById(R.id.txv_selector);
            // The context field is taken from the view of the first row created, and each later
            // holder overwrites it.
            context = v.getContext();
        }
    }
}
