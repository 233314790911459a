/*
 * Handles a tap on a MasterItemAdapter row's checkbox. It disables or re-enables that row's
 * options. It then reports the new state, the row's item id and the adapter's depth (the category
 * id) to the RegistrasiSSActivity in the adapter's context. MasterItemAdapter reads that
 * activity's selectedItems back on the next bind.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;

public class MasterItemCheckListener implements View.OnClickListener {

    public final MasterItemAdapter owner;

    public final MasterItemAdapter.MasterItemViewHolder holder;

    public MasterItemCheckListener(MasterItemAdapter owner, MasterItemAdapter.MasterItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The box has toggled before the click arrives, so isChecked is the state the user just
        // chose. The position is read now, so it follows the row's current item.
        if (holder.checkBox.isChecked()){
            holder.subAdapter.setDisabled(true);

            ((RegistrasiSSActivity) owner.context).setItemChecked(true,
                    owner.categories.get(holder.getAdapterPosition()).getItems_id(),
                    owner.depth);

        } else {
            holder.subAdapter.setDisabled(false);

            ((RegistrasiSSActivity) owner.context).setItemChecked(false,
                    owner.categories.get(holder.getAdapterPosition()).getItems_id(),
                    owner.depth);
        }
    }
}
