package app.core.attendance.callback;

import com.calnovik.attendance_recording.activity.AttendanceRecording;
import com.calnovik.attendance_recording.model.ClsMonitoring;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The daily monitoring's master, asked for when the attendance screen opens: a shown (not hidden)
 * master with a module in urls is the message the user goes through once before presence OUT
 * (pendingMessage, opened with request code 88); otherwise, and on a failed call, there is none.
 */
public class MonitoringCallback implements Callback<ClsMonitoring.ResponseMaster> {
    public final AttendanceRecording activity;

    public MonitoringCallback(AttendanceRecording activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsMonitoring.ResponseMaster> call, Response<ClsMonitoring.ResponseMaster> response) {
        ClsMonitoring.ResponseMaster master = response.body();
        if (response.isSuccessful() && master != null && master.isStatus() && !master.isHidden()) {
            activity.pendingMessage = ApiContainer.nullToEmpty(master.getUrls());
        } else {
            activity.pendingMessage = "";
        }
    }

    @Override
    public void onFailure(Call<ClsMonitoring.ResponseMaster> call, Throwable t) {
        activity.pendingMessage = "";
    }
}
