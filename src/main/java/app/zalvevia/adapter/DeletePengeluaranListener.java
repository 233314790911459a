package app.zalvevia.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import app.network.ApiClient;
import app.zalvevia.listener.DeletePengeluaranCallback;
import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPengeluaran;
import com.calnovik.onepama.general.R;

/**
 * Asks for confirmation, then deletes one expense entry on the server.
 */
public class DeletePengeluaranListener implements View.OnClickListener {

    public final PengeluaranAdapter adapter;
    public final int position;

    public DeletePengeluaranListener(PengeluaranAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The dialog is configured through its own methods; the Yes handler below does the work
        // and No just closes it.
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
                // Uses the static Deklarasi instance rather than the adapter context, so that
                // screen must be alive when Yes is pressed.
                Deklarasi deklarasi = Deklarasi.instance;
                // The item is read when Yes is pressed, not when the dialog opens.
                ClsDeklarasiPengeluaran pengeluaran = adapter.items.get(position);
                ProgressDialog progressDialog = new ProgressDialog(deklarasi);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // The token defaults to an empty string when none is stored; the callback gets the
                // position and closes the progress dialog.
                ApiClient.getService().deletePengeluaran(deklarasi.sharedPreferences.getString("token", ""), pengeluaran)
                        .enqueue(new DeletePengeluaranCallback(deklarasi, position, progressDialog));
            }
        });
        ((h.j0.a.c) dialog).a("No", null);
        ((h.j0.a.c) dialog).a();
    }
}
