/*
 * Adds a new blank MAMPU entry to the shared items list when clicked and tells the MampuAdapter to
 * redraw. The entry's PID_QR_DETAIL_DEVIASI_MAMPU is copied from the header id of the parent's
 * intervensiList item at the stored position, read at click time.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.qr.MAMPU;

import java.util.List;

public class AddMampuClickListener implements View.OnClickListener {
    public final IntervensiCreateAdapter parent;
    public final int position;
    public final List items;
    public final MampuAdapter adapter;

    public AddMampuClickListener(IntervensiCreateAdapter parent, int position, List items, MampuAdapter adapter) {
        this.parent = parent;
        this.position = position;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MAMPU m = new MAMPU();
        m.setPID_QR_DETAIL_DEVIASI_MAMPU(parent.intervensiList.get(position).getPID_QUICK_RESPONSE_HEADER());
        m.setINTERVENSI_MAMPU_EVIDENCE("");
        items.add(m);
        // A full refresh is used, so every visible row rebinds, not only the one just appended.
        adapter.notifyDataSetChanged();
    }
}
