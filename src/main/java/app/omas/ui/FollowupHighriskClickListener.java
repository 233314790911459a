package app.omas.ui;

import android.view.View;

/**
 * A high-risk follow-up card (FollowupHighriskAdapter): checks with the server whether its task can still be
 * worked on before the inspection is offered.
 */
public class FollowupHighriskClickListener implements View.OnClickListener {
    public final FollowupHighriskAdapter adapter;
    public final int position;

    public FollowupHighriskClickListener(FollowupHighriskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.checkCancellation(adapter.items.get(position), position);
    }
}
