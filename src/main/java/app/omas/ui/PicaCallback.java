/*
 * Receives the reply for a list of ClsPayload records. The constructor keeps no reference to the
 * activity, and neither onResponse nor onFailure changes any state or view.
 */
package app.omas.ui;

import com.calnovik.omas.activity.PayloadInputPlanStickyPica;
import com.calnovik.omas.model.ClsPayload;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicaCallback implements Callback<List<ClsPayload>> {

    public PicaCallback(final PayloadInputPlanStickyPica activity) {
    }

    @Override
    public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsPayload> list = response.body();

                if (list.size() > 0) {
                    if (list.size() > 0) {

                    }
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onFailure(Call<List<ClsPayload>> call, Throwable t) {

    }


}
