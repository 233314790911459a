/*
 * Shows a Snackbar over the activity's content view as soon as an instance is constructed, with
 * white text of up to ten lines and a background picked by a color key. The two constructors
 * differ only in that the second replaces the long default duration. Show and dismiss events from
 * the Snackbar are passed on to whatever SnackbarCallback sits in listener when each event
 * arrives, so a listener assigned right after construction still receives later events.
 */
package app.auth.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.calnovik.onepama.R;

public class AlertHelper {
	public interface SnackbarCallback {
		void onDismissed();

		void onShown();
	}

	/**
	 * Read at event time, not captured at construction; while null, show and dismiss events are
	 * dropped.
	 */
	public SnackbarCallback listener;

	public AlertHelper(final Context context, String message, String color) {
		// The context must be an Activity, or this cast throws before anything is shown.
		final View sblayout = ((Activity) context).findViewById(android.R.id.content);
		final Snackbar snackbar = Snackbar.make(sblayout, message, Snackbar.LENGTH_LONG);
		View group = snackbar.getView();
		TextView snackbarText = group.findViewById(R.id.snackbar_text);
		snackbarText.setMaxLines(10);
		snackbarText.setTextColor(context.getResources().getColor(android.R.color.white));


		// A key other than the three cases leaves the Snackbar's default background; a null key
		// throws NullPointerException, as switch on a String does.
		switch (color) {
			case "merah":
				group.setBackgroundColor(context.getResources().getColor(R.color.merah));
				break;
			case "hijau":
				group.setBackgroundColor(context.getResources().getColor(R.color.hijau));
				break;
			case "kuning":
				group.setBackgroundColor(context.getResources().getColor(R.color.kuning));
				break;
		}
		snackbar.show();
		Snackbar.Callback sbCallback = new Snackbar.Callback() {


			@Override
			public void onDismissed(Snackbar transientBottomBar, int event) {

				if (listener != null) {
					listener.onDismissed();
				}

			}

			@Override
			public void onShown(Snackbar transientBottomBar) {

				if (listener != null) {
					listener.onShown();
				}
			}
		};

		snackbar.addCallback(sbCallback);
	}

	public AlertHelper(final Context context, String message, String color, int duration) {
		final View sblayout = ((Activity) context).findViewById(android.R.id.content);
		final Snackbar snackbar = Snackbar.make(sblayout, message, Snackbar.LENGTH_LONG);
		View group = snackbar.getView();
		TextView snackbarText = group.findViewById(R.id.snackbar_text);
		snackbarText.setMaxLines(10);
		snackbarText.setTextColor(context.getResources().getColor(android.R.color.white));

		switch (color) {
			case "merah":
				group.setBackgroundColor(context.getResources().getColor(R.color.merah));
				break;
			case "hijau":
				group.setBackgroundColor(context.getResources().getColor(R.color.hijau));
				break;
			case "kuning":
				group.setBackgroundColor(context.getResources().getColor(R.color.kuning));
				break;
		}
		// Overrides the LENGTH_LONG given to make, taking either a Snackbar LENGTH constant or a
		// time in milliseconds.
		snackbar.setDuration(duration);
		snackbar.show();
		Snackbar.Callback sbCallback = new Snackbar.Callback() {

			@Override
			public void onDismissed(Snackbar transientBottomBar, int event) {

				if (listener != null) {
					listener.onDismissed();
				}
			}

			@Override
			public void onShown(Snackbar transientBottomBar) {

				if (listener != null) {
					listener.onShown();
				}
			}
		};

		snackbar.addCallback(sbCallback);
	}
}
