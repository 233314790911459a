/*
 * Adds a new MAU entry with an empty DEVIASI_MAU_DESC to the shared items list when clicked, then
 * refreshes the DeviationAdapter that shows that list. The entry's PID_QR_DETAIL_DEVIASI_MAU is
 * the header id of parent.intervensiList at the stored position, read at click time.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.qr.MAU;

import java.util.List;

public class AddMauClickListener implements View.OnClickListener {
    public final IntervensiCreateAdapter parent;
    public final int position;
    public final List items;
    public final DeviationAdapter adapter;

    public AddMauClickListener(IntervensiCreateAdapter parent, int position, List items, DeviationAdapter adapter) {
        this.parent = parent;
        this.position = position;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MAU m = new MAU();
        m.setPID_QR_DETAIL_DEVIASI_MAU(parent.intervensiList.get(position).getPID_QUICK_RESPONSE_HEADER());
        m.setDEVIASI_MAU_DESC("");
        items.add(m);
        adapter.notifyDataSetChanged();
    }
}
