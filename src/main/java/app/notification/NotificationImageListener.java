/*
 * Glide request listener that holds the text of a pending notification, so a failed image load
 * still posts it without a large icon through the receiver's showNotification. Both callbacks
 * return false, so Glide goes on to call the target as usual, and on success the
 * NotificationImageTarget does the posting.
 */
package app.notification;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

public class NotificationImageListener implements com.bumptech.glide.request.RequestListener {
    public final NotificationReceiver notifier;
    public final String title;
    public final String message;
    public final String body;

    public NotificationImageListener(NotificationReceiver notifier, String title, String message, String body) {
        this.notifier = notifier;
        this.title = title;
        this.message = message;
        this.body = body;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        notifier.showNotification(this.title, this.message, this.body, null, null);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Bitmap largeIcon = (Bitmap) resource;
        return false;
    }
}
