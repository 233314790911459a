/*
 * Reports the result of saving a repair order on the input form: it hides the progress layout and
 * shows a long toast saying whether the data was saved.
 */
package app.repairorder.callback;

import android.view.View;
import android.widget.Toast;

import com.calnovik.onepama.indo.ro.activity.RoInputRepairOrderActivity;
import com.calnovik.onepama.indo.ro.model.ClsDataRepairOrder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveRepairOrderCallback implements Callback<ClsDataRepairOrder> {

    public final RoInputRepairOrderActivity activity;

    public SaveRepairOrderCallback(RoInputRepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDataRepairOrder> call, Throwable t) {

        // A network failure only hides the progress layout; no toast is shown.
        activity.progressLayout.setVisibility(View.GONE);

    }

    @Override
    public void onResponse(Call<ClsDataRepairOrder> call, Response<ClsDataRepairOrder> response) {
        // The progress layout is hidden for every response.
        if (response.isSuccessful()) {
            activity.progressLayout.setVisibility(View.GONE);
            // A successful response with status false shows the failure toast.
            if (response.body().isStatus()) {
                Toast.makeText(activity, "Data berhasil tersimpan", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_LONG).show();
            }
        } else {
            activity.progressLayout.setVisibility(View.GONE);
            // An HTTP error status shows the same failure toast as a status of false.
            Toast.makeText(activity, "Data gagal tersimpan", Toast.LENGTH_LONG).show();
        }
    }
}
