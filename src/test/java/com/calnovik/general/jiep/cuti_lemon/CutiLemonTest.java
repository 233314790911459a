package com.calnovik.general.jiep.cuti_lemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cuti_lemon.activity.CutiLemon;
import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;
import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.jiep.cuti_lemon.activity.LemonHistoryActivity;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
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
 * Cuti Lemon as the home menu opens it (entry CUT01): a leave form made, its days added and sent;
 * a cancellation of leave already sent; the history with its edit and delete; then the rules and
 * error paths these rest on. The stand-in backend runs for each case; p10001 has 12 days a year,
 * 5 of them taken by the sent form CL-JIEP-0001 (two days: 6-8 January, 3-4 February).
 */
@RunWith(RobolectricTestRunner.class)
public class CutiLemonTest {

    private static final String BUSY = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!";

    private StandInBackend backend;
    private String token;
    private JsonObject entry;

    @Before
    public void setUp() throws Exception {
        com.calnovik.onepama.FileProviders.forgetPaths();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals("CUT01")) entry = m.getAsJsonObject();
        }
        assertNotNull("CUT01 not granted", entry);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs ----

    /** Leave: the entry shows the leave left; a "Buat Cuti" form is made, a day added, and the form sent with the address and phone. */
    @Test
    public void menuEntryMakesALeaveFormAddsADayAndSendsIt() throws Exception {
        CutiLemon start = openEntry();
        assertEquals("Sisa Cuti: 7", text(start, R.id.sisa_cuti));
        assertTrue(text(start, R.id.tanggal_form).startsWith("Tgl Form: "));
        assertEquals("USR-10001", last("MobileAppsServices/ValidateCuti").getRequestUrl().queryParameter("user"));

        LemonDetailActivity form = (LemonDetailActivity) follow(makeForm(start, 0, 1));
        assertEquals("Buat Cuti", JsonParser.parseString(last("MobileAppsServices/CreateCuti").getBody().readUtf8()).getAsJsonObject().get("pilihan").getAsString());
        waitFor(() -> form.layoutCuti.getVisibility() == View.VISIBLE && form.spinnerKategori.getCount() == 4);
        assertEquals("CL-JIEP-0002", form.noForm);
        assertEquals("Buat Cuti", form.txtJenisCuti.getText().toString());
        assertEquals("Andi Saputra", form.txtNama.getText().toString());
        assertEquals("10003", form.edtNrpAtasan.getText().toString());
        assertEquals("Keluarga", form.spinnerKeperluan.getSelectedItem());

        addDay(form, 0, "2025-03-03", "2", "Liburan");
        waitFor(() -> form.cutiDetailList.size() == 1);
        assertEquals("", form.edtJmlhari.getText().toString());       // the day's fields start over
        layOut(form.recyclerWaktuCuti);
        View row = form.recyclerWaktuCuti.getChildAt(0);
        assertEquals("2025-03-04", ((TextView) row.findViewById(R.id.tgl_akhir)).getText().toString());
        assertEquals("Cuti - Tahunan", ((TextView) row.findViewById(R.id.kategori)).getText().toString());

        form.edtAlamat.setText("Jl. Kenanga 3, Bandung");
        form.edtNotelp.setText("081299990000");
        form.findViewById(R.id.btn_kirim).performClick();
        tap("Are you sure to send this request?", "Yes");
        waitFor(() -> dialogWith("Your leave has been sent!") != null);
        tap("Your leave has been sent!", "Ok");
        assertTrue(form.isFinishing());

        JsonObject sent = JsonParser.parseString(last("MobileAppsServices/SendMultipleCuti").getBody().readUtf8()).getAsJsonObject();
        assertEquals("CL-JIEP-0002", sent.get("no_form").getAsString());
        assertEquals("Jl. Kenanga 3, Bandung", sent.get("alamat_cuti").getAsString());
        JsonObject listed = history().get(0).getAsJsonObject();
        assertEquals(1, listed.get("langkah").getAsInt());
        assertEquals(2, listed.get("jml_hari").getAsInt());
        assertEquals("Menunggu persetujuan Dewi Anggraini", listed.get("posisi").getAsString());
        assertEquals(5, get("MobileAppsServices/ValidateCuti?user=USR-10001").getAsJsonObject().get("sisa_cuti").getAsInt());
    }

    /** Cancellation: a "Batal Cuti" form lists the days of sent leave; one is checked, saved and the form sent, and its days count again. */
    @Test
    public void cancellationChoosesADaySavesAndSendsIt() throws Exception {
        CutiLemon start = openEntry();
        LemonBatalCutiActivity form = (LemonBatalCutiActivity) follow(makeForm(start, 1, 0));
        waitFor(() -> form.listCutiDetail.size() == 2 && form.txtNama.getText().length() > 0);
        assertEquals("Batal Cuti", form.txtJenisCuti.getText().toString());
        layOut(form.recyclerView);
        assertEquals("2025-01-06", ((TextView) form.recyclerView.getChildAt(0).findViewById(R.id.tgl_awal)).getText().toString());
        ((CheckBox) form.recyclerView.getChildAt(0).findViewById(R.id.chkPilih)).setChecked(true);

        form.findViewById(R.id.simpan_batal_cuti).performClick();
        waitFor(() -> dialogWith("Data has been saved, please send it") != null);
        tap("Data has been saved, please send it", "Ok");
        JsonArray saved = JsonParser.parseString(last("MobileAppsServices/CreateDetailBatalCuti").getBody().readUtf8()).getAsJsonArray();
        assertEquals(2, saved.size());                 // the whole list goes, checked or not
        for (JsonElement day : saved) {
            assertEquals(day.getAsJsonObject().get("id").getAsInt() == 1, day.getAsJsonObject().get("ischecked").getAsBoolean());
        }

        form.findViewById(R.id.btn_simpan).performClick();
        waitFor(() -> dialogWith("Cancel leave successfully sent") != null);
        tap("Cancel leave successfully sent", "Ok");
        assertTrue(form.isFinishing());
        JsonObject listed = history().get(0).getAsJsonObject();
        assertEquals("Batal Cuti", listed.get("pilihan").getAsString());
        assertEquals(3, listed.get("jml_hari").getAsInt());
        assertEquals(10, get("MobileAppsServices/ValidateCuti?user=USR-10001").getAsJsonObject().get("sisa_cuti").getAsInt());
    }

    /** History: the entry's menu opens the list; a draft offers edit (its form screen) and delete, a sent form neither. */
    @Test
    public void historyListsTheFormsAndDeletesADraft() throws Exception {
        postJson("MobileAppsServices/CreateCuti", JsonParser.parseString("{\"nrp\":\"p10001\",\"pilihan\":\"Buat Cuti\",\"keperluan\":\"Pribadi\",\"keterangan\":\"-\"}"));
        CutiLemon start = openEntry();
        shadowOf(start).clickMenuItem(R.id.create);
        LemonHistoryActivity list = (LemonHistoryActivity) follow(start);
        waitFor(() -> list.items.size() == 2);
        assertEquals(View.VISIBLE, list.tableLayout.getVisibility());
        layOut(list.recyclerView);
        View draft = list.recyclerView.getChildAt(0), sent = list.recyclerView.getChildAt(1);
        assertEquals("CL-JIEP-0002", ((TextView) draft.findViewById(R.id.no_form)).getText().toString());
        assertEquals("Draft", ((TextView) draft.findViewById(R.id.posisi)).getText().toString());
        assertEquals("02/12/2024", ((TextView) sent.findViewById(R.id.tgl)).getText().toString());
        assertEquals(View.GONE, sent.findViewById(R.id.more).getVisibility());

        draft.findViewById(R.id.more).performClick();
        choose(ShadowPopupMenu.getLatestPopupMenu(), R.id.actionEdit);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(LemonDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("CL-JIEP-0002", edit.getStringExtra("noform"));

        draft.findViewById(R.id.more).performClick();
        choose(ShadowPopupMenu.getLatestPopupMenu(), R.id.actionDelete);
        waitFor(() -> dialogWith("Delete data succeed") != null && list.items.size() == 1);
        assertEquals("CL-JIEP-0002", JsonParser.parseString(last("MobileAppsServices/DeleteCuti").getBody().readUtf8()).getAsJsonObject().get("no_form").getAsString());
        assertEquals("CL-JIEP-0001", list.items.get(0).getNo_form());
    }

    /** Sick leave: its day needs the doctor's letter; a photo taken with the camera is uploaded and goes with the day. */
    @Test
    public void sickLeaveCarriesTheUploadedLetter() throws Exception {
        LemonDetailActivity form = (LemonDetailActivity) follow(makeForm(openEntry(), 0, 0));
        waitFor(() -> form.layoutCuti.getVisibility() == View.VISIBLE && form.spinnerKategori.getCount() == 4);
        form.spinnerKategori.setSelection(1);        // Ijin - Sakit
        idle();
        assertEquals(View.VISIBLE, form.rlt_attachment.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File storage = RuntimeEnvironment.getApplication().getExternalFilesDir(null);   // app files lie under the external storage
        while (!storage.getName().equals("Android")) storage = storage.getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.getParentFile().toPath());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        form.findViewById(R.id.lnr_attachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_camera).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        try (FileOutputStream out = new FileOutputStream(form.currentPhotoPath)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String photo = new File(form.currentPhotoPath).getName();
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor(() -> form.edtAttachment.length() > 0);
        assertEquals(photo, form.edtAttachment.getText().toString());
        assertEquals(1, backend.received("UploadFile/UploadLemon").size());

        addDay(form, 1, "2025-03-10", "2", "Demam");
        waitFor(() -> form.cutiDetailList.size() == 1);
        assertEquals(photo, form.cutiDetailList.get(0).getAttachment());
        assertEquals("2025-03-11", form.cutiDetailList.get(0).getTanggal_akhir());
    }

    /** Cancel request: the form screen's Batalkan, confirmed, deletes the draft and closes the screen. */
    @Test
    public void cancellingTheRequestDeletesTheDraft() throws Exception {
        LemonDetailActivity form = (LemonDetailActivity) follow(makeForm(openEntry(), 0, 0));
        waitFor(() -> form.layoutCuti.getVisibility() == View.VISIBLE);
        form.findViewById(R.id.btn_cancel2).performClick();
        tap("Are you sure to cancel this request?", "Yes");
        waitFor(form::isFinishing);
        assertEquals(1, history().size());
    }

    // ---- rules and error paths ----

    /** Mandatory fields: sick leave needs its letter before a day is added, and sending needs address and phone; nothing is posted. */
    @Test
    public void missingFieldsStopTheFormBeforeAnyRequest() throws Exception {
        LemonDetailActivity form = (LemonDetailActivity) follow(makeForm(openEntry(), 0, 0));
        waitFor(() -> form.layoutCuti.getVisibility() == View.VISIBLE && form.spinnerKategori.getCount() == 4);
        form.spinnerKategori.setSelection(1);        // Ijin - Sakit
        idle();
        assertEquals(View.VISIBLE, form.rlt_attachment.getVisibility());
        form.edttglAwal.setText("2025-03-03");
        form.edtJmlhari.setText("1");
        form.edtKeteranganDetail.setText("Demam");
        form.findViewById(R.id.btn_tambah).performClick();
        assertNotNull(dialogWith("Please fill all mandatories field"));

        tap("Please fill all mandatories field", "OK");
        form.edtAlamat.setText("Jl. Kenanga 3");
        form.findViewById(R.id.btn_kirim).performClick();
        tap("Are you sure to send this request?", "Yes");
        assertNotNull(dialogWith("Please fill all mandatories field"));
        assertTrue(backend.received("MobileAppsServices/CreateDetailCuti").isEmpty());
        assertTrue(backend.received("MobileAppsServices/SendSingleCuti").isEmpty());
    }

    /** More days of yearly leave than are left are refused with the backend's reason, and the form keeps no day. */
    @Test
    public void dayBeyondTheLeaveLeftIsRefused() throws Exception {
        LemonDetailActivity form = (LemonDetailActivity) follow(makeForm(openEntry(), 0, 0));
        waitFor(() -> form.layoutCuti.getVisibility() == View.VISIBLE && form.spinnerKategori.getCount() == 4);
        addDay(form, 0, "2025-03-03", "8", "Liburan");
        waitFor(() -> dialogWith("Jumlah hari melebihi sisa cuti (7 hari)") != null);
        assertEquals("8", form.edtJmlhari.getText().toString());
        assertTrue(form.cutiDetailList.isEmpty());
        assertEquals(0, get("MobileAppsServices/getDetailCuti?no_form=CL-JIEP-0002").getAsJsonArray().size());
    }

    /** No leave left (p10002): the balance check says so and no form is made. */
    @Test
    public void noLeaveLeftRefusesANewForm() throws Exception {
        signIn("p10002", "Welcome1");
        CutiLemon start = openEntry();
        assertEquals("Sisa Cuti: 0", text(start, R.id.sisa_cuti));
        assertNotNull(dialogWith("Sisa cuti anda sudah habis, pengajuan cuti tidak dapat dibuat"));
        tap("Sisa cuti anda sudah habis, pengajuan cuti tidak dapat dibuat", "Ok");
        start.findViewById(R.id.btn_insert).performClick();
        waitFor(() -> dialogWith("Sisa cuti anda sudah habis, pengajuan cuti tidak dapat dibuat") != null);
        assertTrue(backend.received("MobileAppsServices/CreateCuti").isEmpty());
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    /** An expired session: the balance check is refused (401) and the screen shows the system error. */
    @Test
    public void expiredSessionShowsTheSystemError() throws Exception {
        backend.endSessions();
        CutiLemon start = openEntry();
        assertNotNull(dialogWith(BUSY));
        assertEquals("Sisa Cuti: ", text(start, R.id.sisa_cuti));
    }

    // ---- helpers ----

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        // as LoginNewCallback keeps them
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user)
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    /** A tap on the home menu entry CUT01: ModuleLauncher with the entry the home reply lists. */
    private CutiLemon openEntry() throws Exception {
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        CutiLemon start = (CutiLemon) follow(homeTab);
        assertEquals("Cuti Lemon", start.header);
        waitFor(() -> !backend.received("MobileAppsServices/ValidateCuti").isEmpty() && !start.progressDialog.isShowing());
        return start;
    }

    /** Picks the choice and the purpose, taps Buat Form: the screen the made form opens in. */
    private Activity makeForm(CutiLemon start, int pilihan, int keperluan) throws InterruptedException {
        start.spinnerPilihan.setSelection(pilihan);
        start.spinnerKeperluan.setSelection(keperluan);
        start.findViewById(R.id.btn_insert).performClick();
        waitFor(() -> !backend.received("MobileAppsServices/CreateCuti").isEmpty() && !start.progressDialog.isShowing());
        return start;
    }

    private static void addDay(LemonDetailActivity form, int kategori, String from, String days, String note) {
        form.spinnerKategori.setSelection(kategori);
        form.edttglAwal.setText(from);
        form.edtJmlhari.setText(days);
        form.edtKeteranganDetail.setText(note);
        form.findViewById(R.id.btn_tambah).performClick();
    }

    private static void choose(PopupMenu popup, int item) {
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(new RoboMenuItem(item));
    }

    private Activity follow(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The showing dialog (LovelyStandardDialog) that shows this text, or null. */
    private static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text, false) != null) return shown.get(i);
        }
        return null;
    }

    /** Taps the button of the dialog showing that text. */
    private static void tap(String text, String button) {
        Dialog dialog = dialogWith(text);
        assertNotNull("no dialog: " + text, dialog);
        find(dialog.getWindow().getDecorView(), button, true).performClick();
        idle();
    }

    private static View find(View v, String text, boolean button) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && (v instanceof Button) == button
                && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        }
        return null;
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

    private JsonArray history() throws Exception {
        return get("MobileAppsServices/getListAllCutibyNRP?user=USR-10001").getAsJsonArray();
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private JsonObject postJson(String route, JsonElement body) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** An expired session while a day is added: the refusal (401) shows the system error and the progress closes. */
    @Test
    public void expiredSessionWhileAddingADayShowsTheSystemError() throws Exception {
        LemonDetailActivity form = (LemonDetailActivity) follow(makeForm(openEntry(), 0, 0));
        waitFor(() -> form.layoutCuti.getVisibility() == View.VISIBLE && form.spinnerKategori.getCount() == 4);
        backend.endSessions();
        addDay(form, 0, "2025-03-03", "2", "Liburan");
        waitFor(() -> dialogWith(BUSY) != null);
        assertFalse(form.progressDialog.isShowing());
    }

    /** An expired session while a cancellation is sent: the refusal (401) shows the system error and the form stays. */
    @Test
    public void expiredSessionWhileSendingACancellationShowsTheSystemError() throws Exception {
        LemonBatalCutiActivity form = (LemonBatalCutiActivity) follow(makeForm(openEntry(), 1, 0));
        waitFor(() -> form.listCutiDetail.size() == 2 && form.txtNama.getText().length() > 0);
        backend.endSessions();
        form.findViewById(R.id.btn_simpan).performClick();
        waitFor(() -> dialogWith(BUSY) != null);
        assertFalse(form.isFinishing());
    }
}
