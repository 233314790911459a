package app.calteren.roster;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

/**
 * Fills the driver suggestion dropdown of CalteRenFragment; each entry is nrp, " - ", name,
 * matching what submitRoster splits.
 */
public class DriverSaranaCallback implements Callback<List<ClsRefDriverSarana>> {
    public final CalteRenFragment fragment;

    // Constructor to pass the parent fragment reference
    public DriverSaranaCallback(CalteRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call,
                           Response<List<ClsRefDriverSarana>> response) {

        if (response.body() != null) {
            // The adapter wraps this same list, so old results must go before new ones are added.
            fragment.driverNames.clear(); // clear old results

            for (ClsRefDriverSarana item : response.body()) {
                fragment.driverNames.add(item.getNrp() + " - " + item.getNama());
            }

            // Create adapter and attach to AutoCompleteTextView
            fragment.suggestAdapter = new ArrayAdapter<>(
                    fragment.getActivity(),
                    android.R.layout.simple_dropdown_item_1line,
                    fragment.driverNames
            );

            // A new adapter is attached per reply rather than refreshing the existing one.
            fragment.driverView.setAdapter(fragment.suggestAdapter);

            // Show dropdown if user is typing
            if (fragment.driverView.hasFocus()) {
                // Opens the list only while the user is still in the field.
                fragment.driverView.showDropDown();
            }
        }
    }

    /**
     * Failures are ignored and the last suggestions remain.
     */
    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {
    }
}
