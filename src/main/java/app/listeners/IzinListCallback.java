/*
 * Fills the ImPageIzin list from a List<ClsImPageIzin> reply. A successful non-empty list is
 * wrapped in a PermissionAdapter, set on pkhList and made visible, and an empty list shows
 * emptyLayout instead. A network failure or a non-2xx reply shows failedLayout, and each of these
 * paths ends with progressLayout hidden.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.model.ClsImPageIzin;
import com.calnovik.general.mtbu.impage.activity.ImPageIzin;

import app.ui.list.PermissionAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// ImPageIzin non-anonymous callback for our izin list
public class IzinListCallback implements Callback<List<ClsImPageIzin>> {
    public final ImPageIzin activity;

    public IzinListCallback(final ImPageIzin callback) {
        activity = callback;
    }

    @Override
    public void onFailure(Call<List<ClsImPageIzin>> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsImPageIzin>> call, Response<List<ClsImPageIzin>> response) {
        if (response.isSuccessful())
        {
            List<ClsImPageIzin> values = response.body();

            // check for an empty list
            if(values.size() > 0)
            {
                if(values.size() > 0) {
                    // Each non-empty reply builds a new adapter over the returned list and
                    // replaces whatever pkhList showed before.
                    PermissionAdapter adapter = new PermissionAdapter(values, new PermissionAdapter.PermissionClickListener() {});
                    activity.pkhList.setAdapter(adapter);
                    activity.pkhList.setVisibility(View.VISIBLE);
                } else {
                    activity.kacamataLayout.setVisibility(View.VISIBLE);
                    activity.pkhList.setVisibility(View.GONE);
                }
            } else {
                // An empty list, size 0, leaves pkhList as it was and only reveals emptyLayout.
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }

            activity.progressLayout.setVisibility(View.GONE);
        } else{
            //handling error case
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
