package com.calnovik.reids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.reids.activity.ReIDSDailyDrabeTra;
import com.calnovik.reids.activity.ReIDSHome;
import com.calnovik.reids.activity.ReIDSInputDrabeTra;
import com.calnovik.reids.activity.ReIDSVerifikasiDrabeTra;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The IDS dewatering home (DPM07) with the stand-in backend: the cards the user's category grants, and the
 * daily settling pond job (a day's readings entered, listed in the month, then verified), with its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class IdsHomeTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private void login(String user, String password) throws Exception {
        JsonObject reply = JsonParser.parseString(post("core.company.example/api/token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district", reply.get("district").getAsString());
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).commit();
    }

    /** DPM07 as p10001 (SUPER USER): every granted card shows, the inputs are handed on, Closed Loop opens the close-loop screen. */
    @Test
    public void homeShowsTheGrantedCardsAndHandsOnTheInputRights() throws Exception {
        login("p10001", "Pama#2024");
        ReIDSHome home = (ReIDSHome) openMenuEntry("DPM07");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && "SUPER USER".equals(home.userCategory));
        for (View card : new View[]{home.manualWaterLevelCard, home.manualFlowMeterCard, home.p2hCard, home.timesheetCard, home.dailyDrabeTraCard}) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }
        home.manualFlowMeterCard.performClick();
        Intent flow = shadowOf(home).getNextStartedActivity();
        assertEquals("com.calnovik.digitalpump.activity.ManualFlowMeterActivity", flow.getComponent().getClassName());
        assertTrue(flow.getBooleanExtra("blInputManualFlowMeter", false));
        assertEquals("SUPER USER", flow.getStringExtra("strKategoriUser"));
        home.findViewById(R.id.btn_closed_loop).performClick();
        assertEquals(CloseLoop.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** p10002 (USER) is granted the water level only: the other cards stay hidden and its input right is off. */
    @Test
    public void homeHidesWhatTheCategoryDoesNotGrant() throws Exception {
        login("p10002", "Welcome1");
        ReIDSHome home = (ReIDSHome) openMenuEntry("DPM07");
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && "USER".equals(home.userCategory));
        assertEquals(View.VISIBLE, home.manualWaterLevelCard.getVisibility());
        assertEquals(View.GONE, home.p2hCard.getVisibility());
        assertEquals(View.GONE, home.dailyDrabeTraCard.getVisibility());
        home.manualWaterLevelCard.performClick();
        assertTrue(!shadowOf(home).getNextStartedActivity().getBooleanExtra("blInputManualWaterLevel", false));
    }

    /**
     * The settling pond job from the home card: today's readings of JIEP's two ponds are entered and sent,
     * the month's list shows the day (mean TSS and pH, not verified), and its verification marks it OK.
     */
    @Test
    public void settlingPondReadingsAreEnteredListedAndVerified() throws Exception {
        login("p10001", "Pama#2024");
        ReIDSHome home = (ReIDSHome) openMenuEntry("DPM07");
        waitFor(() -> "SUPER USER".equals(home.userCategory) && home.dailyDrabeTraCard.getVisibility() == View.VISIBLE);
        home.dailyDrabeTraCard.performClick();
        ReIDSDailyDrabeTra daily = (ReIDSDailyDrabeTra) follow(home);
        waitFor(() -> daily.districtSpinner.getAdapter() != null);
        // Android reports the first district as selected once the spinner has its adapter, then the month.
        daily.onItemSelected(daily.districtSpinner, null, 0, 0);
        daily.onItemSelected(daily.monthSpinner, null, daily.monthSpinner.getSelectedItemPosition(), 0);
        waitFor(() -> daily.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("0.0 %", daily.achievementText.getText().toString());

        shadowOf(daily).clickMenuItem(R.id.action_add);
        ReIDSInputDrabeTra input = (ReIDSInputDrabeTra) follow(daily);
        waitFor(() -> input.districtSpinner.getAdapter() != null);
        input.onItemSelected(input.districtSpinner, null, 0, 0);
        RecyclerView ponds = loaded(input.recyclerView);
        assertEquals(2, ponds.getAdapter().getItemCount());
        String[][] values = {{"7.2", "150"}, {"6.8", "170"}};
        for (int i = 0; i < 2; i++) {
            View row = ponds.getChildAt(i);
            ((EditText) row.findViewById(R.id.edt_avg_ph)).setText(values[i][0]);
            ((EditText) row.findViewById(R.id.edt_avg_tss)).setText(values[i][1]);
            ((EditText) row.findViewById(R.id.edt_avg_debit)).setText("40");
            GridView first = row.findViewById(R.id.grid_chemical_1), second = row.findViewById(R.id.grid_chemical_2);
            first.performItemClick(null, 0, 0);
            second.performItemClick(null, 1, 1);
        }
        input.submitButton.performClick();
        confirm();
        waitFor(() -> !backend.received("ServiceDigitalPump/submitDailySettlingPound").isEmpty());
        JsonArray sent = JsonParser.parseString(last("ServiceDigitalPump/submitDailySettlingPound").getBody().clone().readUtf8()).getAsJsonArray();
        assertEquals(2, sent.size());
        assertEquals("SP Pit 3 Utara", sent.get(0).getAsJsonObject().get("lokasi_sp").getAsString());
        assertEquals("Kapur", sent.get(0).getAsJsonObject().get("chemical_1").getAsString());
        assertEquals("PAC", sent.get(0).getAsJsonObject().get("chemical_2").getAsString());
        assertEquals(today(), sent.get(1).getAsJsonObject().get("tanggal").getAsString());

        daily.loadData();
        waitFor(() -> daily.drabeTraList.getVisibility() == View.VISIBLE && daily.drabeTraList.getAdapter().getItemCount() == 1);
        RecyclerView days = loaded(daily.drabeTraList);
        View day = days.getChildAt(0);
        assertEquals("TSS : 160", ((TextView) day.findViewById(R.id.text_nilai_tss)).getText().toString());
        assertEquals("PH : 7.0", ((TextView) day.findViewById(R.id.text_nilai_ph)).getText().toString());
        assertEquals("Belum Verifikasi", ((TextView) day.findViewById(R.id.text_status)).getText().toString());

        day.performClick();
        ReIDSVerifikasiDrabeTra verify = (ReIDSVerifikasiDrabeTra) follow(daily);
        waitFor(() -> verify.verifikasiSettlingPonds.size() == 2);
        verify.btnVerifikasi.performClick();
        confirm();
        waitFor(() -> !backend.received("ServiceDigitalPump/submitDailySettlingPoundVerification").isEmpty());
        daily.loadData();
        waitFor(() -> daily.drabeTraList.getVisibility() == View.VISIBLE && "OK".equals(text(laidOut(daily.drabeTraList).getChildAt(0), R.id.text_status)));
    }

    /** The backend's rules on a day's readings: a second reading of a pond that day, a pH out of range and an unknown pond are refused. */
    @Test
    public void pondReadingsAreRefusedByTheRules() throws Exception {
        login("p10001", "Pama#2024");
        String row = "{\"dstrct_code\":\"JIEP\",\"lokasi_sp\":\"%s\",\"tanggal\":\"" + today() + "\",\"nilai_avg_ph\":%s,\"nilai_avg_tss\":150,\"is_no_activity\":false}";
        assertTrue(post("site.company.example/api/ServiceDigitalPump/submitDailySettlingPound", "[" + String.format(row, "SP Pit 3 Utara", "7.1") + "]").contains("\"status\":true"));
        assertTrue(post("site.company.example/api/ServiceDigitalPump/submitDailySettlingPound", "[" + String.format(row, "SP Pit 3 Utara", "7.3") + "]").contains("sudah diinput"));
        assertTrue(post("site.company.example/api/ServiceDigitalPump/submitDailySettlingPound", "[" + String.format(row, "SP Pit 3 Selatan", "15") + "]").contains("PH harus 1-14"));
        assertTrue(post("site.company.example/api/ServiceDigitalPump/submitDailySettlingPound", "[" + String.format(row, "SP Lain", "7") + "]").contains("tidak ada"));
    }

    // ---- helpers ----

    private String post(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path).post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("Authorization", token);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId, entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Taps the confirm button of the sweet-alert style dialog that is up. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), "Lanjutkan");
        assertNotNull("no Lanjutkan", button);
        button.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The list once its answer is shown, laid out so that its rows exist. */
    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return laidOut(list);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertTrue(route + " not called", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Readings whose send was refused stay on the phone; entered again with new values, the new values are sent. */
    @Test
    public void pondReadingsEnteredAgainAfterARefusedSendAreSentWithTheNewValues() throws Exception {
        login("p10001", "Pama#2024");
        for (String ph : new String[]{"7.2", "7.4"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReIDSInputDrabeTra.class)
                    .putExtra("header", "Input Daily Settling Pond").putExtra("strKategoriUser", "SUPER USER");
            ReIDSInputDrabeTra input = Robolectric.buildActivity(ReIDSInputDrabeTra.class, intent).setup().get();
            waitFor(() -> input.districtSpinner.getAdapter() != null);
            input.onItemSelected(input.districtSpinner, null, 0, 0);
            RecyclerView ponds = loaded(input.recyclerView);
            for (int i = 0; i < 2; i++) {
                View row = ponds.getChildAt(i);
                ((EditText) row.findViewById(R.id.edt_avg_ph)).setText(ph);
                ((EditText) row.findViewById(R.id.edt_avg_tss)).setText("150");
                ((GridView) row.findViewById(R.id.grid_chemical_1)).performItemClick(null, 0, 0);
                ((GridView) row.findViewById(R.id.grid_chemical_2)).performItemClick(null, 1, 1);
            }
            if (ph.equals("7.2")) backend.endSessions();   // the first send is refused
            int sends = backend.received("ServiceDigitalPump/submitDailySettlingPound").size();
            input.submitButton.performClick();
            confirm();
            waitFor(() -> backend.received("ServiceDigitalPump/submitDailySettlingPound").size() > sends);
            if (ph.equals("7.2")) login("p10001", "Pama#2024");
        }
        JsonArray sent = JsonParser.parseString(last("ServiceDigitalPump/submitDailySettlingPound").getBody().clone().readUtf8()).getAsJsonArray();
        assertEquals(2, sent.size());
        assertEquals(7.4, sent.get(0).getAsJsonObject().get("nilai_avg_ph").getAsDouble(), 0.001);
        assertEquals(7.4, sent.get(1).getAsJsonObject().get("nilai_avg_ph").getAsDouble(), 0.001);
    }

    /** A total begun with a lone "." and the chemicals picked survive a redraw of the rows and are sent as entered. */
    @Test
    public void chemicalsPickedAndATotalBegunWithAPointAreSentAfterTheRowsAreRedrawn() throws Exception {
        login("p10001", "Pama#2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReIDSInputDrabeTra.class)
                .putExtra("header", "Input Daily Settling Pond").putExtra("strKategoriUser", "SUPER USER");
        ReIDSInputDrabeTra input = Robolectric.buildActivity(ReIDSInputDrabeTra.class, intent).setup().get();
        waitFor(() -> input.districtSpinner.getAdapter() != null);
        input.onItemSelected(input.districtSpinner, null, 0, 0);
        RecyclerView ponds = loaded(input.recyclerView);
        for (int i = 0; i < 2; i++) {
            View row = ponds.getChildAt(i);
            ((EditText) row.findViewById(R.id.edt_avg_ph)).setText("7.2");
            ((EditText) row.findViewById(R.id.edt_avg_tss)).setText("150");
            ((GridView) row.findViewById(R.id.grid_chemical_1)).performItemClick(null, 0, 0);
            ((GridView) row.findViewById(R.id.grid_chemical_2)).performItemClick(null, 1, 1);
            EditText total = row.findViewById(R.id.edt_total_jml_1);
            total.setText(".");
            total.setText(".5");
        }
        ponds.getAdapter().notifyDataSetChanged();
        laidOut(ponds);
        input.submitButton.performClick();
        confirm();
        waitFor(() -> !backend.received("ServiceDigitalPump/submitDailySettlingPound").isEmpty());
        JsonArray sent = JsonParser.parseString(last("ServiceDigitalPump/submitDailySettlingPound").getBody().clone().readUtf8()).getAsJsonArray();
        assertEquals("Kapur", sent.get(0).getAsJsonObject().get("chemical_1").getAsString());
        assertEquals("PAC", sent.get(1).getAsJsonObject().get("chemical_2").getAsString());
        assertEquals(0.5, sent.get(0).getAsJsonObject().get("total_chemical_1").getAsDouble(), 0.001);
    }
}
