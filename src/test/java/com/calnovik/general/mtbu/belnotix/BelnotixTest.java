package com.calnovik.general.mtbu.belnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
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
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The Tower Lamp module as its home menu entries BLX01 ... BLX07 open it, with the stand-in backend running:
 * the lamps' telemetry list and review, a new repair work order, its MIO note, the GL's mechanic assignment,
 * the mechanic's takeup, obstacle and close (signed in as the mechanic p10055), the day's history; then the
 * rules and failures these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BelnotixTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in and keeps the session in the "opage" preferences as LoginNewCallback does. */
    private void signIn(String username, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", username);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(reply.toString(), reply.get("success").getAsBoolean());
            app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                    .putString("token", reply.get("token").getAsString())
                    .putString("username", username)
                    .putString("pid_user", reply.get("pid_user").getAsString())
                    .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        }
    }

    /** The home menu's entry (as GetHomeNew lists it for the signed-in user) tapped as AdapterMenuHome does: its screen, loaded. */
    private Activity entry(String applId) throws Exception {
        String token = app().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (applId.equals(m.getAppl_id())) entry = m;
        assertNotNull(applId + " is not on the home menu", entry);
        new ModuleLauncher(app(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return loaded(bringUp(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    private static Activity bringUp(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A list screen once its loading view is gone (rows, no data or the connection error shown). */
    private static Activity loaded(Activity screen) throws Exception {
        View progress = screen.findViewById(R.id.prgs_master);
        if (progress != null) waitFor(() -> progress.getVisibility() == View.GONE);
        return screen;
    }

    /** The screen the given one started last, brought up. */
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return bringUp(next);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(30);
            idle();
        }
    }

    private static String title(Activity activity) {
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The rows of a list (when it is shown), each as its texts. */
    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_pkh);
        List<String> rows = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return rows;
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /** Taps the row's part that the adapter gives its open listener. */
    private static void tapRow(Activity screen, int row, int part) {
        View item = laidOut(screen.findViewById(R.id.rv_pkh)).getChildAt(row);
        item.findViewById(part).performClick();
        idle();
    }

    /** The texts of the dialog that is up ("" when none). */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the button of the dialog that is up with that label. */
    private static void tap(String label) {
        List<View> buttons = new ArrayList<>();
        findButtons(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        for (View button : buttons) {
            if (label.contentEquals(((TextView) button).getText())) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(label + " is not offered");
    }

    private static void findButtons(View v, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.Button) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findButtons(((ViewGroup) v).getChildAt(i), found);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        if (spinner.getAdapter() == null) return items;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) items.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return items;
    }

    private static JsonObject lastBody(List<RecordedRequest> requests) {
        assertFalse("the call did not reach the backend", requests.isEmpty());
        return JsonParser.parseString(requests.get(requests.size() - 1).getBody().clone().readUtf8()).getAsJsonObject();
    }

    @Test
    public void theLampListShowsTheDistrictsTelemetryAndOpensALampReadOnly() throws Exception {
        Activity list = entry("BLX01");
        assertEquals("List Tower Lamp", title(list));
        waitFor(() -> rows(list).size() == 4);
        assertEquals("[Tower Lamp Disposal B | Disposal B | HM  | 2210 | Suhu  | 55 | Lux  | 40 | Fuel  | 12 | Ignition  | Off | OFFLINE |, "
                + "Tower Lamp Pit A | Pit A | HM  | 1520 | Suhu  | 41 | Lux  | 320 | Fuel  | 65 | Ignition  | On | ONLINE |, "
                + "Tower Lamp Hauling Road | Hauling Road KM 3 | HM  | 980 | Suhu  | 38 | Lux  | 290 | Fuel  | 80 | Ignition  | On | ONLINE |, "
                + "Tower Lamp Crusher | Crusher | HM  | 3105 | Suhu  | 44 | Lux  | 150 | Fuel  | 35 | Ignition  | On | OFFLINE |]",
                rows(list).toString());
        assertEquals("Last Update : 12 Dec 2026 20:15", text(list, R.id.txt_statistik));

        ((EditText) list.findViewById(R.id.edt_search)).setText("pit");
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).startsWith("Tower Lamp Pit A"));

        tapRow(list, 0, R.id.lnr_master);
        Activity lamp = follow(list);
        assertTrue(lamp instanceof BelnoTixAssignGL);
        assertEquals("Tower Lamp Assign GL", title(lamp));
        assertEquals("Tower Lamp Pit A", text(lamp, R.id.txttowerlamp));
        assertEquals("41", text(lamp, R.id.txtsuhu));
        assertEquals("320", text(lamp, R.id.txtlux));
        assertEquals(View.GONE, lamp.findViewById(R.id.btnsimpan).getVisibility());
        assertEquals(View.GONE, lamp.findViewById(R.id.lnr_mekanik).getVisibility());
    }

    @Test
    public void tryAgainReloadsTheLampListAfterAFailedLoad() throws Exception {
        backend.endSessions();
        Activity list = loaded(bringUp(new Intent(app(), com.calnovik.general.mtbu.belnotix.activity.BelnoTixList.class)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.failled_connect).getVisibility());
        signIn("p10001", "Pama#2024");
        list.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> rows(list).size() == 4);
        assertEquals(View.GONE, list.findViewById(R.id.failled_connect).getVisibility());
    }

    @Test
    public void theReviewListsTheLampsAndOpensOneForReview() throws Exception {
        Activity review = entry("BLX02");
        assertEquals("Tower Lamp Review", title(review));
        waitFor(() -> rows(review).size() == 4);
        assertEquals("Tl Nama    :Tower Lamp Disposal B | Status Res   :Low Fuel | Suhu          :55 | Lux            :40 | Fuel           :12 |",
                rows(review).get(0));
        tapRow(review, 0, R.id.lnr_master);
        Activity lamp = follow(review);
        assertEquals("Tower Lamp Disposal B", text(lamp, R.id.txttowerlamp));
        assertEquals("Disposal B", text(lamp, R.id.txtlokasi));
    }

    @Test
    public void aNewWorkOrderIsStoredAndWaitsForTheMio() throws Exception {
        Activity form = entry("BLX03");
        assertEquals("Insert Tower Lamp", title(form));
        Spinner lamps = form.findViewById(R.id.spn_tlid);
        Spinner places = form.findViewById(R.id.spn_lokasi);
        waitFor(() -> lamps.getAdapter() != null && places.getAdapter() != null);
        assertEquals("[TL-JIEP-01, TL-JIEP-02, TL-JIEP-03, TL-JIEP-04]", items(lamps).toString());
        assertEquals("[Pit A, Disposal B, Hauling Road KM 3, Crusher]", items(places).toString());

        // a remark is required before the confirmation
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Kolom alasan wajib diisi!"));
        assertTrue(backend.received("ServiceIMPocket/InsertWOLamp").isEmpty());
        tap("OK");

        lamps.setSelection(3);
        places.setSelection(3);
        ((EditText) form.findViewById(R.id.edt_keterangan)).setText("Lampu padam sebagian");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("Confirmation | Apakah anda yakin ingin mengajukan WO perbaikan tower lamp? | No | Yes |", dialogText());
        tap("Yes");
        waitFor(() -> dialogText().startsWith("Info"));
        assertEquals("Info | Data berhasil disimpan! | Ok |", dialogText());
        JsonObject sent = lastBody(backend.received("ServiceIMPocket/InsertWOLamp"));
        assertEquals("TL-JIEP-04", sent.get("tlid").getAsString());
        assertEquals("Crusher", sent.get("lokasi").getAsString());
        assertEquals("Lampu padam sebagian", sent.get("keterangan").getAsString());
        tap("Ok");
        assertTrue(form.isFinishing());

        Activity mio = entry("BLX04");
        assertEquals("List WO Form MIO", title(mio));
        waitFor(() -> rows(mio).size() == 2);
        String added = rows(mio).get(0).startsWith("TL-JIEP-04") ? rows(mio).get(0) : rows(mio).get(1);
        assertTrue(added, added.startsWith("TL-JIEP-04 | ") && added.endsWith(" | Pending MIO | Lampu padam sebagian |"));
    }

    @Test
    public void aLampWithAnOpenWorkOrderIsRefusedASecondOne() throws Exception {
        Activity form = entry("BLX03");
        Spinner lamps = form.findViewById(R.id.spn_tlid);
        waitFor(() -> lamps.getAdapter() != null && ((Spinner) form.findViewById(R.id.spn_lokasi)).getAdapter() != null);
        lamps.setSelection(1);
        ((EditText) form.findViewById(R.id.edt_keterangan)).setText("Masih mati");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        tap("Yes");
        waitFor(() -> dialogText().startsWith("Info"));
        assertEquals("Info | Tower lamp TL-JIEP-02 masih punya WO terbuka (WOL-0001). | Ok |", dialogText());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aWorkOrderWhoseListsFailedToLoadIsStoppedWithAWarning() throws Exception {
        backend.endSessions();
        Activity form = bringUp(new Intent(app(), com.calnovik.general.mtbu.belnotix.activity.PartInsertBelnoTix.class));
        waitFor(() -> !backend.received("ServiceIMPocket/GetPartListLokasi").isEmpty() && !backend.received("ServiceIMPocket/GetPartListTlid").isEmpty());
        idle();
        ((EditText) form.findViewById(R.id.edt_keterangan)).setText("Lampu padam sebagian");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        tap("Yes");
        assertTrue(dialogText(), dialogText().contains("Tower lamp ID dan lokasi wajib dipilih!"));
        assertTrue(backend.received("ServiceIMPocket/InsertWOLamp").isEmpty());
    }

    @Test
    public void theMioNotePassesTheWorkOrderToTheGl() throws Exception {
        Activity list = entry("BLX04");
        waitFor(() -> rows(list).size() == 1);
        assertEquals("TL-JIEP-02 | " + rows(list).get(0).split(" \\| ")[1] + " | Pending MIO | Lampu mati, fuel rendah |", rows(list).get(0));
        tapRow(list, 0, R.id.rv_master);
        Activity mio = follow(list);
        assertTrue(mio instanceof BelnoTixAssignMIO);
        waitFor(() -> text(mio, R.id.txttowerlamp).equals("TL-JIEP-02"));
        assertEquals("Disposal B", text(mio, R.id.txtlokasi));
        assertEquals("Lampu mati, fuel rendah", text(mio, R.id.txtketerangan));

        // the note is required
        mio.findViewById(R.id.btnsimpan).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Semua kolom wajib diisi!"));
        tap("OK");

        ((EditText) mio.findViewById(R.id.edtcatatangl)).setText("Isi fuel dan cek lampu");
        mio.findViewById(R.id.btnsimpan).performClick();
        idle();
        tap("Yes");
        waitFor(() -> dialogText().startsWith("Info"));
        assertEquals("Info | Data berhasil disimpan! | Ok |", dialogText());
        JsonObject sent = lastBody(backend.received("ServiceIMPocket/UpdateMIO"));
        assertEquals("WOL-0001", sent.get("pid").getAsString());
        assertEquals("Isi fuel dan cek lampu", sent.get("ketmio").getAsString());

        Activity gl = entry("BLX05");
        assertEquals("List WO Tower Lamp", title(gl));
        waitFor(() -> rows(gl).size() == 2);
        assertTrue(rows(gl).toString(), rows(gl).get(0).startsWith("TL-JIEP-02") && rows(gl).get(0).contains("Pending GL"));
    }

    @Test
    public void theGlAssignsAMechanicWhoSeesTheWorkOrder() throws Exception {
        Activity list = entry("BLX05");
        waitFor(() -> rows(list).size() == 1);
        tapRow(list, 0, R.id.rv_master);
        BelnoTixAssignGL gl = (BelnoTixAssignGL) follow(list);
        waitFor(() -> text(gl, R.id.txttowerlamp).equals("TL-JIEP-03") && gl.mekanikList != null);
        assertEquals("Cek kabel panel", text(gl, R.id.txtcatatanmio));

        // both the note and the mechanic are required
        gl.findViewById(R.id.btnsimpan).performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Semua kolom wajib diisi!"));
        tap("OK");

        gl.findViewById(R.id.btnpilihmekanik).performClick();
        idle();
        RecyclerView mechanics = laidOut(gl.popup.getContentView().findViewById(R.id.rv_gl));
        assertEquals(2, mechanics.getChildCount());
        assertEquals("10061 - Hendra Wijaya |", texts(mechanics.getChildAt(1)));
        mechanics.getChildAt(1).findViewById(R.id.rlt_master).performClick();
        idle();
        assertEquals("10061 - Hendra Wijaya", text(gl, R.id.edtmekanik));
        assertFalse(gl.popup.isShowing());

        ((EditText) gl.findViewById(R.id.edtcatatangl)).setText("Ganti kabel panel");
        gl.findViewById(R.id.btnsimpan).performClick();
        idle();
        tap("Yes");
        waitFor(() -> dialogText().startsWith("Info"));
        assertEquals("Info | Data berhasil disimpan! | Ok |", dialogText());
        JsonObject sent = lastBody(backend.received("ServiceIMPocket/UpdateGLMekanik"));
        assertEquals("WOL-0002", sent.get("pid").getAsString());
        assertEquals("10061", sent.get("nrpmek").getAsString());
        assertEquals("Ganti kabel panel", sent.get("ketgl").getAsString());
        tap("Ok");
        assertTrue(gl.isFinishing());

        Activity again = entry("BLX05");
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void theMechanicTakesUpRecordsAnObstacleAndClosesTheWorkOrder() throws Exception {
        signIn("p10055", "Lamp#55");
        Activity list = entry("BLX07");
        assertEquals("List WO Anda", title(list));
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("TL-JIEP-01") && rows(list).get(0).contains("Mekanik Assigned")
                && rows(list).get(0).contains("Menunggu crane"));
        assertEquals("p10055", backend.received("ServiceIMPocket/GetBelnoTixListByNRPMekanik").get(0).getRequestUrl().queryParameter("nrpmekanik"));

        tapRow(list, 0, R.id.rv_master);
        BelnoTixAssignForMekanik wo = (BelnoTixAssignForMekanik) follow(list);
        assertEquals("Form Progress Mekanik", title(wo));
        waitFor(() -> "MULAI TAKEUP".equals(text(wo, R.id.btnsimpanperubahan)));
        assertEquals("Tiang miring", text(wo, R.id.txtketerangan));
        assertEquals("Kerjakan shift pagi", text(wo, R.id.txtcatatangl));

        wo.findViewById(R.id.btnsimpanperubahan).performClick();
        idle();
        assertEquals("Confirmation | Apakah anda yakin ingin memulai waktu Takeup? | No | Yes |", dialogText());
        tap("Yes");
        waitFor(() -> dialogText().contains("Waktu takeup dimulai!"));
        assertEquals("WOL-0003", lastBody(backend.received("ServiceIMPocket/ProgressMekanik")).get("pid").getAsString());
        assertTrue(backend.received("ServiceIMPocket/DoneMekanik").isEmpty());
        tap("Ok");
        waitFor(() -> "CLOSE WO".equals(text(wo, R.id.btnsimpanperubahan)));

        ((EditText) wo.findViewById(R.id.edtupdatekendala)).setText("Crane datang jam 10");
        wo.findViewById(R.id.btnupdatekendala).performClick();
        waitFor(() -> dialogText().contains("Kendala dan waktunya berhasil terrecord ke system!"));
        assertEquals("Crane datang jam 10", lastBody(backend.received("ServiceIMPocket/KendalaMekanik")).get("kendala").getAsString());
        tap("Ok");

        wo.findViewById(R.id.btnsimpanperubahan).performClick();
        idle();
        assertEquals("Confirmation | Apakah anda yakin ingin mengclosekan WO ini? | No | Yes |", dialogText());
        tap("Yes");
        waitFor(() -> dialogText().contains("WO berhasil di closekan!"));
        tap("Ok");
        assertTrue(wo.isFinishing());

        Activity again = entry("BLX07");
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void onlyTheAssignedMechanicMayStartTheTakeup() throws Exception {
        Intent intent = new Intent(app(), BelnoTixAssignForMekanik.class).putExtra("pid", "WOL-0003");
        BelnoTixAssignForMekanik wo = (BelnoTixAssignForMekanik) bringUp(intent);
        waitFor(() -> "MULAI TAKEUP".equals(text(wo, R.id.btnsimpanperubahan)));
        wo.findViewById(R.id.btnsimpanperubahan).performClick();
        idle();
        tap("Yes");
        waitFor(() -> dialogText().startsWith("Info"));
        assertEquals("Info | WO WOL-0003 tidak di-assign ke anda. | Ok |", dialogText());
        assertFalse(wo.isFinishing());
    }

    @Test
    public void theHistoryShowsTheDaysPendingAndDoneWorkOrders() throws Exception {
        Activity history = entry("BLX06");
        assertEquals("History WO Tower Lamp", title(history));
        waitFor(() -> rows(history).size() == 2);
        assertTrue(rows(history).toString(), rows(history).toString().contains("Pending MIO") && rows(history).toString().contains("Pending GL"));
        String day = backend.received("ServiceIMPocket/GetBelnoTixListByTanggal").get(0).getRequestUrl().queryParameter("tanggal");
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date()), day);

        ((Spinner) history.findViewById(R.id.spnstatuswo)).setSelection(1);
        waitFor(() -> rows(history).size() == 1);
        assertTrue(rows(history).get(0), rows(history).get(0).startsWith("TL-JIEP-01") && rows(history).get(0).contains("Done"));

        // a done row opens the mechanic's form read-only
        tapRow(history, 0, R.id.rv_master);
        Activity done = follow(history);
        assertEquals("Review Progress Mekanik", title(done));
        assertEquals(View.GONE, done.findViewById(R.id.btnsimpanperubahan).getVisibility());
        assertFalse(done.findViewById(R.id.edtupdatekendala).isEnabled());
    }

    @Test
    public void anExpiredSessionShowsTheConnectionError() throws Exception {
        backend.endSessions();
        Activity list = loaded(bringUp(new Intent(app(), com.calnovik.general.mtbu.belnotix.activity.PartListBelnoTix.class).putExtra("list", "list")));
        assertEquals(View.VISIBLE, list.findViewById(R.id.failled_connect).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rv_pkh).getVisibility());
    }

    @Test
    public void theMechanicsFormIsNotLeftBehindTheSpinnerWhenItsListIsRefused() throws Exception {
        backend.endSessions();
        bringUp(new Intent(app(), BelnoTixAssignForMekanik.class).putExtra("pid", "WOL-0003"));
        waitFor(() -> !backend.received("ServiceIMPocket/GetListMekanik").isEmpty());
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void aTakeupTheServerAnswersWithAnErrorShowsTheSystemError() throws Exception {
        signIn("p10055", "Lamp#55");
        BelnoTixAssignForMekanik wo = (BelnoTixAssignForMekanik) bringUp(new Intent(app(), BelnoTixAssignForMekanik.class).putExtra("pid", "WOL-0003"));
        waitFor(() -> "MULAI TAKEUP".equals(text(wo, R.id.btnsimpanperubahan)));
        backend.endSessions();
        wo.findViewById(R.id.btnsimpanperubahan).performClick();
        idle();
        tap("Yes");
        waitFor(() -> dialogText().startsWith("Info"));
        assertTrue(dialogText(), dialogText().contains("Maaf ada kendala pada sistem."));
        assertEquals("MULAI TAKEUP", text(wo, R.id.btnsimpanperubahan));
    }
}
