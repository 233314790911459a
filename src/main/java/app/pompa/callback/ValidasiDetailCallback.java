package app.pompa.callback;

import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsTimesheetPompaDetail;
import com.calnovik.onepama.digitalpump.R;

import app.slider.ConfirmDialog;
import app.util.ApiContainer;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles a timesheet detail response by closing the screen after a confirmed success message, or
 * by showing an error.
 */
public class ValidasiDetailCallback implements d_2<ClsTimesheetPompaDetail.Return> {

    public final DetailValidasiTimesheetPompaActivity activity;

    public ValidasiDetailCallback(DetailValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<ClsTimesheetPompaDetail.Return> call, n_2<ClsTimesheetPompaDetail.Return> response) {
        // This branch shows the connection error and returns early, so the code below never reads
        // response.b in that case.
        if (!response.b()) {
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.a.d);
            activity.loadingDialog.dismiss();
            return;
        }
        if (response.b.getStatus()) {
            // The loading dialog stays up until the user confirms; finish() runs only from that
            // tap.
            ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info), response.b.getRemarks(),
                    new ConfirmDialog.DialogClickListener() {
                        @Override
                        public void onClick(ConfirmDialog confirmDialog) {
                            activity.loadingDialog.dismiss();

                            activity.finish();
                        }
                    });
        } else {
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.b.getRemarks() + "\nError Code : 500");
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(b<ClsTimesheetPompaDetail.Return> call, Throwable t) {
        // Unlike the other callbacks, this shows the exception text itself with the fixed
        // error-code suffix.
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), t.toString() + "\nError Code : 500");
        activity.loadingDialog.dismiss();
    }

}
