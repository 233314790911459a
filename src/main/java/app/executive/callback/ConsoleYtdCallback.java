package app.executive.callback;

import com.calnovik.executive_report.activity.IndirectCostActivity;
import com.calnovik.executive_report.model.ClsConsoleYtd;

import h.x.f.report.ReportTableAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsoleYtdCallback implements Callback<ClsConsoleYtd> {

    public final IndirectCostActivity activity;

    public ConsoleYtdCallback(IndirectCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsConsoleYtd> call, Response<ClsConsoleYtd> response) {
        activity.consoleYtdLoaded = true;
        IndirectCostActivity.checkAllLoaded(activity);
        if (response.isSuccessful() && response.body().isStatus()) {
            List<ClsConsoleYtd.ConsoleYtd> m = response.body().getData();
            if (m == null || m.size() == 0) {
                activity.emptyConsoleYtd.setVisibility(0);
            }
            ReportTableAdapter adapter = activity.consoleYtdAdapter = new ReportTableAdapter(null, null, m, null, m.size());
            activity.rvConsoleYtd.setAdapter(adapter);
            activity.consoleYtdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ClsConsoleYtd> call, Throwable t) {
        activity.consoleYtdLoaded = true;
        IndirectCostActivity.checkAllLoaded(activity);
    }
}
