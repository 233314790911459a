package app.fleet;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;
import com.calnovik.onepama.general.R;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles the cluster save result: dismisses the progress dialog, then shows the server remarks.
 */
public class ClusterSaveCallback implements d_2<ReturnValue> {
    public final FormTambahCluster cluster;
    public final ProgressDialog dialog;

    public ClusterSaveCallback(FormTambahCluster cluster, ProgressDialog dialog) {
        this.cluster = cluster;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(b<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        cluster.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(b<ReturnValue> call, n_2<ReturnValue> response) {
        dialog.dismiss();
        // A response with no body makes returnValue null, and this throws before any dialog is
        // shown.
        ReturnValue returnValue = response.b;
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            // info dialog whose "Ok" button closes the form
            h.j0.a.c infoDialog = new h.j0.a.c(cluster, h.j0.a.c.a.HORIZONTAL);
            infoDialog.e(R.color.approved);
            infoDialog.b(R.drawable.temp_ic_sentiment_white);
            infoDialog.d.setVisibility(View.VISIBLE);
            infoDialog.d.setText("Info");
            infoDialog.e.setVisibility(View.VISIBLE);
            infoDialog.e.setText(remarks);
            infoDialog.c("Ok", new FinishClickListener(cluster));
            infoDialog.a();
        } else {
            cluster.showDialogIfo(returnValue.getRemarks());
        }
        // finish runs right after the dialog is shown on both branches, so the form closes whether
        // the save succeeded or not.
        cluster.finish();
    }
}
