/*
 * Handles the delete view on a ULAP/UPD row. A click opens a Yes/No confirmation dialog. On Yes,
 * it reads the item at the captured position, shows a spinner ProgressDialog on the current
 * Deklarasi screen, and starts an asynchronous delete request through ApiClient with the stored
 * token. The response goes to DeleteDetailCallback, along with the screen, the position and the
 * progress dialog.
 */
package app.zalvevia.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import app.data.remote.api.ApiClient;
import app.zalvevia.listener.DeleteDetailCallback;

import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiUlapUpd;
import com.calnovik.onepama.general.R;

public class UlapDeleteClickListener implements View.OnClickListener {

    /**
     * Supplies the context for the dialog and the list that the item is read from.
     */
    public final DeklarasiUlapAdapter adapter;
    /**
     * Captured at bind time and used both to pick the item and to be reported to the callback.
     */
    public final int position;

    public UlapDeleteClickListener(DeklarasiUlapAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The confirmation dialog is built on the adapter's context and lays its buttons out side
        // by side.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirm");
        dialog.setMessage("Are you sure?");
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deklarasi.instance is a static reference and must already be set when Yes is
                // pressed. The progress dialog and the token lookup both depend on it.
                Deklarasi instantce = Deklarasi.instance;
                // The item is read only when Yes is pressed, at the position captured at bind
                // time.
                ClsDeklarasiUlapUpd item = adapter.items.get(position);
                int itemPosition = position;

                ProgressDialog progressDialog = new ProgressDialog(instantce);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                // The progress bar is looked up after show(), and then its spinner is tinted.
                final ProgressBar progreesBar = progressDialog.findViewById(android.R.id.progress);
                progreesBar.getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // The token comes from the screen's preferences and defaults to "" when none is
                // stored. enqueue sends the request asynchronously, so onClick returns while the
                // spinner is still showing.
                ApiClient.getInstance()
                        .deleteUlap(instantce.preferences.getString("token", ""), item)
                        .enqueue(new DeleteDetailCallback(instantce, itemPosition, progressDialog));
            }
        });
        dialog.setNegativeButton("No", null);

        dialog.show();

    }
}
