/*
 * Fills the driver suggestion dropdown of PermitDriverFragment from a server search, building each
 * entry as nrp, " - ", name.
 */
package app.calteren.roster;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

public class SaranaSuggestCallback implements Callback<List<ClsRefDriverSarana>> {
    public final PermitDriverFragment fragment;

    // Constructor to pass the parent fragment reference
    public SaranaSuggestCallback(PermitDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call,
                           Response<List<ClsRefDriverSarana>> response) {

        // A reply with no body, such as a non-2xx response, leaves the previous suggestions in
        // place.
        if (response.body() != null) {
            fragment.driverNames.clear(); // clear old results

            for (ClsRefDriverSarana item : response.body()) {
                fragment.driverNames.add(item.getNrp() + " - " + item.getNama());
            }

            // Create adapter and attach to AutoCompleteTextView
            fragment.driverAdapter = new ArrayAdapter<>(
                    fragment.getActivity(),
                    android.R.layout.simple_dropdown_item_1line,
                    fragment.driverNames
            );

            // Each reply sets a new adapter over the shared driverNames list, so the dropdown
            // shows the latest list. The dropdown only opens if the field still has focus.
            fragment.driverInput.setAdapter(fragment.driverAdapter);

            // Show dropdown if user is typing
            if (fragment.driverInput.hasFocus()) {
                fragment.driverInput.showDropDown();
            }
        }
    }

    /**
     * Failures are ignored, keeping the last list.
     */
    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {
    }
}
