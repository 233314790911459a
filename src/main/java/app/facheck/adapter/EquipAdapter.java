/*
 * Shows a searchable list of equipment numbers. As in CheckAdapter, items is the shown list and
 * allItems the full one; EquipFilter replaces items when a search is published. Tapping a row
 * hands its equipment number to EquipClickListener.
 */
package app.facheck.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_eq;

import java.util.List;

public class EquipAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<tbl_t_facheck_eq> allItems;
    public List<tbl_t_facheck_eq> items;

    public EquipAdapter(Context context, List<tbl_t_facheck_eq> items) {
        this.context = context;
        this.items = items;
        // Both fields start as one list reference; only a published filter result makes them
        // differ.
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new EquipFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EquipViewHolder viewHolder = (EquipViewHolder) holder;

        viewHolder.headerText.setText(items.get(position).getEQUIP_NO());
        // The listener captures the bind-time position, which indexes the filtered items list.
        viewHolder.masterLayout.setOnClickListener(new EquipClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.facheck_rv_eq_list, parent, false);
        return new EquipViewHolder(view);
    }

    public class EquipViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView headerText;

        public EquipViewHolder(View view) {
            super(view);
            masterLayout = view.findViewById(R.id.lnr_master);
            headerText = view.findViewById(R.id.tv_header);
        }
    }
}
