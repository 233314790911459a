package app.auth.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.calnovik.onepama.helper.PamaAppWidget;

import h.e.a.q.i.a;

/**
 * Widget image target that passes the loaded bitmap on to the widget's remote views.
 */
public class WidgetBitmapTarget1 extends a
{
    /**
     * appWidget is not kept; only the widget's views and ids go to the base target.
     */
    public WidgetBitmapTarget1(PamaAppWidget appWidget, Context context, int viewId, RemoteViews rv, int... appWidgetIds) {
        super(context, viewId, rv, appWidgetIds);
    }

    /**
     * Sets the loaded bitmap on the view.
     *
     * @param resource The loaded bitmap resource.
     * @param glideAnimation The transition being applied (not used here).
     */
    @Override
    public void a(Object resource, com.bumptech.glide.request.transition.Transition glideAnimation)
    {
        // The cast assumes the load was requested as a Bitmap; any other resource type throws
        // ClassCastException.
        Bitmap loadedBitmap = (Bitmap) resource;

        a(loadedBitmap);
    }
}
