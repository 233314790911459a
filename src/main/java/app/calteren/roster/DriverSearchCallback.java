/*
 * Turns a driver search reply into autocomplete suggestions for a LeaveDriverFragment. Each reply
 * with a body rebuilds the fragment's shared name list and adapter, and opens the dropdown only
 * while the driver field still has focus.
 */
package app.calteren.roster;

import retrofit2.Callback;
import retrofit2.Call;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Response;

public class DriverSearchCallback implements Callback<List<ClsRefDriverSarana>> {
    /**
     * The fragment whose public driverNames, driverAdapter and driverInput fields this callback
     * rewrites.
     */
    private final LeaveDriverFragment fragment;

    public DriverSearchCallback(LeaveDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
        // A null body leaves the previous suggestions untouched; otherwise the list is cleared
        // first so old and new results never mix, and the last reply processed wins.
        if (response.body() != null) {
            fragment.driverNames.clear();
            for (ClsRefDriverSarana item : response.body()) {
                // Each entry reads "nrp - nama", for example "A12 - Name"; save later splits on "
                // - " and keeps element 0 to recover the driver code.
                fragment.driverNames.add(item.getNrp() + " - " + item.getNama());
            }

            fragment.driverAdapter = new ArrayAdapter<String>(
                    fragment.getActivity(),
                    android.R.layout.simple_dropdown_item_1line,
                    fragment.driverNames);
            fragment.driverInput.setAdapter(fragment.driverAdapter);
            // Skipping showDropDown once focus has moved on keeps a late reply from popping a list
            // over another field.
            if (fragment.driverInput.hasFocus()) {
                fragment.driverInput.showDropDown();
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {

    }
}
