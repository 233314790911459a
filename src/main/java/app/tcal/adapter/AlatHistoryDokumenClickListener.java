/*
 * Opens the TcalTambahDokumenHistoryAlat screen for one entry of the owning adapter's alatList,
 * passing a fixed header plus that entry's pid and sn as intent extras.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenHistoryAlat;

public class AlatHistoryDokumenClickListener implements View.OnClickListener {
    public final AlatHistoryAdapter owner;
    public final int position;

    public AlatHistoryDokumenClickListener(AlatHistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The stored position is read against owner.alatList when the click happens, so it must
        // still be a valid index for that list at that moment.
        Intent intent = new Intent(owner.context, TcalTambahDokumenHistoryAlat.class);
        intent.putExtra("header", "Tambahkan Dokumen Untuk");
        intent.putExtra("pid", owner.alatList.get(position).getPid());
        intent.putExtra("sn", owner.alatList.get(position).getSn());

        owner.context.startActivity(intent);
    }
}
