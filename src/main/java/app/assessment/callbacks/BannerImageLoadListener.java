/*
 * Glide listener that hides the banner's loading layout once its image has been loaded.
 */
package app.assessment.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;

public class BannerImageLoadListener implements RequestListener {

    public final ImageViewBanner banner;

    public BannerImageLoadListener(ImageViewBanner banner) {
        this.banner = banner;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The progress layout is read from the banner at callback time, so the banner must have it
        // set up before the load starts.
        banner.progressLayout.setVisibility(View.GONE);
        // false lets Glide put the image into the target itself
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's normal path on the target, such as
        // any error placeholder.
        return false;
    }
}
