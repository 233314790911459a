/*
 * Shows ClsImpcktMenu entries by their navdesc and filters them by a case-insensitive substring of
 * navdesc. allMenus is the full list and visibleMenus the shown one, starting as the same list;
 * MenuFilter sets visibleMenus on the adapter and then notifies. Each bind attaches a
 * MenuLogClickListener with the menu item to rowView and a NavItemClickListener with the bound
 * position to the holder's menu layout.
 */
package app.ui.list;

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

public class MenuListAdapter extends RecyclerView.Adapter<
        MenuListAdapter.MenuViewHolder> implements Filterable {

    public List<ClsImpcktMenu> visibleMenus;
    public MenuListener listener;
    public List<ClsImpcktMenu> allMenus;
    public Context context;
    /**
     * Holds the view returned by the latest onCreateViewHolder call; it is replaced each time a
     * new row is inflated.
     */
    public View rowView;

    public interface MenuListener {
    }

    public MenuListAdapter(Context context, List<ClsImpcktMenu> menuList, MenuListener listener) {
        this.context = context;
        this.visibleMenus = menuList;
        this.allMenus = menuList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_impckt_menu, parent, false);
        return new MenuViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.titleText.setText(visibleMenus.get(position).getNavdesc());

        ClsImpcktMenu menu = visibleMenus.get(position);
        rowView.setOnClickListener(new MenuLogClickListener(this, listener, menu));
        // The position captured here is the index into visibleMenus at bind time.
        holder.menuLayout.setOnClickListener(new NavItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return visibleMenus != null ? visibleMenus.size() : 0;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout menuLayout;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            titleText = itemView.findViewById(R.id.menu_name);
            menuLayout = itemView.findViewById(R.id.ln_menu);
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on every call.
        return new MenuFilter(this);
    }

    public class MenuFilter extends Filter {

        private final MenuListAdapter adapter;

        public MenuFilter(MenuListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString();
            // An empty query shows all menus again, sharing the allMenus list.
            if (query.isEmpty()) {
                adapter.visibleMenus = adapter.allMenus;
            } else {
                ArrayList<ClsImpcktMenu> filteredList = new ArrayList<>();
                for (ClsImpcktMenu menu : adapter.allMenus) {
                    // Both branches run the same test, e.g. query "set" keeps navdesc "Settings";
                    // a null navdesc reaches toLowerCase in the else branch and throws.
                    if (!TextUtils.isEmpty(menu.getNavdesc())) {
                        if (menu.getNavdesc().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(menu);
                        }
                    } else if (menu.getNavdesc().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(menu);
                    }
                }
                // Written on the filter's worker thread, then assigned again in publishResults.
                adapter.visibleMenus = filteredList;
            }

            FilterResults results = new FilterResults();
            results.values = adapter.visibleMenus;
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            // The cast requires allMenus to be an ArrayList, since an empty query passes that list
            // through.
            adapter.visibleMenus = (ArrayList<ClsImpcktMenu>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
