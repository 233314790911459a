package app.callbacks;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnovik.onepama.UpdateNews;

import app.util.ApiContainer;

/**
 * Ends the image placeholder of the news screen: on success the caption of the news record is
 * shown when it has one; on failure the try-again panel is shown. Glide then goes on with its own
 * handling.
 */
public class NewsImageListener implements RequestListener<Drawable> {
    public final UpdateNews news;

    public NewsImageListener(UpdateNews news) {
        this.news = news;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        news.imageShimmer.setVisibility(View.GONE);
        news.captionText.setVisibility(View.GONE);
        news.tryAgainLayout.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        String caption = news.updateRecord.getCaption_img();
        news.imageShimmer.setVisibility(View.GONE);
        news.captionText.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
        news.captionText.setText(ApiContainer.nullToBlank(caption));
        return false;
    }
}
