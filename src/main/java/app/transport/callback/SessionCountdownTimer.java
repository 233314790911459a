/*
 * Counts down one minute of the route session. On each tick it shows the seconds left and saves
 * them to preferences under "second_left". When the minute ends, it lowers the activity's minute
 * count and starts the next countdown through startCountdown.
 */
package app.transport.callback;

import android.os.CountDownTimer;
import android.util.Log;

import com.calnovik.general.jiep.transport.activity.DetailTrayekActivity;

import app.text.ViewUtils;

public class SessionCountdownTimer extends CountDownTimer {

    public final DetailTrayekActivity trayekActivity;

    public SessionCountdownTimer(DetailTrayekActivity trayekActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.trayekActivity = trayekActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Converts milliseconds to seconds for display, for example 58600 ms becomes 58.6, which
        // rounds to 59 and is shown as "59 detik".
        float roundOff = (float) millisUntilFinished / 1000;

        if (Math.round(roundOff) != -1) {
            int second = Math.round(roundOff);

            ViewUtils.setConcatText(second, " detik", trayekActivity.secondText);
            trayekActivity.editor.putInt("second_left", second);
            trayekActivity.editor.apply();
        }

    }

    @Override
    public void onFinish() {

        // Resets the activity's countdown length to 59000 ms and stores 59, so the saved seconds
        // match the new period before its first tick.
        trayekActivity.countdownMillis = 59000;
        trayekActivity.editor.putInt("second_left", 59);
        // The pre-decrement lowers remainingMinutes before it is passed, so a count of 5 starts
        // the countdown with 4, and the log shows the new value.
        trayekActivity.startCountdown(--trayekActivity.remainingMinutes);
        Log.i("duration", String.valueOf(trayekActivity.remainingMinutes));
    }
}
