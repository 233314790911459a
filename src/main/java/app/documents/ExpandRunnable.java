/*
 * Runnable that ExpandScheduler posts to a Handler; when run it applies the stored expanded flag
 * to the stored ExpandableLayout, so the layout ends in that state.
 */
package app.documents;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Expands with animation, or collapses otherwise, on the posting thread.
 */
public class ExpandRunnable implements Runnable {
	public final boolean expanded;
	public final ExpandableLayout layout;

	public ExpandRunnable(ExpandScheduler expandScheduler, boolean expanded, ExpandableLayout layout) {
		this.expanded = expanded;
		this.layout = layout;
	}

	@Override
	public void run() {
		if (expanded) {
			layout.setExpanded(true, true);
		} else {
			layout.collapse();
		}
	}
}
