/*
 * Updates the two count badges on SAPMobile, pending tasks and hanging tickets, from a count
 * reply. Each badge shows its number when the count is above zero and is hidden otherwise. Counts
 * over 99 are capped in the displayed text.
 */
package app.sap.callback;

import android.view.View;

import com.calnovik.sap.activity.SAPMobile;
import com.calnovik.sap.models.ResponseSAP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskCountCallback implements Callback<ResponseSAP> {
    public final SAPMobile activity;

    public TaskCountCallback(SAPMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        // A null response.body() hides both badges. A false status or onFailure leaves them as they
        // were.
        if (response.body() != null) {
            if (response.body().isStatus()) {

                // For example, a count of 0 hides the layout, 42 shows "42" and 150 shows "99+".
                if (response.body().getCountTask() > 0) {
                    activity.taskCountLayout.setVisibility(View.VISIBLE);
                    String count = String.valueOf(response.body().getCountTask());

                    // The cap applies only to the displayed text; a count of exactly 99 still
                    // shows "99".
                    if (response.body().getCountTask() > 99) {
                        count = "99+";
                    }

                    activity.taskCountText.setText(count);
                } else {
                    activity.taskCountLayout.setVisibility(View.GONE);
                }

                // The hanging count is handled on its own, so one badge can be shown while the
                // other is hidden.
                if (response.body().getCountHangingTicket() > 0) {

                    activity.countHangingLayout.setVisibility(View.VISIBLE);
                    String count = String.valueOf(response.body().getCountHangingTicket());

                    if (response.body().getCountHangingTicket() > 99) {
                        count = "99+";
                    }

                    activity.hangingCountText.setText(count);
                } else {
                    activity.countHangingLayout.setVisibility(View.GONE);
                }

            }
        } else {
            activity.taskCountLayout.setVisibility(View.GONE);
            activity.countHangingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {

    }
}
