/*
 * Click handler for one row of ObservasiAdapter. It keeps the adapter's selection listener and
 * that row's header, and on a click it passes the header to the listener if one was set.
 */
package app.list.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;

public class HeaderClickListener implements View.OnClickListener {
    // Reference
    public final ObservasiAdapter.OnHeaderSelectedListener listener;

    // Value
    public final ClsDocsTransHeader header;

    /**
     * The adapter argument is not stored. The listener may be null, and then a click does nothing.
     */
    public HeaderClickListener(ObservasiAdapter adapter, ObservasiAdapter.OnHeaderSelectedListener listener,
                        ClsDocsTransHeader sertifikatHeader) {
        this.listener = listener;
        this.header = sertifikatHeader;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemSelected(header);
        }
    }
}
