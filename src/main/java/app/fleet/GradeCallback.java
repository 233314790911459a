/*
 * Builds the road-grade list of the grade screen from the server's rows. The rows are filtered by
 * the current text of the location spinner: "ROAD NAME" keeps roads whose name lacks "FRONT", and
 * any other choice keeps only the roads whose name contains it. A non-empty result gets a
 * GradeListAdapter seeded with the screen's selectedValue, then fetchGradeDetail runs for the
 * summary; an empty one shows the no-data panel. Every outcome hides the progress panel and stops
 * swipe-refresh. Errors and failures show the failed-connection panel.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FPTGrade;
import com.calnovik.general.mtbu.fpt.model.ClsListGrade;

import app.fpt.adapter.GradeListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradeCallback implements Callback<List<ClsListGrade>> {

    public final FPTGrade grade;

    public GradeCallback(FPTGrade grade) {
        this.grade = grade;
    }

    @Override
    public void onResponse(Call<List<ClsListGrade>> call, Response<List<ClsListGrade>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsListGrade> list = response.body();
                List<ClsListGrade> listGrade = new ArrayList<>();
                // A spinner with no selected item throws on toString here, and the outer catch
                // then shows the failed-connection panel.
                if (grade.locationSpinner.getSelectedItem().toString().equals("ROAD NAME")) {
                    for (ClsListGrade item : list) {
                        // Example: with "ROAD NAME" selected, a row named "FRONT 2" is dropped and
                        // "RAMP 1" is kept; the branch below does the reverse.
                        if (!item.getNamajalan().contains("FRONT")) {
                            listGrade.add(item);
                        }
                    }

                } else {
                    for (ClsListGrade item : list) {
                        if (item.getNamajalan().contains("FRONT")) {
                            listGrade.add(item);
                        }
                    }
                }
                if (listGrade.size() > 0) {
                    if (listGrade.size() > 0) {
                        grade.listAdapter = new GradeListAdapter(grade, listGrade, grade.selectedValue, new GradeListAdapter.Callback() {
                        });
                        grade.listAdapter.notifyDataSetChanged();
                        grade.recyclerView.setAdapter(grade.listAdapter);
                        grade.recyclerView.setVisibility(View.VISIBLE);
                        try {
                            // The summary request starts only once the list is attached. A failure
                            // to start it is swallowed, so the list still shows.
                            grade.fetchGradeDetail();
                        } catch (Exception e) {
                            // do nothing
                        }
                    } else {
                        grade.noDataLayout.setVisibility(View.VISIBLE);
                        grade.helpLayout.setVisibility(View.GONE);
                        grade.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    grade.noDataLayout.setVisibility(View.VISIBLE);
                }
                grade.progressLayout.setVisibility(View.GONE);
                // Clears a failed-connection panel left over from an earlier attempt.
                grade.failedConnectLayout.setVisibility(View.GONE);
                grade.swipeRefreshLayout.setRefreshing(false);
            } catch (Exception e) {
                // a grade with a null field shows the failed-connection panel and stops refreshing
                grade.failedConnectLayout.setVisibility(View.VISIBLE);
                grade.progressLayout.setVisibility(View.GONE);
                grade.swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            grade.progressLayout.setVisibility(View.GONE);
            grade.failedConnectLayout.setVisibility(View.VISIBLE);
            grade.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<List<ClsListGrade>> call, Throwable t) {
        grade.progressLayout.setVisibility(View.GONE);
        grade.failedConnectLayout.setVisibility(View.VISIBLE);
        grade.swipeRefreshLayout.setRefreshing(false);
    }
}
