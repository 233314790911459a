/*
 * Fills the rootcause choices of DetailValidasiTimesheetPompaActivity from a Retrofit response.
 * rootcauseItems is emptied first. On a success status each ClsRootcause becomes a ClsItemGeneral,
 * and the raw list is kept in rootcauses. A false status or an HTTP error shows a snackbar and
 * leaves the items empty, while a transport failure shows a snackbar and keeps the earlier items.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.DetailValidasiTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsRootcause;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiRootcauseCallback implements Callback<ClsRootcause.Return> {

    public final DetailValidasiTimesheetPompaActivity activity;

    public ValidasiRootcauseCallback(DetailValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsRootcause.Return> call, Response<ClsRootcause.Return> response) {

        // The list is cleared before the status checks, so every response replaces earlier items;
        // onFailure skips this line.
        activity.rootcauseItems.clear();
        if (response.isSuccessful()) {
            ClsRootcause.Return returnValue = response.body();
            if (returnValue.getStatus()) {
                activity.rootcauses = returnValue.getData();
                for (ClsRootcause rootcause : activity.rootcauses) {
                    ClsItemGeneral itemGeneral = new ClsItemGeneral();
                    itemGeneral.setText(rootcause.getRootcause());
                    // Text and value are both the rootcause name, so a selected item carries the
                    // name itself as its value, not a separate code.
                    itemGeneral.setValue(rootcause.getRootcause());
                    activity.rootcauseItems.add(itemGeneral);
                }

            } else {
                new SnackbarHelper(activity, returnValue.getRemarks(), "merah");
            }
        } else {
            new SnackbarHelper(activity, activity.getString(R.string.error), "merah");
        }
    }

    @Override
    public void onFailure(Call<ClsRootcause.Return> call, Throwable t) {
        new SnackbarHelper(activity, activity.getString(R.string.gagal_terhubung), "merah");
    }

}
