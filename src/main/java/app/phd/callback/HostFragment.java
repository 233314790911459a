package app.phd.callback;

import android.view.View;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.phd.activity.PHDMenuPrintoutOnly;
import com.calnovik.onepama.table.phd.phdUserPrevillage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The privileges (ServicePHD/GetPrevillage) of the printout-only PHD menu, as MenuLoadCallback does
 * for PHDMenu: kept as the one stored row, then statistik shows the results and the dashboards,
 * assesment the subcontractors' results and both stop lists, approval_follow_up the assignments.
 */
public class HostFragment implements Callback<phdUserPrevillage> {

    private final PHDMenuPrintoutOnly activity;

    public HostFragment(PHDMenuPrintoutOnly activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<phdUserPrevillage> call, Response<phdUserPrevillage> response) {
        phdUserPrevillage previllage = response.body();
        if (previllage == null) return;
        SugarRecord.deleteAll(phdUserPrevillage.class);
        SugarRecord.save(previllage);
        int statistik = previllage.isStatistik() ? View.VISIBLE : View.GONE;
        int assesment = previllage.isAssesment() ? View.VISIBLE : View.GONE;
        activity.statistikLayout.setVisibility(statistik);
        activity.statistikPlusLayout.setVisibility(statistik);
        activity.dashboardReviewLayout.setVisibility(statistik);
        activity.dashboardReviewSubcontLayout.setVisibility(statistik);
        activity.assesmentSubcontLayout.setVisibility(assesment);
        activity.notAllowedListLayout.setVisibility(assesment);
        activity.notAllowedListSubcontLayout.setVisibility(assesment);
        activity.penugasanLayout.setVisibility(previllage.isApproval_follow_up() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<phdUserPrevillage> call, Throwable t) {
    }
}
