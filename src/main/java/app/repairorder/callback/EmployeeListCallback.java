/*
 * Handles the employee lookup for the repair order list screen. From the first employee returned,
 * it stores the position and department on the activity and then asks the activity to load the
 * list with them. A network failure, an error status or an empty answer shows the failed layout
 * instead.
 */
package app.repairorder.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.onepama.indo.ro.activity.RoListRepairOrderActivity;
import com.calnovik.onepama.indo.caroline.model.ClsEmployee;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeListCallback implements Callback<List<ClsEmployee>> {

    public final RoListRepairOrderActivity activity;

    public EmployeeListCallback(RoListRepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsEmployee>> call, Throwable t) {
        Log.e("RO Eror : ", t.toString());
        activity.liniertProgress.setVisibility(View.GONE);
        activity.lnrFailed.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<List<ClsEmployee>> call, Response<List<ClsEmployee>> response) {
        if (response.isSuccessful()) {
            List<ClsEmployee> cardList = response.body();

            try {
                // Only element 0 is used; an empty or null list throws, gets logged, and no list
                // is requested, so the failed layout is shown instead.
                activity.position = cardList.get(0).getJabatan();
                activity.department = cardList.get(0).getDept();

                // The stored values are passed straight on, so the list request runs only after
                // both are set.
                activity.GetList(activity.position,activity.department);

            } catch (Exception e) {
                Log.d("RO : ", e.toString());
                activity.lnrFailed.setVisibility(View.VISIBLE);
            }

        } else {
            activity.liniertProgress.setVisibility(View.GONE);
            activity.lnrFailed.setVisibility(View.VISIBLE);
        }
        // This runs after every branch, so the progress bar is hidden whether the list request was
        // started or an exception was caught.
        activity.liniertProgress.setVisibility(View.GONE);
    }
}
