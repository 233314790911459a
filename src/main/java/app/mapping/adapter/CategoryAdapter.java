/*
 * Lists area categories as single-line rows that can be searched by category name; tapping a row
 * hands the choice back through CategoryClickListener. It uses the same rv_oji_gl_list row layout
 * as AreaAdapter but hides the second text line and never touches the checkbox.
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

import com.calnovik.general.jiep.mds_ocr.model.ClsAreaCategory;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * CategoryClickListener casts this to an Activity to close the screen, so the adapter has to
     * be built with an Activity context.
     */
    public Context context;
    /**
     * As in AreaAdapter, both fields start as the same list, and the filter replaces only items.
     */
    public List<ClsAreaCategory> items, allItems;

    public CategoryAdapter(Context context, List<ClsAreaCategory> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new CategoryFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_oji_gl_list, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.header.setText(items.get(position).getCategory_area());
        // Only the category is shown, so the info line is hidden on every bind.
        viewHolder.info.setVisibility(View.GONE);

        // Each bind makes a new listener that captures the position within the list as currently
        // filtered.
        viewHolder.layout.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView header, info;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.lnr_master);
            header = itemView.findViewById(R.id.tv_header);
            info = itemView.findViewById(R.id.tv_info);
        }
    }

    public class CategoryFilter extends Filter {
        private final CategoryAdapter adapter;

        public CategoryFilter(CategoryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String search = charSequence.toString();
            List<ClsAreaCategory> result;
            // An empty query restores allItems itself; any other query keeps categories that
            // contain it, ignoring case.
            if (search.isEmpty()) {
                result = adapter.allItems;
            } else {
                ArrayList<ClsAreaCategory> tempList = new ArrayList<>();
                for (ClsAreaCategory tempTitle : adapter.allItems) {
                    if (tempTitle.getCategory_area().toLowerCase().contains(search.toLowerCase())) {
                        tempList.add(tempTitle);
                    }
                }
                result = tempList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread after filtering; it swaps the shown list and redraws all rows.
            adapter.items = (ArrayList<ClsAreaCategory>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
