/*
 * Retrofit callback that fills the ReportTakeupBd vendor spinner with the string list returned by
 * the server. The spinner item layout is used for the closed view and a separate dropdown layout
 * for the open list.
 */
package app.elvavik.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.activity.ReportTakeupBd;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ReportTakeupBdSpinnerCallback implements retrofit2.Callback<List<String>> {
    public final ReportTakeupBd bd;

    public ReportTakeupBdSpinnerCallback(ReportTakeupBd bd) {
        this.bd = bd;
    }

    @Override
    public void onResponse(retrofit2.Call<List<String>> call, retrofit2.Response<List<String>> response) {
        if (response.isSuccessful()) {
            List<String> vendor = response.body();
            // An empty list, an error status or a failed call leave the spinner with whatever
            // adapter it had before.
            if (vendor.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(bd, R.layout.temp_item_spinner, vendor);
                adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                bd.vendorSpinner.setAdapter(adapter);
                // Both selection methods are empty, so picking a vendor changes only the spinner's
                // own selected item and runs nothing here.
                bd.vendorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<String>> call, Throwable t) {

    }
}
