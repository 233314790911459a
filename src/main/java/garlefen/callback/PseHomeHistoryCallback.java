/*
 * Saves the search history from a server reply for the PseHome screen. When the body is present
 * and its status is true, the history list is turned into JSON by ApiContainer and stored under
 * pse_history in the screen's secure preferences. Other replies and failures leave the stored
 * value as it was.
 */
package garlefen.callback;

import app.util.ApiContainer;

import com.calnovik.general.jiep.garlefen.activity.PseHome;
import com.calnovik.general.model.ClsPse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseHomeHistoryCallback implements Callback<ClsPse.ClsResponse> {

    public final PseHome home;

    public PseHomeHistoryCallback(PseHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
        if (response.body() != null && response.body().isStatus()) {
            String json = ApiContainer.toJson(response.body().getDataHistory());
            home.securePrefs.putString2("pse_history", json);
        }
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
    }
}
