/*
 * Opens the ListPayloadTransDetailByNrp screen for one row of PayloadListAdapter2, passing that
 * row's nrp, nama, tanggal and shift as extras under those same keys.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.ListPayloadTransDetailByNrp;

public class PayloadDetailClickListener implements View.OnClickListener {
    /*=====================================  FIELD  ======================================================*/

    public final PayloadListAdapter2 adapter;
    /**
     * The index is looked up in adapter.visibleItems only at click time, so it must still be valid
     * in the list as it is then; if the list has become shorter than position + 1, get throws.
     */
    public final int position;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public PayloadDetailClickListener(PayloadListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onClick(View v) {
        Intent detail = new Intent(adapter.context, ListPayloadTransDetailByNrp.class);
        detail.putExtra("nrp",adapter.visibleItems.get(position).getNrp());
        detail.putExtra("nama",adapter.visibleItems.get(position).getNama());
        detail.putExtra("tanggal",adapter.visibleItems.get(position).getTanggal());
        detail.putExtra("shift",adapter.visibleItems.get(position).getShift());
        // The screen is launched with the adapter's context rather than the clicked view's
        // context.
        adapter.context.startActivity(detail);
    }

    /*===================================  END CLASS  ====================================================*/
}
