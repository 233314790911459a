/*
 * Loads a unit's plan PA, plan UA and remarks into the edit fields of the update screen. Every
 * outcome dismisses the activity's progress dialog. Success fills the three fields, while an
 * exception or a network failure clears all three. A non-2xx response leaves them as they were.
 */
package app.wos.callback;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanPaUa;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosPlanPaUaCallback implements Callback<ClsWosUnitActLoc> {
    private final WosUpdatePlanPaUa activity;

    public WosPlanPaUaCallback(WosUpdatePlanPaUa activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsWosUnitActLoc> call, Response<ClsWosUnitActLoc> response) {
        if (response.isSuccessful()) {
            try{

                ClsWosUnitActLoc clsWosUnitActLoc = response.body();
                activity.planPaEdit.setText(clsWosUnitActLoc.getPlanpa());
                activity.planUaEdit.setText(clsWosUnitActLoc.getPlanua());
                activity.keteranganEdit.setText(clsWosUnitActLoc.getKeterangan());

                // The dismissal comes after the setText calls and is repeated in the catch, so the
                // dialog closes whether or not filling succeeds.
                activity.progressDialog.dismiss();
            }catch (Exception e){
                activity.planPaEdit.setText("");
                activity.planUaEdit.setText("");
                activity.keteranganEdit.setText("");

                activity.progressDialog.dismiss();
            }
        }else {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsWosUnitActLoc> call, Throwable t) {
        // Logging comes first, then the fields are blanked so no stale values from an earlier unit
        // remain.
        ViewUtils.logThrowable(t, "");
        activity.planPaEdit.setText("");
        activity.planUaEdit.setText("");
        activity.keteranganEdit.setText("");

        activity.progressDialog.dismiss();
    }
}
