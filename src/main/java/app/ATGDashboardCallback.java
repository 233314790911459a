/*
 * Retrofit callback that copies tank level readings (levelmm, levelcm and volumecm) from a
 * successful response into three text views on the dashboard screen. On a transport failure it
 * shows the failed-connect layout and hides the progress layout.
 */
package app;

import android.view.View;

import com.calnovik.general.ATGDashboard;
import com.calnovik.general.model.ClsDashboardATG;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ATGDashboardCallback implements Callback<ClsDashboardATG> {
    public final ATGDashboard dashboard;

    public ATGDashboardCallback(ATGDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Call<ClsDashboardATG> call, Response<ClsDashboardATG> response) {

        if (response.isSuccessful()) {
            ClsDashboardATG atg = response.body();

            // A null body or a null reading throws inside the try and is swallowed, so the text
            // views keep their old values; an unsuccessful HTTP status changes no view at all.
            try {
                dashboard.levelMmText.setText(atg.getLevelmm().toString());
                dashboard.levelCmText.setText(atg.getLevelcm().toString());
                dashboard.levelVcmText.setText(atg.getVolumecm().toString());
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onFailure(Call<ClsDashboardATG> call, Throwable t) {
        dashboard.failedConnectLayout.setVisibility(View.VISIBLE);
        dashboard.progressLayout.setVisibility(View.GONE);
    }
}
