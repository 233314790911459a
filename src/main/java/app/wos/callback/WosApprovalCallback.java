package app.wos.callback;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.activity.WosValidasiClosingWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;

import v.b;
import v.d_2;
import v.n_2;

public class WosApprovalCallback implements d_2<ClsWosListApprv> {
    private final WosValidasiClosingWOActivity activity;

    public WosApprovalCallback(WosValidasiClosingWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<ClsWosListApprv> call, n_2<ClsWosListApprv> response) {
        if (response.b()) {
            try {
                ClsWosListApprv clsWosListlApprv = response.b;

                activity.updatedByView.setText(clsWosListlApprv.getNama2());
                activity.statusView.setText(clsWosListlApprv.getStatus());
                activity.deRemarkView.setText(clsWosListlApprv.getApproval1remark());
                activity.shRemarkView.setText(clsWosListlApprv.getApproval2remark());
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onFailure(b<ClsWosListApprv> call, Throwable t) {
        ViewUtils.logThrowable(t, "");
    }
}
