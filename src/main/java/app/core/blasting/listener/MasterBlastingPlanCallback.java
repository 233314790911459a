package app.core.blasting.listener;

import android.view.View;

import com.calnovik.blastmob.activity.BlastingPlan;
import com.calnovik.blastmob.model.ClsMasterBlastingR;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_drill;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_pit;
import com.orm.SugarRecord;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BlastingPlan's master data of the district (GetMasterBlastingPlan): the IUPs, pits and drill locations the plan
 * form offers replace the device's tables, then the plans are loaded; a failed call shows the retry panel.
 */
public class MasterBlastingPlanCallback implements Callback<ClsMasterBlastingR> {

    public final BlastingPlan activity;

    public MasterBlastingPlanCallback(BlastingPlan activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsMasterBlastingR> call, Response<ClsMasterBlastingR> response) {
        ClsMasterBlastingR result = response.body();
        if (response.isSuccessful() && result != null && result.isStatus()) {
            activity.iupList = result.getIup();
            activity.pitLocations = result.getLocation_pit();
            activity.drillLocations = result.getLokasi_drill();
            SugarRecord.deleteAll(tbl_blasting_iup.class);
            SugarRecord.deleteAll(tbl_blasting_location_pit.class);
            SugarRecord.deleteAll(tbl_blasting_location_drill.class);
            SugarRecord.saveInTx(activity.iupList);
            SugarRecord.saveInTx(activity.pitLocations);
            SugarRecord.saveInTx(activity.drillLocations);
            activity.GetData();
        } else {
            if (result != null) new SnackbarHelper(activity, result.getRemarks(), "merah");
            failed();
        }
    }

    @Override
    public void onFailure(Call<ClsMasterBlastingR> call, Throwable t) {
        failed();
    }

    public void failed() {
        activity.progressLayout.setVisibility(View.GONE);
        activity.refreshLayout.setRefreshing(false);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }
}
