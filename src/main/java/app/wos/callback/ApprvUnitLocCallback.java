/*
 * Receives the unit activity-location list requested for the approval screen, stores a filtered
 * list on the activity's unitLocations, and closes the progress dialog shown for the request. The
 * dialog is dismissed on every path: a successful response, an unsuccessful HTTP status and a
 * transport failure.
 */
package app.wos.callback;

import android.app.ProgressDialog;

import com.calnovik.general.mtbu.wos.activity.WosApprvActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprvUnitLocCallback implements Callback<List<ClsWosUnitActLoc>> {
    public final WosApprvActivity activity;
    public final ProgressDialog dialog;

    public ApprvUnitLocCallback(WosApprvActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitActLoc> unitActLocs = response.body();
            // A null body makes size() throw; the empty catch then leaves unitLocations as it was,
            // and the dialog is still dismissed afterwards.
            try {
                if (unitActLocs.size() > 0) {
                    if (unitActLocs.size() > 0) {
                        if (unitActLocs.size() > 0) {
                            List<Integer> list_id = new ArrayList<>();
                            ArrayList<ClsWosUnitActLoc> list2filter = new ArrayList<>();
                            // Each item is added unless list2filter already contains its unit per
                            // the contains check, and the finished list replaces unitLocations as
                            // a whole.
                            for (ClsWosUnitActLoc zc : unitActLocs) {
                                if (!list2filter.contains(zc.getUnit()))
                                    list2filter.add(zc);
                            }
                            activity.unitLocations = list2filter;
                        }
                    }
                }

            } catch (Exception ex) {
            }
        }
        dialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {
        dialog.dismiss();
    }
}
