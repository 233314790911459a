/*
 * Click listener with no action; its constructor ignores the adapter it is given.
 */
package app.closeloop.adapter;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(SumpListAdapter sumpListAdapter) {
    }

    @Override
    public void onClick(View v) {
        // No action on click.
    }

}
