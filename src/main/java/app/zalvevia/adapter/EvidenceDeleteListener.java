/*
 * Confirms and then requests the deletion of one evidence row. A click opens a Yes/No dialog built
 * on the adapter's context. Yes shows a spinner and enqueues a delete request with the stored
 * token. It hands the row position, the evidence and the spinner to DeleteEvidenceCallback, which
 * receives the response.
 */
package app.zalvevia.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.data.remote.api.ApiClient;
import app.zalvevia.listener.DeleteEvidenceCallback;
import com.calnovik.general.jiep.surat_tugas.activity.Deklarasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidence;
import com.calnovik.onepama.general.R;

public class EvidenceDeleteListener implements View.OnClickListener {

    public final EvidenceAdapter adapter;
    public final int position;

    public EvidenceDeleteListener(EvidenceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AbsLovelyDialog<LovelyStandardDialog> dialog1 = new LovelyStandardDialog(adapter.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog1.setTopColorRes(R.color.colorPrimary);
        // The dialog is held through its abstract base type, so this cast is needed to reach the
        // button, icon and text setters of LovelyStandardDialog.
        LovelyStandardDialog dialog = (LovelyStandardDialog) dialog1;
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirm");
        dialog.setMessage("Are you sure?");
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner and the token come from the static Deklarasi.instance rather than
                // from adapter.context, so that screen must be alive when Yes is tapped.
                Deklarasi context = Deklarasi.instance;
                ClsDeklarasiEvidence evidence = adapter.items.get(position);
                // The position and the evidence are captured now and passed to the callback, which
                // runs later, after the request completes.
                int evidencePosition = position;
                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // The spinner's bar is looked up and tinted only after show(), once the dialog's
                // views exist.
                progressDialog.show();
                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // The delete request only carries the evidence PID
                ClsDeklarasiEvidence request = new ClsDeklarasiEvidence();
                request.setPID(evidence.getPID());
                ApiClient.getService().deleteEvidence(context.preferences.getString("token", ""), request)
                        .enqueue(new DeleteEvidenceCallback(context, evidencePosition, evidence, progressDialog));
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }
}
