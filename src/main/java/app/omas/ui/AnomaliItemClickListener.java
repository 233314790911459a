/*
 * Opens AnomaliInputFica for one row of the adapter's items list. It picks the item by the
 * position stored at construction and sets the adapter's shared keyword from that item's update_by
 * value. It then copies the item's fields into intent extras and starts the activity with the
 * adapter's context. The keyword is written to the adapter and not to the intent, so any code
 * reading adapter.keyword sees the mode of the last tapped row.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.AnomaliInputFica;

public class AnomaliItemClickListener implements View.OnClickListener {
    public final AnomaliAdapter adapter;
    /**
     * Index into adapter.items taken at construction. If the list changes afterwards, the tap
     * reads whatever item now sits at this index.
     */
    public final int             position;

    public AnomaliItemClickListener(AnomaliAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // A non-empty update_by selects "review", and a null or empty one selects "edit". An
            // exception while reading leaves the keyword at its earlier value.
            if(adapter.items.get(position).getUpdate_by()!=null){
                if(!adapter.items.get(position).getUpdate_by().equals(""))
                    adapter.keyword = "review";
                else
                    adapter.keyword = "edit";
            }else
                adapter.keyword = "edit";
        } catch (Exception ignored) {}
        Intent intent = new Intent(adapter.context, AnomaliInputFica.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("tanggal", adapter.items.get(position).getTanggal());
        intent.putExtra("nrp", adapter.items.get(position).getNrp());
        intent.putExtra("nama", adapter.items.get(position).getNama());
        intent.putExtra("jam_tidur", adapter.items.get(position).getJam_tidur());
        intent.putExtra("category", adapter.items.get(position).getCategory());
        intent.putExtra("link_foto", adapter.items.get(position).getLink_foto());
        intent.putExtra("deskripsi_problem", adapter.items.get(position).getDeskripsi_problem());
        intent.putExtra("status", adapter.items.get(position).getStatus());
        adapter.context.startActivity(intent);
    }
}
