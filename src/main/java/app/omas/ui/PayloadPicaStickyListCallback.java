/*
 * Shows a payload list response in the activity's recycler view by building a PicaAdapter from the
 * items and the activity's current category.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputPicaSticky;
import com.calnovik.omas.model.ClsPayload;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadPicaStickyListCallback implements Callback<List<ClsPayload>> {
    public final PayloadInputPicaSticky sticky;

    public PayloadPicaStickyListCallback(PayloadInputPicaSticky sticky) {
        this.sticky = sticky;
    }

    @Override
    public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
        // An unsuccessful response, a failure or an empty list leaves the recycler view as it was;
        // a null body throws inside the try and is silently dropped.
        if (response.isSuccessful()) {
            try {
                List<ClsPayload> items = response.body();
                if (items.size() > 0) {
                    if (items.size() > 0) {
                        sticky.adapter = new PicaAdapter(sticky, items, sticky.category);

                        sticky.adapter.notifyDataSetChanged();
                        sticky.recyclerView.setAdapter(sticky.adapter);
                        // Made visible only once an adapter with at least one item is in place.
                        sticky.recyclerView.setVisibility(View.VISIBLE);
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
