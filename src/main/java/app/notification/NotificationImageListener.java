package app.notification;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import h.e.a.q.i.k_2;

public class NotificationImageListener implements h.e.a.q.d_2 {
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
    public boolean onLoadFailed(GlideException e, Object model, k_2 target, boolean isFirstResource) {
        notifier.showNotification(this.title, this.message, this.body, null, null);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, k_2 target, h.e.a.m.a dataSource, boolean isFirstResource) {
        Bitmap largeIcon = (Bitmap) resource;
        return false;
    }
}
