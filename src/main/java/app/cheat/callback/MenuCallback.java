/*
 * Loads the user profile for CheatMenuActivity. On a successful answer it hides progress, and with
 * a true status reveals masterLayout, stores the NRP in activity.userNrp, fills name, NRP with
 * position title and district, then hides the input and feedback cards according to the profile
 * code. A network failure reveals failedLayout; an unsuccessful HTTP answer changes no view.
 */
package app.cheat.callback;

import android.view.View;

import com.calnovik.general.baya.cheat.activity.CheatMenuActivity;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.general.baya.cheat.model.ClsUserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * service calback returning user profile data
 */
public class MenuCallback implements Callback<ClsResponseApi<ClsUserProfile>> {

    private final CheatMenuActivity activity;

    public MenuCallback(CheatMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsResponseApi<ClsUserProfile>> call,
                           Response<ClsResponseApi<ClsUserProfile>> response) {
        if (response.isSuccessful()) {
            activity.progressLayout.setVisibility(View.GONE);
            if (response.body().isStatus()) {
                ClsUserProfile profile = response.body().getData();
                activity.masterLayout.setVisibility(View.VISIBLE);
                activity.userNrp = profile.getNrp();
                activity.usernameText.setText(profile.getName());
                // Shows the NRP and position title joined by " - ".
                activity.nrpText.setText(profile.getNrp() + " - " + profile.getPosTitle());
                activity.siteLocText.setText(profile.getDistrik());

                //hide menu cards depending on the profile code
                String code = profile.getProfile_code();
                // getProfile_code must not be null, since equalsIgnoreCase is called on it; a code
                // matching none of the branches leaves both cards as they were.
                if (code.equalsIgnoreCase("")) {
                    activity.inputCard.setVisibility(View.GONE);
                    activity.feedbackCard.setVisibility(View.GONE);
                } else if (code.equalsIgnoreCase("")) {
                    activity.feedbackCard.setVisibility(View.GONE);
                } else if (code.equalsIgnoreCase("")) {
                    activity.feedbackCard.setVisibility(View.GONE);
                    activity.inputCard.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ClsResponseApi<ClsUserProfile>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
