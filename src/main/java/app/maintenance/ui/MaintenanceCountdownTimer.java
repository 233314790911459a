/*
 * Counts down a maintenance time limit, writing the remaining time into the detail screen's
 * tvTimeLimit on each tick and "Timeout" when it ends.
 */
package app.maintenance.ui;

import android.os.CountDownTimer;

import com.calnovik.omp.activity.MaintenanceDetail;

import java.text.MessageFormat;

public class MaintenanceCountdownTimer extends CountDownTimer {
    private final MaintenanceDetail maintenanceDetail;

    public MaintenanceCountdownTimer(MaintenanceDetail maintenanceDetail, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.maintenanceDetail = maintenanceDetail;
    }

    @Override
    public void onTick(long millis) {
        int seconds = (int) (millis / 1000 % 60);
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        // Hours are not wrapped: 3,725,000 ms gives 1 h 2 min 5 s and shows Remain 01:02:05, while
        // 90,000,000 ms shows 25 hours.
        int hours = (int) ((millis / (1000 * 60 * 60)));

        maintenanceDetail.tvTimeLimit.setText(MessageFormat.format("Remain {0}", String.format("%02d:%02d:%02d", hours, minutes, seconds)));
    }

    @Override
    public void onFinish() {
        maintenanceDetail.tvTimeLimit.setText("Timeout");
    }
}
