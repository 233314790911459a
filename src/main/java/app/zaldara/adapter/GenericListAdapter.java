package app.zaldara.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The preventive jobs closed on the Closed tab's day (PreventiveClosedFragment): the row of PreventiveAdapter with the
 * result and the maintenance's start and finish. items is the list shown, narrowed by the search box; a tap
 * (ItemClickListener) hands the row to adapterItemListener.
 */
public class GenericListAdapter extends RecyclerView.Adapter<PreventiveAdapter.ViewHolder> implements Filterable {

    public Context context;
    /** All the rows the tab loaded. */
    public List<tbl_zaldara_preventive_trans> allItems;
    /** The rows shown: all of them, or those the search matches. */
    public List<tbl_zaldara_preventive_trans> items;
    public AdapterItemClickListener adapterItemListener;

    public GenericListAdapter(Context context, List<tbl_zaldara_preventive_trans> items) {
        this.context = context;
        this.allItems = items;
        this.items = new ArrayList<>(items);
    }

    @Override
    public PreventiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreventiveAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_zaldara_preventive, parent, false));
    }

    @Override
    public void onBindViewHolder(PreventiveAdapter.ViewHolder holder, int position) {
        tbl_zaldara_preventive_trans item = items.get(position);
        PreventiveAdapter.bindCommon(holder, item);
        holder.status.setText(ApiContainer.valueOrNotAvailable(item.getResult_name(), "") + " - "
                + ApiContainer.valueOrNotAvailable(item.getCurrent_status(), ""));
        holder.reason.setVisibility(View.VISIBLE);
        holder.reason.setText("Mulai : " + ApiContainer.valueOrNotAvailable(item.getStart_maintenace(), "")
                + "  Selesai : " + ApiContainer.valueOrNotAvailable(item.getFinish_maintenace(), ""));
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tbl_zaldara_preventive_trans> found = new ArrayList<>();
                String text = constraint == null ? "" : constraint.toString().trim();
                for (tbl_zaldara_preventive_trans item : allItems) {
                    if (text.isEmpty() || PreventiveAdapter.matches(item, text)) found.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<tbl_zaldara_preventive_trans>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
