/*
 * When clicked, opens an AnswerDialog in the adapter's context with the getUrl_maskapai value of
 * the ticket at the stored position.
 */
package app.talrevio.adapter;

import android.view.View;

import app.auth.account.AnswerDialog;

public class TicketLinkClickListener implements View.OnClickListener {

    public final TiketAdapter adapter;
    public final int position;

    public TicketLinkClickListener(TiketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AnswerDialog dialog = new AnswerDialog();
        // The index is fixed when the listener is built, so after rows are removed it may point to
        // a different ticket or past the end of the list.
        dialog.show(adapter.context, adapter.tikets.get(position).getUrl_maskapai());
    }
}
