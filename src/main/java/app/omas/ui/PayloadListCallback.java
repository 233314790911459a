/*
 * Handles the payload-list reply for PayloadInputTransman. A successful, non-empty list is wrapped
 * in a new PicaAdapter with the activity's category, set on the activity's recycler view, and the
 * view is made visible.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputTransman;
import com.calnovik.omas.model.ClsPayload;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadListCallback implements Callback<List<ClsPayload>> {
    public final PayloadInputTransman activity;

    public PayloadListCallback(PayloadInputTransman activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsPayload> list = response.body();
                try {
                    // An empty list, a null body (which throws at size and is caught), a failed
                    // call and an unsuccessful response all leave the recycler view and the
                    // adapter unchanged.
                    if (list.size() > 0) {
                        if (list.size() > 0) {
                            activity.adapter = new PicaAdapter(activity, list, activity.category);
                            // This runs before the adapter is attached, so setAdapter is what
                            // draws the rows.
                            activity.adapter.notifyDataSetChanged();
                            activity.recyclerView.setAdapter(activity.adapter);
                            activity.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {

                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsPayload>> call, Throwable t) {
    }
}
