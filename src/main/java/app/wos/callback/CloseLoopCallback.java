/*
 * Fills a close-loop work-order dashboard from a Retrofit response. Each of the nine status counts
 * in the body is written as text into its own label on the dashboard. The counts are then parsed
 * as floats to draw the pie chart and to set three bar values. Last, the no-data placeholder is
 * swapped for the chart layout. The callback writes only into public fields of the dashboard it
 * was built with, so those views must exist before the call is enqueued.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.DashboardCloseLoop;
import com.calnovik.general.mtbu.wos.model.ClsCloseLoopWo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CloseLoopCallback implements Callback<ClsCloseLoopWo> {

    /**
     * The activity whose public labels, layouts, chart and bar fields this callback writes into;
     * it is fixed at construction.
     */
    public final DashboardCloseLoop dashboard;

    public CloseLoopCallback(final DashboardCloseLoop dashboardCloseLoop) {
        dashboard = dashboardCloseLoop;
    }

    @Override
    public void onResponse(Call<ClsCloseLoopWo> call, Response<ClsCloseLoopWo> response) {
        // A non-2xx response leaves every label, the chart and both layouts exactly as they were.
        if (response.isSuccessful()) {
            try {
                ClsCloseLoopWo data = response.body();
                dashboard.closedText.setText(data.getClosed());
                dashboard.completeText.setText(data.getComplete());
                dashboard.inProgressText.setText(data.getIn_progress());
                dashboard.pendingText.setText(data.getPending());
                dashboard.rejectText.setText(data.getReject());
                dashboard.waitingApprovalText.setText(data.getWaiting_approval());
                dashboard.waitingAssignText.setText(data.getWaiting_assign());
                dashboard.waitingStartText.setText(data.getWaiting_start());
                dashboard.expiredText.setText(data.getExpired());

                // Parsing sits in its own try so that a count which is not numeric, such as an
                // empty string, skips only the chart and bars. The labels keep the raw text and
                // the layouts below still switch.
                try {
                    float closed = Float.parseFloat(data.getClosed());
                    float complete = Float.parseFloat(data.getComplete());
                    float in_progress = Float.parseFloat(data.getIn_progress());
                    float pending = Float.parseFloat(data.getPending());
                    float reject = Float.parseFloat(data.getReject());
                    float waiting_approval = Float.parseFloat(data.getWaiting_approval());
                    float waiting_assign = Float.parseFloat(data.getWaiting_assign());
                    float waiting_start = Float.parseFloat(data.getWaiting_start());
                    float expired = Float.parseFloat(data.getExpired());

                    // The first bar is the sum of all nine counts; for example, closed 3 and
                    // complete 5 with the rest 0 give 8. The second bar is reject and the third is
                    // complete.
                    dashboard.firstBarValue = (closed + complete + in_progress + pending + reject + waiting_approval + waiting_assign + waiting_start + expired);
                    dashboard.secondBarValue = reject;
                    dashboard.thirdBarValue = complete;

                    // The bar fields are assigned before updateBarChart is handed the dashboard,
                    // so it is called with this response's values.
                    dashboard.setChart(dashboard.woChart,closed,complete,in_progress,pending,reject,waiting_approval,waiting_assign,waiting_start,expired);
                    DashboardCloseLoop.updateBarChart(dashboard);

                } catch (Exception xe) {
                    xe.toString();
                }

                // The layouts switch only after the labels are filled, and an exception in the
                // outer block skips the switch, so the placeholder stays up.
                dashboard.noDataLayout.setVisibility(View.GONE);
                dashboard.woChartLayout.setVisibility(View.VISIBLE);
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsCloseLoopWo> call, Throwable t) {

    }
}
