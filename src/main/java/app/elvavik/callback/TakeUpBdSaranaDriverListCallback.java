package app.elvavik.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.activity.TakeUpBdSarana;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The units found for the breakdown take-up's unit field (TakeUpBdSarana.getDriver, ServiceElvavik/GetNoLambung):
 * fills the suggestions "unit - driver" and, at the same index, the driver ("nrp/name") and phone that the
 * suggestion's pick writes into the form, then rebinds the unit field's dropdown (as TakeUpRequest's
 * TakeUpDriverCallback does for its unit field).
 */
public class TakeUpBdSaranaDriverListCallback implements Callback<List<ClsRefDriverSarana>> {

    public final TakeUpBdSarana activity;

    public TakeUpBdSaranaDriverListCallback(TakeUpBdSarana activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
        if (response.body() != null) {
            // the three lists are cleared together so that a suggestion's index is its driver's and phone's
            activity.driverNames.clear();
            activity.driverList.clear();
            activity.telponList.clear();
            for (ClsRefDriverSarana unit : response.body()) {
                activity.driverNames.add(String.format("%s - %s", unit.getNo_pintu_sarana(), unit.getNama()));
                activity.driverList.add(String.format("%s/%s", unit.getNrp(), unit.getNama()));
                activity.telponList.add(unit.getNo_hp_driver());
            }
            activity.lambungAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, activity.driverNames);
            activity.atLambung.setAdapter(activity.lambungAdapter);
            if (activity.atLambung.hasFocus()) activity.atLambung.showDropDown();
        }
    }

    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {
    }
}
