/*
 * Opens the TimesP2HApproval screen for one row of a TimesP2hApprovalAdapter, passing that row's
 * tanggal, equipno and oprShift as the extras "tanggal", "equipno" and "shift".
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;

public class P2hApprovalClickListener implements View.OnClickListener {
    public final TimesP2hApprovalAdapter parent;
    public final int position;

    public P2hApprovalClickListener(TimesP2hApprovalAdapter parent, int position){
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row is looked up in parent.visibleItems by the stored position at click time, so the
        // position must still be in range then.
        Intent moveWithExtra = new Intent(parent.context, TimesP2HApproval.class);
        moveWithExtra.putExtra("tanggal",parent.visibleItems.get(position).getTanggal());
        moveWithExtra.putExtra("equipno", parent.visibleItems.get(position).getEquipno());
        moveWithExtra.putExtra("shift", parent.visibleItems.get(position).getOprShift());
        parent.context.startActivity(moveWithExtra);
    }
}
