package app.core.common.meeting.mom.form;

import android.view.View;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;
import com.calnovik.general.jiep.strategic_management.model.ClsMomSetting;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The MOM setting (GetMOMSetting) of the meeting's level, type, department and district: the owning division and
 * the department whose employees write the minutes; for a level 1 meeting (isDivLoad) the owning department as
 * well. The minute taker can then be picked. A refused or failed request brings the reload icons back.
 */
public class DivCodeCallback implements Callback<ClsMomSetting.GetData> {

    public final MomForm form;
    public final boolean isDivLoad;

    public DivCodeCallback(MomForm form, boolean isDivLoad) {
        this.form = form;
        this.isDivLoad = isDivLoad;
    }

    @Override
    public void onResponse(Call<ClsMomSetting.GetData> call, Response<ClsMomSetting.GetData> response) {
        hideProgress();
        ClsMomSetting.GetData data = response.body();
        if (!response.isSuccessful() || data == null) {
            showReload();
            return;
        }
        if (!data.isStatus() || data.getMom_setting() == null) {
            new SnackbarHelper(form, data.getRemarks(), "merah");
            showReload();
            return;
        }
        ClsMomSetting setting = data.getMom_setting();
        form.divCodeInput.setText(ApiContainer.emptyToBlank(setting.getDIV_OWNER()));
        form.divDescInput.setText(ApiContainer.emptyToBlank(setting.getDIV_CODE_DESC()));
        form.notulenDeptHidden = ApiContainer.emptyToBlank(setting.getDEPT_NOTULEN());
        if (isDivLoad) {
            form.deptCode = ApiContainer.emptyToBlank(setting.getDEPT_OWNER());
            form.deptCodeInput.setText(form.deptCode);
            form.deptDescInput.setText(ApiContainer.emptyToBlank(setting.getDEPT_OWNER_DESC()));
        }
        form.nrpLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<ClsMomSetting.GetData> call, Throwable t) {
        hideProgress();
        showReload();
    }

    private void hideProgress() {
        form.divCodeProgress.setVisibility(View.GONE);
        if (isDivLoad) {
            form.deptCodeProgress.setVisibility(View.GONE);
        }
    }

    private void showReload() {
        form.reloadDivCodeIcon.setVisibility(View.VISIBLE);
        if (isDivLoad) {
            form.reloadDeptCodeIcon.setVisibility(View.VISIBLE);
        }
    }
}
