/*
 * Glide target that receives the downloaded bitmap and posts the held notification text with it as
 * the large icon through the receiver's showNotification. The warning flag is passed as null, so
 * image notifications take the non-warning path.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class NotificationImageTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final NotificationReceiver notifier;
    public final String title;
    public final String message;
    public final String body;

    public NotificationImageTarget(NotificationReceiver notifier, String title, String message, String body) {
        // Integer.MIN_VALUE for width and height is Glide's original-size marker, so the bitmap is
        // delivered without resizing.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.notifier = notifier;
        this.title = title;
        this.message = message;
        this.body = body;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap largeIcon = resource;
        notifier.showNotification(this.title, this.message, this.body, null, largeIcon);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {}
}
