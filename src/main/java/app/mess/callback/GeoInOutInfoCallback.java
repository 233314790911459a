/*
 * Retrofit callback that fills the department, NRP-and-name and position views of a
 * MessExGeoInOutActivity from a ClsFTWJKPNol response. When is_pama is null, the department line
 * is a fixed prefix plus dept_code. Otherwise it is dept_code and div_code joined with " / ". An
 * empty body shows "-" in all three views. Unsuccessful responses and failures change nothing.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutActivity;

public class GeoInOutInfoCallback implements Callback<ClsFTWJKPNol> {
    public final MessExGeoInOutActivity activity;

    public GeoInOutInfoCallback(MessExGeoInOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsFTWJKPNol> call, Response<ClsFTWJKPNol> response) {
        if (response.isSuccessful()) {
            ClsFTWJKPNol userInfoObject = response.body();

            try{
                // Example: is_pama null with dept_code "ENG" gives "ACME / ENG"; a non-null
                // is_pama with div_code "PLT" gives "ENG / PLT".
                if (userInfoObject.getIs_pama() == null) {
                    activity.deptView.setText("ACME" +
                            " / " + userInfoObject.getDept_code());
                } else {
                    activity.deptView.setText(userInfoObject.getDept_code() + " / " +
                            userInfoObject.getDiv_code());
                }
            }catch (Exception e){
                // Any exception here, including the one a null body raises, sets the department to
                // "-" and lets the code below run.
                activity.deptView.setText("-");
            }


            if (userInfoObject == null) {
                activity.nrpNameView.setText("-");
                activity.posTitleView.setText("-");
                return;
            }

            // This sits outside the try; an empty body is handled above.
            activity.nrpNameView.setText(userInfoObject.getNrp() + " - " + userInfoObject.getName());
            activity.posTitleView.setText(userInfoObject.getPos_title());



        }
    }

    @Override
    public void onFailure(Call<ClsFTWJKPNol> call, Throwable t) {
    }
}
