/*
 * On click, opens TimesP2H with the tanggal, equipno and shift of the owner's displayedItems entry
 * at the stored position. The entry is read by index at click time, so it is whatever row sits
 * there then.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2H;

public class P2hItemClickListener implements View.OnClickListener {

    public final P2hAdapter owner;
    public final int position;

    public P2hItemClickListener(P2hAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, TimesP2H.class);

        intent.putExtra("tanggal",owner.displayedItems.get(position).getTanggal());
        intent.putExtra("equipno",owner.displayedItems.get(position).getEquipno());
        intent.putExtra("shift",owner.displayedItems.get(position).getOprShift());
        owner.context.startActivity(intent);
    }
}
