/*
 * Loads the asset-taking screen's location names from a Retrofit response into spnLokasi. It then
 * wires the spinner so that choosing a location passes that name to the activity's
 * getTakingSubLocation. Non-success responses and network failures change nothing on screen.
 */
package app.calvoto.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetTakingActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetTakingLocationListCallback implements Callback<List<String>> {

    private final CalvotoAssetTakingActivity activity;

    public AssetTakingLocationListCallback(final CalvotoAssetTakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<List<String>> call, final Response<List<String>> response) {

        if (response.isSuccessful()) {

            try {
                // lokasiList is replaced by the body even when it is empty. A null body throws at
                // size() and is logged by the catch.
                this.activity.lokasiList = response.body();

                // With an empty list the previous adapter stays on the spinner, but lokasiList
                // already points to the empty body.
                if (this.activity.lokasiList.size() > 0) {

                    Log.d("Asset List Lokasi: ", String.valueOf(activity.lokasiList.size()));

                    this.activity.lokasiAdapter =
                            new ArrayAdapter<>(this.activity, R.layout.item_spinner,
                                    this.activity.lokasiList);
                    this.activity.lokasiAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    this.activity.spnLokasi.setAdapter(activity.lokasiAdapter);
                }

                // Selecting an item reads from the spinner's adapter, so position indexes the
                // list it shows.
                this.activity.spnLokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> adapterView, final View view,
                                               final int position, final long id) {
                        final String lokasi = (String) adapterView.getItemAtPosition(position);
                        // The chosen name is passed as is; for example, the item at position 2 of
                        // the adapter becomes the argument.
                        activity.getTakingSubLocation(lokasi);

                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> adapterView) {
                    }
                });
            } catch (Exception e) {
                // Any exception in this block, including one from the adapter or spinner calls, is
                // only logged.
                Log.e("Error lokasi :", e.getMessage() + " ");
            }

        }
    }

    @Override
    public void onFailure(final Call<List<String>> call, final Throwable t) {

    }
}
