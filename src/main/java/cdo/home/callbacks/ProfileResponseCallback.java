/*
 * Loads the user's profiles into the main screen. A successful response with a true status stores
 * the list on the main activity and builds two adapters over that same list, one for the profile
 * spinner and one for the user recycler. Any other response is ignored, and a transport failure is
 * only logged.
 */
package cdo.home.callbacks;

import android.util.Log;

import com.calnovik.cdo.model.user.ProfileResponse;
import com.calnovik.cdo.views.cdoMain;

import app.adapter2.ProfileAdapter;
import app.adapter2.ProfileListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileResponseCallback implements Callback<ProfileResponse> {
    public final cdoMain main;

    public ProfileResponseCallback(cdoMain main) {
        this.main = main;
    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        // The HTTP result and the body are checked before the status flag, so a non-2xx response
        // with no body never reaches getStatus().
        if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
            main.profiles = response.body().getData();
            ProfileAdapter adapter = new ProfileAdapter(main.getApplicationContext(), main.profiles);
            main.profileSpinner.setAdapter(adapter);

            // The recycler adapter is stored on main.profileAdapter and wraps the same
            // main.profiles list as the spinner adapter built above.
            main.profileAdapter = new ProfileListAdapter(main, main.profiles);
            main.userRecycler.setAdapter(main.profileAdapter);
            main.profileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        Log.e("cdoMain", t.toString());
    }
}
