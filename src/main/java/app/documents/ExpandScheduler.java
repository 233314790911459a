package app.documents;

import android.os.Handler;
import android.os.SystemClock;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandScheduler {
	/**
	 * Posts the same runnable twice: postAtTime runs at uptime plus delay;
	 * postDelayed runs after delay ms.
	 */
	public ExpandScheduler(final int delay, final ExpandableLayout layout, final boolean expanded) {
		final Handler handler = new Handler();
		final ExpandRunnable r = new ExpandRunnable(this, expanded, layout);
		handler.postAtTime(r, SystemClock.uptimeMillis()+delay);
		handler.postDelayed(r, delay);
	}

}
