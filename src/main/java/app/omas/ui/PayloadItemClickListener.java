/*
 * Click handler for one payload row: it opens PayloadInputPica with the row's pid, tanggal, jam,
 * category, deskripsi_problem and link_foto as extras under those keys, read from the adapter's
 * payloads list at the stored position.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputPica;

public class PayloadItemClickListener implements View.OnClickListener {

    public final PayloadHorizontalAdapter adapter;
    /**
     * Captured when the listener is made, so a click reads whatever row sits at this index in
     * payloads at click time.
     */
    public final int position;

    public PayloadItemClickListener(PayloadHorizontalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int positions = this.position;
        Intent intent = new Intent(adapter.context, PayloadInputPica.class);
        intent.putExtra("pid",adapter.payloads.get(positions).getPid());
        intent.putExtra("tanggal",adapter.payloads.get(positions).getTanggal());
        // The unit extra comes from the adapter's payloadType rather than from the row, so every
        // row of one adapter sends the same unit.
        intent.putExtra("unit",adapter.payloadType);
        intent.putExtra("jam",adapter.payloads.get(positions).getJam());
        intent.putExtra("category",adapter.payloads.get(positions).getCategory());
        intent.putExtra("deskripsi_problem",adapter.payloads.get(positions).getDeskripsi_problem());
        intent.putExtra("link_foto",adapter.payloads.get(positions).getLink_foto());
        adapter.context.startActivity(intent);
    }

}
