/*
 * Handles the reply after trip return data is sent from the route detail screen, closing the
 * progress dialog first in both callbacks. A null body or a network failure shows an info alert
 * asking the user to retry. A false status shows the remarks in an error alert. For a true status,
 * if ApiContainer.isBusy is set, the screen stops its refresh task and shows the trip detail
 * filled from the calculation info. It also clears the saved session values. Otherwise another
 * refresh is scheduled. Both paths then hand the response to applyTripResponse.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.DetailTrayekActivity;
import com.calnovik.general.jiep.transport.model.ClsRosterCalculation;
import com.calnovik.general.jiep.transport.model.ClsTransportReturn;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportReturnCallback implements Callback<ClsTransportReturn> {

    public final DetailTrayekActivity detailActivity;

    public TransportReturnCallback(DetailTrayekActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResponse(final Call<ClsTransportReturn> call,
                           Response<ClsTransportReturn> response) {
        ApiContainer.dismissProgress();
        if (response.body() == null) {
            ApiContainer.showAlertOrThrow(detailActivity, "Info", "Gagal mengirim data, coba lagi.", R.drawable.ic_info);
            return;
        }
        if (!response.body().isStatus()) {
            ApiContainer.showErrorAlert(detailActivity, "Info", ViewUtils.newBuilder("")
                            .append(response.body().getRemarks())
                            .toString(),
                    R.drawable.ic_info);
        } else {
            if (ApiContainer.isBusy) {
                // Removing refreshTask from the handler cancels any pending check-in poll, so it
                // cannot run after the trip detail is shown.
                detailActivity.handler.removeCallbacks(detailActivity.refreshTask);

                detailActivity.tripLayout.setVisibility(View.GONE);
                detailActivity.seatCountLayout.setVisibility(View.GONE);

                // calc is used without a null check, so a true status in this branch must carry
                // calculation_info.
                ClsRosterCalculation calc = response.body().getCalculation_info();

                detailActivity.tripDetailLayout.setVisibility(View.VISIBLE);
                detailActivity.startText.setText(calc.getStart_day());
                detailActivity.finishText.setText(calc.getEnd_day());
                detailActivity.durationText.setText(
                        ViewUtils.newBuilder("").append(calc.getDurations())
                                .toString());
                detailActivity.statusText.setText(calc.getRemarks());

                // Zeroes the stored counters, including the "second_left" value that
                // SessionCountdownTimer writes, and clears session_id, so the old session's values
                // are no longer kept.
                detailActivity.editor.putInt("int_time_left", 0);
                detailActivity.editor.putInt("int_passenger", 0);
                detailActivity.editor.putInt("second_left", 0);
                detailActivity.editor.putString("session_id", null);
                detailActivity.editor.apply();
            } else {
                DetailTrayekActivity.scheduleRefresh(detailActivity);
            }
            // Runs after either isBusy branch, once the layout changes or the refresh scheduling
            // are done.
            DetailTrayekActivity.applyTripResponse(detailActivity, response);
        }
    }

    @Override public void onFailure(Call<ClsTransportReturn> call, Throwable t) {
        ApiContainer.dismissProgress();
        ApiContainer.showAlertOrThrow(detailActivity, "Info", "Gagal mengirim data, coba lagi.", R.drawable.ic_info);
    }
}
