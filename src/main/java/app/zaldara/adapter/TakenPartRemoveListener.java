package app.zaldara.adapter;

import android.view.View;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetPostOrderSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;

import app.zaldara.repair.RequestedSparepartFragment;

/**
 * A requested part's cancel button (the listener TakenPartAdapter leaves on it): the part is taken out
 * of the technician's request at the server, through the live RequestedSparepartFragment's order post
 * with actions 2 (the request screen sends 1 for a new part); the fragment shows the answer and, on
 * success, loads the requested list again.
 */
public class TakenPartRemoveListener implements View.OnClickListener {
    public final TakenPartAdapter adapter;
    public final TakenPartAdapter.TakenPartViewHolder holder;

    public TakenPartRemoveListener(TakenPartAdapter adapter, TakenPartAdapter.TakenPartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        RequestedSparepartFragment fragment = RequestedSparepartFragment.instance;
        if (position < 0 || position >= adapter.parts.size() || fragment == null) return;
        ClsZaldaraGetRequestedSparepart part = adapter.parts.get(position);
        ClsZaldaraGetPostOrderSparepart model = new ClsZaldaraGetPostOrderSparepart();
        model.setActions(2);
        model.setSparepart_id(part.sparepart_id);
        model.setQty(part.getQuantity());
        model.setTime_type(fragment.timeType);
        fragment.submitRequest(model);
    }
}
