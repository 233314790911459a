/*
 * RecyclerView adapter for a searchable pick list of ClsTcallUserMelvarix records, each row
 * showing getWilayah_iup. items holds the full list and filteredItems holds the rows on screen.
 * Both start as the same list, PickListFilter replaces filteredItems, and every count, bind and
 * click reads filteredItems.
 */
package app.melvarix.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;

import java.util.List;

public class PickListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * items is never reassigned here, so each new query filters the full list rather than the
     * previous result.
     */
    List<ClsTcallUserMelvarix> items, filteredItems;

    public PickListAdapter(Context context, List<ClsTcallUserMelvarix> items) {
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        // Returns a new PickListFilter on each call, working on this adapter's fields.
        return new PickListFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        final PickListViewHolder viewHolder = (PickListViewHolder) holder;
        final ClsTcallUserMelvarix item = filteredItems.get(position);

        viewHolder.pickText.setText(item.getWilayah_iup());
        // The listener gets the item itself rather than the position, so a click still refers to
        // the right record after the list is filtered again.
        viewHolder.masterLayout.setOnClickListener(new WilayahClickListener(this, item, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        return new PickListViewHolder(ViewUtils.inflateLayout(parent,
                R.layout.rv_times_pick_sheestem, parent,
                false));
    }

    public class PickListViewHolder
            extends RecyclerView.ViewHolder {
        RelativeLayout masterLayout;
        TextView pickText;

        PickListViewHolder(View pick) {
            super(pick);
            pickText = pick.findViewById(R.id.pick);
            masterLayout = pick.findViewById(R.id.rlt_master);
        }
    }
}
