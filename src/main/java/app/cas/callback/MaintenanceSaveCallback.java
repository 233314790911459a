/*
 * Retrofit callback for saving a maintenance form in CasMaintenance. The status flag in the body
 * decides the outcome. True shows a success dialog and clears the form inputs for the next entry;
 * false shows a short failure toast. HTTP errors and network failures show the same toast and
 * leave the inputs filled, so the user can send the form again.
 */
package app.cas.callback;

import android.view.View;
import android.widget.Toast;

import com.calnovik.onepama.indo.cas.activity.CasMaintenance;
import com.calnovik.onepama.indo.cas.model.ClsCasMaintenance;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceSaveCallback implements Callback<ClsCasMaintenance> {

    public final CasMaintenance maintenance;

    public MaintenanceSaveCallback(CasMaintenance maintenance) {
        this.maintenance = maintenance;
    }

    @Override
    public void onResponse(Call<ClsCasMaintenance> call, Response<ClsCasMaintenance> response) {
        // The progress layout is hidden on every response and on failure.
        maintenance.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // An HTTP success whose body status is false shows a failure message and keeps the inputs.
            if (response.body().isStatus()) {
                ApiContainer.showSuccessDialog(maintenance, "Data berhasil tersimpan");
                // Clearing starts after the dialog is shown: unit, EGI, date, problem,
                // identification, action, PIC, location and the start and end times.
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
            } else {
                Toast.makeText(maintenance, "Data gagal tersimpan", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The failure message is shown as a short notice.
            Toast.makeText(maintenance, "Data gagal tersimpan", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ClsCasMaintenance> call, Throwable t) {
        // This matches onResponse: the progress layout goes first, then the same failure toast.
        maintenance.progressLayout.setVisibility(View.GONE);
        Toast.makeText(maintenance, "Data gagal tersimpan", Toast.LENGTH_SHORT).show();
    }
}
