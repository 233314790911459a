/*
 * Counts down for the given time, lowering the activity's countdown field on each tick, and calls
 * GetData on the activity once the time runs out.
 */
package app.caroline.callback;

import android.os.CountDownTimer;

import com.calnovik.onepama.indo.caroline.activity.CarolineKantinActivity;

public class KantinCountdownTimer extends CountDownTimer {

	public final CarolineKantinActivity activity;

	public KantinCountdownTimer(final CarolineKantinActivity activity, final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.GetData();
	}

	@Override
	public void onTick(final long millisUntilFinished) {
		activity.countdown--;
	}
}
