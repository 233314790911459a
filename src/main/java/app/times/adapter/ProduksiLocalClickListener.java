/*
 * Listens for taps on a row bound by ProduksiLocalAdapter. It keeps that row's
 * tbl_times_my_produksi object and the adapter's selection listener as final fields, and a new
 * listener is made for each bind.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_my_produksi;

public class ProduksiLocalClickListener implements View.OnClickListener {
    public final ProduksiLocalAdapter.ProduksiLocalSelectListener listener;
    public final tbl_times_my_produksi item;

    public ProduksiLocalClickListener(ProduksiLocalAdapter packetDeviceAdapter, ProduksiLocalAdapter.ProduksiLocalSelectListener listener, tbl_times_my_produksi item) {
        this.listener = listener;
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        // The selection listener declares no callback, so a click has no effect.
    }

}
