/*
 * Asks the user to confirm deleting one destination row of a DeklarasiTujuanAdapter, and on "Yes"
 * sends a delete request for it. The listener keeps the adapter and the row position from bind
 * time. Clicking it shows a two-button confirmation dialog. Only the positive button acts: it
 * shows a spinner ProgressDialog on the static Deklarasi instance, enqueues deleteTujuan with the
 * saved token, and passes position and spinner to DeletePanelCallback.
 */
package app.zalvevia.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import app.data.remote.api.ApiClient;
import app.zalvevia.listener.DeletePanelCallback;
import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiTujuan;
import com.calnovik.onepama.general.R;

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
        dialog.setTopColorRes(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setButtonsColorRes(R.color.colorPrimary);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setTitle("Confirm");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setMessage("Are you sure?");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spinner and token use Deklarasi.instance rather than adapter.context, so that
                // static instance must exist when "Yes" is pressed.
                Deklarasi deklarasi = Deklarasi.instance;
                // The destination is read at confirmation time, so it is whatever the list holds
                // at this index then.
                ClsDeklarasiTujuan tujuan = adapter.items.get(position);
                ProgressDialog progressDialog = new ProgressDialog(deklarasi);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // The dialog is shown before its progress view is looked up, because the
                // ProgressDialog builds its views on first show; an earlier lookup would return
                // null.
                progressDialog.show();
                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // The call is queued asynchronously, with an empty token if none is stored, and
                // DeletePanelCallback gets the position and the spinner.
                ApiClient.getService().deleteTujuan(deklarasi.preferences.getString("token", ""), tujuan)
                        .enqueue(new DeletePanelCallback(deklarasi, position, progressDialog));
            }
        });
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).setNegativeButton("No", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog).show();
    }
}
