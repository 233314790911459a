/*
 * Handles the reply to the home screen's GL transaction check. A successful reply with a body sets
 * the boolean preference GLTrans to true and shows the content layout. An HTTP error status or a
 * network failure swaps the loading layout for the error layout instead.
 */
package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.ElvavikHome;
import com.calnovik.general.adro.elvavik.model.ClsTrnGLTrans;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElvavikHomeGlTransCallback implements Callback<ClsTrnGLTrans> {

    public final ElvavikHome home;
    public ElvavikHomeGlTransCallback(ElvavikHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<ClsTrnGLTrans> call, Response<ClsTrnGLTrans> response) {
        if (response.isSuccessful()) {
            // data not null
            if (response.body() != null) {
                // store the GLTrans flag in prefs
                home.prefsEditor = home.prefs.edit();
                home.prefsEditor.putBoolean("GLTrans", true);
                home.prefsEditor.apply();
            }

            home.loadingLayout.setVisibility(View.GONE);
            home.contentLayout.setVisibility(View.VISIBLE);
        } else {

            home.loadingLayout.setVisibility(View.GONE);
            home.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsTrnGLTrans> call, Throwable t) {

        home.loadingLayout.setVisibility(View.GONE);
        home.errorLayout.setVisibility(View.VISIBLE);
    }
}
