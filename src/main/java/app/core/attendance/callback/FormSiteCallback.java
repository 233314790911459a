package app.core.attendance.callback;

import android.view.View;

import com.calnovik.attendance_recording.activity.FormDeklarasiWfoActivity;
import com.calnovik.attendance_recording.model.ClsFormSite;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of getFormSite for the health declaration form: the employee's identity fills the
 * profile texts (which submitData reads back), the personal fields are prefilled from what the site
 * holds, and the close-contact question takes the site's wording; then the form shows. A refused or
 * failed request shows the failed-connection view with its error code.
 */
public class FormSiteCallback implements Callback<ClsFormSite.ClsFormSiteR> {

    public final FormDeklarasiWfoActivity activity;

    public FormSiteCallback(FormDeklarasiWfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsFormSite.ClsFormSiteR> call, Response<ClsFormSite.ClsFormSiteR> response) {
        activity.progressLayout.setVisibility(View.GONE);
        ClsFormSite.ClsFormSiteR body = response.body();
        if (!response.isSuccessful() || body == null || !body.isStatus() || body.getData() == null) {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            ApiContainer.showErrorCode(activity, response.isSuccessful() ? 500 : response.code(),
                    activity.failedConnectLayout.findViewById(com.calnovik.onepama.R.id.tv_failed_code));
            return;
        }
        ClsFormSite site = body.getData();
        activity.nrpText.setText(ApiContainer.textOrEmpty(site.getNrp()));
        activity.namaText.setText(ApiContainer.textOrEmpty(site.getName()));
        activity.divisiText.setText(ApiContainer.textOrEmpty(site.getDiv_code()));
        activity.deptText.setText(ApiContainer.textOrEmpty(site.getDept_code()));
        activity.distrikText.setText(ApiContainer.textOrEmpty(site.getDistrik()));
        activity.posisiText.setText(ApiContainer.textOrEmpty(site.getPos_title()));
        activity.companyEdit.setText(ApiContainer.textOrEmpty(site.getPerusahaan()));
        activity.birthDateEdit.setText(ApiContainer.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", ApiContainer.textOrEmpty(site.getBirth_date())));
        activity.addressEdit.setText(ApiContainer.textOrEmpty(site.getAlamat()));
        activity.phoneEdit.setText(ApiContainer.textOrEmpty(site.getNo_hp()));
        activity.idNumberEdit.setText(ApiContainer.textOrEmpty(site.getNo_ktp()));
        for (int i = 0; i < activity.genderOptions.length; i++) {
            if (activity.genderOptions[i].equalsIgnoreCase(ApiContainer.textOrEmpty(site.getGender()))) {
                activity.genderSpinner.setSelection(i);
            }
        }
        if (!ApiContainer.textOrEmpty(site.getTanyakontakerat()).isEmpty()) {
            activity.contactQuestionText.setText(site.getTanyakontakerat());
        }
        activity.masterLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<ClsFormSite.ClsFormSiteR> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        ApiContainer.showErrorCode(activity, 522, activity.failedConnectLayout.findViewById(com.calnovik.onepama.R.id.tv_failed_code));
    }
}
