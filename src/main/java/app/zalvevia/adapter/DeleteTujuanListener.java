package app.zalvevia.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import app.data.remote.api.ApiClient;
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

        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.e(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).f(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).b(com.calnovik.onepama.R.drawable.ic_problem);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).d.setVisibility(View.VISIBLE);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).d.setText("Confirm");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).e.setVisibility(View.VISIBLE);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).e.setText("Are you sure?");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).c("Yes", new View.OnClickListener() {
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
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).a("No", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).a();
    }
}
