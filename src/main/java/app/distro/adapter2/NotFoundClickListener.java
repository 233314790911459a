/*
 * Turns a tap on a row's status button into a found submission. Only when the button text equals
 * NOT_FOUND does it read the row's serial number, waybill number and quantity and pass them to
 * submitSerialNumber with STATUS_FOUND. A tap on a button that already shows Found sends nothing.
 */
package app.distro.adapter2;

import android.view.View;

public class NotFoundClickListener implements View.OnClickListener {
    public final ReceiveDetailAdapter adapter;
    public final ReceiveDetailAdapter.ReceiveDetailViewHolder holder;
    public final int position;

    public NotFoundClickListener(ReceiveDetailAdapter adapter, ReceiveDetailAdapter.ReceiveDetailViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.btn_not_found.getText().equals(ReceiveDetailAdapter.NOT_FOUND)) {
            String serial_number = adapter.items.get(position).getSerial_number();
            String waybill_number = adapter.items.get(position).getWaybill_number();
            int qty = adapter.items.get(position).getQty();

            adapter.submitSerialNumber(serial_number, waybill_number, qty, ReceiveDetailAdapter.STATUS_FOUND, holder);
        }
    }
}
