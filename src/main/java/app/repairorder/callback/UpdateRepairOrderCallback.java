/*
 * Reports the result of updating a repair order from the input form. The progress layout is
 * hidden, and a long toast tells whether the data was stored, judged by the body's status flag on
 * a successful response.
 */
package app.repairorder.callback;

import android.view.View;
import android.widget.Toast;

import com.calnovik.onepama.indo.ro.activity.RoInputRepairOrderActivity;
import com.calnovik.onepama.indo.ro.model.ClsDataRepairOrder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateRepairOrderCallback implements Callback<ClsDataRepairOrder> {

    public final RoInputRepairOrderActivity activity;

    public UpdateRepairOrderCallback(RoInputRepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDataRepairOrder> call, Throwable t) {

        // A network failure ends here without any message to the user.
        activity.progressLayout.setVisibility(View.GONE);

    }

    @Override
    public void onResponse(Call<ClsDataRepairOrder> call, Response<ClsDataRepairOrder> response) {
        // The progress layout is hidden on both successful and HTTP error responses.
        if (response.isSuccessful()) {
            activity.progressLayout.setVisibility(View.GONE);
            if (response.body().isStatus()) {
                Toast.makeText(activity, "Data berhasil tersimpan", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_LONG).show();
            }
        } else {
            activity.progressLayout.setVisibility(View.GONE);
            // An HTTP error gets the same failure text as a successful response whose status is
            // false.
            Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_LONG).show();
        }
    }
}
