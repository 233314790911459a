package com.calnovik.onepama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * What the device does around the app in a Robolectric run: the things a phone has before the first
 * screen (a device id, the manifest's content providers created, as the platform does before the
 * Application), launching the manifest's launcher activity, following the screens the app starts,
 * letting the main looper run while the backend answers, and reading/recording what is on screen.
 */
final class AppHost {

    static final String DEVICE_ID = "a1b2c3d4e5f60718";

    private AppHost() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A device id, and the manifest's start-up content providers created (FirebaseInitProvider sets up Firebase). */
    static void bootDevice() throws Exception {
        Application app = app();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA)
                .providers;
        if (providers == null) {
            return;
        }
        for (ProviderInfo info : providers) {
            // FileProvider runs nothing at start; its path table is a static cache that would keep
            // this test's temporary folders for the tests after it.
            if (info.name.equals("androidx.core.content.FileProvider")) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<ContentProvider> type = (Class<ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(type).create(info);
        }
    }

    /** The launcher's tap on the app icon: the manifest's MAIN/LAUNCHER activity. */
    static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Brings up the activity an intent names, as the system does when the app starts it. */
    static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the given one started last (null if none), brought up. */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Launches the app and waits out the splash's count-down: the screen the splash opened. */
    static Activity afterSplash() throws Exception {
        Activity splash = launch();
        wait(Duration.ofSeconds(4));
        return follow(splash);
    }

    /** Types a user name and password into a login screen and taps Login. */
    static void logIn(Activity login, String user, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.edt_username)).setText(user);
        ((TextView) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle();
    }

    /** From the start to the home tab as this user: splash, login, main screen with the popup and tips closed. */
    static Activity signIn(String user, String password) throws Exception {
        Activity login = afterSplash();
        logIn(login, user, password);
        Activity main = follow(login);
        if (dialog() != null) {
            dialog().dismiss();
            settle();
        }
        dismissPrompts(main);
        return main;
    }

    /**
     * Lets the main looper run until the backend's answers have arrived and been shown: about a
     * second, on the wall clock and on the device clock (so short animations such as image
     * cross-fades end).
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets time pass on the device clock (count-downs, delayed posts). */
    static void wait(Duration time) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    /** The visible texts of a screen in reading order, each in [brackets]. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString().trim();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /**
     * Taps away the one-time tooltips (material tap-target prompts) that lie over a screen, as a
     * person does: a tap outside the highlighted target dismisses a prompt.
     */
    static void dismissPrompts(Activity activity) throws InterruptedException {
        for (int round = 0; round < 5; round++) {
            java.util.List<View> prompts = new java.util.ArrayList<>();
            findPrompts(activity.getWindow().getDecorView(), prompts);
            if (prompts.isEmpty()) {
                return;
            }
            for (View prompt : prompts) {
                long now = android.os.SystemClock.uptimeMillis();
                android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0);
                prompt.dispatchTouchEvent(down);
                down.recycle();
            }
            wait(Duration.ofSeconds(1));
        }
    }

    private static void findPrompts(View v, java.util.List<View> found) {
        if (v.getClass().getName().startsWith("uk.co.samuelwall.materialtaptargetprompt.")) {
            found.add(v);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                findPrompts(group.getChildAt(i), found);
            }
        }
    }

    /**
     * The tile of a home menu entry (AdapterMenuHome's lnr_master) by its shown name, in a menu
     * list or a list of menu groups; null if the list shows no such entry.
     */
    static View menuEntry(View list, String name) {
        if (list instanceof TextView && name.contentEquals(((TextView) list).getText()) && list.getId() == R.id.tv_menu) {
            View tile = list;
            while (tile != null && tile.getId() != R.id.lnr_master) {
                tile = (View) tile.getParent();
            }
            return tile;
        }
        if (list instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) list;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = menuEntry(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The back key: the screen goes as the back press has it, and the screen below it shows again. */
    static void back(Activity activity) throws InterruptedException {
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    /** The dialog showing last, or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Draws a window's views into a PNG file (needs @GraphicsMode(NATIVE)). */
    static File screenshot(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A first frame starts what runs while drawn (image cross-fades); the device clock then
        // moves on, as between a phone's frames, and the second frame is the picture.
        root.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
