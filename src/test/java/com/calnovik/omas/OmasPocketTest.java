package com.calnovik.omas;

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
import android.widget.TextView;

import com.calnovik.omas.activity.FormKesepakatanMtbu;
import com.calnovik.omas.activity.MainOmas;
import com.calnovik.omas.activity.OPAWearableActionOmas;
import com.calnovik.omas.activity.OmasNotAttend;
import com.calnovik.onepama.helper.SecurePreferences;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The OMAS pocket screens that no screen of the first commit hosts, written from their callers: the OPA wearable
 * registration form (OMS45), today's absence (OMS46) and the OMAS start that opens the agreement (OMS47), each from its
 * home menu entry with the stand-in backend; then the rules they rest on. p10001's district JIEP.
 */
@RunWith(RobolectricTestRunner.class)
public class OmasPocketTest {

    private static final String WEARABLES = "ServiceImPocket/ReadDataWearable";
    private static final String WEARABLE_OF_NRP = "ServiceImPocket/ReadDataWearableByNRP";
    private static final String WEARABLE_UPDATE = "ServiceImPocket/UpdateDataWearable";
    private static final String REASONS = "ServiceImPocket/GetReasonNotAttend";
    private static final String NOT_ATTEND = "ServiceImPocket/SubmitNotAttend";
    private static final String AGREEMENT_TEXT = "ServiceImPocket/getRDescKesepakatanMTBU";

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

    /** OMS45: a worker looked up by NRP fills the form (group, status, period, note); saved NON AKTIF with a note, the
     *  registration reaches the backend, which reads it back so, and Ok closes the form. */
    @Test
    public void wearableRegistrationIsLookedUpAndSaved() throws Exception {
        OPAWearableActionOmas form = (OPAWearableActionOmas) open("OMS45");
        waitFor(() -> !backend.received(WEARABLES).isEmpty() && form.remarkItems.size() == 4);
        assertEquals("[MGMT PLANT, OPERATOR GD, OPERATOR HD, TRANS BUS]", form.remarkItems.toString());
        form.edtNrp.setText("10007");
        form.findViewById(R.id.pickUser).performClick();
        waitFor(() -> !backend.received(WEARABLE_OF_NRP).isEmpty() && day(80).contentEquals(form.edtTanggalStop.getText()));
        assertEquals("Rahmat Hidayat", form.edtNama.getText().toString());
        assertEquals("OPERATOR GD", form.spnRemark.getSelectedItem());
        assertEquals("AKTIF", form.spnStatus.getSelectedItem());
        assertEquals(day(-10), form.edtTanggalStart.getText().toString());

        form.spnStatus.setSelection(1);
        form.edtKeterangan.setText("Strap diganti");
        form.btnSubmit.performClick();
        waitFor(() -> dialogText().contains("Data OPA wearable Rahmat Hidayat tersimpan"));
        JsonObject sent = JsonParser.parseString(last(WEARABLE_UPDATE).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10007", sent.get("nrp").getAsString());
        assertFalse(sent.get("active").getAsBoolean());
        assertEquals("OPERATOR GD", sent.get("remark").getAsString());
        JsonObject stored = get("ServiceImPocket/ReadDataWearableByNRP?nrp=10007").getAsJsonObject();
        assertFalse(stored.get("active").getAsBoolean());
        assertEquals("Strap diganti", stored.get("remarks").getAsString());
        tapDialogButton();
        assertTrue(form.isFinishing());
    }

    /** The form asks for a looked-up worker before it sends anything; the backend refuses a period ending before it
     *  starts, and the form stays open with the refusal. */
    @Test
    public void wearableFormRules() throws Exception {
        OPAWearableActionOmas form = (OPAWearableActionOmas) open("OMS45");
        waitFor(() -> form.remarkItems.size() == 4);
        form.btnSubmit.performClick();
        waitFor(() -> dialogText().contains("Pastikan pilih dulu NRP!"));
        assertTrue(backend.received(WEARABLE_UPDATE).isEmpty());

        form.edtNrp.setText("10001");
        form.findViewById(R.id.pickUser).performClick();
        waitFor(() -> "Andi Saputra".contentEquals(form.edtNama.getText()) && day(60).contentEquals(form.edtTanggalStop.getText()));
        form.edtTanggalStop.setText(day(-40));
        form.btnSubmit.performClick();
        waitFor(() -> dialogText().contains("Tanggal akhir pakai sebelum tanggal awal pakai"));
        assertFalse(form.isFinishing());
    }

    /** OMS46: the server's reasons fill the spinner; today's absence is sent with the reason and note under the caller's
     *  NRP and Ok closes the screen; a second report of the day is refused and the screen stays; Close leaves it. */
    @Test
    public void absenceIsReportedOnceADay() throws Exception {
        OmasNotAttend screen = (OmasNotAttend) open("OMS46");
        waitFor(() -> !backend.received(REASONS).isEmpty() && screen.statusSpinner.getAdapter() != null
                && screen.statusSpinner.getAdapter().getCount() == 3);
        assertEquals("Sakit", screen.statusSpinner.getSelectedItem());
        screen.statusSpinner.setSelection(1);
        screen.keteranganEditText.setText("Anak sakit");
        screen.submitButton.performClick();
        waitFor(() -> dialogText().contains("Tidak hadir " + day(0) + " (Izin Keluarga) tersimpan"));
        JsonObject sent = JsonParser.parseString(last(NOT_ATTEND).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("NA-2", sent.get("pid").getAsString());
        assertEquals("Anak sakit", sent.get("keterangan").getAsString());
        tapInDialog("Ok");
        assertTrue(screen.isFinishing());

        OmasNotAttend again = (OmasNotAttend) open("OMS46");
        waitFor(() -> again.statusSpinner.getAdapter() != null && again.statusSpinner.getAdapter().getCount() == 3);
        again.submitButton.performClick();
        waitFor(() -> dialogText().contains("sudah dilaporkan (Izin Keluarga)"));
        assertFalse(again.isFinishing());
        again.closeButton.performClick();
        assertTrue(again.isFinishing());
    }

    /** OMS47: the OMAS start asks the agreement text of its type and opens the agreement form with its title and
     *  paragraph; a type with no agreement shows the failure and opens nothing. */
    @Test
    public void omasStartOpensTheAgreementOfItsType() throws Exception {
        MainOmas start = (MainOmas) open("OMS47");
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertTrue(backend.received(AGREEMENT_TEXT).get(0).getPath().contains("type=MTBU"));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(FormKesepakatanMtbu.class.getName(), next.getComponent().getClassName());
        assertEquals("Kesepakatan Kerja Aman MTBU", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("paragraph").startsWith("Saya bersedia mematuhi aturan keselamatan kerja"));

        MainOmas other = Robolectric.buildActivity(MainOmas.class, new Intent().putExtra("type", "ZZZ")).setup().get();
        waitFor(() -> backend.received(AGREEMENT_TEXT).size() == 2 && "Check Data Failed".equals(snackbar(other)));
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    private static String snackbar(Activity screen) {
        View text = screen.getWindow().getDecorView().findViewById(com.calnovik.onepama.R.id.snackbar_text);
        return text == null ? "" : ((TextView) text).getText().toString();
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
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("token", token);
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
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** The info dialog's button, whose text the code leaves empty. */
    private static void tapDialogButton() {
        idle();
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null);
        assertNotNull("no button in the dialog: " + dialogText(), button);
        button.performClick();
        idle();
    }

    private static void tapInDialog(String text) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogText());
        view.performClick();
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The view showing the text; for null, the first visible button. */
    private static View find(View view, String text) {
        if (text == null ? view instanceof android.widget.Button && view.getVisibility() == View.VISIBLE
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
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
