package app.documents;

import android.os.Handler;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandScheduler {
	/**
	 * Posts the same runnable twice: postAtTime uses uptime, so wall-clock plus delay lies far
	 * ahead; postDelayed runs after delay ms.
	 */
	public ExpandScheduler(final int delay, final ExpandableLayout layout, final boolean expanded) {
		final Handler handler = new Handler();
		final ExpandRunnable r = new ExpandRunnable(this, expanded, layout);
		handler.postAtTime(r, System.currentTimeMillis()+delay);
		handler.postDelayed(r, delay);
	}

}
