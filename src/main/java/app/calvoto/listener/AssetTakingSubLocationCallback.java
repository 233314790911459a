/*
 * Fills the asset-taking screen's spnSublokasi from a Retrofit list of sub-location names. Only a
 * successful, non-empty response installs a new adapter; empty lists, errors and failures leave
 * the spinner as it was.
 */
package app.calvoto.listener;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetTakingActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetTakingSubLocationCallback implements Callback<List<String>> {

    private final CalvotoAssetTakingActivity activity;

    public AssetTakingSubLocationCallback(final CalvotoAssetTakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<List<String>> call, final Response<List<String>> response) {

        if (response.isSuccessful()) {

            try {
                // sublokasiList takes the body before the size check, so an empty reply replaces
                // the stored list while the spinner keeps its old adapter.
                this.activity.sublokasiList = response.body();

                if (this.activity.sublokasiList.size() > 0) {
                    Log.d("Asset List SubLokasi: ", String.valueOf(activity.sublokasiList.size()));

                    this.activity.sublokasiAdapter = new ArrayAdapter<>(this.activity,
                            R.layout.item_spinner, this.activity.sublokasiList);
                    this.activity.sublokasiAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    this.activity.spnSublokasi.setAdapter(this.activity.sublokasiAdapter);

                }
            } catch (Exception e) {
                // A null body fails at size() and ends here, logged as its message plus a space.
                Log.e("Error Draratix :", e.getMessage() + " ");
            }

        }
    }

    @Override
    public void onFailure(final Call<List<String>> call, final Throwable t) {

    }
}
