/*
 * Reports the outcome of saving a repair order from InproInputRepairOrderActivity with toasts. A
 * successful reply with a positive status shows the saved toast. An HTTP error or a transport
 * failure shows the failed toast.
 */
package app.inpro.summary;

import android.view.View;
import android.widget.Toast;

import com.calnovik.inpro.activity.InproInputRepairOrderActivity;
import com.calnovik.inpro.model.ClsRepairOrder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairOrderSaveAltCallback implements Callback<ClsRepairOrder> {

    public final InproInputRepairOrderActivity activity;

    public RepairOrderSaveAltCallback(InproInputRepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsRepairOrder> call, Response<ClsRepairOrder> response) {
        // The progress layout is hidden for every reply, before the HTTP status is checked.
        activity.progressLayout.setVisibility(View.GONE);
        // A successful HTTP reply with a null body or a negative status passes neither inner
        // check, so it shows no toast at all and only hides the progress layout.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    Toast.makeText(activity, "Data berhasil tersimpan", Toast.LENGTH_LONG).show();
                }
            }
        } else Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_LONG).show();

    }

    /**
     * Network failure hides progress and shows the failure toast.
     */
    @Override
    public void onFailure(Call<ClsRepairOrder> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_LONG).show();
    }
}
