/*
 * Receives the chassis backlog answer for the CheatBacklog screen and writes it straight into that
 * activity's views, which it reaches through public fields. onFailure and an unsuccessful HTTP
 * answer both end with the progress layout hidden; onFailure then reveals the failed-connection
 * layout, while an HTTP error shows a snackbar instead. A successful answer with a true status
 * reveals clMaster, fills the header texts and, when the list has items, sorts them by spot and
 * hands them to a CrackBacklogAdapter on rvBacklog.
 */
package app.cheat.callback;

import android.view.View;

import com.calnovik.general.baya.cheat.activity.CheatBacklog;
import com.calnovik.general.baya.cheat.model.ClsChassisBacklog;
import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;

import app.auth.account.SnackbarHelper;
import app.cheat.adapter.CrackBacklogAdapter;
import app.util.ApiContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * api feedback,returning collection crack backlog of an equipment
 */

public class BacklogCallback implements Callback<ClsResponseApi<ClsChassisBacklog>> {

    private final CheatBacklog backlog;

    public BacklogCallback(CheatBacklog backlog) {
        this.backlog = backlog;
    }

    @Override
    public void onFailure(Call<ClsResponseApi<ClsChassisBacklog>> call, Throwable t) {
        backlog.lnrFailedConnect.setVisibility(View.VISIBLE);
        backlog.lnrPrgsMaster.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResponseApi<ClsChassisBacklog>> call,
                           Response<ClsResponseApi<ClsChassisBacklog>> response) {
        // Progress is hidden before any branch, so it disappears whatever the outcome of the
        // answer.
        backlog.lnrPrgsMaster.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                backlog.clMaster.setVisibility(View.VISIBLE);
                ClsChassisBacklog backlog1 = response.body().getData();
                backlog.tvUnit.setText(backlog1.getEquip_no());
                // "-" is passed to ApiContainer.firstNonEmpty as the fallback for the EGI value.
                backlog.tvEGI.setText(ApiContainer.firstNonEmpty(backlog1.getEgi(), "-"));
                backlog.tvSite.setText(backlog1.getDistrict());
                backlog.tvTgl.setText(backlog1.getInspect_date());
                // The count comes from the server field, not from the list size; a count of 3
                // shows "3 Items".
                backlog.tvBCLCount.setText(backlog1.getBacklog_count() + " Items");
                List<ClsCrackItem> itemBacklog = backlog1.getBacklog_items();
                // With an empty list no adapter is set, so rvBacklog keeps whatever it showed
                // before.
                if (itemBacklog.size() > 0) {
                    CrackBacklogAdapter backlogAdapter = new CrackBacklogAdapter(backlog, itemBacklog);
                    // Reorders itemBacklog in place, ascending by the value
                    // CheatBacklog.parseDigits returns for each spot; Collections.sort is stable,
                    // so items with equal values keep their server order.
                    Collections.sort(itemBacklog, new Comparator<ClsCrackItem>() {
                        @Override
                        public int compare(ClsCrackItem o1, ClsCrackItem o2) {
                            String a = o1.getSpot();
                            String b = o2.getSpot();
                            return (CheatBacklog.parseDigits(backlog, a) - CheatBacklog.parseDigits(backlog, b));
                        }
                    });
                    backlog.rvBacklog.setAdapter(backlogAdapter);
                }
            } else {
                // A false status still carries a body, so its message goes to a snackbar and
                // clMaster is not revealed.
                new SnackbarHelper(backlog, response.body().getMessage(), "merah");
            }
        } else {
            // an unsuccessful response carries no body
            new SnackbarHelper(backlog,
                    response.body() != null ? response.body().getMessage() : response.message(), "merah");
        }
    }
}
