/*
 * Handles a tap on a PenggantiOffAdapter row by opening KonfirmPenggantiOff. The tapped entry's
 * date, code and description go in as Intent extras, along with a header text built from the date.
 */
package app.pandora.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.adro.pandora.activity.KonfirmPenggantiOff;

public class PenggantiOffClickListener implements View.OnClickListener {

    public final PenggantiOffAdapter owner;
    /**
     * This is captured at bind time and looked up in owner.offs on click. It names the right entry
     * only while the list is unchanged since that bind.
     */
    public final int position;
    public PenggantiOffClickListener(PenggantiOffAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, KonfirmPenggantiOff.class);
        intent.putExtra("tanggal", owner.offs.get(position).getTanggal().substring(0,10));
        intent.putExtra("kode", owner.offs.get(position).getKode());
        intent.putExtra("keterangan", owner.offs.get(position).getKeterangan());
        intent.putExtra("header", String.format("Konfirmasi: %s", owner.offs.get(position).getTanggal().substring(0,10)));
        owner.context.startActivity(intent);
    }

}
