package com.calnovik.general.jiep.menu_malam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calnovik.general.jiep.menu_malam.activity.MenuMalam;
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

import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The night-meal order MenuMalam as the home menu opens it (GEN58): an order of two overtime kinds sent,
 * kept and listed back, the next one started without kinds and refused once the session has ended; the form's
 * rule (no kind picked: nothing sent) and another user's list, which holds none of it.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuMalamTest {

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

    /**
     * GEN58: two kinds picked in the dialog, sent as two entries, the success shown and both listed back; the next order
     * starts without kinds, and one sent after the session has ended is reported as refused.
     */
    @Test
    public void orderOfTwoKindsIsKeptAndListedBack() throws Exception {
        MenuMalam screen = (MenuMalam) open("GEN58");
        waitFor(() -> screen.jenisList.size() == 3);
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());

        screen.nrpInput.setText("10045");
        screen.namaInput.setText("Budi Santoso");
        screen.jenisInput.performClick();
        AlertDialog kinds = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = kinds.getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(2), 2, 2);
        kinds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Lembur Malam, Lembur Hari Libur", screen.jenisInput.getText().toString());

        screen.submitButton.performClick();
        waitFor(() -> screen.orders.size() == 2);
        assertTrue(dialogText().contains("2 pesanan menu malam untuk Budi Santoso tersimpan"));
        assertEquals("", screen.nrpInput.getText().toString());
        JsonArray sent = JsonParser.parseString(backend.received("MobileAppsServices/InsertMalem").get(0).getBody().readUtf8()).getAsJsonArray();
        assertEquals(2, sent.size());
        assertEquals("Lembur Hari Libur", sent.get(1).getAsJsonObject().get("JENIS_LEMBUR").getAsString());

        screen.orderList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.orderList.layout(0, 0, 1080, 1920);
        View row = screen.orderList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Budi Santoso", ((TextView) row.findViewById(com.calnovik.onepama.general.R.id.nama)).getText().toString());
        assertEquals("10045 | PLANT | Lembur Malam", ((TextView) row.findViewById(com.calnovik.onepama.general.R.id.info)).getText().toString());
        assertEquals(View.GONE, screen.emptyText.getVisibility());

        // the next order starts without kinds: none picked anew, nothing is sent
        screen.nrpInput.setText("10046");
        screen.namaInput.setText("Andi Wijaya");
        screen.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("NRP, nama dan jenis lembur harus diisi"));
        assertEquals(1, backend.received("MobileAppsServices/InsertMalem").size());

        // a kind picked and sent once the session has ended: the refusal is reported
        screen.jenisInput.performClick();
        kinds = (AlertDialog) ShadowDialog.getLatestDialog();
        kinds.getListView().performItemClick(kinds.getListView().getChildAt(1), 1, 1);
        kinds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.endSessions();
        screen.submitButton.performClick();
        waitFor(() -> backend.received("MobileAppsServices/InsertMalem").size() == 2 && dialogText().contains("Maaf ada kendala pada sistem"));
    }

    /** No kind picked: the form refuses and nothing is sent; the order kept is listed to its sender only. */
    @Test
    public void orderWithoutKindIsRefusedAndOrdersAreTheSenders() throws Exception {
        MenuMalam screen = (MenuMalam) open("GEN58");
        waitFor(() -> screen.jenisList.size() == 3);
        screen.nrpInput.setText("10045");
        screen.namaInput.setText("Budi Santoso");
        screen.submitButton.performClick();
        idle();
        assertTrue(dialogText().contains("NRP, nama dan jenis lembur harus diisi"));
        assertTrue(backend.received("MobileAppsServices/InsertMalem").isEmpty());

        // an order of p10001 kept through the backend, asked by his nrp as the program's login keeps it; p10003's list of the day holds none of it
        JsonObject order = new JsonObject();
        order.addProperty("NRP", "10045");
        order.addProperty("NAME", "Budi Santoso");
        order.addProperty("JENIS_LEMBUR", "Lembur Malam");
        order.addProperty("DATE_LEMBUR", MenuMalam.today() + "T00:00:00");
        JsonArray orders = new JsonArray();
        orders.add(order);
        JsonObject kept = post("MobileAppsServices/InsertMalem?user=10001", orders).getAsJsonObject();
        assertTrue(kept.get("status").getAsBoolean());
        order.addProperty("JENIS_LEMBUR", "Lembur Pagi");
        assertEquals("Jenis lembur Lembur Pagi tidak dikenal", post("MobileAppsServices/InsertMalem?user=p10001", orders).getAsJsonObject().get("remarks").getAsString());

        signIn("p10003", "Shops#77");
        MenuMalam other = (MenuMalam) open("GEN58");
        waitFor(() -> other.progressLayout.getVisibility() == View.GONE);
        assertEquals(0, other.orders.size());
        assertEquals(View.VISIBLE, other.emptyText.getVisibility());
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

    /** The texts of the dialog shown last. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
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
