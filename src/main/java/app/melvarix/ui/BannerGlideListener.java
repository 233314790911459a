/*
 * Glide request listener that hides the banner's progress layout once its image is ready. Both
 * callbacks return false, so Glide still applies the drawable or its own error handling to the
 * target as usual. On a failed load the progress layout is left as it is.
 */
package app.melvarix.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnovik.melvarix.activity.ImageViewBannerMelvarix;

public class BannerGlideListener implements RequestListener<Drawable> {

    private final ImageViewBannerMelvarix banner;
    public BannerGlideListener(ImageViewBannerMelvarix banner) {
        this.banner = banner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // Glide calls this when the drawable has been delivered, just before it is handed to the
        // target.
        this.banner.progressLayout.setVisibility(View.GONE);
        return false;
    }
}
