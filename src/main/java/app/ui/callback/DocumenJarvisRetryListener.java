/*
 * When the adapter's retry control fires, this listener asks for the current page again through
 * DocumenJarvisActivity.fetchNextPage. Unlike the scroll listener, it leaves currentPage
 * unchanged.
 */
package app.ui.callback;

import com.calnovik.new_points.activity.DocumenJarvisActivity;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

public class DocumenJarvisRetryListener implements AdapterRetryListener {
    public final DocumenJarvisActivity activity;

    public DocumenJarvisRetryListener(DocumenJarvisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        DocumenJarvisActivity.fetchNextPage(activity);
    }
}
