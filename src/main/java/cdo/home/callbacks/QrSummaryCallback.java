/*
 * Fills the home screen's summary panel from a QR summary response, writing the formed, closed and
 * task-list totals and the QR captions on success. An unsuccessful HTTP status shows the failure
 * panel; a transport failure also fills in the failure description and a fixed error code and logs
 * the exception. The progress panel is hidden in every path.
 */
package cdo.home.callbacks;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.model.home.SummaryQr;
import com.calnovik.cdo.views.CdoMenuHome;
import com.calnovik.onepama.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrSummaryCallback implements Callback<SummaryQr> {
    public final CdoMenuHome home;

    public QrSummaryCallback(CdoMenuHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(Call<SummaryQr> call, Response<SummaryQr> response) {
        if (response.isSuccessful()) {
            // Unlike the ICELL summary callback, all three counters come from the body, and the
            // close and task-list rows keep whatever visibility they already had.
            home.terbentukText.setText(String.valueOf(response.body().getData().getTOTAL_QR_TERBENTUK()));
            home.closeText.setText(String.valueOf(response.body().getData().getTOTAL_QR_CLOSE()));
            home.taskListText.setText(String.valueOf(response.body().getData().getTOTAL_QR_TASKLIST()));
            home.historyCloseText.setText("QR Close");
            home.historyTerbentukText.setText("QR Terbentuk");
            home.contentLayout.setVisibility(View.VISIBLE);
        } else {
            home.failedLayout.setVisibility(View.VISIBLE);
        }

        home.progressLayout.setVisibility(View.GONE);
        home.menuText.setText("QR");
    }

    @Override
    public void onFailure(Call<SummaryQr> call, Throwable t) {
        home.failedLayout.setVisibility(View.VISIBLE);
        home.failedDescText.setText(home.getString(R.string.failed_desc));
        home.failedCodeText.setText("Error Code: 522");
        home.progressLayout.setVisibility(View.GONE);
        Log.d("Error", t.toString());

    }
}
