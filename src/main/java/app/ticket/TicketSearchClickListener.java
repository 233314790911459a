package app.ticket;

import android.content.Intent;
import android.view.View;

import com.calnovik.tsrmobile.activity.TsrTicketDetailActivity;

/**
 * Opens the ticket detail screen for one row of a TicketSearchAdapter, passing the id, creator and
 * district as extras, as TicketClickListener does for the report's rows.
 */
public class TicketSearchClickListener implements View.OnClickListener {
    public final TicketSearchAdapter adapter;
    public final int position;

    public TicketSearchClickListener(TicketSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TsrTicketDetailActivity.class);
        intent.putExtra("id_ticket", adapter.displayedTickets.get(position).getIdTicket());
        intent.putExtra("created_by", adapter.displayedTickets.get(position).getCreatedBy());
        intent.putExtra("distrik", adapter.displayedTickets.get(position).getDistrict());
        // The adapter holds the application context (TicketListCallback), so the detail starts in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
