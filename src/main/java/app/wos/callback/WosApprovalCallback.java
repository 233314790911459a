/*
 * Fills the closing-WO validation screen with approval details fetched through Retrofit. On a
 * successful HTTP response it copies the updater name, status and both approval remarks from the
 * body into the activity's views. Network failures are only logged.
 */
package app.wos.callback;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.WosValidasiClosingWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosApprovalCallback implements Callback<ClsWosListApprv> {
    private final WosValidasiClosingWOActivity activity;

    public WosApprovalCallback(WosValidasiClosingWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsWosListApprv> call, Response<ClsWosListApprv> response) {
        // Only 2xx responses are handled, so any other status code leaves the views unchanged.
        if (response.isSuccessful()) {
            try {
                ClsWosListApprv clsWosListlApprv = response.body();

                // The views are set one by one. If any line throws, the empty catch stops the
                // rest, and the views already set keep their new text.
                activity.updatedByView.setText(clsWosListlApprv.getNama2());
                activity.statusView.setText(clsWosListlApprv.getStatus());
                activity.etRemarkDe.setText(clsWosListlApprv.getApproval1remark());
                activity.etRemarkSh.setText(clsWosListlApprv.getApproval2remark());
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onFailure(Call<ClsWosListApprv> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
