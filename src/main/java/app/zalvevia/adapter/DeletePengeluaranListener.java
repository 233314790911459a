/*
 * Asks the user to confirm deleting one expense row of a PengeluaranAdapter, and on "Yes" sends a
 * delete request for that row. The listener keeps the adapter and the row position from bind time.
 * Clicking it builds a two-button confirmation dialog. Only the positive button does work: it
 * shows a spinner ProgressDialog on the static Deklarasi instance, then enqueues deletePengeluaran
 * with the saved token and hands position and spinner to DeleteItemCallback.
 */
package app.zalvevia.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import app.data.remote.api.ApiClient;
import app.zalvevia.listener.DeleteItemCallback;
import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPengeluaran;
import com.calnovik.onepama.general.R;

public class DeletePengeluaranListener implements View.OnClickListener {

    /**
     * The adapter supplies both the dialog context and the items list; position is fixed when the
     * row is bound.
     */
    public final PengeluaranAdapter adapter;
    public final int position;

    public DeletePengeluaranListener(PengeluaranAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setButtonsColorRes(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Confirm");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage("Are you sure?");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner and the token come from Deklarasi.instance, not adapter.context, so
                // that static instance must be set by the time "Yes" is pressed.
                Deklarasi deklarasi = Deklarasi.instance;
                // The item is looked up when "Yes" is pressed, so it is whatever sits at this
                // index at that moment.
                ClsDeklarasiPengeluaran pengeluaran = adapter.items.get(position);
                ProgressDialog progressDialog = new ProgressDialog(deklarasi);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // show() must come before the findViewById below, because a ProgressDialog creates
                // its views when first shown; an earlier lookup returns null and the tint call
                // would throw.
                progressDialog.show();
                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // The request runs asynchronously with an empty token if none was saved;
                // DeleteItemCallback receives the position and the spinner it must close.
                ApiClient.getService().deletePengeluaran(deklarasi.preferences.getString("token", ""), pengeluaran)
                        .enqueue(new DeleteItemCallback(deklarasi, position, progressDialog));
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setNegativeButton("No", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
    }
}
