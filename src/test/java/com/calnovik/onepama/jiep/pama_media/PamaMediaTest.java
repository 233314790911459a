package com.calnovik.onepama.jiep.pama_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.pama_media.activity.PamaMedia;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * PAMA media as the home menu opens it (MDA01): the bulletins and the view points listed on their
 * tabs from the backend, a bulletin's content opened from its row; an unknown session shows both tabs' failed view.
 */
@RunWith(RobolectricTestRunner.class)
public class PamaMediaTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).putString("username", "p10001").commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** MDA01: both lists from the backend on their tabs; a bulletin's row shows its content. */
    @Test
    public void bulletinsAndViewPointsAreListedAndABulletinOpens() throws Exception {
        PamaMedia media = opened("MDA01");
        await("the lists", () -> media.buletinFragment.scrollView.getVisibility() == View.VISIBLE
                && media.viewPointFragment.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("PAMA Media", media.getSupportActionBar().getTitle().toString());
        assertEquals(token, backend.received("ServicePamaMedia/GetListBuletin").get(0).getHeader("Authorization"));
        assertEquals(1, backend.received("ServicePamaMedia/GetListMagazine").size());
        List<String> bulletins = rows(media, media.buletinFragment.recyclerView);
        assertEquals(List.of("Buletin Juni 2024", "Buletin Mei 2024"), bulletins);

        media.buletinFragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView content = find(dialog.getWindow().getDecorView(), WebView.class);
        assertNotNull(content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Peresmian workshop baru"));
        dialog.dismiss();

        media.viewPager.setCurrentItem(1);
        idle();
        assertEquals(List.of("Budaya Keselamatan di Lapangan", "Tambang Digital", "Reklamasi dan Lingkungan"),
                rows(media, media.viewPointFragment.recyclerView));
    }

    /** A token the server does not know: neither list is answered and both tabs show the failed view. */
    @Test
    public void anUnknownSessionShowsTheFailedViewOnBothTabs() throws Exception {
        new SecurePreferences(app()).putString2("token", "no-session");
        PamaMedia media = opened("MDA01");
        await("the failed views", () -> media.buletinFragment.failedConnectLayout.getVisibility() == View.VISIBLE
                && media.viewPointFragment.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, media.buletinFragment.progressLayout.getVisibility());
        assertEquals(View.GONE, media.viewPointFragment.scrollView.getVisibility());
        assertEquals(View.GONE, media.viewPointFragment.noDataLayout.getVisibility());
    }

    private PamaMedia opened(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError(applId + " is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        PamaMedia activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(PamaMedia.class), next).setup().get();
        idle();
        return activity;
    }

    private static List<String> rows(PamaMedia media, RecyclerView list) {
        View decor = media.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            found.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return found;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private JsonElement call(String path, String json) throws Exception {
        String url = backend.url() + (path.startsWith("core.") ? path : "core.company.example/api/" + path);
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }
}
