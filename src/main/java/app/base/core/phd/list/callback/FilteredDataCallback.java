package app.base.core.phd.list.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDListTidakBolehBekerjaSubcont;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.onepama.table.general.mtbuphdTransToday;
import com.orm.SugarRecord;

import dashboard.review.adapter.AssessmentAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Replaces today's stored assessment rows with those the filter returned and shows them in the
 * subcontractors' stop list, or its empty state when there are none.
 */
public class FilteredDataCallback implements Callback<phd_mtbu_ReturnValue> {

    private final PHDListTidakBolehBekerjaSubcont activity;

    public FilteredDataCallback(PHDListTidakBolehBekerjaSubcont activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
        if (response.body() == null || !response.body().isStatus()) {
            onFailure(call, null);
            return;
        }
        List<mtbuphdTransToday> rows = response.body().getStatus_hari_ini();
        SugarRecord.deleteAll(mtbuphdTransToday.class);
        if (rows == null || rows.isEmpty()) {
            activity.transList.clear();
            PHDListTidakBolehBekerjaSubcont.showEmptyState(activity);
            return;
        }
        SugarRecord.saveInTx(rows);
        activity.transList = SugarRecord.listAll(mtbuphdTransToday.class);
        activity.adapter = new AssessmentAdapter(activity, activity.transList);
        activity.sectionList.setAdapter(activity.adapter);
        activity.failedConnectLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.VISIBLE);
        activity.sectionLayout.setVisibility(View.VISIBLE);
        activity.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);
    }
}
