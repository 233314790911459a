package app.core.common.meeting.mom.form;

import android.view.View;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetail;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The details of the MOM being edited (GetMOMDetail): they fill MomForm's detail list, and the form shows in place
 * of the progress. A refused or failed request shows the failed panel.
 */
public class DetailLoadCallback implements Callback<ClsMomDetail.GetData> {

    public final MomForm form;

    public DetailLoadCallback(MomForm form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<ClsMomDetail.GetData> call, Response<ClsMomDetail.GetData> response) {
        form.masterProgressLayout.setVisibility(View.GONE);
        ClsMomDetail.GetData data = response.body();
        if (!response.isSuccessful() || data == null) {
            form.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (!data.isStatus()) {
            new SnackbarHelper(form, data.getRemarks(), "merah");
            form.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        form.detailList.clear();
        if (data.getDetail() != null) {
            form.detailList.addAll(data.getDetail());
        }
        form.detailAdapter.notifyDataSetChanged();
        form.updateDetailVisibility();
        form.masterLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<ClsMomDetail.GetData> call, Throwable t) {
        form.masterProgressLayout.setVisibility(View.GONE);
        form.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
