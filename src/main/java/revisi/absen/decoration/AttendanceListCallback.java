/*
 * Retrofit callback that turns the attendance list response into view state by writing straight
 * into the public fields of the RevisiAbsen activity. A failed call or an unsuccessful HTTP
 * response hides the loading view and shows the error view. An empty body shows the empty view and
 * hides the list. Otherwise the activity's list is refilled in place and its adapter is told to
 * redraw.
 */
package revisi.absen.decoration;

import android.view.View;

import com.calnovik.general.jiep.revisi_absen.activity.RevisiAbsen;
import com.calnovik.general.jiep.revisi_absen.model.ClsAttendanceAB;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceListCallback implements Callback<List<ClsAttendanceAB>> {
    public final RevisiAbsen activity;

    public AttendanceListCallback(RevisiAbsen activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsAttendanceAB>> c, Response<List<ClsAttendanceAB>> r) {
        if (!r.isSuccessful()) {
            activity.loadingView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.VISIBLE);
            return;
        }
        List<ClsAttendanceAB> response = r.body();
        if (response.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
            return;
        }
        // The list is cleared and refilled rather than reassigned, so any adapter holding a
        // reference to this same list object sees the new rows after notifyDataSetChanged.
        activity.attendanceList.clear();
        for (ClsAttendanceAB attendance : response) {
            activity.attendanceList.add(attendance);
        }
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<List<ClsAttendanceAB>> c, Throwable t) {
        activity.loadingView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
    }
}
