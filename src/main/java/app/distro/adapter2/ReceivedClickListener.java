/*
 * Submits the bound row's serial number, waybill number and quantity with the received status when
 * tapped. Unlike the not-found listener, it does not check the button's text, and the resulting
 * view changes happen in the adapter's submit callback.
 */
package app.distro.adapter2;

import android.view.View;

public class ReceivedClickListener implements View.OnClickListener {
    public final ReceiveDetailAdapter adapter;
    public final int position;
    public final ReceiveDetailAdapter.ReceiveDetailViewHolder holder;

    public ReceivedClickListener(ReceiveDetailAdapter adapter, int position, ReceiveDetailAdapter.ReceiveDetailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String serial_number = adapter.items.get(position).getSerial_number();
        String waybill_number = adapter.items.get(position).getWaybill_number();
        int qty = adapter.items.get(position).getQty();

        adapter.submitSerialNumber(serial_number, waybill_number, qty, ReceiveDetailAdapter.STATUS_RECEIVED, holder);
    }
}
