package app.ui.support;

import android.widget.Toast;

import com.calnovik.general.KipoolAvailability;
import com.calnovik.general.model.ClsKipoolTransUse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * KipoolAvailability's answer (ServiceKipool/getTransUse): the district's units, those in use, without a driver and
 * broken down, into the screen's four counts; a refused or failed call says so.
 */
public class KipoolCallback implements Callback<ClsKipoolTransUse> {
    public final KipoolAvailability availability;

    public KipoolCallback(KipoolAvailability availability) {
        this.availability = availability;
    }

    @Override
    public void onResponse(Call<ClsKipoolTransUse> call, Response<ClsKipoolTransUse> response) {
        ClsKipoolTransUse use = response.body();
        if (response.isSuccessful() && use != null) {
            availability.jmlSarana.setText(use.getTotal());
            availability.JmlDigunakan.setText(use.getDigunakan());
            availability.TxtNoDriver.setText(use.getNodriver());
            availability.TxtBreakdown.setText(use.getBreakdown());
        } else {
            Toast.makeText(availability, "Data tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ClsKipoolTransUse> call, Throwable t) {
        Toast.makeText(availability, "Failled connecting server", Toast.LENGTH_SHORT).show();
    }
}
