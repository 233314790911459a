/*
 * Opens DetailEventOnline for the event at a fixed index in the adapter's events list. Each field
 * of that event is copied into an Intent extra, and the activity is started from the adapter's
 * context. The index is captured when the listener is created, so a click reads whatever event
 * sits at that index in the list at click time.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.DetailEventOnline;

/**
 * Click listener for open an event.
 */
public class OpenEventClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final int position;

    public OpenEventClickListener(EventAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent launcher = new Intent(adapter.context, DetailEventOnline.class);
        // The title goes under two keys, "header" and "event_title"; code that reads either key
        // gets the same value.
        launcher.putExtra("header", adapter.events.get(position).getEvent_title());
        launcher.putExtra("pid_event", adapter.events.get(position).getPid_event());
        launcher.putExtra("photo_profile", adapter.events.get(position).getPhoto_profile());
        launcher.putExtra("name", adapter.events.get(position).getName());
        launcher.putExtra("nrp", adapter.events.get(position).getNrp());
        launcher.putExtra("pos_title", adapter.events.get(position).getPos_title());
        launcher.putExtra("dstrct_code", adapter.events.get(position).getDstrct_code());
        launcher.putExtra("div_code", adapter.events.get(position).getDiv_code());
        launcher.putExtra("event_title", adapter.events.get(position).getEvent_title());
        launcher.putExtra("event_desc", adapter.events.get(position).getEvent_desc());
        launcher.putExtra("event_location", adapter.events.get(position).getEvent_location());
        launcher.putExtra("event_position", adapter.events.get(position).getEvent_position());
        // The dates travel under "start_date" and "end_date", although the getters are named
        // getStartdate and getEnddate.
        launcher.putExtra("start_date", adapter.events.get(position).getStartdate());
        launcher.putExtra("end_date", adapter.events.get(position).getEnddate());
        launcher.putExtra("timezone", adapter.events.get(position).getTimezone());
        launcher.putExtra("is_creator", adapter.events.get(position).getIs_creator());

        adapter.context.startActivity(launcher);
    }
}
