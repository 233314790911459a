package com.calnovik.general.jiep.cnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.cnm.activity.CNCForm;
import com.calnovik.general.jiep.cnm.activity.CNCOperator;
import com.calnovik.general.jiep.cnm.activity.CNCOperatorActivity;
import com.calnovik.general.jiep.cnm.activity.CNM;
import com.calnovik.general.jiep.cnm.activity.CreateCnmActivity;
import com.calnovik.general.jiep.cnm.activity.reportCnMActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnc_monthly;
import com.calnovik.onepama.table.general.tbl_cnm_blank;
import com.calnovik.onepama.table.general.tbl_operator_cnc;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * CnM (coaching and mentoring) from its home menu entry CNM01, with the stand-in backend: the dashboard syncs the
 * district's CnC rows and master data and charts the period; a new CnM blank sheet is filled (operator picked,
 * category, photo), uploaded with its photo and listed in the report; then the rules the form and the sync rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CnmTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void cnmEntrySyncsTheDistrictsRowsAndMasterAndChartsTheNewestPeriod() throws Exception {
        CNM screen = dashboard();
        RecordedRequest master = backend.received("ServiceCNM/GetMasterCnm").get(0);
        assertEquals(token, master.getHeader("Authorization"));
        assertEquals(token, backend.received("ServiceCNM/SyncCncEnchNew").get(0).getHeader("Authorization"));
        assertEquals("Coaching and Mentoring", screen.getSupportActionBar().getTitle().toString());

        assertEquals(2, screen.periodSpinner.getAdapter().getCount());
        assertEquals("December 2026", screen.periodSpinner.getAdapter().getItem(0));
        assertEquals("November 2026", screen.periodSpinner.getAdapter().getItem(1));
        assertEquals("202612", screen.period);
        // December in JIEP: Rudi not coached yet, Slamet done (MTBU's row is not the caller's).
        assertEquals("1", screen.doneMonthlyText.getText().toString());
        assertEquals("1", screen.notYetMonthlyText.getText().toString());
        assertEquals("2", screen.totalMonthlyText.getText().toString());
        assertEquals(View.VISIBLE, screen.pcMonthlyLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.noDataOverspeedLayout.getVisibility());

        assertEquals(2, SugarRecord.count(tbl_operator_cnc.class));
        assertTrue(screen.newCnmButton.isEnabled());

        screen.periodSpinner.setSelection(1);
        idle();
        assertEquals("202611", screen.period);
        assertEquals("1", screen.totalMonthlyText.getText().toString());
    }

    @Test
    public void aNewBlankSheetIsUploadedWithItsPhotoAndListedInTheReport() throws Exception {
        CNM screen = dashboard();
        CreateCnmActivity form = newSheet(screen);
        form.actionDateEdit.setText("2026-12-12");
        pickOperator(form, "30001");
        assertEquals("Rudi Hermawan", form.namaEdit.getText().toString());
        assertEquals("PRD", form.deptEdit.getText().toString());
        tick(form, "Cycle time tinggi");
        form.problemEdit.setText("Antrian loading panjang");
        form.solutionEdit.setText("Atur dispatch ulang");
        takePhoto(form);

        form.uploadButton.performClick();
        idle();
        tap("Yes");
        await("the submit", () -> backend.received("ServiceCNM/SubmitCncBlank").size() == 1
                && SugarRecord.find(tbl_cnm_blank.class, "pid = ? and status = 2", form.PID).isEmpty());
        idle();

        assertEquals(1, backend.received("UploadFile/UploadCncBlank").size());
        String sent = backend.received("ServiceCNM/SubmitCncBlank").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"nrp\":\"30001\"") && sent.contains("Cycle time tinggi") && sent.contains("Atur dispatch ulang"));
        assertTrue(sent, sent.contains("\"gl_nrp\":\"10001\"") && sent.contains("\"periode\":\"202612\""));
        // The sheet's rows on the phone, moved to status 1 once the server has answered (the server's copy may be kept beside it).
        List<tbl_cnm_blank> kept = SugarRecord.find(tbl_cnm_blank.class, "pid = ?", form.PID);
        assertFalse(kept.isEmpty());
        for (tbl_cnm_blank row : kept) {
            assertEquals(1, row.getStatus());
            assertEquals("30001", row.getNrp());
        }

        // The next sync gives the sheet back from the server, and the report lists it.
        screen.tryAgainButton.performClick();
        await("the sync", () -> backend.received("ServiceCNM/SyncCncEnchNew").size() == 2 && screen.progressLayout.getVisibility() == View.GONE);
        screen.reportButton.performClick();
        reportCnMActivity report = (reportCnMActivity) started(screen);
        List<String> rows = rows(report);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("NRP : 30001-Rudi Hermawan") && rows.get(0).contains("Tanggal : 2026-12-12"));
    }

    @Test
    public void anOperatorsMonthlyRowIsCoachedFromTheChartsListAndSubmittedWithItsPhoto() throws Exception {
        CNM screen = dashboard();
        // The monthly chart's "not yet" slice sends this intent (CNM.bindMonthlyChart).
        Intent slice = new Intent(screen, CNCOperator.class).putExtra("position", 0).putExtra("status", 0)
                .putExtra("periode", screen.period).putExtra("flag", "cnc");
        CNCOperator operators = Robolectric.buildActivity(CNCOperator.class, slice).setup().get();
        List<String> rows = rows(operators);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Rudi Hermawan"));
        RecyclerView list = operators.findViewById(R.id.rv_list_data);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CNCForm form = (CNCForm) started(operators);
        assertEquals("30001", form.nrp);

        form.problemInput.setText("Antrian di front loading");
        form.solutionInput.setText("Koordinasi dengan pengawas");
        layout(form);
        form.findViewById(R.id.cb_A).performClick();
        form.findViewById(R.id.cb_J).performClick();
        File photo = new File(app().getCacheDir(), "cnc-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        form.capturedPath = photo.getAbsolutePath();     // what the camera wrote
        form.onActivityResult(102, Activity.RESULT_OK, null);
        form.uploadButton.performClick();
        idle();
        tap("Yes");
        await("the submit", () -> backend.received("ServiceCNM/SubmitCncEnch").size() == 1);

        assertEquals(1, backend.received("UploadFile/UploadCnc").size());
        String sent = backend.received("ServiceCNM/SubmitCncEnch").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"nrp\":\"30001\"") && sent.contains("\"tema_cnm\":\"A\"") && sent.contains("\"kualitas_gl\":\"J\""));
        assertTrue(sent, sent.contains("Koordinasi dengan pengawas") && sent.contains("cnc-photo.jpg"));
    }

    // ---- the rules and error paths

    @Test
    public void theFormRefusesMissingFieldsAndAnOperatorsSecondSheetOfADay() throws Exception {
        CNM screen = dashboard();
        CreateCnmActivity form = newSheet(screen);
        form.saveButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Please enter tanggal"));

        form.actionDateEdit.setText("2026-12-01");
        pickOperator(form, "30002");          // Slamet already has a sheet on 1 December
        form.saveButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Operator is Exist in Table"));

        form.actionDateEdit.setText("2026-12-02");
        form.problemEdit.setText("Jarak beriring");
        form.solutionEdit.setText("Jaga jarak");
        form.saveButton.performClick();
        idle();
        assertTrue(dialogText(), dialogText().contains("Please choose Kategori"));
        assertEquals(0, backend.received("ServiceCNM/SubmitCncBlank").size());
    }

    @Test
    public void theServerRefusesASecondSheetOfADayAndAnEndedSessionShowsTheRetry() throws Exception {
        String sheet = "[{\"pid\":\"BLK-09\",\"nrp\":\"30002\",\"tanggal\":\"2026-12-01\",\"permasalahan\":\"a\",\"solusi_komitmen\":\"b\",\"distrik\":\"JIEP\"}]";
        JsonObject refused = call("core.company.example/api/ServiceCNM/SubmitCncBlank", sheet).getAsJsonObject();
        assertEquals(false, refused.get("status").getAsBoolean());
        assertTrue(refused.get("remarks").getAsString().contains("sudah memiliki CnM"));

        CNM screen = dashboard();
        backend.endSessions();
        screen.tryAgainButton.performClick();
        await("the 401", () -> screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.failedLayout.getVisibility());
        assertEquals(View.GONE, screen.contentLayout.getVisibility());
    }

    @Test
    public void aPendingRowWhosePhotoIsGoneDoesNotStopTheSync() throws Exception {
        CNM screen = dashboard();
        tbl_cnc_monthly draft = new tbl_cnc_monthly();
        draft.setPid("CNC-DRAFT-01");
        draft.setDistrik("JIEP");
        draft.setNrp("30001");
        draft.setPeriode(screen.period);
        draft.setFile_photo("no-such-photo.jpg");      // not on the phone
        draft.setStatus(2);
        draft.save();

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.sync));
        await("the sync", () -> backend.received("ServiceCNM/SyncCncEnchNew").size() == 2 && screen.progressLayout.getVisibility() == View.GONE);
        assertFalse(screen.progressDialog.isShowing());
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
    }

    // ---- helpers

    /** CNM01 as the home tab sends it, opened through ModuleLauncher, its first sync done. */
    private CNM dashboard() throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("CNM01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("CNM01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        CNM screen = (CNM) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        await("the sync", () -> screen.contentLayout.getVisibility() == View.VISIBLE && screen.newCnmButton.isEnabled());
        layout(screen);
        idle();
        return screen;
    }

    private CreateCnmActivity newSheet(CNM screen) throws Exception {
        screen.newCnmButton.performClick();
        CreateCnmActivity form = (CreateCnmActivity) started(screen);
        layout(form);
        return form;
    }

    /** The operator list the form opens for its result, and a tap on the operator's row. */
    private void pickOperator(CreateCnmActivity form, String nrp) throws Exception {
        form.findViewById(R.id.pick_action_person).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        CNCOperatorActivity picker = Robolectric.buildActivity(CNCOperatorActivity.class, asked).setup().get();
        layout(picker);
        RecyclerView list = picker.findViewById(R.id.rv_list_data);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (String.join(" ", texts(row)).contains("NRP : " + nrp)) row.performClick();
        }
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals(nrp, form.nrpEdit.getText().toString());
    }

    /** Ticks the category detail's checkbox in the nested category list. */
    private void tick(CreateCnmActivity form, String detail) {
        layout(form);
        View found = find(form.categoryRecycler, detail);
        assertNotNull(detail + " is not listed", found);
        ViewGroup row = (ViewGroup) found.getParent();
        ((CheckBox) row.findViewById(R.id.chk_data)).performClick();
        idle();
    }

    /** A photo from the camera: the file the camera wrote, then the form's own result handling. */
    private void takePhoto(CreateCnmActivity form) throws Exception {
        File photo = new File(app().getCacheDir(), "cnm-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        form.photoPath = photo.getAbsolutePath();
        form.onActivityResult(101, Activity.RESULT_OK, null);
        idle();
        assertEquals("cnm-photo.jpg", form.photoNameText.getText().toString());
    }

    private static Activity started(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        return activity;
    }

    private static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        assertTrue(text + " is no button in " + dialogText(), button instanceof Button);
        button.performClick();
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.join(" | ", texts(dialog.getWindow().getDecorView()));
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
    }

    private static List<String> rows(Activity activity) {
        layout(activity);
        RecyclerView list = activity.findViewById(R.id.rv_list_data);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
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

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
