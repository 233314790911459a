/*
 * Counts down on an AlertDialog: each tick rewrites the dialog's message with the whole seconds
 * left shown in bold, and the dialog is dismissed when the timer finishes.
 */
package app;

import android.os.CountDownTimer;
import android.text.Html;

import com.calnovik.general.AbsenGeofencing247;
import androidx.appcompat.app.AlertDialog;

public class AbsenCountdownTimer extends CountDownTimer {
	private final AlertDialog dialog;

	/**
	 * The AbsenGeofencing247 argument is not stored; only the dialog is kept.
	 */
	public AbsenCountdownTimer(AbsenGeofencing247 absenGeofencing247, long millisInFuture, long countDownInterval, AlertDialog d) {
		super(millisInFuture, countDownInterval);
		this.dialog = d;
	}

	@Override
	public void onFinish() {
		dialog.dismiss();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division floors, so 4999 ms left shows as 4.
		dialog.setMessage(Html.fromHtml(
				"Anda akan Melakukan Absen IN? <b>(" + (millisUntilFinished / 1000) + ")</b>"));
	}
}
