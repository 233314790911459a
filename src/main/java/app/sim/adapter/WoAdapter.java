/*
 * Lists work orders with a text filter and passes row taps to a WoClickListener. woList is what is
 * displayed and allWo the full list; both start as the caller's list, and WoFilter replaces woList
 * with a filtered copy or with allWo. A row shows a selection marker when its isAssign value reads
 * "1". Dates are reformatted from timestamp to day/month/year both for display and for matching,
 * so a date typed in that form finds the row.
 */
package app.sim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsWo;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<ClsWo> woList;
    /**
     * Every filter pass searches this list; it is never reassigned after construction.
     */
    public List<ClsWo> allWo;
    public WoClickListener listener;

    public WoAdapter(Context context, List<ClsWo> woList, WoClickListener listener) {
        this.woList = woList;
        this.allWo = woList;
        this.listener = listener;
    }

    /**
     * One Filter instance, built during field initialization and returned by every getFilter call.
     */
    private final Filter filter = new WoFilter(this);

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return this.woList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WoViewHolder mHolder = (WoViewHolder) holder;

        // Uses the same source and target patterns as the filter's date check, so the text shown
        // is the text that can be matched.
        mHolder.woDate.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", this.woList.get(position).getWo_date()));
        mHolder.woNo.setText(this.woList.get(position).getWo());
        mHolder.woDesc.setText(this.woList.get(position).getWo_desc());
        mHolder.equipNo.setText(this.woList.get(position).getEquipno());
        mHolder.woType.setText(this.woList.get(position).getWo_type());
        mHolder.maintType.setText(this.woList.get(position).getMaint_type());
        // Only the string "1" shows the marker; both branches are needed because holders are
        // recycled.
        if (ApiContainer.textOrEmpty(this.woList.get(position).getIsAssign()).equals("1")) {
            mHolder.selectLayout.setVisibility(View.VISIBLE);
        } else {
            mHolder.selectLayout.setVisibility(View.GONE);
        }

        mHolder.masterLayout.setOnClickListener(view -> {
            // The bound position indexes woList, so after filtering it refers to the filtered
            // list, not to allWo.
            listener.onItemClick(woList.get(position), position);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sim_lwo_today, parent, false);
        return new WoViewHolder(view);
    }

    public static class WoFilter extends Filter {
        private final WoAdapter adapter;

        public WoFilter(WoAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsWo> result;
            if (charString.isEmpty()) {
                // The full list is chosen here; the adapter field is assigned only in publishResults.
                result = adapter.allWo;
            } else {
                ArrayList<ClsWo> filteredList = new ArrayList<>();
                // Matching is a case-insensitive substring test on five fields. For example, the
                // constraint "PM" becomes "pm" and keeps a row whose maintenance type is "PM
                // Service".
                Iterator iterator = adapter.allWo.iterator();

                // The nested loops run once: the inner break fires when the iterator is exhausted,
                // after setting result, and the outer break leaves immediately.
                while (true) {
                    while (true) {
                        if (!iterator.hasNext()) {
                            result = filteredList;
                            break;
                        }

                        ClsWo wo = (ClsWo) iterator.next();
                        // keep the item when the WO number, equipment, WO type, maintenance type or date matches
                        if (!ApiContainer.textOrEmpty(wo.getWo()).toLowerCase().contains(charString.toLowerCase()) && !ApiContainer.textOrEmpty(wo.getEquipno()).toLowerCase().contains(charString.toLowerCase()) && !ApiContainer.textOrEmpty(wo.getWo_type()).toLowerCase().contains(charString.toLowerCase()) && !ApiContainer.textOrEmpty(wo.getMaint_type()).toLowerCase().contains(charString.toLowerCase()) && !DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", wo.getWo_date()).contains(charString.toLowerCase())) {
                            continue;
                        }

                        filteredList.add(wo);
                    }
                    break;
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the UI thread after performFiltering; assigning woList before notifying
            // makes getItemCount and binding use the new list.
            adapter.woList = (ArrayList<ClsWo>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the tapped record and its position in the displayed, possibly filtered, list.
     */
    public interface WoClickListener {
        void onItemClick(ClsWo wo, int position);
    }

    public class WoViewHolder extends RecyclerView.ViewHolder {
        public TextView woDate;
        public TextView woNo;
        public TextView woDesc;
        public TextView equipNo;
        public TextView woType;
        public TextView maintType;
        public RelativeLayout selectLayout;
        public RelativeLayout masterLayout;

        public WoViewHolder(View view) {
            super(view);
            woDate = view.findViewById(R.id.tv_wo_date);
            woNo = view.findViewById(R.id.tv_wo_no);
            woDesc = view.findViewById(R.id.tv_wo_desc);
            equipNo = view.findViewById(R.id.tv_equip_no);
            woType = view.findViewById(R.id.tv_wo_type);
            maintType = view.findViewById(R.id.tv_maint_type);
            selectLayout = view.findViewById(R.id.rlt_select);
            masterLayout = view.findViewById(R.id.rlt_master);
        }
    }
}
