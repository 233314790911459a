package com.calnovik.omas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnovik.omas.activity.ListPocketWind;
import com.calnovik.onepama.omas.R;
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

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The wind of a location (OMS48, ListPocketWind, written from its callers) from its home menu entry with the stand-in
 * backend; then the failure it rests on. p10001's district JIEP.
 */
@RunWith(RobolectricTestRunner.class)
public class OmasWindTest {

    private static final String LATEST = "ServiceImPocket/getPocketVwRWindResume";
    private static final String LATEST_AGAIN = "ServiceImPocket/getPocketVwRWindResumeDua";
    private static final String OF_DAY = "ServiceImPocket/getPocketVwRWind";

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** OMS48: the location's latest reading above (sunny for "Cerah") and today's readings by hour below, asked for
     *  the entry's location and today. */
    @Test
    public void windOfTheLocationIsShown() throws Exception {
        ListPocketWind screen = (ListPocketWind) open("OMS48");
        waitFor(() -> !backend.received(LATEST).isEmpty() && !backend.received(OF_DAY).isEmpty()
                && screen.loadingLayout.getVisibility() == View.GONE && screen.adapter != null
                && screen.recyclerView.getVisibility() == View.VISIBLE && "31 C".contentEquals(screen.temperatureText.getText()));
        assertTrue(backend.received(OF_DAY).get(0).getPath().contains("tanggal=" + day(0)));
        assertTrue(backend.received(LATEST).get(0).getPath().contains("lokasi=PIT-3"));
        assertEquals("PIT-3", screen.locationText.getText().toString());
        assertEquals("Disposal Area Pit 3 East", screen.subLocationText.getText().toString());
        assertEquals("Angin selatan 15 km/h", screen.windDescText.getText().toString());
        assertEquals(View.VISIBLE, screen.sunnyImage.getVisibility());
        assertEquals(View.GONE, screen.cloudyImage.getVisibility());
        assertEquals(View.VISIBLE, screen.titleLayout.getVisibility());
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(2, screen.adapter.getItemCount());
        View first = screen.recyclerView.getChildAt(0);
        assertEquals(day(0), ((TextView) first.findViewById(R.id.tanggal)).getText().toString());
        assertEquals("06:00", ((TextView) first.findViewById(R.id.jam)).getText().toString());
        assertEquals("8 km/h", ((TextView) first.findViewById(R.id.wind_speed)).getText().toString());
    }

    /** A location with no readings shows the no-data layout, no list; a refused load (session over) shows the failure
     *  layout, whose tap (signed in again) asks again (getPocketVwRWindResumeDua and the day) and shows the readings. */
    @Test
    public void noDataAndRetryAfterFailure() throws Exception {
        ListPocketWind empty = Robolectric.buildActivity(ListPocketWind.class, new Intent().putExtra("lokasi", "PIT-9")).setup().get();
        waitFor(() -> backend.received(LATEST).size() == 1 && backend.received(OF_DAY).size() == 1
                && empty.noDataLayout.getVisibility() == View.VISIBLE && empty.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        backend.endSessions();
        ListPocketWind screen = Robolectric.buildActivity(ListPocketWind.class, new Intent().putExtra("lokasi", "PIT-3")).setup().get();
        waitFor(() -> backend.received(LATEST).size() == 2 && backend.received(OF_DAY).size() == 2
                && screen.failedLayout.getVisibility() == View.VISIBLE && screen.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        signIn("p10001", "Pama#2024");
        screen.failedLayout.performClick();
        waitFor(() -> backend.received(LATEST_AGAIN).size() == 1 && screen.adapter != null
                && screen.recyclerView.getVisibility() == View.VISIBLE && "31 C".contentEquals(screen.temperatureText.getText())
                && screen.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.failedLayout.getVisibility());
        assertEquals(2, screen.adapter.getItemCount());
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user.substring(1)).putString("plogin", user).commit();
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals("PIT-3", next.getStringExtra("lokasi"));
        return Robolectric.buildActivity(ListPocketWind.class, next).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
