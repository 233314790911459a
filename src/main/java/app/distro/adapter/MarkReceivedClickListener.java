/*
 * Click handler for a receiving row's received button. It reads the serial, waybill and quantity
 * of the item at the position captured when the row was bound, then submits status 2 (Complete)
 * through the adapter without checking the item's current status.
 */
package app.distro.adapter;

import android.view.View;

public class MarkReceivedClickListener implements View.OnClickListener {

    private final ReceivingProposalAdapter adapter;
    private final int position;
    private final ReceivingProposalAdapter.ReceivingViewHolder holder;

    public MarkReceivedClickListener(ReceivingProposalAdapter adapter, int position, ReceivingProposalAdapter.ReceivingViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String serial = adapter.items.get(position).getSerial_number();
        String waybill = adapter.items.get(position).getWaybill_number();
        int qty = adapter.items.get(position).getQty();
        adapter.submitReceiveStatus(serial, waybill, qty, 2, holder);
    }
}
