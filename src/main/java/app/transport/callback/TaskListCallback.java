/*
 * Loads the task list and header for the maintenance detail screen and sets up the screen from
 * them. Failures show the failure panel with a code: the HTTP status for a failed or bodiless
 * reply, 500 with the remarks for a false status, and 522 for a network failure. A true status
 * stores items, header and process status on the activity, where AssignCallback later reads items
 * and processStatus to refill the adapter. It then picks one of three layouts: start enabled,
 * process status 5, or work in progress.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.MaintenanceDetailActivity;
import com.calnovik.general.model.ClsTaskListPjo;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListCallback implements Callback<ClsTaskListPjo> {

    public final MaintenanceDetailActivity maintenanceActivity;

    public TaskListCallback(MaintenanceDetailActivity maintenanceActivity) {
        this.maintenanceActivity = maintenanceActivity;
    }

    @Override
    public void onResponse(Call<ClsTaskListPjo> call, Response<ClsTaskListPjo> response) {
        ClsTaskListPjo cls = response.body();
        if (!response.isSuccessful() || cls == null) {
            maintenanceActivity.lnrPrgsAps.setVisibility(View.GONE);
            maintenanceActivity.lnrFailedConnectAps.setVisibility(View.VISIBLE);
            // A successful reply with a null body also lands here, so its 2xx status, such as 200,
            // is the code shown.
            ApiContainer.setErrorCode(maintenanceActivity, response.raw().code(), maintenanceActivity.tvFailedCode);
        } else {
            maintenanceActivity.lnrPrgsAps.setVisibility(View.GONE);
            maintenanceActivity.layMasterAps.setVisibility(View.VISIBLE);
            if (cls.getStatus()) {
                maintenanceActivity.items = response.body().getItems();
                maintenanceActivity.head = response.body().getHeader();
                // is_start_enabled is checked before processStatus, so when it is true the
                // status-5 branch is never reached.
                boolean isStartEnabled = response.body().getHeader().is_start_enabled;
                maintenanceActivity.processStatus = maintenanceActivity.head.getProcess_status();

                if (isStartEnabled) {
                    maintenanceActivity.btnStart.setBackgroundResource(R.drawable.btn_bg1);
                    maintenanceActivity.btnStart.setEnabled(true);
                    maintenanceActivity.responseRecyclerView.setVisibility(View.GONE);
                    maintenanceActivity.lnrBtnAssign.setVisibility(View.GONE);
                } else if (maintenanceActivity.processStatus == 5) {
                    maintenanceActivity.btnStart.setVisibility(View.GONE);
                    maintenanceActivity.lnrBtnAssign.setVisibility(View.GONE);
                    maintenanceActivity.responseRecyclerView.setVisibility(View.VISIBLE);
                    // In status 5 the adapter gets an empty method list instead of
                    // priodicDataPJo's methods, and the start button is hidden rather than
                    // disabled.
                    maintenanceActivity.adapter.setData(maintenanceActivity.items, new ArrayList<>(), maintenanceActivity.processStatus);
                    maintenanceActivity.expandableLayout.setExpanded(true, true);
                } else {
                    maintenanceActivity.btnStart.setBackgroundResource(R.drawable.btn_bg1_disable);
                    maintenanceActivity.adapter.setData(maintenanceActivity.items, maintenanceActivity.priodicDataPJo.getMethod(), maintenanceActivity.processStatus);
                    maintenanceActivity.btnStart.setEnabled(false);
                    maintenanceActivity.expandableLayout.setExpanded(true, true);
                    maintenanceActivity.responseRecyclerView.setVisibility(View.VISIBLE);
                    maintenanceActivity.lnrBtnAssign.setVisibility(View.VISIBLE);
                }
            } else {
                maintenanceActivity.lnrPrgsAps.setVisibility(View.GONE);
                maintenanceActivity.lnrFailedConnectAps.setVisibility(View.VISIBLE);
                // The server's remarks go into the description text, and the fixed code 500 goes
                // into the code text.
                maintenanceActivity.tvFailedDesc.setText(ApiContainer.nullToBlank(cls.getRemarks()));
                ApiContainer.setErrorCode(maintenanceActivity, 500, maintenanceActivity.tvFailedCode);
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTaskListPjo> call, Throwable t) {
        maintenanceActivity.lnrPrgsAps.setVisibility(View.GONE);
        maintenanceActivity.lnrFailedConnectAps.setVisibility(View.VISIBLE);
        ApiContainer.setErrorCode(maintenanceActivity, 522, maintenanceActivity.tvFailedCode);
    }
}
