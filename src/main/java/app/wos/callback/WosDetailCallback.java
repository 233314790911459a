package app.wos.callback;

import com.calnovik.general.mtbu.wos.activity.WosDetailGLReadOnlyActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosDetailCallback implements Callback<ClsWosListApprv> {

    public final WosDetailGLReadOnlyActivity activity;

    public WosDetailCallback(WosDetailGLReadOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsWosListApprv> call, Throwable t) {
        ViewUtils.logException(t, "");
    }

    @Override
    public void onResponse(Call<ClsWosListApprv> call, Response<ClsWosListApprv> response) {
        if (response.isSuccessful()) {
            try {
                ClsWosListApprv data = response.body();
                activity.tvUpdateBy.setText(data.getNama2());
                activity.tvDocStatus.setText(data.getStatus());

                try {
                    activity.etKetDe.setText(data.getApproval1remark());
                } catch (Exception e) {
                    e.toString();
                }
                try {
                    activity.etKetSp.setText(data.getApproval2remark());
                } catch (Exception e) {
                    e.toString();
                }
                activity.etEquipNo.setText(data.getEquipno());
                activity.etVolume.setText(data.getEstvolume());
                activity.etMaterial.setText(data.getMaterial());
            } catch (Exception e) {
            }
        }
    }
}
