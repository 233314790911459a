/*
 * Retrofit callback that shows an FPTGradeDetail screen's grades for one date and segment within
 * an hour window. An entry is kept when its date equals dateKey, its segment equals segmentJalan,
 * and the hour in the first two characters of its time lies strictly between the hours typed in
 * awalEdit and akhirEdit. Matches are bound through a new TimeGradeListAdapter and no matches show
 * the no-data panel. Every path hides the loading panel and stops swipe refresh.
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

public class SegmentGradeDetailCallback implements Callback<List<ClsListGrade>> {
    public final FPTGradeDetail detail;

    public SegmentGradeDetailCallback(FPTGradeDetail detail) {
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
            // Any parse or null error shows the failed-connection panel, hides the loading panel
            // and stops refreshing.
            try {
                List<ClsListGrade> jsonResponse = response.body();
                List<ClsListGrade> gradeList = new ArrayList<>();

                for (ClsListGrade grade : jsonResponse) {
                    // Both bounds are exclusive: with awalEdit "06:00" and akhirEdit "10:00",
                    // times "07:30" to "09:59" pass, while "06:15" and "10:00" fail, since only
                    // hours 7, 8 and 9 lie strictly between 6 and 10.
                    if (grade.getTanggal().equals(detail.dateKey) && grade.getSegmentjalan().equals(detail.segmentJalan)
                            && Integer.parseInt(grade.getTime().substring(0, 2)) > Integer.parseInt(detail.awalEdit.getText().toString().substring(0, 2))
                            && Integer.parseInt(grade.getTime().substring(0, 2)) < Integer.parseInt(detail.akhirEdit.getText().toString().substring(0, 2))) {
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
                    detail.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Cleared on both the list and no-data paths so an earlier failure panel does not
                // stay on screen.
                detail.failedConnectLayout.setVisibility(View.GONE);
                detail.loadingLayout.setVisibility(View.GONE);
                detail.swipeRefresh.setRefreshing(false);
            } catch (Exception error) {
                detail.failedConnectLayout.setVisibility(View.VISIBLE);
                detail.loadingLayout.setVisibility(View.GONE);
                detail.swipeRefresh.setRefreshing(false);
            }
        } else {
            // On an unsuccessful response the swipe-refresh indicator is stopped, as in
            // onFailure.
            detail.failedConnectLayout.setVisibility(View.VISIBLE);
            detail.loadingLayout.setVisibility(View.GONE);
            detail.swipeRefresh.setRefreshing(false);
        }
    }
}
