/*
 * Opens PayloadInputTransman for one row of a TransManAdapter list. It first sets the adapter's
 * shared keyword to "review" or "edit" from the item's update_by. It then copies the item's fields
 * into intent extras. The date comes from the row's updater view through the holder, and the
 * keyword is sent as the status extra.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputTransman;

import app.text.ViewUtils;

public class TransmanItemClickListener implements View.OnClickListener {
    public final TransManAdapter        adapter;
    public final int                    position;
    /**
     * Kept so the date can be read from the row view when tapped, not from the item.
     */
    public final TransManAdapter.TransManViewHolder holder;

    public TransmanItemClickListener(TransManAdapter adapter, int position, TransManAdapter.TransManViewHolder holder) {

        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PayloadInputTransman.class);
        try {
            // A non-empty update_by gives "review", and a null or empty one gives "edit". If
            // reading throws, keyword keeps its earlier value, and that value is what status
            // carries.
            if(adapter.items.get(position).getUpdate_by()!=null){
                if(!adapter.items.get(position).getUpdate_by().equals(""))
                    adapter.keyword = "review";
                else
                    adapter.keyword = "edit";
            }else
                adapter.keyword = "edit";
        } catch (Exception ignored) {}
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("unit", adapter.items.get(position).getNounit());
        // The tanggal extra is filled through ViewUtils from the holder's updater view, not from
        // an item field.
        ViewUtils.putTextExtra(holder.updater, intent, "tanggal");
        intent.putExtra("lokasi", adapter.items.get(position).getLocationunit());
        intent.putExtra("category", adapter.items.get(position).getCategory());
        intent.putExtra("link_foto", adapter.items.get(position).getLink_foto());
        intent.putExtra("tipe", adapter.items.get(position).getTipe());
        intent.putExtra("deskripsi_problem", adapter.items.get(position).getDeskripsi_problem());
        intent.putExtra("speed", adapter.items.get(position).getSpeedkmh());
        // status carries the keyword just computed, so the next screen receives "review" or "edit"
        // and not a status field from the item.
        intent.putExtra("status", adapter.keyword);
        adapter.context.startActivity(intent);

    }
}
