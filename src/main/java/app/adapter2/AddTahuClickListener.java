/*
 * Adds a new TAHU entry to the shared items list when clicked and refreshes the TahuAdapter
 * showing it. Its PID_QR_DETAIL_DEVIASI_TAHU takes the header id of parent.intervensiList at the
 * stored position, and its INTERVENSI_MAMPU_EVIDENCE starts as an empty string.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.qr.TAHU;

import java.util.List;

public class AddTahuClickListener implements View.OnClickListener {
    public final IntervensiCreateAdapter parent;
    public final int position;
    public final List items;
    public final TahuAdapter adapter;

    public AddTahuClickListener(IntervensiCreateAdapter parent, int position, List items, TahuAdapter adapter) {
        this.parent = parent;
        this.position = position;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        TAHU t = new TAHU();
        t.setPID_QR_DETAIL_DEVIASI_TAHU(parent.intervensiList.get(position).getPID_QUICK_RESPONSE_HEADER());
        t.setINTERVENSI_MAMPU_EVIDENCE("");
        items.add(t);
        adapter.notifyDataSetChanged();
    }
}
