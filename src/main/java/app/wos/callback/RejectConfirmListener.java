package app.wos.callback;

import android.view.View;

import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosDetailActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosSpApprv;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Yes" of WosDetailActivity's reject confirmation (its reject button sets approvalAction "0"), written from that
 * screen and the WO decisions its sister WosDetailGLActivity sends (ApiService's WosAppv, ServiceWos/UpdateApprovalWos,
 * a ClsWosSpApprv): the WO, the caller, the unit, the decision (approvalAction), the remark typed and step "1". Kept:
 * the screen closes; refused: the server's remarks in the screen's red dialog; a failed call the same with its message.
 */
public class RejectConfirmListener implements View.OnClickListener {
    public final WosDetailActivity activity;

    public RejectConfirmListener(WosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClsWosSpApprv decision = new ClsWosSpApprv();
        decision.setNowo(activity.headerTitle);
        decision.setNrp(activity.prefs.getString("username", ""));
        decision.setUnit(activity.equipmentEditText.getText().toString());
        decision.setStat(activity.approvalAction);
        decision.setRemark(activity.remarkSpEditText.getText().toString());
        decision.setStep("1");
        ApiContainer.createAuthService().WosAppv(activity.prefs.getString("token", ""), decision).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()) {
                    activity.finish();
                } else {
                    activity.RedDialog(result != null ? result.getRemarks() : "Gagal terhubung ke server");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                activity.RedDialog("Gagal terhubung ke server");
            }
        });
    }
}
