/*
 * Receives a ClsWOSPrevilage answer. Transport failures go to ViewUtils.logException. Exceptions
 * while reading a successful body go to logDebugException; both calls pass an empty second
 * argument.
 */
package sprinkler.area.callbacks;

import com.calnovik.general.mtbu.sprinkler.activity.SprinklerMenu;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosPrevilageCallback implements Callback<ClsWOSPrevilage> {
    public WosPrevilageCallback(SprinklerMenu sprinklerMenu) {

    }

    @Override
    public void onFailure(Call<ClsWOSPrevilage> call, Throwable t) {
        ViewUtils.logException(t, "");
    }

    @Override
    public void onResponse(Call<ClsWOSPrevilage> call, Response<ClsWOSPrevilage> r) {
        // Responses with a non-success HTTP status are dropped without any logging.
        if (r.isSuccessful()){
            try {
                ClsWOSPrevilage wos = r.body();
               
            } catch (Exception ex){
                ViewUtils.logDebugException(ex, "");
            }
        }
    }
}
