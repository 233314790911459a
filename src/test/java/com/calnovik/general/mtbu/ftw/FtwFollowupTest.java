package com.calnovik.general.mtbu.ftw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnovik.general.DetailTask;
import com.calnovik.general.mtbu.ftw.activity.FTWFollowupPrediksi;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The follow-up form of one operator the fatigue prediction flagged (FTWFollowupPrediksi), which the task list's "ca08"
 * row opens with the prediction's pid as notifKey; home menu FTW33 opens it for FtwRoutes' FTW-P-02 (p10001's site
 * JIEP, today: Slamet, 30102, unit HD785-105, still open; his FTW photo of today FTW-30102-today.jpg).
 */
@RunWith(RobolectricTestRunner.class)
public class FtwFollowupTest {

    private static final String SUBMIT = "Ftw/submitfollowupprediksifatigue";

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
     * FTW33: the operator's prediction and FTW photo shown; a fatigue "Ya" with its reason, a photo taken and uploaded,
     * "ISTIRAHAT" refused without its reason, then sent; the follow-up is kept on the prediction with the caller, and
     * the form hands back to the task list.
     */
    @Test
    public void followUpOfAnOperatorIsSentWithItsPhotoAndKept() throws Exception {
        FTWFollowupPrediksi form = (FTWFollowupPrediksi) open("FTW33");
        waitFor(() -> form.linkfoto != null);
        assertEquals("FTW-P-02", last("FTW/getlistfollowupprediksifatiguebypid").getRequestUrl().queryParameter("pid"));
        assertEquals("Followup Prediksi Fatigue", form.getSupportActionBar().getTitle().toString());
        assertEquals("30102 Slamet HD785-105 EX2002 Pit Timur Siang 11:15", form.txt_nrp.getText() + " " + form.txt_nama.getText() + " "
                + form.txt_unit.getText() + " " + form.txt_fleet.getText() + " " + form.txt_lokasi.getText() + " "
                + form.txt_shift.getText() + " " + form.txt_jam_fatigue.getText());
        assertEquals("30102", last("FTW/GetFotoFTW").getRequestUrl().queryParameter("nrp"));
        assertTrue(form.linkfoto, form.linkfoto.endsWith("ImageSAP/FTW-30102-today.jpg"));

        form.edt_keterangan.setText("Operator diistirahatkan di pos");
        form.btnIsFatigueYa.performClick();
        assertEquals(View.VISIBLE, form.linear_keterangan_fatigue.getVisibility());
        form.btnKurangTidur.performClick();
        form.getBtnRekomendasiGLIstirahat.performClick();
        assertEquals(View.VISIBLE, form.linear_rekomendasi_remark.getVisibility());

        // The photo: the form's dialog, its camera (the camera app writes the shot where the form asked), the upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The provider's external-path is the storage root, which on a phone holds the app's files folder; here it is set so.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(form.getExternalFilesDir(null).toPath());
        com.calnovik.onepama.FileProviders.forgetPaths();
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        form.imgBefore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        try (FileOutputStream out = new FileOutputStream(form.PhotoPathBefore)) {
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        String photo = new File(form.PhotoPathBefore).getName();
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor(() -> !backend.received("SAP/PostImage").isEmpty() && !ApiContainer.secondaryProgress.isShowing());

        form.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan isi Alasan terlebih dahulu !"));
        tapInDialog("Ok");
        form.btnKeteranganRekomendasiRemark.setText("Kurang tidur dua hari");
        form.btn_submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("Follow up berhasil disimpan"));

        JsonObject sent = JsonParser.parseString(last(SUBMIT).getBody().readUtf8()).getAsJsonObject();
        assertEquals("FTW-P-02", sent.get("pid").getAsString());
        assertEquals(photo, sent.get("followup_url").getAsString());
        assertEquals("ISTIRAHAT Kurang tidur dua hari true true", sent.get("rekomendasi_gl").getAsString() + " "
                + sent.get("rekomendasi_remark").getAsString() + " " + sent.get("isfatigue").getAsBoolean() + " " + sent.get("r_kurang_tidur").getAsBoolean());
        JsonObject kept = get("FTW/getlistfollowupprediksifatiguebypid?pid=FTW-P-02").getAsJsonObject();
        assertEquals("10001 Operator diistirahatkan di pos " + photo, kept.get("followup_by").getAsString() + " "
                + kept.get("followup_remark").getAsString() + " " + kept.get("followup_url").getAsString());

        tapInDialog("Ok");
        assertTrue(form.isFinishing());
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(DetailTask.class.getName(), back.getComponent().getClassName());
        assertEquals("ca08", back.getStringExtra("appID"));
    }

    /** The rules checked before anything is sent: a remark, then an uploaded photo. */
    @Test
    public void followUpNeedsARemarkAndAPhoto() throws Exception {
        FTWFollowupPrediksi form = (FTWFollowupPrediksi) open("FTW33");
        waitFor(() -> form.linkfoto != null);
        form.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan isi keterangan terlebih dahulu !"));
        tapInDialog("Ok");
        form.edt_keterangan.setText("Sudah dicek");
        form.btn_submit.performClick();
        assertTrue(dialogText(), dialogText().contains("Silakan upload foto terlebih dahulu!"));
        tapInDialog("Ok");
        assertTrue(backend.received(SUBMIT).isEmpty());
    }

    // ---- helpers (from FtwTest)

    /** The login's reply kept as LoginNewCallback keeps it ("opage": the token, the user name without its p, the district). */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user.substring(1)).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user.substring(1));
        prefs.putString2("name", reply.get("name").getAsString());
        prefs.putString2("district", reply.get("district").getAsString());
        prefs.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's name, class and address). */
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
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the dialog's view with that text (a LovelyDialog button). */
    private static void tapInDialog(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        View view = d == null ? null : find(d.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + dialogText(), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** By real time, up to 60 s, the looper idled 50 ms between checks. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }
}
