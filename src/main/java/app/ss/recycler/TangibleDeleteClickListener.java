/*
 * Deletes a tangible row from the hosting activity's list and refreshes the total. activityType
 * chooses which activity the context is cast to, and listType chooses biayaList (0) or manfaatList
 * (1). The row is removed at the holder's current position, then that list's adapter is notified
 * and updateTotalCost runs. The position comes from this adapter but indexes the activity's list,
 * so both are expected to hold the same rows in the same order.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;

public class TangibleDeleteClickListener implements View.OnClickListener {

    public final TangibleAdapter adapter;
    public final TangibleAdapter.TangibleHolder holder;

    public TangibleDeleteClickListener(TangibleAdapter adapter, TangibleAdapter.TangibleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position;
        // Both branches run the same steps; only the activity class differs.
        if(adapter.activityType == 1){
            RegistrasiSSActivity activity = (RegistrasiSSActivity) adapter.context;
            position = holder.getAdapterPosition();
            // -1 means the holder has already left the adapter, so nothing is removed.
            if(position < 0){
                return;
            }
            if(adapter.listType == 0){
                // Removal shifts later rows up by one: deleting position 1 of [a, b, c] leaves [a,
                // c], and notifyItemRemoved animates the gap.
                activity.biayaList.remove(position);
                activity.biayaAdapter.notifyItemRemoved(position);
                // The range notice rebinds the shifted rows so their holders report fresh
                // positions, and the full notice after it rebinds every row.
                activity.biayaAdapter.notifyItemRangeChanged(position, activity.biayaList.size());
                activity.biayaAdapter.notifyDataSetChanged();
            }else if(adapter.listType == 1){
                activity.manfaatList.remove(position);
                activity.manfaatAdapter.notifyItemRemoved(position);
                activity.manfaatAdapter.notifyItemRangeChanged(position, activity.manfaatList.size());
                activity.manfaatAdapter.notifyDataSetChanged();
            }
            // The total is recomputed for any listType, including values that removed nothing.
            activity.updateTotalCost();
        }else{
            RevisiSSActivity activity = (RevisiSSActivity) adapter.context;
            position = holder.getAdapterPosition();
            if(position < 0){
                return;
            }
            if(adapter.listType == 0){
                activity.biayaList.remove(position);
                activity.biayaAdapter.notifyItemRemoved(position);
                activity.biayaAdapter.notifyItemRangeChanged(position, activity.biayaList.size());
                activity.biayaAdapter.notifyDataSetChanged();
            }else if(adapter.listType == 1){
                // The same removal, applied to the revision screen's manfaatList.
                activity.manfaatList.remove(position);

                activity.manfaatAdapter.notifyItemRemoved(position);
                activity.manfaatAdapter.notifyItemRangeChanged(position, activity.manfaatList.size());
                activity.manfaatAdapter.notifyDataSetChanged();
            }
            activity.updateTotalCost();
        }
    }
}
