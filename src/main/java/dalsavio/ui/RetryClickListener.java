package dalsavio.ui;

import android.view.View;

/**
 * Retry click listener implementation.
 * <p>
 * Retry to fetch data from server.
 */
public class RetryClickListener implements View.OnClickListener {

    /**
     * Holds the fragment so a retry from the failure dialog reruns the same load.
     */
    public final CoalProductionFragment fragment;

    /**
     * A constructor to initialize retry click listener.
     *
     * @param fragment The fragment.
     */
    public RetryClickListener(CoalProductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Goes through the static refresh, which calls loadCoalProduction and shows the loading
        // dialog again.
        CoalProductionFragment.refresh(this.fragment);
    }
}
