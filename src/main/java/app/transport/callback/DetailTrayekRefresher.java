/*
 * Runnable that reloads the route detail screen's check-in data through loadCheckinData each time
 * it runs, so it can be posted to a handler repeatedly.
 */
package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.DetailTrayekActivity;

public class DetailTrayekRefresher implements Runnable {

    public final DetailTrayekActivity detailActivity;

    public DetailTrayekRefresher(DetailTrayekActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override public void run() {
        DetailTrayekActivity.loadCheckinData(detailActivity);
    }
}
