/*
 * Handles a tap on a bulletin row: it asks the holder for its current adapter position, takes that
 * item from the adapter's list, and shows the item's getIsi content in a new AnswerDialog using
 * the adapter's context.
 */
package app.media.adapter;

import android.view.View;

import app.auth.account.AnswerDialog;

public class BuletinClickListener implements View.OnClickListener {

    public final BuletinAdapter adapter;
    public final BuletinAdapter.BuletinViewHolder holder;

    public BuletinClickListener(BuletinAdapter adapter, BuletinAdapter.BuletinViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AnswerDialog dialog = new AnswerDialog();
        dialog.show(adapter.context, adapter.buletins.get(holder.getAdapterPosition()).getIsi());
    }
}
