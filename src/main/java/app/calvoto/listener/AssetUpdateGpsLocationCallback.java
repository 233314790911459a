/*
 * Loads location names for the GPS update screen from a Retrofit response into locationSpinner. It
 * then wires selection so that the chosen name goes to the activity's getSubLocation. Non-success
 * responses and network failures change nothing on screen.
 */
package app.calvoto.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetUpdateGPS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetUpdateGpsLocationCallback implements Callback<List<String>> {

    private final CalvotoAssetUpdateGPS gps;

    public AssetUpdateGpsLocationCallback(final CalvotoAssetUpdateGPS assetUpdateGPS) {
        this.gps = assetUpdateGPS;
    }

    @Override
    public void onResponse(final Call<List<String>> call, final Response<List<String>> response) {

        if (response.isSuccessful()) {

            try {
                // locations is replaced by the body even when it is empty. A null body throws at
                // size() and is logged below.
                this.gps.locations = response.body();

                // With an empty list, the spinner keeps whatever adapter it had before.
                if (this.gps.locations.size() > 0) {
                    Log.d("Asset List Lokasi: ", String.valueOf(gps.locations.size()));

                    this.gps.adapter = new ArrayAdapter<>(this.gps,
                            R.layout.item_spinner, this.gps.locations);
                    this.gps.adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    this.gps.locationSpinner.setAdapter(this.gps.adapter);

                }

                // The listener is set after the size check, so it is attached even when no new
                // adapter was installed.
                this.gps.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> adapterView, final View view,
                                               final int position, final long id) {

                        final String lokasi = (String) adapterView.getItemAtPosition(position);
                        // The selected item is passed unchanged; for example, position 0 sends the
                        // first name in the adapter.
                        gps.getSubLocation(lokasi);

                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> adapterView) {

                    }
                });
            } catch (Exception e) {
                // Any exception in this block is only logged, with the message followed by a
                // space.
                Log.e("Error lokasi :", e.getMessage() + " ");
            }

        }
    }

    @Override
    public void onFailure(final Call<List<String>> call, final Throwable t) {

    }
}
