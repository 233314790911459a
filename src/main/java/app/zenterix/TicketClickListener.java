/*
 * Ticket row click handler; the adapter argument is dropped and onClick does nothing.
 */
package app.zenterix;

import android.view.View;

public class TicketClickListener implements View.OnClickListener {
    public TicketClickListener(TicketAdapter adapter) {

    }

    @Override
    public void onClick(View view) {
    }
}
