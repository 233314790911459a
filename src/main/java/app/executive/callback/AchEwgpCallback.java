package app.executive.callback;

import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.model.ClsAchEwgp;

import h.x.f.report.ReportTableAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchEwgpCallback implements Callback<ClsAchEwgp> {

    public final IndirectCostActivity activity;

    public AchEwgpCallback(IndirectCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsAchEwgp> call, Response<ClsAchEwgp> response) {
        activity.achEwgpLoaded = true;
        IndirectCostActivity.checkAllLoaded(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            List<ClsAchEwgp.AchEwgp> m = response.body().getData();
            if (m == null || m.size() == 0) {
                activity.emptyAchEwgp.setVisibility(0);
            }
            ReportTableAdapter adapter = activity.achEwgpAdapter = new ReportTableAdapter(null, m, null, null, m.size());
            activity.rvAchEwgp.setAdapter(adapter);
            activity.achEwgpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsAchEwgp> call, Throwable t) {
        activity.achEwgpLoaded = true;
        IndirectCostActivity.checkAllLoaded(activity);
    }
}
