package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class NotificationImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final NotificationReceiver notifier;
    public final String title;
    public final String message;
    public final String body;

    public NotificationImageTarget(NotificationReceiver notifier, String title, String message, String body) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.notifier = notifier;
        this.title = title;
        this.message = message;
        this.body = body;
    }

    @Override
    public void a(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap largeIcon = (Bitmap) resource;
        notifier.showNotification(this.title, this.message, this.body, null, largeIcon);
    }

    @Override
    public void b(Drawable placeholder) {}
}
