/*
 * Opens a transaction row from TransaksiAdapter and picks the next screen by the adapter's status.
 */
package app.srgs.checklist;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.srgs.activity.CreateNewSRGS;
import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

public class KategoriItemClickListener implements View.OnClickListener {
    public final TransaksiAdapter adapter;
    public final int position;

    public KategoriItemClickListener(TransaksiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Status 0 sends the whole row as Gson JSON under "data" to CreateNewSRGS. Any other
        // value, for example 1 or 2, opens FormPengisianIndexActivity with only the row's pid as
        // "sid" and its transaction number. Both branches pass the status on.
        if (adapter.status == 0) {
            Intent i = new Intent(adapter.context, CreateNewSRGS.class);
            i.putExtra("data", new Gson().toJson(adapter.items.get(position)));
            i.putExtra("status", adapter.status);
            adapter.context.startActivity(i);
        } else {
            Intent i = new Intent(adapter.context, FormPengisianIndexActivity.class);
            i.putExtra("sid", adapter.items.get(position).getPid());
            i.putExtra("status", adapter.status);
            i.putExtra("no_transaksi", adapter.items.get(position).getTransaction_no());
            adapter.context.startActivity(i);
        }
    }
}
