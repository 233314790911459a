/*
 * Opens ListPayloadTransDetail for one payload row. It passes the row's tanggal, unit and
 * status_payload as intent extras and starts the screen from the adapter's context.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.ListPayloadTransDetail;

public class PayloadTransDetailClickListener implements View.OnClickListener {
    public final PayloadAdapter3 adapter;
    public final int pos;

    public PayloadTransDetailClickListener(PayloadAdapter3 payloadAdapter3, int i) {
        this.adapter = payloadAdapter3;
        this.pos = i;
    }

    /**
     * The row is read from adapter.payloads at click time using the position stored at
     * construction, so if the list has changed since then, the click uses whatever record now sits
     * at that index.
     */
    public void onClick(View v) {
        Intent tes = new Intent(this.adapter.context, ListPayloadTransDetail.class);
        tes.putExtra("tanggal", this.adapter.payloads.get(this.pos).getTanggal());
        tes.putExtra("unit", this.adapter.payloads.get(this.pos).getUnit());
        tes.putExtra("status_payload", this.adapter.payloads.get(this.pos).getStatus_payload());
        this.adapter.context.startActivity(tes);
    }
}
