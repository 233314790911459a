package app.ui.list;

import android.view.View;

/**
 * A long press on an event row (EventAdapter) or on one of an event's schedule rows (EventListAdapter) opens the
 * row's options sheet, as its options button does: the event's for its creator, the schedule's when the list shows
 * its actions.
 */
public class EventLongClickListener implements View.OnLongClickListener {
    public final View.OnClickListener options;

    public EventLongClickListener(EventAdapter adapter, int position) {
        options = new EventBottomSheetClickListener(adapter, position);
    }

    public EventLongClickListener(EventListAdapter adapter, int position) {
        options = new EventMoreClickListener(adapter, position);
    }

    @Override
    public boolean onLongClick(View view) {
        options.onClick(view);
        return true;
    }
}
