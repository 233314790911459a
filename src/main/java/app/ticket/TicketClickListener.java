/*
 * Opens the ticket detail screen for one row of a TicketReportAdapter. It passes the ticket's id,
 * creator and district as the extras id_ticket, created_by and distrik, reading them from the
 * adapter's tickets list at click time.
 */
package app.ticket;

import android.content.Intent;
import android.view.View;

import com.calnovik.tsrmobile.activity.TsrTicketDetailActivity;

public class TicketClickListener implements View.OnClickListener {
    public final TicketReportAdapter adapter;
    public final int position;

    public TicketClickListener(TicketReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TsrTicketDetailActivity.class);
        intent.putExtra("id_ticket", adapter.tickets.get(position).getIdTicket());
        intent.putExtra("created_by", adapter.tickets.get(position).getCreatedBy());
        intent.putExtra("distrik", adapter.tickets.get(position).getDistrict());
        // The new-task flag lets startActivity run even when the adapter holds a non-Activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);

    }
}
