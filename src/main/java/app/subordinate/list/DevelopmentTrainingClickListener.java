/*
 * Forwards a delete request for one DetailTrainingAdapter row to the adapter's listener, which
 * must be an IdpItemListener.
 */
package app.subordinate.list;

import android.view.View;

import app.subordinate.detail.IdpItemListener;

public class DevelopmentTrainingClickListener implements View.OnClickListener {
    public final DetailTrainingAdapter owner;
    public final int position;

    public DevelopmentTrainingClickListener(DetailTrainingAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Mode 1 sends the row's pengembangan id and any other mode sends its training id. The
        // mode itself is passed along with the id in both cases.
        if (owner.mode == 1) {
            ((IdpItemListener) owner.listener).confirmDelete(owner.items.get(position).getpID_IDP_PENGEMBANGAN(), owner.mode);
        } else {
            ((IdpItemListener) owner.listener).confirmDelete(owner.items.get(position).getpID_IDP_TRAINING(), owner.mode);
        }
    }
}
