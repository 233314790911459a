/*
 * Animates uaBar from a background thread. It raises the dashboard's counter by 3 every 300 ms
 * until the counter reaches uaProgress, and posts each new value to the UI through the dashboard's
 * handler.
 */
package app;

import com.calnovik.general.Dalsavio_dashboard_yesterday;

public class DashboardProgressRunnableAlt implements Runnable {
    private final Dalsavio_dashboard_yesterday dashboard;

    public DashboardProgressRunnableAlt(Dalsavio_dashboard_yesterday dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void run() {
        // counter is the same field DashboardProgressRunnable uses, so this loop starts from
        // whatever value it holds. From 0 with uaProgress 10, it goes 3, 6, 9, 12.
        while (dashboard.counter<dashboard.uaProgress) {
            dashboard.counter= dashboard.counter + 3;
            dashboard.handler.post(
                    new Runnable() {
                        public void run() {
                            // Reads counter when the post runs, not when it was queued.
                            dashboard.uaBar.setProgress(dashboard.counter);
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
