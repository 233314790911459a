/*
 * Refreshes the sub-location suggestions of the SAP creation screen from a server reply. It
 * replaces subLokasiItems and installs a fresh adapter on subLokasiInput.
 */
package app.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.models.ResponseSAP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSapSubLokasiCallback implements Callback<ResponseSAP> {

    public final CreateSAP activity;

    public CreateSapSubLokasiCallback(CreateSAP activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        // Status is not checked; any body with a sub-location list replaces the items with getSubLokasi().
        if (response.body() != null && response.body().getSubLokasi() != null) {
            // The list is cleared and refilled in place rather than reassigned, so the activity's
            // list object stays the one the new adapter wraps.
            activity.subLokasiItems.clear();
            activity.subLokasiItems.addAll(response.body().getSubLokasi());
            activity.subLokasiAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, activity.subLokasiItems);
            activity.subLokasiInput.setAdapter(activity.subLokasiAdapter);
            // The dropdown opens only while the field has focus, so a reply that arrives after the
            // user moved on does not pop suggestions over another field.
            if (activity.subLokasiInput.hasFocus()) activity.subLokasiInput.showDropDown();
        }
    }

}
