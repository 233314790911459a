/*
 * Retrofit callback that records how many risalah entries the server returned in the
 * MovingActivity's count field.
 */
package app.coaching.form;

import com.calnovik.general.jiep.moving.activity.MovingActivity;
import com.calnovik.general.jiep.moving.model.ClsRisalahResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RisalahResourceCallback implements Callback<ClsRisalahResource> {

    public final MovingActivity activity;

    public RisalahResourceCallback(MovingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsRisalahResource> call, Response<ClsRisalahResource> response) {
        ClsRisalahResource controller = response.body();
        if (response.isSuccessful() && controller != null) {
            // count changes only on a 2xx body with status true. Any other outcome, including a
            // failed call, leaves the earlier value.
            if (controller.isStatus()) {
                activity.count = controller.getData_risalah().size();
            }

        }
    }

    @Override
    public void onFailure(Call<ClsRisalahResource> call, Throwable t) {

    }
}
