package app.calvoto.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnovik.onepama.abkl.calvoto.activity.ImageViewCalvoto;

/**
 * Glide listener of the image viewer: the progress overlay goes once the image is shown or its
 * load failed; Glide still sets the image (or its error drawable) itself.
 */
public class ImageLoadListener implements RequestListener<Drawable> {
    private final ImageViewCalvoto activity;

    public ImageLoadListener(ImageViewCalvoto activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressLayout.setVisibility(View.GONE);
        return false;
    }
}
