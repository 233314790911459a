/*
 * Retrofit callback for one ClsEmpDetail request made by ElvavikValidasiP2H. It replaces the
 * activity's progress layout with either its main form or its connection-failure layout. On
 * success it first fills the district field from the response and the nrp field through a
 * preference lookup, then shows the form.
 */
package app.elvavik.callback;

import android.view.View;

import app.text.ViewUtils;
import com.calnovik.general.adro.elvavik.activity.ElvavikValidasiP2H;
import com.calnovik.general.model.ClsEmpDetail;

public class ElvavikValidasiP2HCallback implements retrofit2.Callback<ClsEmpDetail> {
    public final ElvavikValidasiP2H activity;

    public ElvavikValidasiP2HCallback(ElvavikValidasiP2H activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ClsEmpDetail> call, retrofit2.Response<ClsEmpDetail> response) {
        if (response.isSuccessful()) {
            ClsEmpDetail picResult = response.body();
            activity.districtText.setText(picResult.getDstrct_code());
            // Passes the stored preferences, the key username, an empty default and the nrp field
            // to ViewUtils.setPreferenceText.
            ViewUtils.setPreferenceText(activity.preferences, "username", "", activity.nrpText);
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.VISIBLE);
        } else {
            // A non-2xx status is handled exactly like onFailure: the progress layout goes away
            // and the failed-connect layout appears.
            activity.progressLayout.setVisibility(View.GONE);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ClsEmpDetail> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
