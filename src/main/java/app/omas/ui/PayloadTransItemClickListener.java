/*
 * Row click handler for PayloadAdapter3 that holds the adapter's item listener and the bound
 * ClsPayload.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadItemHandler;
import com.calnovik.omas.model.ClsPayload;

public class PayloadTransItemClickListener implements View.OnClickListener {
    public final PayloadAdapter3.OnItemClickListener listener;
    public final ClsPayload obj;

    public PayloadTransItemClickListener(PayloadAdapter3 tes, PayloadAdapter3.OnItemClickListener onItemClickListener, ClsPayload clsPayload) {
        this.listener = onItemClickListener;
        this.obj = clsPayload;
    }

    /**
     * The listener must be a PayloadItemHandler for the cast to succeed. A null listener reaches
     * throw null, which raises a NullPointerException; otherwise the click does nothing more.
     */
    public void onClick(View v) {
        PayloadItemHandler payloadItemHandler = (PayloadItemHandler) this.listener;
        if (payloadItemHandler == null) {
            throw null;
        }
    }
}
