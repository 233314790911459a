package app.dialog.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The searchable list of strings of FormPlanningActivity's pickers (site, planning high risk, dept in
 * charge): title is the form field a choice fills (PickerItemClickListener reads it), filtered the rows
 * shown for the typed search.
 */
public class StringListAdapter extends RecyclerView.Adapter implements Filterable {

    public final List<String> items;
    public List<String> filtered;
    public final String title;

    public StringListAdapter(List<String> items, Context context, String title) {
        this.items = items == null ? new ArrayList<>() : items;
        this.filtered = this.items;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_dialog_list, parent, false);
        view.findViewById(R.id.img_header).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.text)).setText(filtered.get(position));
        holder.itemView.setOnClickListener(new PickerItemClickListener(this, position));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString().toLowerCase();
                List<String> found = new ArrayList<>();
                for (String item : items) {
                    if (item.toLowerCase().contains(query)) found.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filtered = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
