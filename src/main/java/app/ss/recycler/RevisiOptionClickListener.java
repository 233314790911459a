/*
 * Handles a tap on one radio option in the revision assessment list. It leaves exactly one option
 * of the adapter selected and sends that option's value and item id to
 * RevisiSSActivity.updateItemValue. It then redraws the list.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;

public class RevisiOptionClickListener implements View.OnClickListener {

    public final RevisiPenilaianAdapter adapter;
    public final RevisiPenilaianAdapter.RevisiOptionHolder holder;

    public RevisiOptionClickListener(RevisiPenilaianAdapter adapter, RevisiPenilaianAdapter.RevisiOptionHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A position of -1 means the holder is no longer in the adapter, so the tap is ignored.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        for (int q = 0; q < adapter.items.size(); q++) {
            if (adapter.items.get(q).isIs_selected()) {
                adapter.items.get(q).setIs_selected(false);
            }
        }
        adapter.items.get(holder.getAdapterPosition()).setIs_selected(true);
        RevisiSSActivity activity = (RevisiSSActivity) adapter.context;
        int value = adapter.items.get(holder.getAdapterPosition()).getValue();
        int item_id = adapter.items.get(holder.getAdapterPosition()).getItemId();
        int categoryId = adapter.categoryId;
        // The activity is updated before the rebind, and the rebind then reports the selected row
        // again through onBindViewHolder.
        activity.updateItemValue(value, item_id);
        adapter.notifyDataSetChanged();
    }

}
