/*
 * Handles a tap on a view-point row: it reads the holder's current adapter position, fetches that
 * entry from the adapter's viewPoints list, and opens a new AnswerDialog with the entry's getIsi
 * content and the adapter's context.
 */
package app.media.adapter;

import android.view.View;

import app.auth.account.AnswerDialog;

public class ViewPointClickListener implements View.OnClickListener {

    public final ViewPointAdapter adapter;
    public final ViewPointAdapter.ViewPointViewHolder holder;

    public ViewPointClickListener(ViewPointAdapter adapter, ViewPointAdapter.ViewPointViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AnswerDialog dialog = new AnswerDialog();
        dialog.show(adapter.context, adapter.viewPoints.get(holder.getAdapterPosition()).getIsi());
    }

}
