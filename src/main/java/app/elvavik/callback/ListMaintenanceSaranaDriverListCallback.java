package app.elvavik.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.activity.ListMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The units found for the maintenance list's unit filter (ListMaintenanceSarana.getLambung, ServiceElvavik/GetNoLambung):
 * their door numbers become the filter's suggestions (as PlanMaintenanceSpinnerCallback does for the plan's unit field).
 */
public class ListMaintenanceSaranaDriverListCallback implements Callback<List<ClsRefDriverSarana>> {

    public final ListMaintenanceSarana activity;

    public ListMaintenanceSaranaDriverListCallback(ListMaintenanceSarana activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
        if (response.body() != null) {
            activity.suggestions.clear();
            for (ClsRefDriverSarana unit : response.body()) {
                activity.suggestions.add(unit.getNo_pintu_sarana());
            }
            activity.suggestionAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, activity.suggestions);
            activity.lambungInput.setAdapter(activity.suggestionAdapter);
            if (activity.lambungInput.hasFocus()) activity.lambungInput.showDropDown();
        }
    }

    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {
    }
}
