/*
 * The retry action calls loadNextPage without touching pageNumber, so it asks again for the page
 * that failed.
 */
package app.callbacks;

import com.calnovik.onepama.TasklistRedirect;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

public class RedirectRetryListener implements AdapterRetryListener {
    public final TasklistRedirect redirect;

    public RedirectRetryListener(TasklistRedirect redirect){
        this.redirect = redirect;
    }


    @Override
    public void onRetry() {
        TasklistRedirect.loadNextPage(redirect);
    }
}
