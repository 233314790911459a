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
 * The preventive jobs finished with outstanding work (unfinished or backlog) for the Outstanding tab's day
 * (PreventiveOutstandingFragment): the row of PreventiveAdapter with the result (Outstanding, Backlog) and the reason
 * given when the job was left unfinished. items is the list shown, narrowed by the search box; a tap hands the row to
 * adapterItemListener.
 */
public class PreventiveOutstandingAdapter extends RecyclerView.Adapter<PreventiveAdapter.ViewHolder> implements Filterable {

    public Context context;
    /** All the rows the tab loaded. */
    public List<tbl_zaldara_preventive_trans> allItems;
    /** The rows shown: all of them, or those the search matches. */
    public List<tbl_zaldara_preventive_trans> items;
    public AdapterItemClickListener adapterItemListener;

    public PreventiveOutstandingAdapter(Context context, List<tbl_zaldara_preventive_trans> items) {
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
        final tbl_zaldara_preventive_trans item = items.get(position);
        PreventiveAdapter.bindCommon(holder, item);
        holder.status.setText(ApiContainer.valueOrNotAvailable(item.getResult_name(), "") + " - "
                + ApiContainer.valueOrNotAvailable(item.getCurrent_status(), ""));
        String reason = ApiContainer.nullToBlank(item.getOutstanding_reason());
        holder.reason.setVisibility(reason.isEmpty() ? View.GONE : View.VISIBLE);
        holder.reason.setText("Keterangan : " + reason);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterItemListener != null) adapterItemListener.onItemClick(item);
            }
        });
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
