/*
 * Reports the result of saving a receipt with toasts on InputKwitansi. Progress is hidden on every
 * path. A "saved" toast appears only when the body status is true, and a "failed" toast appears on
 * an HTTP error or a network failure.
 */
package app.gardanor.kwitansi.callback;

import android.view.View;
import android.widget.Toast;

import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;
import com.calnovik.onepama.brcb.gardanor.model.ClsInputKwitansi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveKwitansiCallback implements Callback<ClsInputKwitansi> {
    public final InputKwitansi activity;

    public SaveKwitansiCallback(InputKwitansi activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsInputKwitansi> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<ClsInputKwitansi> call, Response<ClsInputKwitansi> response) {
        if (response.isSuccessful()) {
            activity.progressLayout.setVisibility(View.GONE);
            // A successful HTTP response with a false status shows no toast at all.
            if (response.body().isStatus()) {
                Toast.makeText(activity, "Data berhasil tersimpan", Toast.LENGTH_LONG).show();
            }
        } else {
            // Progress is hidden on this path too, as on the success path.
            activity.progressLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_LONG).show();
        }
    }
}
