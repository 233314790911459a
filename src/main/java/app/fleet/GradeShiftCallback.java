/*
 * Retrofit callback that shows an FPTGradeDetail screen's grade list, filtered by the current
 * shift and segment spinner selections. When the shift spinner reads "All" every entry is kept;
 * otherwise an entry must match the selected shift, the screen's dateKey and the selected segment.
 * Matches go into a new TimeGradeListAdapter on the recycler, no matches show the no-data panel,
 * and every path hides the loading panel and stops swipe refresh.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FPTGradeDetail;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;

import java.util.ArrayList;
import java.util.List;

import app.fpt.adapter.TimeGradeListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradeShiftCallback implements Callback<List<ClsListGrade>> {
    public final FPTGradeDetail detail;

    public GradeShiftCallback(FPTGradeDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onFailure(Call<List<ClsListGrade>> call, Throwable t) {
        detail.failedConnectLayout.setVisibility(View.VISIBLE);
        detail.loadingLayout.setVisibility(View.GONE);
        detail.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ClsListGrade>> call, Response<List<ClsListGrade>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsListGrade> jsonResponse = response.body();
                List<ClsListGrade> gradeList = new ArrayList<>();
                // With "All" selected the date and segment tests are skipped, so entries of any
                // date are listed; with shift "1" selected, an entry needs shift "1", the screen's
                // date and the selected segment.
                for (ClsListGrade grade : jsonResponse) {
                    // getSelectedItem() returns null when the spinner is empty; the exception
                    // is handled below by showing the failed-connect panel.
                    if (detail.shiftSpinner.getSelectedItem().toString().equals("All") || (grade.getShift().equals(detail.shiftSpinner.getSelectedItem().toString())
                            && grade.getTanggal().equals(detail.dateKey) && grade.getSegmentjalan().equals(detail.locationSpinner.getSelectedItem().toString()))) {
                        gradeList.add(grade);
                    }
                }

                if (gradeList.size() > 0) {
                    if (gradeList.size() > 0) {
                        detail.adapter = new TimeGradeListAdapter(detail, gradeList, detail.segment, new TimeGradeListAdapter.TimeGradeClickCallback() {
                        });
                        detail.adapter.notifyDataSetChanged();
                        detail.recyclerView.setAdapter(detail.adapter);
                        detail.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        detail.noDataLayout.setVisibility(View.VISIBLE);
                        detail.listLayout.setVisibility(View.GONE);
                        detail.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // The recycler keeps whatever adapter and visibility it had before.
                    detail.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Reached on both the list and no-data paths; the failed-connect panel is hidden
                // so an earlier failure does not stay on screen.
                detail.failedConnectLayout.setVisibility(View.GONE);
                detail.loadingLayout.setVisibility(View.GONE);
                detail.swipeRefresh.setRefreshing(false);
            } catch (Exception error) {
                detail.failedConnectLayout.setVisibility(View.VISIBLE);
                detail.loadingLayout.setVisibility(View.GONE);
                detail.swipeRefresh.setRefreshing(false);
            }
        } else {
            // A non-success status shows the failed-connect panel and stops swipe refresh.
            detail.failedConnectLayout.setVisibility(View.VISIBLE);
            detail.loadingLayout.setVisibility(View.GONE);
            detail.swipeRefresh.setRefreshing(false);
        }
    }
}
