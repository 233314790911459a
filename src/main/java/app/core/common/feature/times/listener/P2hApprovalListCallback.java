package app.core.common.feature.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListP2HApproval;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;

import java.util.List;

import app.times.adapter.TimesP2hApprovalAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to TimesListP2HApproval's list: the reports in TimesP2hApprovalAdapter's rows (a row opens
 * TimesP2HApproval), the no-data panel for none; a refused or failed call shows the phone's drafts (listAll).
 */
public class P2hApprovalListCallback implements Callback<List<ClsTimesP2H>> {
    public final TimesListP2HApproval activity;

    public P2hApprovalListCallback(TimesListP2HApproval activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTimesP2H>> call, Response<List<ClsTimesP2H>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            activity.listAll();
            return;
        }
        activity.progressLayout.setVisibility(View.GONE);
        if (response.body().size() > 0) {
            activity.filterAdapter = new TimesP2hApprovalAdapter(activity, response.body(), new TimesP2hApprovalAdapter.ApprovalClickListener() { });
            activity.recyclerView.setAdapter(activity.filterAdapter);
            activity.recyclerView.setVisibility(View.VISIBLE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsTimesP2H>> call, Throwable t) {
        activity.listAll();
    }
}
