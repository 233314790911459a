/*
 * Opens PageInputIjin for one row of a PageIjinAdapter list. It copies that row's fields from the
 * adapter's displayedItems, along with the adapter's mode, into intent extras. It reads the
 * displayed list and not the full list, so the position must index the list as it is currently
 * filtered.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.PageInputIjin;

public class IjinItemClickListener implements View.OnClickListener {
    public final PageIjinAdapter adapter;
    public final int position;

    public IjinItemClickListener(PageIjinAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PageInputIjin.class);
        // Every extra comes from the same displayedItems entry, so a row opened after a filter
        // publish sends the fields of the item that is shown there now.
        intent.putExtra("pid", adapter.displayedItems.get(position).getPid());
        intent.putExtra("nrp", adapter.displayedItems.get(position).getNrp());
        intent.putExtra("nama", adapter.displayedItems.get(position).getNama());
        intent.putExtra("tanggal_start", adapter.displayedItems.get(position).getTanggal_start());
        intent.putExtra("tanggal_stop", adapter.displayedItems.get(position).getTanggal_stop());
        intent.putExtra("kategori", adapter.displayedItems.get(position).getKategori());
        intent.putExtra("keterangan", adapter.displayedItems.get(position).getKeterangan());
        intent.putExtra("keterangan_approve", adapter.displayedItems.get(position).getKeterangan_approve());
        intent.putExtra("link_foto", adapter.displayedItems.get(position).getLink_foto());
        // mode comes from the adapter, so every row opened from one adapter carries the same mode
        // value.
        intent.putExtra("mode", adapter.mode);
        adapter.context.startActivity(intent);
    }
}
