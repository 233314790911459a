/*
 * Handles the reply to an assign request on the maintenance detail screen by switching which of
 * its progress, failure and content panels are visible. An HTTP error or a network failure hides
 * the progress bar and shows the failure panel with an error code. A body whose status is true
 * locks the start button, shows the assign buttons and reloads the adapter. Any other reply
 * re-enables the start button and hides the response list. The callback keeps no state of its own
 * and only writes into public fields of the activity, which must already be set up when the reply
 * arrives.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.MaintenanceDetailActivity;
import com.calnovik.general.jiep.transport.model.ClsReturnAssign;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignCallback implements Callback<ClsReturnAssign> {

    public final MaintenanceDetailActivity maintenanceActivity;

    public AssignCallback(MaintenanceDetailActivity maintenanceActivity) {
        this.maintenanceActivity = maintenanceActivity;
    }

    @Override
    public void onResponse(Call<ClsReturnAssign> call, Response<ClsReturnAssign> response) {

        // HTTP failure is checked first; a successful response with a null body is treated
        // as a false status.
        if (!response.isSuccessful()) {
            maintenanceActivity.lnrPrgsAps.setVisibility(View.GONE);
            maintenanceActivity.lnrFailedConnectAps.setVisibility(View.VISIBLE);
            // The real HTTP status from the raw response, such as 404, is passed to setErrorCode
            // together with the text view that displays it.
            ApiContainer.setErrorCode(maintenanceActivity, response.raw().code(), maintenanceActivity.tvFailedCode);
        } else if (response.body() != null && response.body().isStatus()) {
            maintenanceActivity.lnrPrgsAps.setVisibility(View.GONE);
            maintenanceActivity.lnrFailedConnectAps.setVisibility(View.GONE);
            maintenanceActivity.layMasterAps.setVisibility(View.VISIBLE);

            maintenanceActivity.lnrBtnAssign.setVisibility(View.VISIBLE);
            maintenanceActivity.btnStart.setBackgroundResource(R.drawable.btn_bg1_disable);
            // The adapter is refilled from the activity's fields, so items, priodicDataPJo and
            // processStatus must already be set, and priodicDataPJo must be non-null, before this
            // reply is handled.
            maintenanceActivity.adapter.setData(maintenanceActivity.items, maintenanceActivity.priodicDataPJo.getMethod(), maintenanceActivity.processStatus);

            maintenanceActivity.expandableLayout.setExpanded(true, true);

            // The button is both drawn with the disabled background and actually disabled, so it
            // cannot start the process again after a successful assign.
            maintenanceActivity.btnStart.setEnabled(false);
            maintenanceActivity.responseRecyclerView.setVisibility(View.VISIBLE);

        } else {
            maintenanceActivity.lnrPrgsAps.setVisibility(View.GONE);
            maintenanceActivity.lnrFailedConnectAps.setVisibility(View.GONE);
            maintenanceActivity.layMasterAps.setVisibility(View.VISIBLE);
            // Restores the enabled background so the start button matches its re-enabled state
            // below.
            maintenanceActivity.btnStart.setBackgroundResource(R.drawable.btn_bg1);
            maintenanceActivity.responseRecyclerView.setVisibility(View.GONE);
            maintenanceActivity.lnrBtnAssign.setVisibility(View.GONE);
            maintenanceActivity.btnStart.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call<ClsReturnAssign> call, Throwable t) {
        maintenanceActivity.lnrPrgsAps.setVisibility(View.GONE);
        maintenanceActivity.lnrFailedConnectAps.setVisibility(View.VISIBLE);
        // onFailure has no HTTP status, so the fixed code 522 is shown in the failure panel
        // instead.
        ApiContainer.setErrorCode(maintenanceActivity, 522, maintenanceActivity.tvFailedCode);
    }
}
