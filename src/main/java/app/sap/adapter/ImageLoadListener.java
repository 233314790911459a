/*
 * Glide request listener for ImageSliderAdapter loads. Both callbacks return false, which tells
 * Glide the event was not handled, so Glide itself sets the loaded bitmap or the error placeholder
 * on the target.
 */
package app.sap.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {

    public ImageLoadListener(ImageSliderAdapter adapter) {

    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object o, Target target, DataSource dataSource, boolean b) {
        Bitmap bitmap = (Bitmap) resource;
        return false;
    }
}
