package app.auth.account;

import android.content.Context;

/**
 * Opens the screen a deep link, a widget slot or a menu entry names; it is {@link ModuleLauncher}
 * under the name those callers use.
 */
public class DeepLinkRouter extends ModuleLauncher {

    public DeepLinkRouter(Context context, String target) {
        super(context, target);
    }

    public DeepLinkRouter(Context context, String name, String className, String url) {
        super(context, name, className, url);
    }

    /**
     * The widget form; its last value is passed empty by every caller and not used.
     */
    public DeepLinkRouter(Context context, String name, String className, String url, String unused) {
        super(context, name, className, url);
    }
}
