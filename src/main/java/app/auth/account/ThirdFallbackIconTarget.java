package app.auth.account;

import android.content.Context;
import android.widget.RemoteViews;

import com.calnovik.onepama.helper.PamaAppWidget;

/**
 * Widget image target of the third slot when the widget shows the fallback menus; it sets the
 * loaded bitmap on the view like {@link ThirdFavouriteIconTarget}.
 */
public class ThirdFallbackIconTarget extends ThirdFavouriteIconTarget {

    public ThirdFallbackIconTarget(PamaAppWidget appWidget, Context context, int viewId, RemoteViews rv, int... appWidgetIds) {
        super(appWidget, context, viewId, rv, appWidgetIds);
    }
}
