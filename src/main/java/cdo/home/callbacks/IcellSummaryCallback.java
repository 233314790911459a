/*
 * Fills the home screen's summary panel from an ICELL summary response. A successful response
 * shows the formed total, relabels the history captions and hides the close and task-list rows,
 * while any other response shows the failure panel. The progress panel is hidden whether a
 * response arrives or the call fails.
 */
package cdo.home.callbacks;

import android.view.View;

import com.calnovik.cdo.model.home.SummaryQr;
import com.calnovik.cdo.views.CdoMenuHome;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IcellSummaryCallback implements Callback<SummaryQr> {

    public final CdoMenuHome home;

    public IcellSummaryCallback(CdoMenuHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<SummaryQr> call, Response<SummaryQr> response) {
        if (response.isSuccessful()) {
            home.terbentukText.setText(String.valueOf(response.body().getData().getTOTAL_ICELL_TERBENTUK()));
            // The close and task-list counters are set to 0 and their layouts hidden below,
            // because only the formed total is read from the body for ICELL.
            home.closeText.setText(String.valueOf(0));
            home.taskListText.setText(String.valueOf(0));
            home.historyCloseText.setText("ICELL Close");
            home.historyTerbentukText.setText("ICELL Terbentuk");
            home.closeLayout.setVisibility(View.GONE);
            home.taskListLayout.setVisibility(View.GONE);
            home.contentLayout.setVisibility(View.VISIBLE);
        } else {
            home.failedLayout.setVisibility(View.VISIBLE);
        }

        home.progressLayout.setVisibility(View.GONE);
        // This runs for unsuccessful HTTP statuses too, so the menu label reads ICELL whenever a
        // response arrives; onFailure leaves it unchanged.
        home.menuText.setText("ICELL");
    }

    /**
     * On failure the failure panel is shown and the progress panel hidden.
     */
    @Override
    public void onFailure(Call<SummaryQr> call, Throwable t) {
        home.failedLayout.setVisibility(View.VISIBLE);
        home.progressLayout.setVisibility(View.GONE);
    }
}
