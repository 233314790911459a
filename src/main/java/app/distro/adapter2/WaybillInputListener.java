/*
 * Dialog button handler that sends the typed waybill number for one detail. Without waiting for
 * the server, it also writes the same number into that detail and refreshes the list.
 */
package app.distro.adapter2;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

public class WaybillInputListener implements DialogInterface.OnClickListener {
    public final WaybillAdapter adapter;
    /**
     * The detail id sent to the server, kept separately from the position.
     */
    public final String pid;
    public final AutoCompleteTextView waybillInput;
    /**
     * Index into adapter.details of the row whose waybill number is overwritten.
     */
    public final int position;

    public WaybillInputListener(WaybillAdapter adapter, String pid, AutoCompleteTextView waybillInput, int position) {
        this.adapter = adapter;
        this.pid = pid;
        this.waybillInput = waybillInput;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Panggil pengiriman data waybill di adapter
        adapter.submitWaybill(pid, waybillInput.getText().toString());

        // Update data waybill di tampilan
        adapter.details.get(position).setWaybill_number(waybillInput.getText().toString());

        // Notifikasi adapter bahwa data telah berubah
        adapter.notifyDataSetChanged();
    }
}
