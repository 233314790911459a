/*
 * Receives the server's answer to a backlog submission made from BacklogAction and picks the next
 * step. A successful HTTP reply whose body reports status true hands a record, built from the
 * activity's current state, to submitBacklog. A false status, an HTTP error or a transport failure
 * each restore the data layout and construct a SnackbarHelper with a message. Only the HTTP error
 * path also writes sync = 2 to the local rows with the activity's pidBacklogPart.
 */
package app.maintenance.ui;

import android.view.View;

import com.calnovik.omp.activity.BacklogAction;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

import app.auth.account.SnackbarHelper;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unchecked")
public class BacklogSubmitCallback implements Callback<ClsReturnValue> {
    public final BacklogAction action;

    public BacklogSubmitCallback(BacklogAction action) {
        super();
        this.action = action;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue result = response.body();
            // With a null body neither branch runs, so progressLayout and dataLayout keep their
            // current visibility.
            if (result != null) {
                if (result.isStatus()) {
                    // The progress layout is not hidden here; what follows is left to
                    // submitBacklog.
                    action.submitBacklog(BacklogAction.createBacklogRecord(action));
                } else {
                    action.progressLayout.setVisibility(View.GONE);
                    action.dataLayout.setVisibility(View.VISIBLE);
                    // The server's remarks text becomes the message passed to the helper.
                    String message = result.getRemarks();
                    SnackbarHelper snackbarHelper = new SnackbarHelper(action, message, "merah");
                }
            }
        } else {
            action.progressLayout.setVisibility(View.GONE);
            action.dataLayout.setVisibility(View.VISIBLE);
            String query3 = "update tbltplantpredictivemaintenancebacklog set sync = 2 where pidbacklogpart = ?";
            // Sets sync to 2 on every row sharing the activity's pidBacklogPart; this is the only
            // branch that writes to the local table.
            SugarRecord.executeQuery(query3, action.pidBacklogPart);
            SnackbarHelper snackbarHelper = new SnackbarHelper(action, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. Belum sync ke server", "merah");
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // A transport failure, unlike the HTTP error branch, leaves the local sync column
        // unchanged.
        action.progressLayout.setVisibility(View.GONE);
        action.dataLayout.setVisibility(View.VISIBLE);
        String message = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.";
        SnackbarHelper snackbarHelper = new SnackbarHelper(action, message, "merah");
    }
}
