/*
 * Fills the no-driver screen's pintuInput suggestions from a driver reference list, replacing
 * pintuList with each record's no_pintu_sarana and backing a new dropdown adapter with it.
 */
package app.elvavik.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.activity.NoDriver;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoDriverSpinnerCallback implements Callback<List<ClsRefDriverSarana>> {

    public final NoDriver driver;
    public NoDriverSpinnerCallback(NoDriver driver) {
        this.driver = driver;
    }

    @Override
    public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
        // Retrofit gives a null body for non-2xx replies, so HTTP errors are skipped here as well;
        // onFailure does nothing, so the earlier list stays.
        if (response.body() != null) {
            driver.pintuList.clear();
            for (ClsRefDriverSarana ref : response.body()){
                driver.pintuList.add(ref.getNo_pintu_sarana());
            }

            driver.pintuAdapter = new ArrayAdapter<>(driver, android.R.layout.simple_dropdown_item_1line, driver.pintuList);
            driver.pintuInput.setAdapter(driver.pintuAdapter);
            // The dropdown opens only if the field already has focus, so a reply that arrives
            // after the user has left the field does not pop it up.
            if (driver.pintuInput.hasFocus()) driver.pintuInput.showDropDown();
        }
    }

    @Override
    public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {

    }
}
