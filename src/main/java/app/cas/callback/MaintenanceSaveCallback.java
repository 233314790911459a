package app.cas.callback;

import android.view.View;

import com.calnovik.onepama.indo.cas.activity.CasMaintenance;
import com.calnovik.onepama.indo.cas.model.ClsCasMaintenance;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the maintenance save result to the form and clears the inputs once the server reports
 * success.
 */
public class MaintenanceSaveCallback implements Callback<ClsCasMaintenance> {

    public final CasMaintenance maintenance;

    public MaintenanceSaveCallback(CasMaintenance maintenance) {
        this.maintenance = maintenance;
    }

    @Override
    public void onResponse(Call<ClsCasMaintenance> call, Response<ClsCasMaintenance> response) {
        if (response.isSuccessful()) {
            // The progress layout is hidden only on an HTTP success or on failure; an unsuccessful
            // HTTP response leaves it visible.
            maintenance.progressLayout.setVisibility(View.GONE);
            // An HTTP success whose body status is false shows no message and keeps the inputs.
            if (response.body().isStatus()) {
                ApiContainer.showSuccessDialog(maintenance, "Data berhasil tersimpan");
                maintenance.unitInput.setText("");
                maintenance.egiInput.setText("");
                maintenance.dateInput.setText("");
                maintenance.problemInput.setText("");
                maintenance.identificationInput.setText("");
                maintenance.actionInput.setText("");
                maintenance.picInput.setText("");
                maintenance.locationInput.setText("");
                maintenance.startTimeInput.setText("");
                maintenance.endTimeInput.setText("");
            }
        } else {
            // The failure message goes through the success dialog helper.
            ApiContainer.showSuccessDialog(maintenance, "Data gagal tersimpan");
        }
    }

    @Override
    public void onFailure(Call<ClsCasMaintenance> call, Throwable t) {
        maintenance.progressLayout.setVisibility(View.GONE);
    }
}
