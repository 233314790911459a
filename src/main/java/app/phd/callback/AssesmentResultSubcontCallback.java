/*
 * Handles the response listing today's assessment records on the subcontractor results screen.
 * When the body has a true status and a list, the local mtbuphdTransToday table is emptied and
 * refilled with the server rows. The rows are then read back from the table and bound to a new
 * adapter. An empty or missing list hands the screen to the activity's static showSectionList. A
 * false status, a missing body or a transport failure leaves only the failed-connection layout
 * visible.
 */
package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDAssesmentResultSubcont;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.onepama.table.general.mtbuphdTransToday;

import dashboard.review.adapter.AssessmentAdapter;
import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class AssesmentResultSubcontCallback implements Callback<phd_mtbu_ReturnValue> {

    /**
     * Activity whose public views and list fields every branch writes to directly.
     */
    private final PHDAssesmentResultSubcont subcont;

    public AssesmentResultSubcontCallback(PHDAssesmentResultSubcont subcont) {
        this.subcont = subcont;
    }

    @Override
    public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
        // A missing body or a false status shows the failed-connection layout.
        if (response.body() != null && response.body().isStatus()) {
            List<mtbuphdTransToday> status_hari_ini = response.body().getStatus_hari_ini();
            // A null list skips the cache update, so the rows stored earlier stay in the table.
            if (status_hari_ini != null) {
                //remove old data
                SugarRecord.deleteAll(mtbuphdTransToday.class);
                //insert new data
                SugarRecord.saveInTx(status_hari_ini);

                // Reading back from the table means the displayed list is what was actually
                // stored, not the raw response list.
                subcont.transTodayList = SugarRecord.listAll(mtbuphdTransToday.class);

                // With at least one stored row, a new adapter is built around the list, and the
                // progress and error layouts give way to the master and section layouts.
                if (subcont.transTodayList.size() > 0) {
                    subcont.adapter = new AssessmentAdapter(subcont, subcont.transTodayList);
                    subcont.sectionRecycler.setAdapter(subcont.adapter);
                    subcont.adapter.notifyDataSetChanged();

                    subcont.failedConnectLayout.setVisibility(View.GONE);
                    subcont.progressMasterLayout.setVisibility(View.GONE);
                    subcont.masterLayout.setVisibility(View.VISIBLE);

                    subcont.sectionLayout.setVisibility(View.VISIBLE);
                    subcont.sectionNoneLayout.setVisibility(View.GONE);
                } else {
                    PHDAssesmentResultSubcont.showSectionList(subcont);
                    subcont.adapter.notifyDataSetChanged();
                }
            } else {
                PHDAssesmentResultSubcont.showSectionList(subcont);
                subcont.adapter.notifyDataSetChanged();
            }
        } else {
            // Hiding both the progress and master layouts leaves only the error view, the same
            // state onFailure produces.
            subcont.failedConnectLayout.setVisibility(View.VISIBLE);
            subcont.progressMasterLayout.setVisibility(View.GONE);
            subcont.masterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
        subcont.failedConnectLayout.setVisibility(View.VISIBLE);
        subcont.progressMasterLayout.setVisibility(View.GONE);
        subcont.masterLayout.setVisibility(View.GONE);
    }
}
