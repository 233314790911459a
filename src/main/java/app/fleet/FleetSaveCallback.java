/*
 * Handles the server's answer to saving a fleet-cluster mapping, and dismisses the progress dialog
 * it was given first on every path. A missing body or a network failure shows a fixed error
 * message through the screen's showDialogIfo, and a false status shows the server's remarks the
 * same way. A true status shows the remarks in a non-cancelable info dialog and then finishes the
 * screen.
 */
package app.fleet;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetSaveCallback implements Callback<ReturnValue> {

    public final ProgressDialog dialog;
    public final MapingClusterFleet fleet;

    public FleetSaveCallback(MapingClusterFleet fleet, ProgressDialog dialog) {
        this.fleet = fleet;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue result = response.body();
        // With Retrofit a non-success HTTP status leaves the body null, so such a reply ends here
        // rather than at the status check below.
        if (result == null) {
            fleet.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (result.isStatus()) {
            String remarks = result.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(fleet, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("", null);
            infoDialog.show();
            // finish() runs right after show(), without waiting for the dialog's button, which has
            // no listener.
            fleet.finish();
        } else {
            fleet.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        fleet.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
