package com.calnovik.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The GoFood site order GoFoodSite as the home menu opens it (GEN62): the caller, his division and two kinds
 * sent, kept and listed back; the form's rule (no kind picked: nothing sent) and the backend's refusal of another user.
 */
@RunWith(RobolectricTestRunner.class)
public class GoFoodSiteTest {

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

    /** GEN62: the caller filled in, his division picked from the server's, two kinds sent as two entries and listed back. */
    @Test
    public void orderOfTwoKindsIsKeptAndListedBack() throws Exception {
        GoFoodSite screen = (GoFoodSite) open("GEN62");
        waitFor(() -> screen.masterLayout.getVisibility() == View.VISIBLE && screen.jenisLemburList.size() == 3 && screen.nrpEdit.length() > 0);
        assertEquals("10001", screen.nrpEdit.getText().toString());
        assertEquals("Andi Saputra", screen.namaEdit.getText().toString());
        assertEquals(3, screen.devisiSpinner.getCount());
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        screen.devisiSpinner.setSelection(0);

        screen.jenisEdit.performClick();
        AlertDialog kinds = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = kinds.getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(2), 2, 2);
        kinds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Lembur Malam, Lembur Hari Libur", screen.jenisEdit.getText().toString());

        screen.submitButton.performClick();
        waitFor(() -> screen.sites.size() == 2);
        assertEquals("2 pesanan GoFood site untuk Andi Saputra tersimpan", ShadowToast.getTextOfLatestToast());
        JsonArray sent = JsonParser.parseString(backend.received("GoFoodSite/InsertMalem").get(0).getBody().readUtf8()).getAsJsonArray();
        assertEquals("Lembur Hari Libur", sent.get(1).getAsJsonObject().get("jenis_lembur").getAsString());

        screen.historyList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.historyList.layout(0, 0, 1080, 1920);
        View row = screen.historyList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Andi Saputra", ((TextView) row.findViewById(com.calnovik.onepama.general.R.id.nama)).getText().toString());
        assertEquals("10001 | PLANT | Lembur Malam", ((TextView) row.findViewById(com.calnovik.onepama.general.R.id.info)).getText().toString());
        assertEquals(View.GONE, screen.emptyText.getVisibility());
    }

    /** No kind picked: the form refuses and nothing is sent; an order for another user, or of an unknown division, is refused. */
    @Test
    public void orderWithoutKindOrForAnotherUserIsRefused() throws Exception {
        GoFoodSite screen = (GoFoodSite) open("GEN62");
        waitFor(() -> screen.masterLayout.getVisibility() == View.VISIBLE && screen.nrpEdit.length() > 0);
        screen.submitButton.performClick();
        idle();
        assertEquals("NRP, nama, divisi dan jenis lembur harus diisi", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("GoFoodSite/InsertMalem").isEmpty());

        JsonObject order = new JsonObject();
        order.addProperty("nrp", "10001");
        order.addProperty("nama", "Andi Saputra");
        order.addProperty("divisi", "PLANT");
        order.addProperty("jenis_lembur", "Lembur Malam");
        order.addProperty("tanggal_req", GoFoodSite.today());
        JsonArray orders = new JsonArray();
        orders.add(order);
        assertEquals("User tidak sesuai", post("GoFoodSite/InsertMalem?user=p10003", orders).getAsJsonObject().get("remarks").getAsString());
        order.addProperty("divisi", "MARKETING");
        assertEquals("Divisi MARKETING tidak dikenal", post("GoFoodSite/InsertMalem?user=10001", orders).getAsJsonObject().get("remarks").getAsString());
        assertEquals(0, post("GoFoodSite/getDetailHistoryGoFoodSite?user=10001&stanggal=" + GoFoodSite.today(), new JsonArray()).getAsJsonArray().size());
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
                .putString("token", token).putString("username", user).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry the backend sends). */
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
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private JsonElement post(String route, JsonElement body) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
