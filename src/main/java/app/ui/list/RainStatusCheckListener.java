/*
 * Keeps a row's rain and check boxes in step. Ticking rain ticks and locks the check box and sets
 * status and hujan true on the item. Unticking unlocks and clears the check box and sets both
 * false.
 */
package app.ui.list;

import android.view.View;

public class RainStatusCheckListener implements View.OnClickListener{

    public final FatigueCheckAdapter2 adapter;
    public final FatigueCheckAdapter2.FatigueViewHolder holder;
    public final int position;

    public RainStatusCheckListener(FatigueCheckAdapter2 adapter, FatigueCheckAdapter2.FatigueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(holder.rainCheckBox.isChecked()){
            holder.cekCheckBox.setEnabled(false);
            holder.cekCheckBox.setChecked(true);
            // The position is fixed when the listener is built, so it indexes displayedList as
            // that list stands at click time.
            adapter.displayedList.get(position).setStatus(true);
            adapter.displayedList.get(position).setHujan(true);
        }else{
            holder.cekCheckBox.setEnabled(true);
            holder.cekCheckBox.setChecked(false);
            adapter.displayedList.get(position).setStatus(false);
            adapter.displayedList.get(position).setHujan(false);
        }
    }

}
