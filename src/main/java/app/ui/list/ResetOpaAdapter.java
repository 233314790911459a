/*
 * Lists registered devices (ClsDeviceIDRegistered) by NRP, with a ResetUserClickListener on each
 * row's layout that receives the adapter and the bound position. allItems is the full list and
 * visibleItems the shown one, both starting as the constructor's list. getFilter returns an
 * anonymous filter that writes these fields directly and narrows visibleItems by a
 * case-insensitive NRP substring.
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

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.general.mtbu.fpt.activity.ResetUserOPA;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ResetOpaAdapter extends RecyclerView.Adapter<
        ResetOpaAdapter.ResetViewHolder> implements Filterable {

    /**
     * Indexed by the bound positions and counted by getItemCount.
     */
    public List<ClsDeviceIDRegistered> visibleItems;

    public List<ClsDeviceIDRegistered> allItems;
    public View rowView;


    public interface ResetListener {
    }


    /**
     * Filtering never edits the caller's list; it only changes which list visibleItems refers to.
     */
    public ResetOpaAdapter(List<ClsDeviceIDRegistered> items, ResetListener listener) {
        new ResetUserOPA();
        this.visibleItems = items;
        this.allItems = items;

    }


    @NonNull
    @Override
    public ResetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_reset_opa, parent, false);
        return new ResetViewHolder(rowView);
    }


    @Override
    public void onBindViewHolder(@NonNull ResetViewHolder holder, int position) {
        // The NRP goes into the view with id txt_fleet.
        holder.titleText.setText(visibleItems.get(position).getNRP());
        // The position handed over is the index into visibleItems at bind time.
        holder.layout.setOnClickListener(new ResetUserClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return (visibleItems != null) ? visibleItems.size() : 0;
    }


    public class ResetViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout layout;

        public ResetViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            titleText = itemView.findViewById(R.id.txt_fleet);
            TextView pitText = itemView.findViewById(R.id.txt_pit);
            TextView dayText = itemView.findViewById(R.id.tv_tgl);
            TextView monthText = itemView.findViewById(R.id.tv_bln);
            TextView yearText = itemView.findViewById(R.id.tv_thn);
            layout = itemView.findViewById(R.id.lnr);
        }
    }

    @Override
    public Filter getFilter() {
        // A new anonymous filter is made on every call.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                if (query.isEmpty()) {
                    // An empty query restores the full list by reference.
                    visibleItems = allItems;
                } else {
                    ArrayList<ClsDeviceIDRegistered> filteredList = new ArrayList<>();
                    for (ClsDeviceIDRegistered item : allItems) {
                        // Both branches apply the same test, e.g. query "ab" keeps NRP "XAB9"; a
                        // null NRP reaches toLowerCase in the else branch and throws.
                        if (!TextUtils.isEmpty(item.getNRP())) {
                            if (item.getNRP().toLowerCase().contains(query.toLowerCase())) {
                                filteredList.add(item);
                            }
                        } else {
                            if (item.getNRP().toLowerCase().contains(query.toLowerCase())) {
                                filteredList.add(item);
                            }
                        }
                    }

                    // Assigned here on the worker thread and again in publishResults.
                    visibleItems = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = visibleItems;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs allItems to be an ArrayList when the query is empty.
                visibleItems = (ArrayList<ClsDeviceIDRegistered>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


}
