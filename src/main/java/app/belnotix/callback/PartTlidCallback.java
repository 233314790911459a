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
 * Callback for loading Tower Lamp IDs from the API.
 *
 * <p>Extracts unique Tower Lamp IDs using {@link ArrayList#contains(Object)} for deduplication
 * and powers the spinner via {@link PartInsertBelnoTix#belnoTixAdapter}.</p>
 */
public class PartTlidCallback implements Callback<List<ClsPartBelnoTix>> {

    public final PartInsertBelnoTix activity;

    public PartTlidCallback(PartInsertBelnoTix activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsPartBelnoTix>> call, Response<List<ClsPartBelnoTix>> response) {
        // On an unsuccessful response the spinner keeps its previous adapter.
        if (!response.isSuccessful()) {
            return;
        }

        List<ClsPartBelnoTix> jsonResponse = response.body();
        // A null body throws at size() and is only logged.
        try {
            ArrayList<String> listTlid = new ArrayList<>();

            // An empty list leaves the existing adapter in place rather than installing an empty
            // one.
            if (jsonResponse.size() > 0) {
                // Collect unique Tower Lamp IDs from the response
                for (ClsPartBelnoTix part : jsonResponse) {
                    // contains() is a linear scan, so building the list is quadratic in the
                    // response size. Duplicates after the first are dropped and first-seen order
                    // is kept.
                    if (!listTlid.contains(part.getTlid())) {
                        listTlid.add(part.getTlid());
                    }
                }

                // Initialize the Tower Lamp ID spinner adapter
                activity.belnoTixAdapter = new ArrayAdapter<>(activity,
                        R.layout.temp_item_spinner3, listTlid);
                activity.belnoTixAdapter.setDropDownViewResource(
                        R.layout.temp_spinner_dropdown_item);
                activity.belnoTixIdSpinner.setAdapter(activity.belnoTixAdapter);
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
