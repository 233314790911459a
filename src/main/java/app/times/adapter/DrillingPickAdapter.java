/*
 * Shows a list of strings as pick rows in a RecyclerView. filteredItems drives the row count and
 * each bind, and DrillingPickFilter replaces it with matches taken from items. A tap on a row
 * hands that row's string to DrillingPickClickListener.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;

import java.util.List;

public class DrillingPickAdapter extends RecyclerView.Adapter implements Filterable {

    public List<String> items;
    public List<String> filteredItems;

    /**
     * Both fields start as the same list instance, and the filter reassigns only filteredItems.
     */
    public DrillingPickAdapter(Context context, List<String> list) {
        this.items = list;
        this.filteredItems = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflatedLayout = ViewUtils.inflateLayout(viewGroup, R.layout.rv_times_pick, viewGroup, false);
        return new DrillingPickHolder(inflatedLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DrillingPickHolder holder = (DrillingPickHolder) viewHolder;
        // Indexed into filteredItems, so positions refer to the filtered list, not to items.
        String localItems = filteredItems.get(i);
        holder.pickLabel.setText(localItems);
        holder.masterLayout.setOnClickListener(new DrillingPickClickListener(this, localItems));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position. getItemId likewise uses the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public class DrillingPickHolder extends RecyclerView.ViewHolder {
        public TextView pickLabel;
        public RelativeLayout masterLayout;
        public DrillingPickHolder(View itemView) {
            super(itemView);
            this.pickLabel = itemView.findViewById(R.id.pick);
            this.masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

    @Override
    public Filter getFilter() {
        return new DrillingPickFilter(this);
    }
}
