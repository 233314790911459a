/*
 * Retrofit callback for saving a maintenance record from VhmsMaintenance. Every outcome hides the
 * progress layout, and a failed call or non-2xx response shows a short failure toast. A successful
 * response whose body reports status true shows a success dialog and clears the ten form inputs so
 * a new record can be entered. A false status shows no message.
 */
package app.torvalix.callback;

import android.view.View;
import android.widget.Toast;

import com.calnovik.onepama.indo.vhms.activity.VhmsMaintenance;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveCallback implements Callback<ClsVhmsMaintenance> {

    public final VhmsMaintenance activity;

    public SaveCallback(VhmsMaintenance activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsVhmsMaintenance> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ClsVhmsMaintenance> call, Response<ClsVhmsMaintenance> response) {
        if (response.isSuccessful()) {
            activity.progressLayout.setVisibility(View.GONE);
            ClsVhmsMaintenance result = response.body();

            // isStatus is the server's own verdict, separate from the HTTP success checked above.
            if (result.isStatus()) {
                ApiContainer.showSuccessDialog(activity, "Data berhasil tersimpan");
                // The form is emptied only after a confirmed save, so a failed save leaves the
                // user's input in place.
                activity.unitInput.setText("");
                activity.egiInput.setText("");
                activity.tanggalInput.setText("");
                activity.problemInput.setText("");
                activity.identifikasiInput.setText("");
                activity.actionInput.setText("");
                activity.picInput.setText("");
                activity.lokasiInput.setText("");
                activity.jamAwalInput.setText("");
                activity.jamAkhirInput.setText("");
            }
        }
        else {
            // Reports a failed save.
            activity.progressLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_SHORT).show();
        }
    }
}
