/*
 * Fills the plan maintenance screen's pintuInput dropdown from a driver reference list, rebuilding
 * pintuList from each record's no_pintu_sarana.
 */
package app.elvavik.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.activity.PlanMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanMaintenanceSpinnerCallback implements Callback<List<ClsRefDriverSarana>> {

    public final PlanMaintenanceSarana sarana;

    public PlanMaintenanceSpinnerCallback(PlanMaintenanceSarana sarana) {
        this.sarana = sarana;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
        // A non-2xx reply yields a null body in Retrofit and is skipped; onFailure is empty, so on
        // either the field keeps its earlier suggestions.
        if (response.body() != null) {
            sarana.pintuList.clear();
            for (ClsRefDriverSarana ref : response.body()){
                sarana.pintuList.add(ref.getNo_pintu_sarana());
            }

            // A new adapter is built over the refreshed list and stored on the screen, and the
            // dropdown shows only if the field has focus.
            sarana.pintuAdapter = new ArrayAdapter<>(sarana, android.R.layout.simple_dropdown_item_1line, sarana.pintuList);
            sarana.pintuInput.setAdapter(sarana.pintuAdapter);
            if (sarana.pintuInput.hasFocus()) sarana.pintuInput.showDropDown();
        }
    }

    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {

    }
}
