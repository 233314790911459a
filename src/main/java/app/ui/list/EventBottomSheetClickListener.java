/*
 * For a tapped event row, opens an OptionalCrudDialog bottom sheet, but only when the event at
 * that position reports is_creator equal to 1. Any other value leaves the tap doing nothing. The
 * listener reads events and context from the EventAdapter it is given and stores the new dialog in
 * that adapter's host field. The event's fields go to the dialog as string arguments, alongside an
 * "activity" tag and the row position.
 */
package app.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.OptionalCrudDialog;

public class EventBottomSheetClickListener implements View.OnClickListener
{
    public final EventAdapter fragment;
    public final int position;

    public EventBottomSheetClickListener(final EventAdapter fragment, final int position)
    {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {

        // The event is looked up again on each click, so it reflects whatever list the adapter
        // holds at that moment.
        if (fragment.events.get(position).getIs_creator()==1)
        {
            // The dialog is kept on the adapter so that other code holding the adapter can reach
            // the open sheet.
            fragment.host = new OptionalCrudDialog();
            // The adapter's context must be a FragmentActivity; any other context makes this cast
            // throw ClassCastException.
            fragment.host.show(((FragmentActivity)fragment.context).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            Bundle bundle=new Bundle();
            // The row position travels under "position" together with the event data. Start and
            // end dates go out under start_date and end_date, read from getStartdate and
            // getEnddate.
            bundle.putString("activity", "event_online");
            bundle.putInt("position", position);
            bundle.putString("header", fragment.events.get(position).getEvent_title());
            bundle.putString("pid_event",fragment.events.get(position).getPid_event());
            bundle.putString("photo_profile",fragment.events.get(position).getPhoto_profile());
            bundle.putString("name",fragment.events.get(position).getName());
            bundle.putString("",fragment.events.get(position).getNrp());
            bundle.putString("pos_title",fragment.events.get(position).getPos_title());
            bundle.putString("",fragment.events.get(position).getDstrct_code());
            bundle.putString("div_code",fragment.events.get(position).getDiv_code());
            bundle.putString("event_title",fragment.events.get(position).getEvent_title());
            bundle.putString("event_desc",fragment.events.get(position).getEvent_desc());
            bundle.putString("event_location",fragment.events.get(position).getEvent_location());
            bundle.putString("event_position",fragment.events.get(position).getEvent_position());
            bundle.putString("start_date",fragment.events.get(position).getStartdate());
            bundle.putString("end_date",fragment.events.get(position).getEnddate());
            bundle.putString("timezone",fragment.events.get(position).getTimezone());
            fragment.host.setArguments(bundle);

        }
    }
}
