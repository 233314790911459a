/*
 * Animates paBar from a background thread. It raises the dashboard's shared counter by 5 every 300
 * ms until the counter reaches paProgress, and posts each new value to the UI through the
 * dashboard's handler.
 */
package app;

import com.calnovik.general.Dalsavio_dashboard_yesterday;

public class DashboardProgressRunnable implements Runnable {
    private final Dalsavio_dashboard_yesterday dashboard;

    public DashboardProgressRunnable(Dalsavio_dashboard_yesterday dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void run() {
        // The counter can overshoot: starting from 0 with paProgress 12, it goes 5, 10, 15, and
        // the bar ends at 15.
        while (dashboard.counter<dashboard.paProgress) {
            dashboard.counter= dashboard.counter + 5;
            dashboard.handler.post(
                    new Runnable() {
                        public void run() {
                            // Reads counter when the post runs, which may already be a later value
                            // than the one just set.
                            dashboard.paBar.setProgress(dashboard.counter);
                        }
                    }

            );
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
