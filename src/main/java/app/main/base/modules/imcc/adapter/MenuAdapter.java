/*
 * Shows a list of ClsImpcktMenu entries in a RecyclerView, one row per entry labelled with its
 * navdesc, and narrows the list by a case-insensitive substring match on that label. MenuFilter
 * builds each match list from filteredItems, and publishResults swaps the result into items, the
 * list that getItemCount and onBindViewHolder read. Each bound row gets two click listeners:
 * MenuButtonClickListener on the row view, which logs the entry, and MenuItemClickListener on the
 * inner layout, which starts WebViewActivity for the entry at that position.
 */
package app.main.base.modules.imcc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsImpcktMenu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter
        extends RecyclerView.Adapter
        implements Filterable {

    /**
     * MenuItemClickListener uses this context to build and start its Intent.
     */
    public Context context;
    public MenuListener listener;
    public View parentView;
    /**
     * The list currently shown; MenuFilter.publishResults replaces it with each filter result.
     */
    public List<ClsImpcktMenu> items;
    /**
     * MenuFilter matches against this list on every pass, and an empty pattern publishes it as it
     * is.
     */
    public List<ClsImpcktMenu> filteredItems;


    public MenuAdapter(Context c, List<ClsImpcktMenu> items, MenuListener listener) {
        this.context = c;
        this.items = items;
        // Both fields start as the same list object, so items and filteredItems are one list until
        // a filter result is published.
        this.filteredItems = items;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        // A null items list shows an empty list instead of throwing.
        if (items != null)
            return items.size();
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // parentView keeps only the most recently inflated row view.
        parentView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_impckt_menu, viewGroup, false);
        return new MenuViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        MenuViewHolder h = (MenuViewHolder) holder;
        h.nameView.setText(items.get(i).getNavdesc());

        ClsImpcktMenu menu = items.get(i);


        // Set on this holder's view.
        h.itemView.setOnClickListener(new MenuButtonClickListener(this, listener, menu));

        // The listener stores position i and reads the entry from adapter.items only when the
        // click happens.
        h.menuLayout.setOnClickListener(new MenuItemClickListener(this, i));

    }

    @Override
    public Filter getFilter() {
        return new MenuFilter(this);
    }

    public interface MenuListener {}

    public class MenuViewHolder
            extends RecyclerView.ViewHolder {

        public TextView nameView;
        public LinearLayout menuLayout;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();

            nameView = itemView.findViewById(R.id.menu_name);
            menuLayout = itemView.findViewById(R.id.ln_menu);
        }
    }

    public class MenuFilter
            extends Filter {

        public final MenuAdapter adapter;

        public MenuFilter(MenuAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The constraint must not be null, because toString on null throws.
            String pattern = constraint.toString();
            List<ClsImpcktMenu> result;
            if (pattern.isEmpty()) {
                result = adapter.filteredItems;
            } else {
                ArrayList<ClsImpcktMenu> items = new ArrayList<>();
                // With pattern "Rep", an entry "Report" matches because both strings are
                // lowercased before contains is called, and "Alpha" is skipped.
                for (ClsImpcktMenu item : adapter.filteredItems) {
                    // This branch runs only for a null or empty description, and a null
                    // description is skipped.
                    if (TextUtils.isEmpty(item.getNavdesc())) {
                        if (item.getNavdesc() != null && item.getNavdesc().toLowerCase().contains(pattern.toLowerCase())) {
                            items.add(item);
                        }
                    } else {
                        if (item.getNavdesc().toLowerCase().contains(pattern.toLowerCase())) {
                            items.add(item);
                        }
                    }
                }
                // adapter.items changes only when the result is published.
                result = items;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            MenuAdapter adapter = this.adapter;
            // Filter delivers results on the main thread, so replacing items and calling
            // notifyDataSetChanged here redraws every row safely for the UI.
            adapter.items = (ArrayList<ClsImpcktMenu>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

}
