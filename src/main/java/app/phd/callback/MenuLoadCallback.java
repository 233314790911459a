package app.phd.callback;

import android.view.View;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.phd.activity.PHDMenu;
import com.calnovik.onepama.table.phd.phdUserPrevillage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PHD menu's privileges (ServicePHD/GetPrevillage): kept as the one stored privilege row, then
 * the tiles follow them: statistik shows the results and the daily dashboards, assesment the
 * subcontractors' results and both stop lists, approval_follow_up the assignments. No answer keeps
 * the tiles PHDMenu set.
 */
public class MenuLoadCallback implements Callback<phdUserPrevillage> {

    private final PHDMenu activity;

    public MenuLoadCallback(PHDMenu activity) {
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
        activity.listTidakBolehBekerjaLayout.setVisibility(assesment);
        activity.listTidakBolehBekerjaSubcontLayout.setVisibility(assesment);
        activity.penugasanLayout.setVisibility(previllage.isApproval_follow_up() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<phdUserPrevillage> call, Throwable t) {
    }
}
