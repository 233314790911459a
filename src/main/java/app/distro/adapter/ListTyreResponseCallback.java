/*
 * Handles the tyre search started by FormItemAdapter.searchTyre: for a successful response whose
 * status is true, it replaces the suggestions in the adapter's current serialAdapter with the
 * returned data, while failures, unsuccessful responses and false statuses leave the suggestions
 * as they were.
 */
package app.distro.adapter;

import com.calnovik.general.jiep.distro.model.ClsListTyre;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListTyreResponseCallback implements Callback<ClsListTyre.ListTyreR> {
    public final FormItemAdapter parent;

    public ListTyreResponseCallback(FormItemAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<ClsListTyre.ListTyreR> call, Response<ClsListTyre.ListTyreR> response) {
        if (response.isSuccessful()) {
            ClsListTyre.ListTyreR result = response.body();
            if (result.getStatus()) {
                parent.serialAdapter.clear();
                parent.serialAdapter.addAll(result.getData());
                parent.serialAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call<ClsListTyre.ListTyreR> call, Throwable t) {

    }
}
