/*
 * Handles a tap on a DataItemAdapter row's checkbox. The new state sets the nested options'
 * disabled flag and is reported to the TaskSSActivity that is the adapter's context, along with
 * the row's item id and the adapter's depth.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;

public class ItemCheckListener implements View.OnClickListener {

    public final DataItemAdapter owner;

    public final DataItemAdapter.DataItemViewHolder holder;

    public ItemCheckListener(DataItemAdapter owner, DataItemAdapter.DataItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The CheckBox has already toggled when onClick runs, so isChecked is the user's new
        // choice. The position is read at click time, so it matches the item the row shows now.
        if (holder.checkBox.isChecked()){
            holder.subAdapter.setDisabled(true);

            ((TaskSSActivity) owner.context).setItemChecked(true,
                    owner.categories.get(holder.getAdapterPosition()).getItems_id(),
                    owner.depth);

        } else {
            holder.subAdapter.setDisabled(false);

            ((TaskSSActivity) owner.context).setItemChecked(false,
                    owner.categories.get(holder.getAdapterPosition()).getItems_id(),
                    owner.depth);
        }
    }
}
