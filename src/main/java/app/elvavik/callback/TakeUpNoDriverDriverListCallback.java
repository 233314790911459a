package app.elvavik.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;
import com.calnovik.general.adro.elvavik.activity.TakeUpNoDriver;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the driver suggestions of TakeUpNoDriver ("nrp/name - supplier") and, at the same index,
 * the drivers' phone numbers, then rebinds the driver field's dropdown.
 */
public class TakeUpNoDriverDriverListCallback implements Callback<List<ClsRefDriverSarana>> {

    public final TakeUpNoDriver activity;

    public TakeUpNoDriverDriverListCallback(TakeUpNoDriver activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
        if (response.body() != null) {
            activity.driverNames.clear();
            activity.telponList.clear();
            for (ClsRefDriverSarana driver : response.body()) {
                activity.driverNames.add(String.format("%s/%s - %s", driver.getNrp(), driver.getNama(), driver.getNama_supplier()));
                activity.telponList.add(driver.getNo_hp_driver());
            }
            activity.driverAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, activity.driverNames);
            activity.atDriver.setAdapter(activity.driverAdapter);
            if (activity.atDriver.hasFocus()) activity.atDriver.showDropDown();
        }
    }

    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {
    }
}
