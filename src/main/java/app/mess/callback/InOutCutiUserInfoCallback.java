/*
 * Fills the department, name and position text views of MessExGeoInOutCutiActivity from a single
 * ClsFTWJKPNol response. The department line is set first. After that, a null body sets name and
 * position to "-", and otherwise they come from the record.
 */
package app.mess.callback;

import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InOutCutiUserInfoCallback implements Callback<ClsFTWJKPNol> {

    public final MessExGeoInOutCutiActivity activity;

    public InOutCutiUserInfoCallback(MessExGeoInOutCutiActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<ClsFTWJKPNol> call, Response<ClsFTWJKPNol> response) {
        if (response.isSuccessful()) {
            ClsFTWJKPNol r = response.body();
            try {
                // When getIs_pama is null, the line is a fixed prefix plus the dept code.
                // Otherwise it reads dept / div, e.g. "ENG / MTC".
                if (r.getIs_pama() == null) {
                    activity.departmentText.setText("PAMA / " + r.getDept_code());
                } else {
                    activity.departmentText.setText(r.getDept_code() + " / " + r.getDiv_code());
                }
            } catch (Exception e ) {
                // This is reached for a null body, whose getter call throws, so the department
                // reads "-".
                activity.departmentText.setText("-");
            }

            if (r == null) {
                activity.nameText.setText("-");
                activity.positionText.setText("-");
                return;
            }

            // This is outside the try; an empty body is handled above.
            activity.nameText.setText(r.getNrp() + " - " + r.getName());
            activity.positionText.setText(r.getPos_title());
        }
    }

    @Override
    public void onFailure(Call<ClsFTWJKPNol> call, Throwable t) {}
}
