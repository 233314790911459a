package app.belnotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.belnotix.activity.PartInsertBelnoTix;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for loading part placement locations from the API.
 *
 * <p>Extracts unique location values using {@link ArrayList#contains(Object)} for deduplication
 * and populates the location spinner via {@link PartInsertBelnoTix#locationAdapter}.</p>
 */
public class PartLokasiCallback implements Callback<List<ClsPartBelnoTix>> {

    public final PartInsertBelnoTix activity;

    public PartLokasiCallback(PartInsertBelnoTix activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsPartBelnoTix>> call, Response<List<ClsPartBelnoTix>> response) {
        // On an unsuccessful response the spinner keeps its previous adapter.
        if (!response.isSuccessful()) {
            return;
        }

        // A null body throws at size() and is only logged.
        List<ClsPartBelnoTix> jsonResponse = response.body();
        try {
            ArrayList<String> listLokasi = new ArrayList<>();

            // An empty list leaves the existing adapter in place rather than installing an empty
            // one.
            if (jsonResponse.size() > 0) {
                // Collect unique locations from the response
                for (ClsPartBelnoTix part : jsonResponse) {
                    // The first occurrence of each location wins, and first-seen order is kept.
                    if (!listLokasi.contains(part.getLokasi())) {
                        listLokasi.add(part.getLokasi());
                    }
                }

                // Initialize the location spinner adapter
                activity.locationAdapter = new ArrayAdapter<>(activity,
                        R.layout.temp_item_spinner3, listLokasi);
                activity.locationAdapter.setDropDownViewResource(
                        R.layout.temp_spinner_dropdown_item);
                activity.locationSpinner.setAdapter(activity.locationAdapter);
            }
        } catch (Exception e) {
            ViewUtils.logDebugException(e, "error");
        }
    }

    @Override
    public void onFailure(Call<List<ClsPartBelnoTix>> call, Throwable t) {
        // Silently ignore; spinner stays empty
    }
}
