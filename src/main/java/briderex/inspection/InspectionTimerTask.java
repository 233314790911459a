/*
 * Advances the inspection form's elapsed counter by one on each timer run and shows it on the UI
 * thread as minutes:seconds plus a three-digit remainder.
 */
package briderex.inspection;

import com.calnovik.plant_briderex.activity.InspectionFormActivity;

import java.util.TimerTask;

public class InspectionTimerTask extends TimerTask {
    public final InspectionFormActivity activity;

    public InspectionTimerTask(InspectionFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The counter is increased on the timer thread. The text update is posted to the UI thread
        // because views may only be changed there.
        activity.elapsedMillis++;

        activity.runOnUiThread(() -> {
            final long ms = activity.elapsedMillis;
            // For example, 75250 gives 75 seconds, which shows as "01:15" and "250". Minutes do
            // not wrap, so 3600000 shows as "60:00".
            final long totalSeconds = ms / 1000;
            final long min = totalSeconds / 60;
            final long sec = totalSeconds % 60;
            final long msPart = ms % 1000;

            final String timeText = String.format("%02d:%02d", min, sec);
            final String msText = String.format("%03d", msPart);

            activity.minutesSecondsText.setText(timeText);
            activity.millisecondsText.setText(msText);
        });
    }
}
