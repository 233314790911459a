/*
 * Retrofit callback that loads a ClsPayload list into the PayloadInputPica screen. On a successful
 * response with at least one item, it builds a PicaAdapter from the list and the activity's
 * category. It stores that adapter in the activity's payloadAdapter, attaches it to the activity's
 * recyclerView and makes the view visible. An empty list, an unsuccessful response or a failed
 * call leaves the screen as it was.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPica;
import com.calnovik.omas.model.ClsPayload;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadPicaListCallback implements Callback<List<ClsPayload>> {
    public final PayloadInputPica activity;

    public PayloadPicaListCallback(PayloadInputPica pica) {
        activity = pica;
    }

    @Override
    public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsPayload> res = response.body();
                // A null body throws here, and the surrounding catch absorbs it, so the list is
                // simply not shown.
                if (res.size() > 0) {
                    if (res.size() > 0) {
                        activity.payloadAdapter = new PicaAdapter(activity, res, activity.category);
                        activity.payloadAdapter.notifyDataSetChanged();
                        // Setting the new adapter replaces any earlier one, so a repeated load
                        // shows only the latest list.
                        activity.recyclerView.setAdapter(activity.payloadAdapter);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsPayload>> call, Throwable t) {

    }
}
