package app.zalvevia.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import app.network.ApiClient;
import app.zalvevia.listener.DeleteTujuanCallback;
import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiTujuan;
import com.calnovik.onepama.general.R;

/**
 * Confirms, then deletes one declared destination on the server.
 */
public class DeleteTujuanListener implements View.OnClickListener {

    public final DeklarasiTujuanAdapter adapter;
    public final int position;

    public DeleteTujuanListener(DeklarasiTujuanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        h.j0.a.a<h.j0.a.c> dialog = new h.j0.a.c(adapter.context, h.j0.a.c.a.HORIZONTAL);
        dialog.e(R.color.colorPrimary);
        ((h.j0.a.c) dialog).f(R.color.colorPrimary);
        ((h.j0.a.c) dialog).b(com.calnovik.onepama.R.drawable.ic_problem);
        ((h.j0.a.c) dialog).d.setVisibility(View.VISIBLE);
        ((h.j0.a.c) dialog).d.setText("Confirm");
        ((h.j0.a.c) dialog).e.setVisibility(View.VISIBLE);
        ((h.j0.a.c) dialog).e.setText("Are you sure?");
        ((h.j0.a.c) dialog).c("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on the static Deklarasi instance being set while the dialog is open.
                Deklarasi deklarasi = Deklarasi.instance;
                // The item is read at the position captured at bind time, when Yes is pressed.
                ClsDeklarasiTujuan tujuan = adapter.items.get(position);
                ProgressDialog progressDialog = new ProgressDialog(deklarasi);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // An empty token is sent when none is stored; the callback receives the position
                // and closes the progress dialog.
                ApiClient.getService().deleteTujuan(deklarasi.sharedPreferences.getString("token", ""), tujuan)
                        .enqueue(new DeleteTujuanCallback(deklarasi, position, progressDialog));
            }
        });
        ((h.j0.a.c) dialog).a("No", null);
        ((h.j0.a.c) dialog).a();
    }
}
