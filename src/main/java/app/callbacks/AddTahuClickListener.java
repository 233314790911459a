/*
 * Records whether the signed-in company matches one fixed name. On a successful reply with a body,
 * it stores the case-insensitive comparison under is_agincourt in the splash screen's secure
 * preferences, and writes false when no company is returned. Failed calls and unsuccessful replies
 * write nothing, so any earlier flag stays.
 */
package app.callbacks;

import com.calnovik.onepama.Splashscreen;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTahuClickListener implements Callback<ClsReturnValue> {
    public final Splashscreen screen;

    public AddTahuClickListener(Splashscreen splashscreen) {
        this.screen = splashscreen;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            if(response.body() != null){
                if(response.body().getCompany() != null){
                    screen.securePreferences.putBoolean2("is_agincourt", response.body().getCompany().equalsIgnoreCase("PT EXAMPLE MINING"));
                }else{
                    screen.securePreferences.putBoolean2("is_agincourt", false);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
    }
}
