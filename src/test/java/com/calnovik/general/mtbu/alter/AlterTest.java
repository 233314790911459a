package com.calnovik.general.mtbu.alter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.AlterMenu;
import com.calnovik.general.mtbu.alter.activity.AlterListLokasi;
import com.calnovik.general.mtbu.alter.activity.AlterSummary;
import com.calnovik.general.mtbu.alter.activity.AlterSummaryListUnit;
import com.calnovik.general.mtbu.alter.activity.FormListBenderaAlter;
import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;
import com.calnovik.general.mtbu.alter.activity.PreviewAlterLV;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Alter as the home menu opens it (ALT01, AlterMenu): the location list opens a location's
 * free flags, a flag opens the form where a unit takes it; the summary counts the day's flags per location and a
 * location opens its units; then the rules the form rests on. alter.json holds Pit Barat (Bendera 1-3), Pit Timur
 * (Bendera 1, 4; BUS-01 took Bendera 4 today) and Hauling KM 10, the units LV-101, LV-102, BUS-01 and JIEP's passengers.
 */
@RunWith(RobolectricTestRunner.class)
public class AlterTest {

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

    /** ALT01, List Alter: every location; a location's row opens its flags that no unit holds today. */
    @Test
    public void locationListOpensTheFreeFlags() throws Exception {
        AlterListLokasi list = (AlterListLokasi) menuButton(R.id.rlt_alter_list);
        waitFor(() -> list.sectionList.getVisibility() == View.VISIBLE && list.sectionAdapter.getItemCount() == 3);
        assertEquals("Pit Timur", text(row(list.sectionList, 1), R.id.txt_lokasi));

        row(list.sectionList, 1).findViewById(R.id.rv_master).performClick();
        FormListBenderaAlter flags = (FormListBenderaAlter) next(list);
        waitFor(() -> flags.flagList.getVisibility() == View.VISIBLE);
        assertEquals("Pit Timur", last("ServiceAlter/GetListBenderaAlter").getRequestUrl().queryParameter("lokasi"));
        assertEquals(1, flags.flagAdapter.getItemCount());
        assertEquals("Bendera 1", text(row(flags.flagList, 0), R.id.txt_brand));
    }

    /** A flag's form: an LV with a passenger picked from the popup takes the flag; the backend stores it and the
     *  location's list no longer offers it. */
    @Test
    public void takingAFlagReachesTheBackend() throws Exception {
        InputUnitAlter form = form("Pit Barat", 0);
        assertEquals("Bendera 1", form.infoText.getText().toString());
        form.categorySpinner.setSelection(1);
        form.passengerCountField.setText("2");
        form.destinationField.setText("Inspeksi jalan");
        form.departureTimeField.setText("08:00");
        pickPassenger(form, "10002 - Rahmat Hidayat");

        form.addButton.performClick();
        assertTrue(dialogShows("Ambil bendera ini?"));
        clickDialogButton("Yes");
        waitFor(() -> dialogShows("Bendera berhasil di ambil!"));
        JsonObject sent = JsonParser.parseString(last("ServiceAlter/Insert").getBody().readUtf8()).getAsJsonObject();
        assertEquals("Pit Barat", sent.get("lokasi").getAsString());
        assertEquals("Bendera 1", sent.get("bendera").getAsString());
        assertEquals("LV-101", sent.get("nama_lv").getAsString());
        assertEquals("10002 - Rahmat Hidayat", sent.get("listpenumpang").getAsString());
        clickDialogButton("Ok");
        assertTrue(form.isFinishing());

        JsonElement free = get("ServiceAlter/GetListBenderaAlter?lokasi=Pit%20Barat");
        assertEquals(2, free.getAsJsonArray().size());
    }

    /** A passenger chosen in the popup stays chosen (cyan) when a search shows the list again, and a second tap
     *  takes them off the list again. */
    @Test
    public void aChosenPassengerStaysChosenAcrossASearch() throws Exception {
        InputUnitAlter form = form("Pit Barat", 0);
        form.addPassengerButton.performClick();
        idle();
        View popup = form.popupWindow.getContentView();
        RecyclerView people = popup.findViewById(R.id.rv_gl);
        int at = 0;
        while (!text(row(people, at), R.id.nama_gl).equals("10002 - Rahmat Hidayat")) at++;
        row(people, at).findViewById(R.id.rlt_master).performClick();
        popup.findViewById(R.id.search).performClick();
        EditText search = popup.findViewById(R.id.searchText);
        int all = people.getAdapter().getItemCount();
        search.setText("Rahmat");
        waitFor(() -> people.getAdapter().getItemCount() == 1);
        search.setText("");
        waitFor(() -> people.getAdapter().getItemCount() == all);
        assertEquals(Color.CYAN, ((ColorDrawable) row(people, at).getBackground()).getColor());

        row(people, at).findViewById(R.id.rlt_master).performClick();
        popup.findViewById(R.id.check).performClick();
        idle();
        assertEquals("", form.passengerField.getText().toString());
    }

    /** ALT01, Summary Alter: today's buses and LVs per location; a location opens the units that took its flags. */
    @Test
    public void summaryCountsTodaysFlagsAndOpensTheUnits() throws Exception {
        AlterSummary summary = (AlterSummary) menuButton(R.id.rlt_alter_summary);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        waitFor(() -> summary.sectionList.getVisibility() == View.VISIBLE && summary.sectionAdapter.getItemCount() == 3);
        assertEquals(today, last("ServiceAlter/GetListDataLokasiSummary").getRequestUrl().queryParameter("tanggal"));
        View pitTimur = row(summary.sectionList, 1);
        assertEquals("Pit Timur", text(pitTimur, R.id.txt_lokasi));
        assertEquals("1", text(pitTimur, R.id.txt_actual));
        assertEquals("0", text(pitTimur, R.id.txt_plan));

        pitTimur.findViewById(R.id.rv_master).performClick();
        AlterSummaryListUnit units = (AlterSummaryListUnit) next(summary);
        waitFor(() -> units.sectionList.getVisibility() == View.VISIBLE);
        RecordedRequest asked = last("ServiceAlter/GetListDataAlterInOut");
        assertEquals(today, asked.getRequestUrl().queryParameter("tanggal"));
        assertEquals("Pit Timur", asked.getRequestUrl().queryParameter("lokasi"));
        View unit = row(units.sectionList, 0);
        assertEquals("BUS-01", text(unit, R.id.tv_name));
        assertEquals("Bendera: Bendera 4", text(unit, R.id.tv_bendera));
    }

    /** A location's flags that fail to load (no connection) show Try again, which lists them once the connection is back. */
    @Test
    public void flagListTriesAgainAfterAFailedConnection() throws Exception {
        AlterListLokasi list = (AlterListLokasi) menuButton(R.id.rlt_alter_list);
        waitFor(() -> list.sectionList.getVisibility() == View.VISIBLE && list.sectionAdapter.getItemCount() == 3);
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:9/api/";
        row(list.sectionList, 1).findViewById(R.id.rv_master).performClick();
        FormListBenderaAlter flags = (FormListBenderaAlter) next(list);
        waitFor(() -> flags.connectFailedView.getVisibility() == View.VISIBLE && flags.loadingView.getVisibility() == View.GONE);

        ApiUrls.siteUrl = site;
        flags.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> flags.flagList.getVisibility() == View.VISIBLE);
        assertEquals(1, flags.flagAdapter.getItemCount());
        assertEquals(View.GONE, flags.connectFailedView.getVisibility());
    }

    /** The form's rules: an empty required field sends nothing; a flag another unit took meanwhile is refused with
     *  the backend's reason and the form stays. */
    @Test
    public void formRulesRefuseTheFlag() throws Exception {
        InputUnitAlter form = form("Pit Barat", 0);
        form.categorySpinner.setSelection(1);
        form.addButton.performClick();
        assertTrue(dialogShows("Pastikan semua kolom diisi!"));
        assertTrue(backend.received("ServiceAlter/Insert").isEmpty());

        JsonObject other = new JsonObject();
        other.addProperty("lokasi", "Pit Barat");
        other.addProperty("bendera", "Bendera 1");
        other.addProperty("nama_lv", "LV-102");
        other.addProperty("jumlahpenumpang", "1");
        Request taken = new Request.Builder().url(backend.url() + "app.company.example/api/ServiceAlter/Insert").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), other.toString())).build();
        assertTrue(new OkHttpClient().newCall(taken).execute().body().string().contains("true"));

        form.passengerCountField.setText("2");
        form.destinationField.setText("Inspeksi jalan");
        form.departureTimeField.setText("08:00");
        pickPassenger(form, "10001 - Andi Saputra");
        form.addButton.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogShows("Bendera Bendera 1 sudah diambil LV-102"));
        assertFalse(form.isFinishing());
    }

    /** ALT05, Alter Unit: the picked location's units of today; the user who took a flag leaves the alter after a
     *  confirmation, the backend frees the flag and the reloaded list no longer shows the unit. */
    @Test
    public void takerLeavesTheAlter() throws Exception {
        takeDirectly("Pit Barat", "Bendera 1", "LV-102");
        // the app compares the row's nrp with the stored login name, which at the site is the NRP (as PresensiTest)
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("username", "10001").commit();
        PreviewAlterLV preview = (PreviewAlterLV) open("ALT05");
        waitFor(() -> preview.sectionList.getVisibility() == View.VISIBLE && preview.unitAdapter.getItemCount() == 1);
        assertEquals("Pit Barat", last("ServiceAlter/GetListDataAlter").getRequestUrl().queryParameter("lokasi"));
        assertEquals("Unit: LV-102", text(row(preview.sectionList, 0), R.id.tv_name));

        row(preview.sectionList, 0).findViewById(R.id.lnr_master).performClick();
        assertTrue(dialogShows("Apakah anda yakin ingin keluar dari alter?"));
        clickDialogButton("Yes");
        waitFor(() -> dialogShows("Data unit berhasil dihapus!"));
        JsonObject sent = JsonParser.parseString(last("ServiceAlter/Out").getBody().readUtf8()).getAsJsonObject();
        assertEquals("LV-102", sent.get("nama_lv").getAsString());
        int lists = backend.received("ServiceAlter/GetListDataAlter").size();
        clickDialogButton("Ok");
        waitFor(() -> backend.received("ServiceAlter/GetListDataAlter").size() > lists && preview.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, preview.unitAdapter.getItemCount());
        assertEquals(3, get("ServiceAlter/GetListBenderaAlter?lokasi=Pit%20Barat").getAsJsonArray().size());
    }

    /** Only the user who took the flag may leave: another's unit gets the app's refusal and no call; the backend
     *  refuses another's unit and one that holds no flag today. */
    @Test
    public void onlyTheTakerLeaves() throws Exception {
        PreviewAlterLV preview = (PreviewAlterLV) open("ALT05");
        // the first location's own load (Pit Barat, no units) has answered before Pit Timur is picked
        waitFor(() -> preview.locations.size() == 3 && preview.emptyView.getVisibility() == View.VISIBLE);
        preview.locationSpinner.setSelection(1);
        waitFor(() -> preview.sectionList.getVisibility() == View.VISIBLE && preview.unitAdapter.getItemCount() == 1);
        assertEquals("BUS-01", text(row(preview.sectionList, 0), R.id.tv_name));
        row(preview.sectionList, 0).findViewById(R.id.lnr_master).performClick();
        assertTrue(dialogShows("Maaf anda buka pengambil bendera ini!"));
        assertTrue(backend.received("ServiceAlter/Out").isEmpty());

        assertTrue(post("ServiceAlter/Out", "{\"pid\":\"ALT-1\"}").contains("bukan pengambil"));
        assertTrue(post("ServiceAlter/Out", "{\"pid\":\"ALT-2\"}").contains("tidak ditemukan"));
        assertEquals(1, get("ServiceAlter/GetListDataAlter?lokasi=Pit%20Timur").getAsJsonArray().size());
    }

    // ---- helpers ----

    /** The signed-in user's unit takes a flag today, sent as InputUnitAlter sends it. */
    private void takeDirectly(String lokasi, String bendera, String lv) throws Exception {
        JsonObject take = new JsonObject();
        take.addProperty("lokasi", lokasi);
        take.addProperty("bendera", bendera);
        take.addProperty("nama_lv", lv);
        take.addProperty("jumlahpenumpang", "1");
        assertTrue(post("ServiceAlter/Insert", take.toString()).contains("true"));
    }

    private String post(String route, String json) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Opens ALT01's menu and taps one of its two buttons. */
    private Activity menuButton(int id) throws Exception {
        AlterMenu menu = (AlterMenu) open("ALT01");
        menu.findViewById(id).performClick();
        return next(menu);
    }

    /** The location's flag list (List Alter, the location's row) and the form of the flag in the given row. */
    private InputUnitAlter form(String lokasi, int flagRow) throws Exception {
        AlterListLokasi list = (AlterListLokasi) menuButton(R.id.rlt_alter_list);
        waitFor(() -> list.sectionList.getVisibility() == View.VISIBLE && list.sectionAdapter.getItemCount() == 3);
        int at = 0;
        while (!text(row(list.sectionList, at), R.id.txt_lokasi).equals(lokasi)) at++;
        row(list.sectionList, at).findViewById(R.id.rv_master).performClick();
        FormListBenderaAlter flags = (FormListBenderaAlter) next(list);
        waitFor(() -> flags.flagList.getVisibility() == View.VISIBLE);
        row(flags.flagList, flagRow).findViewById(R.id.rv_master).performClick();
        InputUnitAlter form = (InputUnitAlter) next(flags);
        waitFor(() -> form.passengerList != null && form.dropdownAdapter != null);
        return form;
    }

    /** Taps the passenger in the popup of the add-passenger button and confirms it. */
    private static void pickPassenger(InputUnitAlter form, String passenger) throws Exception {
        form.addPassengerButton.performClick();
        idle();
        View popup = form.popupWindow.getContentView();
        RecyclerView people = popup.findViewById(R.id.rv_gl);
        int at = 0;
        while (!text(row(people, at), R.id.nama_gl).equals(passenger)) at++;
        row(people, at).findViewById(R.id.rlt_master).performClick();
        popup.findViewById(R.id.check).performClick();
        idle();
        assertEquals(passenger, form.passengerField.getText().toString());
    }

    private static Activity next(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        return start(sent);
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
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
        Intent sent = shadowOf(homeTab).getNextStartedActivity();
        assertNotNull("no screen started", sent);
        assertEquals(entry.get("appl_name").getAsString(), sent.getStringExtra("header"));
        return start(sent);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** Whether the latest dialog shows this text. */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text, false) != null;
    }

    private static void clickDialogButton(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true);
        assertNotNull("no button " + text, button);
        button.performClick();
        idle();
    }

    private static View find(View v, String text, boolean button) {
        if (v instanceof TextView && (!button || v instanceof Button) && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError | RuntimeException notYet) {
                // a call not made or an answer not drawn yet
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** A flag taken after the session ended is refused (401): the form shows the system error and stays open. */
    @Test
    public void refusedTakeShowsTheSystemError() throws Exception {
        InputUnitAlter form = form("Pit Barat", 0);
        form.categorySpinner.setSelection(1);
        form.passengerCountField.setText("2");
        form.destinationField.setText("Inspeksi jalan");
        form.departureTimeField.setText("08:00");
        pickPassenger(form, "10002 - Rahmat Hidayat");
        backend.endSessions();
        form.addButton.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogShows("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"));
        assertFalse(form.isFinishing());
    }
}
