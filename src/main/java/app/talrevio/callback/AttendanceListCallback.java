/*
 * Fills the RevisiAbsenHrgaActivity attendance-revision list from a server response. Data flows
 * from the response body into the activity's shared attendanceList. A new
 * AttendanceRevisionAdapter then displays that list together with permissionDescList and the nrp
 * preference. An empty list shows emptyLayout, a non-empty one shows revisiList, and an HTTP error
 * or network failure shows failedLayout. loadingLayout is hidden in every outcome.
 */
package app.talrevio.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.onepama.aria.hrga.activity.RevisiAbsenHrgaActivity;
import com.calnovik.onepama.aria.hrga.model.ClsAttendanceABHrga;

import app.talrevio.adapter.AttendanceRevisionAdapter;
import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceListCallback implements Callback<List<ClsAttendanceABHrga>>{

    private final RevisiAbsenHrgaActivity activity;

    public AttendanceListCallback(RevisiAbsenHrgaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsAttendanceABHrga>> call, Response<List<ClsAttendanceABHrga>> response) {
        if (response.isSuccessful()) {
            List<ClsAttendanceABHrga> body = response.body();
            // An empty result hides the list but leaves attendanceList as it was; only the
            // non-empty path replaces its contents.
            if (body.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.revisiList.setVisibility(View.GONE);
            } else {
                // The list is cleared and refilled in place because the adapter is given this same
                // list instance.
                activity.attendanceList.clear();
                for (ClsAttendanceABHrga item : body) {
                    activity.attendanceList.add(item);
                }
                activity.revisiList.setVisibility(View.VISIBLE);
                // A new adapter and decoration are built on every non-empty load. Any earlier
                // BlankItemDecoration is removed first, so revisiList keeps only one.
                activity.revisiAdapter = new AttendanceRevisionAdapter(activity, activity.attendanceList, activity.permissionDescList, activity.prefs.getString("nrp"));
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.revisiList.setLayoutManager(layoutManager);
                // The loop walks backwards so that removing an index does not shift the ones still
                // to be checked. With decorations [A, Blank], index 1 is removed and then index 0
                // is checked.
                for (int i = activity.revisiList.getItemDecorationCount() - 1; i >= 0; i--) {
                    if (activity.revisiList.getItemDecorationAt(i) instanceof BlankItemDecoration) activity.revisiList.removeItemDecorationAt(i);
                }
                activity.revisiList.addItemDecoration(new BlankItemDecoration(activity));
                ViewUtils.setNoAnimator(activity.revisiList);
                activity.revisiList.setAdapter(activity.revisiAdapter);
                activity.loadingLayout.setVisibility(View.GONE);
            }
        } else {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<ClsAttendanceABHrga>> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }
}
