package app.executive.callback;

import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.model.ClsConsoleMtd;

import h.x.f.report.ReportTableAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsoleMtdCallback implements Callback<ClsConsoleMtd> {

    public final IndirectCostActivity activity;

    public ConsoleMtdCallback(IndirectCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsConsoleMtd> call, Response<ClsConsoleMtd> response) {
        activity.consoleMtdLoaded = true;
        IndirectCostActivity.checkAllLoaded(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            List<ClsConsoleMtd.ConsoleMTD> m = response.body().getData();
            if (m == null || m.size() == 0) {
                activity.emptyConsoleMtd.setVisibility(0);
            }
            ReportTableAdapter adapter = activity.consoleMtdAdapter = new ReportTableAdapter(null, null, null, m, m.size());
            activity.rvConsoleMtd.setAdapter(adapter);
            activity.consoleMtdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsConsoleMtd> call, Throwable t) {
        activity.consoleMtdLoaded = true;
        IndirectCostActivity.checkAllLoaded(activity);
    }
}
