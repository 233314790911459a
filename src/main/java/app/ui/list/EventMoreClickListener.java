/*
 * Handles the tap on an event row's more button. When the adapter allows actions, it opens an
 * OptionalCrudDialog bottom sheet and hands it the event at the captured position as a Bundle. The
 * dialog is kept in the adapter's themeColors field. The adapter's context, events, dateFrom,
 * dateTo and eventKey fields are all read here.
 */
package app.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.OptionalCrudDialog;

public class EventMoreClickListener implements View.OnClickListener {

    public final EventListAdapter holder;
    public final int position;

    public EventMoreClickListener(EventListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only a showActions value of exactly 1 opens the dialog; any other value makes the tap do
        // nothing.
        if (holder.showActions == 1) {


            holder.themeColors = new OptionalCrudDialog();
            // The cast requires the adapter's context to be a FragmentActivity, since the bottom
            // sheet is shown through its support fragment manager.
            holder.themeColors.show(((FragmentActivity) holder.context)
                    .getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            Bundle data = new Bundle();
            data.putString("activity", "detail_event_online");
            data.putInt("position", position);
            // header and event_date both carry the event date of the same row.
            data.putString("header", holder.events.get(position).getEvent_date());
            data.putString("photo_profile", holder.dateFrom);
            data.putString("start_date", holder.dateTo);
            data.putString("end_date",  holder.eventKey);
            data.putString("pid_detail", holder.events.get(position).getPid_detail());
            data.putString("pid_event",  holder.events.get(position).getPid_event());
            data.putString("event_date", holder.events.get(position).getEvent_date());
            data.putString("event_start", holder.events.get(position).getEvent_start());
            data.putString("event_end", holder.events.get(position).getEvent_end());
            data.putString("event_location", holder.events.get(position).getEvent_location());

            data.putString("event_position", holder.events.get(position).getEvent_position());
            data.putString("event_notes", holder.events.get(position).getEvent_notes());
            data.putString("event_key", holder.events.get(position).getEvent_key());
            data.putString("timezone", holder.events.get(position).getTimezone());

            holder.themeColors.setArguments(data);
            
        }
    }
}
