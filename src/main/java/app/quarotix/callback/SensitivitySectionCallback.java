/*
 * Retrofit callback that loads section values into the sensitivity dashboard's unit spinner and
 * then starts a list reload. On a successful, non-empty response it adds each section not already
 * in dataS. It then wraps dataS in a new ArrayAdapter in the shared Adapter field, sets it on
 * spn_kode_unit and calls GetList with two empty strings. Exceptions are logged through
 * ViewUtils.logDebugException.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardIndexSensitivity;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SensitivitySectionCallback implements Callback<List<ClsDashboardRedoFilterSection>> {

    private final DashboardIndexSensitivity sensitivity;

    public SensitivitySectionCallback(DashboardIndexSensitivity sensitivity) {
        this.sensitivity = sensitivity;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterSection>> call, Response<List<ClsDashboardRedoFilterSection>> response) {
        if (response.isSuccessful()) {
            try {
                List<ClsDashboardRedoFilterSection> searchResult = response.body();
                if (searchResult.size() > 0) {
                    // Sections already in dataS are skipped, so results X, Y, X added to an empty
                    // list give [X, Y].
                    for (ClsDashboardRedoFilterSection value : searchResult) {
                        if (!sensitivity.dataS.contains(value.getSect()) || sensitivity.dataS == null) {
                            sensitivity.dataS.add(value.getSect());
                        }
                    }

                    sensitivity.Adapter = new ArrayAdapter<>(sensitivity,R.layout.temp_item_spinner3, sensitivity.dataS);
                    sensitivity.Adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    sensitivity.spn_kode_unit.setAdapter(sensitivity.Adapter);
                    // GetList runs only for a non-empty response, after spn_kode_unit has received
                    // the new adapter.
                    sensitivity.GetList("", "");
                    String selectedItem = (String) sensitivity.spn_kode_unit.getSelectedItem();

                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterSection>> call, Throwable t) {
    }
}
