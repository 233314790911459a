package app.melvarix.ui;

import android.graphics.Color;
import android.view.View;

import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;

/**
 * A row of the IUP area pick list (PickListAdapter) tapped: the area is picked on the application form, or unpicked
 * when it already was, and the row shows which. In no file of the first commit; written from its caller
 * (PickListAdapter.onBindViewHolder: the adapter, the row's item, its holder) and the form it serves
 * (MelvarixPengajuanSIMSIB, whose popup hosts the list: the adapter keeps no context, so the row's own is used).
 */
public class WilayahClickListener implements View.OnClickListener {

    public final PickListAdapter adapter;
    public final ClsTcallUserMelvarix item;
    public final PickListAdapter.PickListViewHolder holder;

    public WilayahClickListener(PickListAdapter adapter, ClsTcallUserMelvarix item, PickListAdapter.PickListViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MelvarixPengajuanSIMSIB form = (MelvarixPengajuanSIMSIB) holder.itemView.getContext();
        boolean picked = form.toggleArea(item);
        holder.masterLayout.setBackgroundColor(picked ? Color.parseColor("#CFE3F5") : Color.TRANSPARENT);
    }
}
