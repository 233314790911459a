/*
 * Shows the answer of the tapped FAQ entry in a new AnswerDialog. The entry is looked up by the
 * position captured when the row was bound.
 */
package app.subordinate.list;

import android.view.View;

import app.auth.account.AnswerDialog;

public class FaqClickListener implements View.OnClickListener {
    public final FaqAdapter adapter;
    public final int position;

    public FaqClickListener(FaqAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new AnswerDialog().show(adapter.context, adapter.faqs.get(position).getAnswer());
    }
}
