package app.core.attendance.callback;

import android.os.Build;
import android.view.View;

import com.calnovik.attendance_recording.activity.AttendanceRecording;
import com.calnovik.attendance_recording.model.ClsAttCenterpoint;
import com.calnovik.attendance_recording.model.ClsReturnGetProfile;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile asked for once the attendance master has loaded: shows the employee (the OPA profile's
 * name where it has one, else the master's), today's date and the device, the last centre point, IN or
 * OUT as the master's trans_in_out says (the switch turns it over), what was recorded today, and then
 * loads the map. A failed call shows the failure view with its code.
 */
public class ProfileCallback implements Callback<ClsReturnGetProfile> {
    public final AttendanceRecording activity;

    public ProfileCallback(AttendanceRecording activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnGetProfile> call, Response<ClsReturnGetProfile> response) {
        activity.progressLayout.setVisibility(View.GONE);
        if (!response.isSuccessful()) {
            activity.failedLayout.setVisibility(View.VISIBLE);
            ApiContainer.showErrorCode(activity, response.code(), activity.failedCodeText);
            return;
        }
        if (activity.master.getData_emp() != null) {
            activity.empData = activity.master.getData_emp();
        }
        String name = activity.empData.getName();
        ClsReturnGetProfile profile = response.body();
        if (profile != null && profile.isStatus() && profile.getProfile() != null && profile.getProfile().getName() != null) {
            name = profile.getProfile().getName();
        }
        activity.nrpText.setText(ApiContainer.nullToEmpty(activity.empData.getNrp()));
        activity.namaText.setText(ApiContainer.nullToEmpty(name));
        activity.deptText.setText(ApiContainer.nullToEmpty(activity.empData.getDept_code()));
        activity.dateText.setText(DateFormatter.formatNow("EEEE, MMM dd, yyyy"));
        activity.deviceText.setText(Build.MANUFACTURER + " " + Build.MODEL);

        ClsAttCenterpoint position = activity.master.getHistory_position();
        if (position != null) {
            activity.cpLocation = ApiContainer.nullToEmpty(position.getCp_location());
            activity.cpPosition = ApiContainer.nullToEmpty(position.getCp_position());
            activity.radiusValue = position.getCp_radius();
            activity.centerPointEdit.setText(activity.cpLocation);
            activity.securePrefs.putString2("cp_posision", activity.cpLocation);
        }

        activity.transSwitch.setOnCheckedChangeListener(null);
        activity.transSwitch.setChecked(!"OUT".equalsIgnoreCase(activity.master.getTrans_in_out()));
        activity.transSwitch.setOnCheckedChangeListener((button, checked) -> AttendanceRecording.refreshPresenceUi(activity));
        AttendanceRecording.refreshPresenceUi(activity);

        activity.failedLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.VISIBLE);
        AttendanceRecording.loadMap(activity);
    }

    @Override
    public void onFailure(Call<ClsReturnGetProfile> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
        ApiContainer.showErrorCode(activity, 522, activity.failedCodeText);
    }
}
