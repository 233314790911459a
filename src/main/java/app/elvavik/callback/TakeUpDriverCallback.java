/*
 * Loads driver suggestions for the take-up request screen. Each driver record adds one entry to
 * three parallel lists, so the same index in suggestionList, driverList and phoneList refers to
 * one driver. A dropdown adapter over suggestionList is then set on lambungInput.
 */
package app.elvavik.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.activity.TakeUpRequest;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeUpDriverCallback implements Callback<List<ClsRefDriverSarana>> {

    public final TakeUpRequest request;
    public TakeUpDriverCallback(TakeUpRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
        if (response.body() != null) {
            // All three lists are cleared together so their indexes stay aligned with one another.
            request.suggestionList.clear();
            request.driverList.clear();
            request.phoneList.clear();
            for (ClsRefDriverSarana driverSarana : response.body()){
                // For example, a record with no_pintu_sarana X1, nrp 100 and nama N gives the
                // suggestion "X1 - N" and the driver entry "100/N", plus its no_hp_driver as the
                // phone.
                request.suggestionList.add(String.format("%s - %s", driverSarana.getNo_pintu_sarana() ,driverSarana.getNama()));
                request.driverList.add(String.format("%s/%s", driverSarana.getNrp(), driverSarana.getNama()));
                request.phoneList.add(driverSarana.getNo_hp_driver());
            }

            request.lambungAdapter = new ArrayAdapter<>(request, android.R.layout.simple_dropdown_item_1line, request.suggestionList);
            request.lambungInput.setAdapter(request.lambungAdapter);
            // The dropdown opens only while lambungInput has focus; a failure leaves all three
            // lists untouched.
            if (request.lambungInput.hasFocus()) request.lambungInput.showDropDown();
        }
    }

    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {

    }
}
