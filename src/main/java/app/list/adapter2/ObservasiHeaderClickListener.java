/*
 * Click handler attached to the root view of each ObservasiPrintAdapter row. It keeps the
 * adapter's listener and the row's header, but a click has no effect.
 */
package app.list.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;

public class ObservasiHeaderClickListener implements View.OnClickListener {

    // Reference
    public final ObservasiPrintAdapter.OnPrintHeaderSelectedListener listener;

    // Value
    public final ClsDocsTransHeader header;

    /**
     * The adapter argument is not kept. The listener may be null and is never invoked.
     */
    public ObservasiHeaderClickListener(ObservasiPrintAdapter adapter, ObservasiPrintAdapter.OnPrintHeaderSelectedListener
            listener, ClsDocsTransHeader sertifikatHeader) {
        this.listener = listener;
        this.header = sertifikatHeader;
    }

    @Override
    public void onClick(View v) {
        // The listener interface declares no callback
    }
}
