/*
 * Lists plain strings with a search filter and a click action on each row. items holds what is
 * shown and allItems holds the full list; both start as the same list. StringListFilter searches
 * allItems and replaces items with its result. Each bind attaches an AddLoaderListener built from
 * this adapter and the row position, and the holder fills only the header text.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringListViewHolder> implements Filterable {
    /**
     * Filtering leaves allItems alone, so an empty query hands back the complete list again.
     */
    public List<String> items, allItems;
    public Context context;

    public StringListAdapter(Context context, List<String> items){
        this.items = items;
        this.allItems =items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new StringListFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StringListViewHolder holder, int position) {
        holder.headerText.setText(items.get(position));
        // A fresh listener on each bind keeps the position in step with the row shown after
        // recycling.
        holder.container.setOnClickListener(new AddLoaderListener(this, position));
    }

    @NonNull
    @Override
    public StringListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_data, parent, false);
        return new StringListViewHolder(view);
    }

    public class StringListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView headerText;

        public StringListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.lnr_master);
            this.headerText = itemView.findViewById(R.id.tv_header);
            TextView subHeaderText = itemView.findViewById(R.id.tv_sub_header);
        }
    }
}
