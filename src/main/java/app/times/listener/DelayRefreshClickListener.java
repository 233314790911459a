/*
 * Click handler that reloads the fragment's delay list from the server; DelayDeleteCallback uses
 * it as the Ok action after a successful delete.
 */
package app.times.listener;

import android.view.View;

public class DelayRefreshClickListener implements View.OnClickListener {
    public final DelayListFragment fragment;

    public DelayRefreshClickListener(DelayListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.readListDelay();
    }
}
