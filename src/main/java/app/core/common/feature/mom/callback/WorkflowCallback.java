package app.core.common.feature.mom.callback;

import android.view.View;

import com.calnovik.general.jiep.strategic_management.activity.MomOutstandingNotulenForm;
import com.calnovik.general.jiep.strategic_management.model.ClsMomWorkflow;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the form's workflow request (GetMasterMOMOutstanding): the steps (current status, action, next
 * status) that the form's actions look up go into its workflowList; the form shows once the history has come as
 * well. A refused or failed request shows the failed panel, since no action can be taken without the steps.
 */
public class WorkflowCallback implements Callback<ClsMomWorkflow.GetDataMaster> {

    public final MomOutstandingNotulenForm form;

    public WorkflowCallback(MomOutstandingNotulenForm form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<ClsMomWorkflow.GetDataMaster> call, Response<ClsMomWorkflow.GetDataMaster> response) {
        ClsMomWorkflow.GetDataMaster data = response.body();
        if (!response.isSuccessful() || data == null || data.getWorkflow() == null) {
            showFailed(form);
            return;
        }
        if (!data.isStatus()) {
            new SnackbarHelper(form, data.getRemarks(), "merah");
            showFailed(form);
            return;
        }
        form.workflowList = data.getWorkflow();
        showFormWhenLoaded(form);
    }

    @Override
    public void onFailure(Call<ClsMomWorkflow.GetDataMaster> call, Throwable t) {
        showFailed(form);
    }

    /** The form in place of the progress, once both its history and its workflow are there. */
    static void showFormWhenLoaded(MomOutstandingNotulenForm form) {
        if (form.historyList != null && form.workflowList != null && form.failedConnectLayout.getVisibility() != View.VISIBLE) {
            form.progressLayout.setVisibility(View.GONE);
            form.masterLayout.setVisibility(View.VISIBLE);
        }
    }

    static void showFailed(MomOutstandingNotulenForm form) {
        form.progressLayout.setVisibility(View.GONE);
        form.masterLayout.setVisibility(View.GONE);
        form.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
