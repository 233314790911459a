/*
 * Handles a tap on a category's checkbox in the revision screen. The checkbox state after the tap
 * decides whether the row's nested options are disabled. The same flag is then reported, with the
 * category's items_id and the adapter's penilaianId, through RevisiSSActivity.updateItemChecked.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;

public class CategoryCheckClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryHolder holder;

    public CategoryCheckClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A checkbox toggles before its click listener runs, so isChecked already holds the new
        // state.
        if(holder.statusCheckBox.isChecked()){
            holder.itemAdapter.disabled = true;
            // Rebinding every option applies the changed disabled flag to each radio button.
            holder.itemAdapter.notifyDataSetChanged();
            RevisiSSActivity activity = (RevisiSSActivity) adapter.context;
            activity.updateItemChecked(true, adapter.categories.get(holder.getAdapterPosition()).getItems_id(), adapter.penilaianId);
        }else{
            holder.itemAdapter.disabled = false;
            holder.itemAdapter.notifyDataSetChanged();
            RevisiSSActivity activity = (RevisiSSActivity) adapter.context;
            activity.updateItemChecked(false, adapter.categories.get(holder.getAdapterPosition()).getItems_id(), adapter.penilaianId);
        }
    }
}
