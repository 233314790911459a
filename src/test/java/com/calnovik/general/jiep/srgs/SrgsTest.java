package com.calnovik.general.jiep.srgs;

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
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.srgs.activity.CreateNewSRGS;
import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;
import com.calnovik.general.jiep.srgs.activity.StatusIndexActivity;
import com.calnovik.general.jiep.srgs.model.ClsListTransaksi;
import com.calnovik.onepama.general.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.srgs.checklist.TransaksiAdapter;
import backend.StandInBackend;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * SRGS indexes as the home menu opens them (entry SRG01): creating an index of a kind, district
 * and period, filling its checklist and submitting it, and an answer that needs a PICA; then the
 * rules and error paths these rest on. The stand-in backend runs for each case.
 */
@RunWith(RobolectricTestRunner.class)
public class SrgsTest {

    private StandInBackend backend;
    private String token;
    private JsonObject entry;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals("SRG01")) entry = m.getAsJsonObject();
        }
        assertNotNull(entry);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** Create: the entry's screen lists the kinds and districts; kind, district and period chosen, the index is created and opens in the form. */
    @Test
    public void menuEntryCreatesAnIndexAndOpensItsChecklist() throws Exception {
        FormPengisianIndexActivity form = createIndex(1);   // HSE, JIEP, December 2024

        JsonObject sent = JsonParser.parseString(last("ServiceFlus/PostAddSRGSIndex").getBody().readUtf8()).getAsJsonObject();
        assertEquals("KAT-01", sent.get("pid_kategori").getAsString());
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        assertEquals("202412", sent.get("periode").getAsString());
        assertEquals("HSE-0002", sent.get("transaction_no").getAsString());
        assertEquals(token, last("ServiceFlus/PostAddSRGSIndex").getHeader("Authorization"));

        RecordedRequest asked = last("ServiceFlus/GetDataChecklistIndex");
        assertEquals("KAT-01", asked.getRequestUrl().queryParameter("spid_kategori"));
        assertEquals("202412", asked.getRequestUrl().queryParameter("speriode"));
        assertEquals("IDX-0002", asked.getRequestUrl().queryParameter("spid_index"));
        assertEquals("HSE-0002", text(form, R.id.tv_no_transaksi));
        assertEquals("Pengisian Checklist Index", form.getSupportActionBar().getTitle().toString());
        RecyclerView groups = form.recyclerView;
        layOut(groups);
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("APD", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_name_katagori)).getText().toString());
        assertEquals("Housekeeping", ((TextView) groups.getChildAt(1).findViewById(R.id.tv_name_katagori)).getText().toString());
        assertEquals(4, form.postItems.size());
        assertEquals("YA", form.postItems.get(0).getJawaban());      // a radio button starts at YA
        assertEquals("Baik", form.postItems.get(1).getJawaban());    // a combo box at its second choice
    }

    /** Fill and submit: the answers given in the rows are posted with save "1"; the index is then submitted and keeps them. */
    @Test
    public void filledChecklistIsSubmitted() throws Exception {
        FormPengisianIndexActivity form = createIndex(1);
        View housekeeping = expand(form, 1);
        RecyclerView rows = housekeeping.findViewById(R.id.rv_mechanic);
        layOut(rows);
        answerScore(rows.getChildAt(0), "4");
        waitFor(() -> backend.received("ServiceFlus/GetCheckIsPica").size() == 1 && "4".equals(form.postItems.get(2).getJawaban()));
        ((EditText) rows.getChildAt(1).findViewById(R.id.edt_freetext)).setText("Area bersih");

        View apd = expand(form, 0);
        RecyclerView apdRows = apd.findViewById(R.id.rv_mechanic);
        layOut(apdRows);
        apdRows.getChildAt(0).findViewById(R.id.rb_tidak).performClick();
        apdRows.getChildAt(0).findViewById(R.id.rb_ya).performClick();

        form.submitButton.performClick();
        confirm("Konfirmasi");
        confirm(form.getString(R.string.success));
        assertTrue(form.isFinishing());

        JsonArray posted = JsonParser.parseString(last("ServiceFlus/PostAddSRGSIndexDetail").getBody().readUtf8()).getAsJsonArray();
        assertEquals(4, posted.size());
        for (JsonElement row : posted) {
            assertEquals("1", row.getAsJsonObject().get("save").getAsString());
            assertEquals("IDX-0002", row.getAsJsonObject().get("pid_index").getAsString());
        }
        assertEquals("YA", posted.get(0).getAsJsonObject().get("jawaban").getAsString());
        assertEquals("Area bersih", posted.get(3).getAsJsonObject().get("jawaban").getAsString());

        JsonObject kept = get("ServiceFlus/GetDataChecklistIndex?spid_kategori=KAT-01&speriode=202412&spid_index=IDX-0002");
        assertEquals("4", kept.getAsJsonArray("list_data").get(2).getAsJsonObject().get("jawaban").getAsString());
        JsonObject again = postJson("ServiceFlus/PostAddSRGSIndexDetail", posted);
        assertFalse(again.get("status").getAsBoolean());
        assertEquals("Index HSE-0002 sudah disubmit", again.get("remarks").getAsString());
    }

    /** PICA: a low score needs a PICA; its form posts problem, corrective action and due date, and the answer comes back to the checklist. */
    @Test
    public void lowScoreAsksForAPicaThatIsKeptWithTheAnswer() throws Exception {
        FormPengisianIndexActivity form = createIndex(1);
        RecyclerView rows = expand(form, 1).findViewById(R.id.rv_mechanic);
        layOut(rows);
        answerScore(rows.getChildAt(0), "2");
        waitFor(() -> dialogTitled("Info") != null);
        assertEquals("2", last("ServiceFlus/GetCheckIsPica").getRequestUrl().queryParameter("sjawaban"));
        assertEquals("", form.postItems.get(2).getJawaban());            // not taken before the PICA
        confirm("Info");

        Intent opened = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("ITM-0201", opened.getStringExtra("pid_item"));
        assertEquals("IDX-0002", opened.getStringExtra("pid_index"));
        assertEquals("2", opened.getStringExtra("jawaban"));
        StatusIndexActivity pica = Robolectric.buildActivity(StatusIndexActivity.class, opened).setup().get();
        pica.problemEdit.setText("Tumpahan oli di workshop");
        pica.correctiveEdit.setText("Pasang drip tray");
        pica.dueDateEdit.setText("2024-12-20");
        pica.submitButton.performClick();
        confirm(pica.getString(R.string.success));
        assertTrue(pica.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pica).getResultCode());

        JsonObject sent = JsonParser.parseString(last("ServiceFlus/PostAddSRGSIndexDetail").getBody().readUtf8()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("0", sent.get("save").getAsString());
        assertEquals("Pasang drip tray", sent.get("corrective_action").getAsString());

        shadowOf(form).receiveResult(opened, Activity.RESULT_OK, shadowOf(pica).getResultIntent());
        assertEquals("2", form.postItems.get(2).getJawaban());
        JsonObject withPica = get("ServiceFlus/GetListOutCloseDetail?spid_index=IDX-0002");
        JsonObject row = withPica.getAsJsonArray("data_detail").get(0).getAsJsonObject();
        assertEquals("ITM-0201", row.get("pid_item").getAsString());
        assertEquals("Tumpahan oli di workshop", row.get("problem_identification").getAsString());
        assertEquals("2024-12-20", row.get("due_date").getAsString());
    }

    /** A transaction row (TransaksiAdapter) opens its index's PICA items read-only: answer, problem, corrective action, due date. */
    @Test
    public void transactionRowShowsTheIndexsPicaItems() throws Exception {
        ClsListTransaksi.Datum row = new ClsListTransaksi.Datum();
        row.pid = "IDX-0001";
        row.transaction_no = "HSE-0001";
        row.jenis_index = "Index HSE Site";
        row.name = "Dewi Anggraini";
        row.periode = "202411";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new TransaksiAdapter(host, java.util.Collections.singletonList(row), 1));
        layOut(list);
        assertEquals("Periode : November 2024", ((TextView) list.getChildAt(0).findViewById(R.id.tv_periode)).getText().toString());
        list.getChildAt(0).performClick();

        FormPengisianIndexActivity form = (FormPengisianIndexActivity) follow(host);
        waitFor(() -> form.subKategoriAdapter != null);
        assertEquals("IDX-0001", last("ServiceFlus/GetListOutCloseDetail").getRequestUrl().queryParameter("spid_index"));
        assertEquals("HSE-0001", text(form, R.id.tv_no_transaksi));
        assertEquals(View.GONE, form.submitButton.getVisibility());
        assertEquals(1, form.postItems.size());
        assertEquals("TIDAK", form.postItems.get(0).getJawaban());
        View apd = expand(form, 0);
        RecyclerView items = apd.findViewById(R.id.rv_mechanic);
        layOut(items);
        assertEquals("Pekerja memakai APD lengkap\nProblem : Dua pekerja tanpa kacamata\nCorrective Action : Briefing APD\nDue Date : 2024-11-30",
                ((TextView) items.getChildAt(0).findViewById(R.id.tv_deskripsi)).getText().toString());
        assertTrue(((android.widget.RadioButton) items.getChildAt(0).findViewById(R.id.rb_tidak)).isChecked());
        assertFalse(items.getChildAt(0).findViewById(R.id.rb_ya).isEnabled());
    }

    // ---- rules and error paths ----

    /** An index of a kind, district and period that already has one is refused, and the create screen stays. */
    @Test
    public void secondIndexOfTheSamePeriodIsRefused() throws Exception {
        CreateNewSRGS create = openCreate();
        choose(create, 0, 0);
        create.periodeSpinner.setSelection(0);      // November 2024: HSE-0001 exists for JIEP
        confirm("Konfirmasi");
        waitFor(() -> dialogTitled(create.getString(com.calnovik.onepama.R.string.oops)) != null);
        assertEquals("Index HSE distrik JIEP periode 202411 sudah dibuat (HSE-0001)",
                dialogTitled(create.getString(com.calnovik.onepama.R.string.oops)).getContentText());
        assertFalse(create.loadingDialog._dialog.isShowing());
        assertFalse(create.isFinishing());
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }

    /** Submit needs every item answered: the score and free text left empty stop it before any request. */
    @Test
    public void submitWithAnUnansweredItemIsStopped() throws Exception {
        FormPengisianIndexActivity form = createIndex(1);
        form.submitButton.performClick();
        SweetAlertDialog told = dialogTitled(form.getString(com.calnovik.onepama.R.string.oops));
        assertNotNull(told);
        assertEquals("Pastikan Item Terisi semuaa", told.getContentText());
        assertTrue(backend.received("ServiceFlus/PostAddSRGSIndexDetail").isEmpty());
    }

    /** The PICA form needs problem, corrective action and due date; nothing is posted without them. */
    @Test
    public void picaWithoutCorrectiveActionIsStopped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusIndexActivity.class)
                .putExtra("pid_item", "ITM-0101").putExtra("pid_index", "IDX-0001").putExtra("jawaban", "TIDAK");
        StatusIndexActivity pica = Robolectric.buildActivity(StatusIndexActivity.class, intent).setup().get();
        pica.problemEdit.setText("APD kurang");
        pica.dueDateEdit.setText("2024-12-20");
        pica.submitButton.performClick();
        assertEquals("Problem Identification, Corrective Action dan Due Date wajib diisi",
                dialogTitled(pica.getString(com.calnovik.onepama.R.string.oops)).getContentText());
        assertTrue(backend.received("ServiceFlus/PostAddSRGSIndexDetail").isEmpty());
        assertFalse(pica.isFinishing());
    }

    /** An expired session: the kinds are refused (401) and the screen says so. */
    @Test
    public void expiredSessionIsRefused() throws Exception {
        backend.endSessions();
        CreateNewSRGS create = openCreate();
        waitFor(() -> dialogTitled(create.getString(com.calnovik.onepama.R.string.oops)) != null);
        assertEquals("Error Code: 401", dialogTitled(create.getString(com.calnovik.onepama.R.string.oops)).getContentText());
        assertEquals(0, create.jenisIndexList.size());
    }

    // ---- helpers ----

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        token = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().get("token").getAsString();
        // as LoginNewCallback keeps it
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token).commit();
    }

    /** A tap on the home menu entry SRG01: ModuleLauncher with the entry the home reply lists. */
    private CreateNewSRGS openCreate() throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return (CreateNewSRGS) follow(homeTab);
    }

    private void choose(CreateNewSRGS create, int kind, int district) throws InterruptedException {
        waitFor(() -> create.jenisIndexSpinner.getCount() == 2);
        create.jenisIndexSpinner.setSelection(kind);
        waitFor(() -> create.periodeSpinner.getCount() > 0 && !create.transactionNo.isEmpty());
        create.distrikSpinner.setSelection(district);
    }

    /** The create job up to the form it opens on the new index. */
    private FormPengisianIndexActivity createIndex(int period) throws Exception {
        CreateNewSRGS create = openCreate();
        choose(create, 0, 0);
        assertEquals("HSE-0002", create.transactionNo);
        assertEquals("December 2024", create.periodeSpinner.getAdapter().getItem(1));
        create.periodeSpinner.setSelection(period);
        confirm("Konfirmasi");
        waitFor(() -> dialogTitled("Success") != null);
        assertEquals("Index HSE-0002 berhasil dibuat", dialogTitled("Success").getContentText());
        confirm("Success");
        assertTrue(create.isFinishing());
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("status", -1));
        assertEquals("IDX-0002", next.getStringExtra("pid"));
        FormPengisianIndexActivity form = Robolectric.buildActivity(FormPengisianIndexActivity.class, next).setup().get();
        waitFor(() -> form.kategoriAdapter != null);
        return form;
    }

    /** Taps a group's header open and lays out its rows. */
    private View expand(FormPengisianIndexActivity form, int group) {
        layOut(form.recyclerView);
        View row = form.recyclerView.getChildAt(group);
        row.findViewById(R.id.lnr_header_unit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        layOut(form.recyclerView);
        return form.recyclerView.getChildAt(group);
    }

    private static void answerScore(View row, String score) {
        EditText field = row.findViewById(R.id.edt_numerik);
        field.setText(score);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private Activity follow(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<Activity> controller = Robolectric.buildActivity(type, next).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The showing sweet-alert dialog with that title, or null. */
    private static SweetAlertDialog dialogTitled(String title) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof SweetAlertDialog && shown.get(i).isShowing()
                    && title.equals(((SweetAlertDialog) shown.get(i)).getTitleText())) {
                return (SweetAlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** Waits for the dialog with that title and taps its confirm button. */
    private static void confirm(String title) throws InterruptedException {
        waitFor(() -> dialogTitled(title) != null);
        dialogTitled(title).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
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

    private JsonObject get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    private JsonObject postJson(String route, JsonElement body) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }
}
