/*
 * Lists suggestion strings in view_item rows and narrows them through SuggestionFilter. items
 * keeps the full list and filteredItems the shown one; the filter reads items and replaces
 * filteredItems. A row click goes to ItemClickListener, which fills the input screen and calls the
 * Dismissible to close the picker.
 */
package otms.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<String> items;
    public List<String> filteredItems;
    public Context context;
    public Dismissible listener;

    public interface Dismissible {
        void dismiss();
    }

    public SuggestionAdapter(Context context, List<String> items, Dismissible listener) {
        this.items = items;
        // Both fields start as the same list, so every item is shown until a filter result is
        // published.
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call; the filter keeps no state besides the adapter.
        return new SuggestionFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the positions given to onBindViewHolder index
        // filteredItems, not items.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        viewHolder.textView.setText(filteredItems.get(i));
        // A new click listener is set on each bind, so a click reads the text of this holder as it
        // is currently bound.
        viewHolder.container.setOnClickListener(new ItemClickListener(this, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.view_item, viewGroup, false);
        return new SuggestionViewHolder(view);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public RelativeLayout container;

        public SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            container = itemView.findViewById(R.id.rlt_item);
            textView = itemView.findViewById(R.id.txv_item);
        }
    }
}
