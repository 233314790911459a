/*
 * Loads the check-in history into the AbsenGeofencingSubcont screen's RecyclerView once a
 * successful, non-empty reply arrives. A new CheckinAdapter replaces any earlier one and the list
 * is made visible. An empty list, an HTTP error or a null body leaves the list as it was.
 */
package app;

import android.view.View;

import com.calnovik.general.AbsenGeofencingSubcont;
import com.calnovik.general.model.ClsAbsenGeofencing;

import java.util.List;

import app.ui.list.CheckinAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckinListCallback implements Callback<List<ClsAbsenGeofencing>> {
    public final AbsenGeofencingSubcont subcont;

    public CheckinListCallback(AbsenGeofencingSubcont subcont) {
        this.subcont = subcont;
    }

    @Override
    public void onFailure(Call<List<ClsAbsenGeofencing>> call, Throwable t) {
        // A failure has no visible effect: the exception's text is built and then discarded.
        t.toString();
    }

    @Override
    public void onResponse(Call<List<ClsAbsenGeofencing>> call, Response<List<ClsAbsenGeofencing>> response) {
        if (response.isSuccessful() && response.body() != null) {
            List<ClsAbsenGeofencing> dataListCheckin = response.body();
            if (dataListCheckin.size() > 0) {
                subcont.checkinAdapter = new CheckinAdapter(subcont, dataListCheckin);
                subcont.checkinRecycler.setAdapter(subcont.checkinAdapter);
                subcont.checkinAdapter.notifyDataSetChanged();
                subcont.checkinRecycler.setVisibility(View.VISIBLE);
            }
        }
    }
}
