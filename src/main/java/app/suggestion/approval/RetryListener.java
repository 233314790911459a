/*
 * Adapter retry handler that refetches the current page. The page number was already advanced, so
 * the page that failed is requested again.
 */
package app.suggestion.approval;

import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

public class RetryListener implements AdapterRetryListener {

    public final SsListFragment fragment;

    public RetryListener(SsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.fetchSsList();
    }
}
