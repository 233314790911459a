/*
 * Watches the RFU time limit on the ReadyRFU screen. Once under 30 minutes remain, or time runs
 * out, it switches a long RFU to its end state: the flag is cleared, reasons reload with false and
 * actionType becomes end.
 */
package app.maintenance.ui;

import android.os.CountDownTimer;

import com.calnovik.omp.activity.ReadyRFU;

import app.auth.account.SnackbarHelper;

public class RfuCountdownTimer extends CountDownTimer {

    private final ReadyRFU readyRfuScreen;

    public RfuCountdownTimer(ReadyRFU readyRfuScreen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.readyRfuScreen = readyRfuScreen;
    }

    @Override
    public void onTick(long millis) {
        // Less than 30 minutes remaining
        if (millis < 1800000 && readyRfuScreen.isLongRfu) {
            new SnackbarHelper(readyRfuScreen, "TimeLimit < 1800", "hijau");
            readyRfuScreen.isLongRfu = false;
            readyRfuScreen.loadReasons(false);
            readyRfuScreen.actionType = "end";
        }
    }

    @Override
    public void onFinish() {
        // Applies the same switch, without the snackbar, when no tick has done it yet; clearing
        // isLongRfu keeps the switch to a single run.
        if (readyRfuScreen.isLongRfu) {
            readyRfuScreen.isLongRfu = false;
            readyRfuScreen.loadReasons(false);
            readyRfuScreen.actionType = "end";

        }
    }
}
