/*
 * Ok-button handler for rejected or unsent dialogs; it keeps nothing and does nothing.
 */
package app.zenterix;

import android.view.View;

public class RejectedOkListener implements View.OnClickListener {
    public RejectedOkListener(SsListAdapter adapter) {

    }

    @Override
    public void onClick(View v) {
    }
}
