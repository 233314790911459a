/*
 * Loads the opening inventory and actual production for an InventoryFleetForm. On success it fills
 * both edit boxes and hides the inventory layout. Every failure path (network error, false status,
 * or an unsuccessful or empty reply) shows the reload icon instead.
 */
package app.blasting;

import android.view.View;

import com.calnovik.blastmob.activity.InventoryFleetForm;
import com.calnovik.blastmob.model.ClsInventoryFleet;

import app.auth.account.SnackbarHelper;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryFleetLoadCallback implements Callback<ClsInventoryFleet.getInventory> {

    public final InventoryFleetForm form;

    public InventoryFleetLoadCallback(InventoryFleetForm form) {
        this.form = form;
    }

    @Override
    public void onFailure(Call<ClsInventoryFleet.getInventory> call, Throwable t) {
        // On a network failure the reload icon appears and the progress bar is hidden.
        form.inventoryReloadIcon.setVisibility(View.VISIBLE);
        form.inventoryProgress.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsInventoryFleet.getInventory> call, Response<ClsInventoryFleet.getInventory> response) {
        // The progress bar is hidden before the body is checked, so it disappears on every reply.
        form.inventoryProgress.setVisibility(View.GONE);
        ClsInventoryFleet.getInventory body = response.body();
        if (response.isSuccessful() && body != null) {
            if (body.isStatus()) {
                form.inventoryLayout.setVisibility(View.GONE);
                // Both values use two decimals and Locale.ENGLISH, so 1234.5 shows as 1234.50 with
                // a dot separator whatever the device locale.
                form.openInventoryEdit.setText(String.format(Locale.ENGLISH, "%.2f", body.getOpen_inventory()));
                form.productionActualEdit.setText(String.format(Locale.ENGLISH, "%.2f", body.getProd_actual()));
            }
            else {
                // A false status shows the server remarks and also offers the reload icon.
                new SnackbarHelper(form, body.getRemarks(), "merah");
                form.inventoryReloadIcon.setVisibility(View.VISIBLE);
            }
        }
        else {
            form.inventoryReloadIcon.setVisibility(View.VISIBLE);
        }
    }
}
