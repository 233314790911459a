package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.MaintenanceDetailActivity;
import com.calnovik.general.jiep.transport.model.ClsReturnAssign;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the assign reply, switching between the assigned-list view and the startable view.
 */
public class AssignCallback implements Callback<ClsReturnAssign> {

    public final MaintenanceDetailActivity maintenanceActivity;

    public AssignCallback(MaintenanceDetailActivity maintenanceActivity) {
        this.maintenanceActivity = maintenanceActivity;
    }

    @Override
    public void onResponse(Call<ClsReturnAssign> call, Response<ClsReturnAssign> response) {

        // Only HTTP failure is checked; a successful response with a null body is not guarded
        // here.
        if (!response.isSuccessful()) {
            maintenanceActivity.progressLayout.setVisibility(View.GONE);
            maintenanceActivity.failedConnectLayout.setVisibility(View.VISIBLE);
            ApiContainer.setErrorCode(maintenanceActivity, response.raw().code(), maintenanceActivity.failedCodeText);
        } else if (response.body().isStatus()) {
            maintenanceActivity.progressLayout.setVisibility(View.GONE);
            maintenanceActivity.failedConnectLayout.setVisibility(View.GONE);
            maintenanceActivity.masterLayout.setVisibility(View.VISIBLE);

            maintenanceActivity.assignButtonLayout.setVisibility(View.VISIBLE);
            maintenanceActivity.startButton.setBackgroundResource(R.drawable.btn_bg1_disable);
            maintenanceActivity.adapter.setData(maintenanceActivity.items, maintenanceActivity.periodicData.getMethod(), maintenanceActivity.processStatus);

            maintenanceActivity.expandableLayout.a(true, true);

            maintenanceActivity.startButton.setEnabled(false);
            maintenanceActivity.listRecyclerView.setVisibility(View.VISIBLE);

        } else {
            maintenanceActivity.progressLayout.setVisibility(View.GONE);
            maintenanceActivity.failedConnectLayout.setVisibility(View.GONE);
            maintenanceActivity.masterLayout.setVisibility(View.VISIBLE);
            // A false status returns to the startable state: list hidden, start button enabled.
            maintenanceActivity.startButton.setBackgroundResource(R.drawable.btn_bg1);
            maintenanceActivity.listRecyclerView.setVisibility(View.GONE);
            maintenanceActivity.assignButtonLayout.setVisibility(View.GONE);
            maintenanceActivity.startButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call<ClsReturnAssign> call, Throwable t) {
        maintenanceActivity.progressLayout.setVisibility(View.GONE);
        maintenanceActivity.failedConnectLayout.setVisibility(View.VISIBLE);
        // Code 522 marks a network failure, which has no HTTP status.
        ApiContainer.setErrorCode(maintenanceActivity, 522, maintenanceActivity.failedCodeText);
    }
}
