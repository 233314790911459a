package app.context;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Given each screen from its attachBaseContext (after super attached the base context): keeps that screen as the
 * app's current context. The base context itself is passed on unchanged.
 */
public final class ContextHelper {

    public static WeakReference<Activity> current = new WeakReference<>(null);

    private ContextHelper() {
    }

    public static void wrap(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static void install(Activity activity) {
        wrap(activity);
    }
}
