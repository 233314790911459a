/*
 * Second step of the local sync chain: once the lost-time upload returns, it uploads the produksi
 * details and hands the timesheet list to a SubmitCallback.
 */
package app.times.listener;

import com.calnovik.general.model.ReturnValue;

import java.util.List;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduksiSyncCallback implements Callback<ReturnValue> {
    public final TimesSyncHelper parent;
    /**
     * Raw lists: MasterSyncCallback fills detailList with ClsTimesTProduksiDetail items and
     * timesheetList with ClsTimesTProduksi items.
     */
    public final List detailList;
    public final List timesheetList;

    public ProduksiSyncCallback(TimesSyncHelper parent, List detailList, List timesheetList) {
        this.parent = parent;
        this.detailList = detailList;
        this.timesheetList = timesheetList;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // Any response, even an error status, moves the chain on. The dialog is dismissed here, so
        // the later steps run without it.
        parent.progressDialog.dismiss();

        String token = parent.preferences.getString("token", "");
        ApiContainer.createAuthService().sinkronTimesProduksiAzure(token, detailList).enqueue(new SubmitCallback(parent, timesheetList));

    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        parent.progressDialog.dismiss();
        parent.showConnectionError();
    }
}
