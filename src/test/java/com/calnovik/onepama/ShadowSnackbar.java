package com.calnovik.onepama;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.google.android.material.snackbar.Snackbar;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * For every test (robolectric.properties): Snackbar.show() as it is, keeping the newest snackbar asked for. The
 * material library's queue holds a snackbar that waits behind a showing one only weakly, so a garbage collection of
 * the test JVM in that time dropped its message (BlastmobTest failed on that in a CI run).
 */
@Implements(value = Snackbar.class, isInAndroidSdk = false)
public class ShadowSnackbar {
    private static Snackbar newest;

    @RealObject
    private Snackbar realSnackbar;

    @Implementation
    protected void show() {
        newest = realSnackbar;
        reflector(SnackbarReflector.class, realSnackbar).show();
    }

    @ForType(Snackbar.class)
    interface SnackbarReflector {
        @Direct
        void show();
    }
}
