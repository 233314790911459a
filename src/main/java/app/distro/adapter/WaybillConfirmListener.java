/*
 * Runs when the waybill dialog's OK button is pressed. It sends the typed waybill for the stored
 * request id and copies the same text into the row at the stored position. It then rebinds the
 * whole list.
 */
package app.distro.adapter;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

public class WaybillConfirmListener implements DialogInterface.OnClickListener {

    public final TyreWaybillAdapter owner;
    public final String requestId;
    public final int position;
    public final AutoCompleteTextView waybillInput;

    public WaybillConfirmListener(TyreWaybillAdapter adapter, String requestId, AutoCompleteTextView waybillInput, int position) {
        owner = adapter;
        this.requestId = requestId;
        this.waybillInput = waybillInput;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface Dialog, int buttonId) {
        owner.submitWaybill(requestId, waybillInput.getText().toString());

        // The position and request id were captured when the dialog opened, not when OK is
        // pressed.
        owner.details.get(position).setWaybill_number(waybillInput.getText().toString());
        owner.notifyDataSetChanged();
    }
}
