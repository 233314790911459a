package app.auth.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.calnovik.onepama.helper.PamaAppWidget;

import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Widget image target that passes the loaded bitmap on to the widget's remote views.
 */
public class FirstFallbackIconTarget extends AppWidgetTarget
{
    public FirstFallbackIconTarget(PamaAppWidget appWidget, Context context, int viewId, RemoteViews rv, int... appWidgetIds) {
        super(context, viewId, rv, appWidgetIds);
    }

    /**
     * Sets the loaded bitmap on the view.
     *
     * @param resource The loaded bitmap resource.
     * @param glideAnimation The transition being applied (not used here).
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation)
    {
        Bitmap loadedBitmap = resource;

        super.onResourceReady(loadedBitmap, glideAnimation);
    }
}
