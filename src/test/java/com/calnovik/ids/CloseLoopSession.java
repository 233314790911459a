package com.calnovik.ids;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.FixedHosts;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The stand-in backend (with the IDS host that ServiceIDS names by a fixed address), a user signed
 * in the way LoginNew leaves the session in SecurePreferences, and the home menu's Close Loop
 * entry opened the way AdapterMenuHome opens it (ModuleLauncher with the entry's class string).
 */
final class CloseLoopSession {
    final StandInBackend backend = new StandInBackend();
    final FixedHosts hosts = new FixedHosts(backend, "ids.example");
    final Application app = RuntimeEnvironment.getApplication();
    String token;

    CloseLoopSession() throws Exception {
        CloseLoop.posTitle = null;
        backend.start();
        backend.pointApiUrls();
        hosts.start();
    }

    void close() throws Exception {
        hosts.shutdown();
        backend.shutdown();
    }

    /** Signs in at the backend's token route and keeps the session as LoginNewCallback does. */
    void signIn(String username, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(reply.toString(), reply.get("success").getAsBoolean());
            token = reply.get("token").getAsString();
            SecurePreferences prefs = new SecurePreferences(app);
            prefs.putString2("token", token);
            prefs.putString2("nrp", username.substring(1));
            prefs.putString2("pnrp", username);
            prefs.putString2("name", reply.get("name").getAsString());
            prefs.putString2("district", reply.get("district").getAsString());
        }
    }

    /** The home menu's entry (GetHomeNew through the app's own service) opened by ModuleLauncher: the intent it starts. */
    Intent openMenuEntry(String applId) throws Exception {
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        assertNotNull(home);
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) {
            if (applId.equals(m.getAppl_id())) entry = m;
        }
        assertNotNull("menu entry " + applId, entry);
        new ModuleLauncher(app, entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the screen did not get there in 10 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts shown in the dialog that is up now ("" when none). */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return String.join(" | ", texts);
    }

    /** Clicks the dialog's button with this text. */
    static void clickDialogButton(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("button " + text, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
