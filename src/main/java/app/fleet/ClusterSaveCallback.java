/*
 * Retrofit callback for a save request that returns a ReturnValue; each outcome first dismisses
 * the progress dialog passed in, then reports back through the form. A transport failure and a
 * missing body both show one fixed error message through showDialogIfo. A body whose status is
 * false shows its remarks the same way, and a true status shows the remarks in a separate success
 * dialog.
 */
package app.fleet;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClusterSaveCallback implements Callback<ReturnValue> {
    public final FormTambahCluster cluster;
    public final ProgressDialog dialog;

    public ClusterSaveCallback(FormTambahCluster cluster, ProgressDialog dialog) {
        this.cluster = cluster;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        cluster.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        // A response with no body makes returnValue null, so the generic error dialog is shown.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            cluster.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // A true status is the only success case, so only it gets the approved colour and icon;
        // every other body goes to the plain showDialogIfo message.
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            // info dialog whose "Ok" button closes the form
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(cluster, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new FinishClickListener(cluster));
            infoDialog.show();
        } else {
            cluster.showDialogIfo(returnValue.getRemarks());
        }
        // the form closes only from the "Ok" button of the success dialog.
    }
}
