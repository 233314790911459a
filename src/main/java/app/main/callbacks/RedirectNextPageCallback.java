package app.main.callbacks;

import com.calnovik.onepama.TasklistRedirect;

import app.callbacks.RedirectListCallback;

/**
 * The next-page answer of the redirect list; {@link RedirectListCallback} appends the page.
 */
public class RedirectNextPageCallback extends RedirectListCallback {

    public RedirectNextPageCallback(TasklistRedirect redirect) {
        super(redirect);
    }
}
