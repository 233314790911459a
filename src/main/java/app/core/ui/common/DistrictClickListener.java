package app.core.ui.common;

import android.content.Context;

import app.WebJsBridge;

/**
 * The web page's "Android" interface ({@link WebJsBridge}) under the name the preview screen uses.
 */
public class DistrictClickListener extends WebJsBridge {

    public DistrictClickListener(Context context) {
        super(context);
    }
}
