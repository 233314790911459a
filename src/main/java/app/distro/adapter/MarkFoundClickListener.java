/*
 * Click handler for a receiving row's not-found button. When the button still reads "Not Found",
 * it takes the serial, waybill and quantity of the item at the stored position. It then asks the
 * adapter to submit status 1 (Found) for that item.
 */
package app.distro.adapter;

import android.view.View;

public class MarkFoundClickListener implements View.OnClickListener {

    private final ReceivingProposalAdapter adapter;
    private final ReceivingProposalAdapter.ReceivingViewHolder holder;
    private final int position;

    public MarkFoundClickListener(ReceivingProposalAdapter adapter, ReceivingProposalAdapter.ReceivingViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The button text is the only guard. After a successful submit the callback relabels the
        // button "Found", and later clicks do nothing.
        if (holder.notFoundButton.getText().equals("Not Found")) {
            String serial = adapter.items.get(position).getSerial_number();
            String waybill = adapter.items.get(position).getWaybill_number();
            int qty = adapter.items.get(position).getQty();
            adapter.submitReceiveStatus(serial, waybill, qty, 1, holder);
        }
    }
}
