package app.core.common.feature.mom.callback;

import android.view.View;

import com.calnovik.general.jiep.strategic_management.activity.MomOutstandingNotulenForm;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetailHistory;

import java.util.ArrayList;

import app.auth.account.SnackbarHelper;
import app.core.common.feature.mom.adapter.MomDetailAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the form's history request (GetMOMDetailHistory): the rows go into the form's historyList and its
 * History list (or its no-data view); the form shows once the workflow has come as well. A refused or failed
 * request shows the failed panel.
 */
public class DetailCallback implements Callback<ClsMomDetailHistory.GetData> {

    public final MomOutstandingNotulenForm form;

    public DetailCallback(MomOutstandingNotulenForm form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<ClsMomDetailHistory.GetData> call, Response<ClsMomDetailHistory.GetData> response) {
        ClsMomDetailHistory.GetData data = response.body();
        if (!response.isSuccessful() || data == null) {
            WorkflowCallback.showFailed(form);
            return;
        }
        if (!data.isStatus()) {
            new SnackbarHelper(form, data.getRemarks(), "merah");
            WorkflowCallback.showFailed(form);
            return;
        }
        form.historyList = data.getDetail_history() == null ? new ArrayList<ClsMomDetailHistory>() : data.getDetail_history();
        form.detailAdapter = new MomDetailAdapter(form, form.historyList);
        form.detailRecyclerView.setAdapter(form.detailAdapter);
        form.detailRecyclerView.setVisibility(form.historyList.size() > 0 ? View.VISIBLE : View.GONE);
        form.noDataView.setVisibility(form.historyList.size() > 0 ? View.GONE : View.VISIBLE);
        WorkflowCallback.showFormWhenLoaded(form);
    }

    @Override
    public void onFailure(Call<ClsMomDetailHistory.GetData> call, Throwable t) {
        WorkflowCallback.showFailed(form);
    }
}
