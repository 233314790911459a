/*
 * Marks an inspection detail row as "Tidak Baik" when its not-OK button is pressed. It highlights
 * that button, expands the finding section with animation and unticks the availability checkbox.
 * It then updates the row's item and asks the adapter to redraw the row from it.
 */
package csr.p2h.adapter;

import android.view.View;

import com.calnovik.onepama.R;

import app.text.ViewUtils;

public class NotOkClickListener implements View.OnClickListener {

    public final InspectionDetailAdapter adapter;
    public final InspectionDetailAdapter.DetailViewHolder holder;
    public final int position;

    public NotOkClickListener(InspectionDetailAdapter adapter, InspectionDetailAdapter.DetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        holder.btnOk.setBackgroundResource(R.drawable.button_background5);
        holder.btnNotOk.setBackgroundResource(com.calnovik.onepama.general.R.drawable.button_background7);
        ViewUtils.setButtonTextColor(adapter.context, com.calnovik.onepama.general.R.color.colorWhite, holder.btnNotOk);
        ViewUtils.setButtonTextColor(adapter.context, com.calnovik.onepama.general.R.color.text1, holder.btnOk);
        holder.expandLayout.setExpanded(true, true);
        holder.chkTidakTersedia.setChecked(false);
        adapter.items.get(position).setKONDISI("Tidak Baik");
        // Clearing the check flag keeps the checkbox toggle in step with the unticked box.
        adapter.items.get(position).setCheck(false);
        // The department currently shown in the spinner becomes the item's department; an empty
        // spinner leaves the stored value unchanged.
        if (holder.spnDept.getSelectedItem() != null) {
            adapter.items.get(position).setPIC_DEPT(holder.spnDept.getSelectedItem().toString());
        }
        adapter.notifyItemChanged(position);
    }
}
