/*
 * Opens the event detail screen for one row of an EventListAdapter, passing a fixed header and the
 * row's event and detail identifiers as intent extras. The position is fixed when the listener is
 * built, but the record is read from the adapter's list only when the tap happens.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.DetailEvent;

public class EventDetailClickListener implements View.OnClickListener {
    public final int position;
    public final EventListAdapter adapter;

    public EventDetailClickListener(EventListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View view) {
        Intent detailEventIntent = new Intent(adapter.context, DetailEvent.class);
        detailEventIntent.putExtra("header", "Event Online");
        detailEventIntent.putExtra("pid_event", adapter.events.get(position).getPid_event());
        detailEventIntent.putExtra("pid_detail", adapter.events.get(position).getPid_detail());
        adapter.context.startActivity(detailEventIntent);
    }
}
