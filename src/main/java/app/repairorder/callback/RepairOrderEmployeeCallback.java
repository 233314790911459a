package app.repairorder.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.onepama.indo.ro.activity.RoRepairOrderActivity;
import com.calnovik.onepama.indo.caroline.model.ClsEmployee;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the data source by department of the first employee record.
 */
public class RepairOrderEmployeeCallback implements Callback<List<ClsEmployee>> {

    public final RoRepairOrderActivity activity;

    public RepairOrderEmployeeCallback(RoRepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsEmployee>> call, Throwable t) {
        Log.e("INPRO Eror : ", t.toString());
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<List<ClsEmployee>> call, Response<List<ClsEmployee>> response) {
        if (response.isSuccessful()) {
            List<ClsEmployee> cardList = response.body();

            try {
                // An empty or null list throws here and is logged; neither loader runs and the
                // failure layout is shown.
                activity.dept = cardList.get(0).getDept();

                // Any department containing "SPL" anywhere loads per-department data; all others,
                // and a missing one, load the general data.
                if (activity.dept != null && activity.dept.contains("SPL")) {
                    activity.loadDeptData(activity.dept);
                } else {
                    activity.GetData();
                }

            } catch (Exception e) {
                Log.d("INPRO : ", e.toString());
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
            }

        } else {
            activity.progressLayout.setVisibility(View.GONE);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
        // Hides progress right after starting a load, before its result arrives.
        activity.progressLayout.setVisibility(View.GONE);
    }
}
