package com.calnovik.inpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the device and the rest of the app do around the INPRO screens in a test: a device id, a
 * signed-in session as the login leaves it (the backend's token and the user's data in the secure
 * preferences), the home menu's entry as the backend sends it, screens started from the intents
 * the app sends, the main looper run while the backend answers, and what is on screen read back.
 */
final class InproHost {

    private InproHost() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Backend started with the ApiUrls addresses pointed at it, and the device's id set. */
    static StandInBackend backend() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        StandInBackend backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        return backend;
    }

    private static JsonElement call(StandInBackend backend, String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** The login's result on the device: the session of the backend's login reply in the secure preferences, as LoginNewCallback stores it. */
    static String signIn(StandInBackend backend, String username, String password) throws Exception {
        JsonObject reply = call(backend, "core.company.example/api/token", null,
                "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        if (!reply.get("success").getAsBoolean()) throw new AssertionError("login refused: " + reply);
        SecurePreferences prefs = new SecurePreferences(app());
        String token = reply.get("token").getAsString();
        prefs.putString2("token", token);
        prefs.putString2("nrp", username.substring(1));
        prefs.putString2("pnrp", username);
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("district", reply.get("district").getAsString());
        prefs.putString2("pid_user", reply.get("pid_user").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
        return token;
    }

    /** The home menu entry with this appl_id as the backend's home reply sends it. */
    static JsonObject homeEntry(StandInBackend backend, String token, String applId) throws Exception {
        JsonArray menu = call(backend, "core.company.example/api/ServiceHome/GetHomeNew", token, null)
                .getAsJsonObject().getAsJsonArray("menu");
        for (JsonElement e : menu) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(applId + " is not in the home menu");
    }

    /** The intent the app started last (from the given activity, or from the application when null). */
    static Intent nextStarted(Activity from) {
        Intent intent = from == null ? shadowOf(app()).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was started");
        return intent;
    }

    /** Brings up the activity the intent names, as the system does when the app starts it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The screen the given one started last, brought up. */
    static <T extends Activity> T follow(Activity from) throws Exception {
        return InproHost.<T>start(nextStarted(from)).get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the backend's answers arrive on it), at most 60 s. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    /** The texts of the shown TextViews (buttons too) under the view, in layout order. */
    static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), found);
        }
    }

    /** Lays the screen out at a phone's size, as the first frame after a change does. */
    static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    static String screen(Activity activity) {
        layout(activity);
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    /** The row of a list on the screen at this position (the list laid out first). */
    static View row(Activity activity, int listId, int position) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("the list has no row " + position);
        return holder.itemView;
    }

    /** The texts of a list's rows, each row's texts joined with " | ". */
    static List<String> rows(Activity activity, int listId) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        List<String> found = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    /** The dialog shown last, or null. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? "" : String.join(" | ", texts(dialog.getWindow().getDecorView()));
    }

    /** Taps the shown view with this text in the latest dialog. */
    static void tapInDialog(String text) {
        Dialog dialog = dialog();
        if (dialog == null) throw new AssertionError("no dialog is showing");
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogText());
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
