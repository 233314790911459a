/*
 * Lists ClsVhmsUser rows with nrp, name, department code and access quantity, and narrows them
 * with a department-code search. items keeps the full list and shown is what the RecyclerView
 * counts and binds; both start as the same list. A search runs through getFilter: performFiltering
 * builds the matching list from items, and publishResults swaps it into shown and refreshes the
 * view.
 */
package vhms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.expro.model.ClsVhmsUser;
import com.calnovik.onepama.expro.R;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * This is the full list; filtering never changes it, so clearing the search brings every row
     * back.
     */
    public List<ClsVhmsUser> items;
    public List<ClsVhmsUser> shown;

    public class UserFilter extends Filter {
        final UserAdapter adapter;

        public UserFilter(UserAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsVhmsUser> result;
            // Matching is a case-insensitive substring test, so "min" keeps the codes MINING and
            // ADMIN. An empty constraint returns items itself, restoring the full list.
            if (charString.isEmpty()) {
                result = items;
            } else {
                List<ClsVhmsUser> filteredList = new ArrayList<>();
                for (ClsVhmsUser row : items) {
                    // rows without a department code never match the search text
                    if (!TextUtils.isEmpty(row.getDept_code())) {
                        if (row.getDept_code().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast needs the published list to be an ArrayList. The filtered path always
            // produces one, and on an empty search items must be one.
            adapter.shown = (ArrayList) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    public UserAdapter(Context context, List<ClsVhmsUser> items) {
        this.items = items;
        this.shown = items;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; it reads items when filtering, so replacing items
        // affects later searches.
        return new UserFilter(this);
    }

    @Override
    public int getItemCount() {
        if (this.shown != null) {
            return this.shown.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        viewHolder.nrp.setText(this.shown.get(position).getNrp());
        viewHolder.name.setText(this.shown.get(position).getNama());
        viewHolder.department.setText(this.shown.get(position).getDept_code());
        // getQty_access must be non-null here, since toString is called on it.
        viewHolder.quantity.setText(this.shown.get(position).getQty_access().toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_cas_vhms_user, parent, false));
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView department;
        public TextView name;
        public TextView nrp;
        public TextView quantity;

        public UserViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            // Views are looked up once per holder and reused on every rebind.
            this.nrp = itemView.findViewById(R.id.nrp);
            this.name = itemView.findViewById(R.id.nama);
            this.department = itemView.findViewById(R.id.dept);
            this.quantity = itemView.findViewById(R.id.qty);
        }
    }
}
