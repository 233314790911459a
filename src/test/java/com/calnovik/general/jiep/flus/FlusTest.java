package com.calnovik.general.jiep.flus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;

import backend.StandInBackend;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calnovik.general.jiep.flus.activity.DetailFlusUserActivity;
import com.calnovik.general.jiep.flus.activity.DetailFlushTaskIndirectActivity;
import com.calnovik.general.jiep.flus.activity.FlusMenuActivity;
import com.calnovik.general.jiep.flus.activity.FlushTaskIndirectCostActivity;
import com.calnovik.general.jiep.flus.activity.FollowFlusDeviasiActivity;
import com.calnovik.general.jiep.flus.activity.InputCoachingSafetyActivity;
import com.calnovik.general.jiep.flus.activity.SafetyLeadershipActivity;
import com.calnovik.general.jiep.flus.activity.TimelineFlusActivity;
import com.calnovik.general.jiep.flus.activity.TrackSafetyActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupWindow;

/**
 * FLUS as the home menu opens it (FLS01 the FLUS menu, FLS02 indirect cost, FLS03 safety leadership,
 * FLS04 one coaching target's track): delivery deviations followed up with evidence, indirect-cost PICA
 * submitted and validated, coaching sessions recorded on a target; the forms' checks and refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class FlusTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        com.calnovik.onepama.FileProviders.forgetPaths();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        token = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject().get("token").getAsString();
        // where the login keeps the session: both stores the screens read
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "10001");
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", 0).edit().putString("token", token).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private JsonElement call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    /** The home entry's tap (ModuleLauncher with the entry of the backend's home reply), its screen brought up. */
    private <T extends Activity> T open(String applId) throws Exception {
        return launch(entry(applId));
    }

    private JsonObject entry(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("core.company.example/api/ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        return entry;
    }

    private <T extends Activity> T launch(JsonObject entry) throws Exception {
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.get("appl_name").getAsString(),
                entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the given one started last, brought up. */
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        return follow(intent);
    }

    /** Runs the main looper until the condition holds (the backend's answers arrive on it), at most 60 s. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** A list's rows laid out at a phone's size. */
    private static List<View> rows(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) rows.add(holder.itemView);
        }
        return rows;
    }

    private static String texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return String.join(" | ", found);
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static String dialogText() {
        return dialog() == null ? "" : texts(dialog().getWindow().getDecorView());
    }

    /** The SweetAlert dialog's confirm button (or a LovelyDialog's positive one). */
    private static void confirm() {
        Dialog d = dialog();
        View button = d.findViewById(com.calnovik.onepama.R.id.confirm_button);
        button.performClick();
    }

    /** The shown button with this text (the LovelyDialog's buttons have no ids). */
    private static View button(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private JsonObject flus(String route) throws Exception {
        return call("app.company.example/api/ServiceFlus/" + route, null).getAsJsonObject();
    }

    private List<RecordedRequest> sent(String route) {
        return backend.received(route);
    }

    @Test
    public void menuListsTheModulesAndOpensThem() throws Exception {
        FlusMenuActivity menu = open("FLS01");
        await("the FLUS menu", () -> menu.menus.size() == 3);
        assertEquals(View.VISIBLE, menu.contentLayout.getVisibility());
        List<View> entries = rows(menu.recyclerView);
        assertTrue(texts(entries.get(1)), texts(entries.get(1)).contains("Follow Up Deviasi Indirect Cost"));
        entries.get(0).performClick();
        FollowFlusDeviasiActivity follow = next(menu);
        assertEquals("Follow Up Deviasi Pengantaran", follow.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void expiredSessionShowsTheFailedView() throws Exception {
        JsonObject entry = entry("FLS01");
        backend.endSessions();
        FlusMenuActivity menu = launch(entry);
        await("the refusal", () -> menu.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, menu.progressLayout.getVisibility());
        assertTrue(menu.menus.isEmpty());
    }

    /** A photo the camera would have taken. */
    private static String photo() throws Exception {
        File file = File.createTempFile("flus_", ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void deliveryDeviationIsFollowedUpWithEvidence() throws Exception {
        FlusMenuActivity menu = open("FLS01");
        await("the FLUS menu", () -> menu.menus.size() == 3);
        rows(menu.recyclerView).get(0).performClick();
        FollowFlusDeviasiActivity follow = next(menu);
        await("the task list", () -> follow.taskListFragment.tasks.size() == 1);
        List<View> tasks = rows(follow.taskListFragment.recyclerView);
        assertTrue(texts(tasks.get(0)), texts(tasks.get(0)).contains("Rudi Hartanto"));
        tasks.get(0).performClick();
        TimelineFlusActivity timeline = next(follow);
        await("the timeline", () -> timeline.timelines.size() == 1);
        assertEquals("Start Coaching and Counseling", timeline.detailButton.getText().toString());
        timeline.detailButton.performClick();
        DetailFlusUserActivity detail = next(timeline);
        await("the trips", () -> detail.tasklistDetails.size() == 2);
        List<View> trips = rows(detail.recyclerView);
        assertEquals(View.VISIBLE, trips.get(0).findViewById(R.id.btnUpload).getVisibility());
        assertEquals(View.GONE, trips.get(1).findViewById(R.id.btnUpload).getVisibility());

        // the open trip is still empty: nothing is sent
        detail.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Masih ada field yang belum terisi"));
        dialog().dismiss();
        assertEquals(0, sent("ServiceFlus/UpdateDataCnc").size());

        ((EditText) trips.get(0).findViewById(R.id.edtReason)).setText("Bus telat dipanaskan");
        ((EditText) trips.get(0).findViewById(R.id.edtResult)).setText("Driver paham jadwal");
        ((EditText) trips.get(0).findViewById(R.id.edtActionPlan)).setText("Panaskan bus 05:15");
        // the camera's photo of the first trip (what onActivityResult hands on after compressing)
        detail.selectedIndex = 0;
        detail.imagePath = photo();
        detail.uploadEvidence("DV-1001-1");
        await("the upload", () -> dialogText().contains("Evidence berhasil diupload"));
        confirm();
        await("the evidence", () -> detail.tasklistDetails.get(0).getEvidence_path() != null);
        assertEquals("Bus telat dipanaskan", detail.tasklistDetails.get(0).getReason_deviasi());
        // a wrong photo is taken off again, and another one uploaded
        rows(detail.recyclerView).get(0).findViewById(R.id.btnDelete).performClick();
        await("the deletion", () -> dialogText().contains("Evidence dihapus"));
        confirm();
        assertEquals(null, detail.tasklistDetails.get(0).getEvidence_path());
        detail.imagePath = photo();
        detail.uploadEvidence("DV-1001-1");
        await("the upload", () -> dialogText().contains("Evidence berhasil diupload"));
        confirm();
        await("the evidence", () -> detail.tasklistDetails.get(0).getEvidence_path() != null);

        detail.submitButton.performClick();
        await("the submission", () -> dialogText().contains("Follow up berhasil disimpan"));
        JsonObject observed = flus("GetTasklist?status=2");
        assertEquals(1, observed.getAsJsonArray("data").size());
        assertEquals("DV-1001", observed.getAsJsonArray("data").get(0).getAsJsonObject().get("pid").getAsString());
        JsonObject trip = flus("GetTasklistDetail?task_id=DV-1001").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Panaskan bus 05:15", trip.get("obs_action_plan").getAsString());
        assertEquals(false, trip.get("is_enabled").getAsBoolean());
    }

    @Test
    public void indirectCostPicaIsSubmittedAndValidated() throws Exception {
        FlushTaskIndirectCostActivity cost = open("FLS02");
        assertEquals("Follow Up Indirect Cost", cost.getSupportActionBar().getTitle().toString());
        await("the task list", () -> cost.taskListFragment.items.size() == 1);
        List<View> tasks = rows(cost.taskListFragment.recyclerView);
        assertTrue(texts(tasks.get(0)), texts(tasks.get(0)).contains("Week : 19"));
        tasks.get(0).performClick();
        TimelineFlusActivity timeline = next(cost);
        await("the timeline", () -> timeline.indirectData.size() == 2);
        assertEquals("Start Input PICA", timeline.detailButton.getText().toString());
        timeline.detailButton.performClick();
        DetailFlushTaskIndirectActivity pica = next(timeline);
        List<View> entries = rows(pica.recyclerView);
        assertEquals(2, entries.size());

        // problem and action are required on every entry
        ((EditText) entries.get(0).findViewById(R.id.edtProblem)).setText("Idle unit tinggi");
        ((EditText) entries.get(0).findViewById(R.id.edtAction)).setText("Kontrol idle per shift");
        pica.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("mohon untuk isi semua isian"));
        dialog().dismiss();
        assertEquals(0, sent("ServiceFlus/UpdateDataIdCost").size());

        ((EditText) entries.get(1).findViewById(R.id.edtProblem)).setText("Ban aus cepat");
        ((EditText) entries.get(1).findViewById(R.id.edtAction)).setText("Rotasi ban");
        pica.submitButton.performClick();
        confirm();
        await("the submission", () -> dialogText().contains("PICA berhasil disimpan"));
        assertEquals("Rotasi ban", flus("GetTasklistDetailCost?task_id=IC-2024-19&status=2").getAsJsonArray("data").get(1).getAsJsonObject().get("corrective_act").getAsString());

        // the validation tab: p10001 validates week 18
        cost.viewPager.setCurrentItem(1);
        await("the validation list", () -> cost.validationFragment.items.size() == 2);
        Intent intent = new Intent(cost, TimelineFlusActivity.class).putExtra("task_id", "IC-2024-18").putExtra("status", 2).putExtra("menu", 2);
        TimelineFlusActivity validation = follow(intent);
        await("the timeline", () -> validation.indirectData.size() == 1);
        validation.detailButton.performClick();
        DetailFlushTaskIndirectActivity approve = next(validation);
        assertEquals(View.VISIBLE, approve.validationLayout.getVisibility());
        approve.approveButton.performClick();
        confirm();
        await("the approval", () -> dialogText().contains("Task di-approve"));
        JsonObject closed = flus("GetTasklistIndirectCost?status=3");
        assertEquals("IC-2024-18", closed.getAsJsonArray("data").get(0).getAsJsonObject().get("task_id").getAsString());
        // decided once: a second approval is refused
        approve.submitApproval();
        await("the refusal", () -> dialogText().contains("tidak menunggu validasi"));
    }

    @Test
    public void coachingSessionCountsTowardsTheTarget() throws Exception {
        SafetyLeadershipActivity leadership = open("FLS03");
        await("the targets", () -> leadership.taskListFragment.items.size() == 1);
        List<View> targets = rows(leadership.taskListFragment.recyclerView);
        assertTrue(texts(targets.get(0)), texts(targets.get(0)).contains("Total Progressive Activity : 1"));
        targets.get(0).performClick();
        TrackSafetyActivity track = next(leadership);
        await("the sessions", () -> track.dataList.size() == 1);
        assertEquals(View.VISIBLE, track.submitButton.getVisibility());
        track.submitButton.performClick();
        InputCoachingSafetyActivity form = next(track);
        assertEquals("Andi Saputra", form.glNameInput.getText().toString());

        form.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Please enter Tema"));
        dialog().dismiss();

        form.searchIcon.performClick();
        await("the subordinates", () -> form.popupWindow != null && form.popupWindow.isShowing());
        RecyclerView users = form.popupWindow.getContentView().findViewById(R.id.recyclerUser);
        List<View> picks = rows(users);
        assertEquals(2, picks.size());
        picks.get(1).performClick();
        assertEquals("30022", form.nrpInput.getText().toString());
        assertEquals("Operator Excavator", form.positionInput.getText().toString());
        form.themaInput.setText("Cek blind spot sebelum swing");
        // the camera's photo (what onActivityResult uploads after compressing)
        form.imagePath = photo();
        form.uploadImage();
        await("the photo upload", () -> dialogText().contains("Foto berhasil diupload"));
        dialog().dismiss();
        assertEquals(View.VISIBLE, form.previewButton.getVisibility());
        form.submitButton.performClick();
        button(dialog().getWindow().getDecorView(), "Yes").performClick();
        await("the submission", () -> dialogText().contains("Coaching counseling tersimpan"));
        RecordedRequest posted = sent("ServiceFlus/PostActivityAddSL").get(0);
        JsonObject body = JsonParser.parseString(posted.getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("SL-2024-05-10001", body.get("pid_target").getAsString());
        assertEquals("10001", body.get("gl_nrp").getAsString());
        assertEquals(form.attachmentUrl, body.get("attachment").getAsString());
        assertEquals(2, flus("GetTrackSL?pid_target=SL-2024-05-10001").getAsJsonArray("data").size());

        // the track entry of the home menu shows the new session too
        TrackSafetyActivity again = open("FLS04");
        await("the sessions", () -> again.dataList.size() == 2);
        assertTrue(texts(rows(again.recyclerView).get(1)), texts(rows(again.recyclerView).get(1)).contains("Rahmat Hidayat"));
        // a session opens read-only, with its photo to preview
        rows(again.recyclerView).get(1).performClick();
        InputCoachingSafetyActivity session = next(again);
        assertEquals("Cek blind spot sebelum swing", session.themaInput.getText().toString());
        assertEquals(false, session.themaInput.isEnabled());
        assertEquals(View.GONE, session.submitButton.getVisibility());
        assertEquals(View.VISIBLE, session.previewButton.getVisibility());

        // a reached target is under Close, and its track offers no new session
        leadership.viewPager.setCurrentItem(1);
        await("the reached targets", () -> leadership.closedFragment.items.size() == 1 && "Closed".equals(leadership.closedFragment.items.get(0).getKategori()));
        rows(leadership.closedFragment.recyclerView).get(0).performClick();
        TrackSafetyActivity reached = next(leadership);
        assertEquals(View.GONE, reached.submitButton.getVisibility());
    }

    @Test
    public void coachingPhotoOfAnEndedSessionOffersARetry() throws Exception {
        SafetyLeadershipActivity leadership = open("FLS03");
        await("the targets", () -> leadership.taskListFragment.items.size() == 1);
        rows(leadership.taskListFragment.recyclerView).get(0).performClick();
        TrackSafetyActivity track = next(leadership);
        await("the sessions", () -> track.dataList.size() == 1);
        track.submitButton.performClick();
        InputCoachingSafetyActivity form = next(track);
        backend.endSessions();
        form.imagePath = photo();
        form.uploadImage();
        await("the retry", () -> dialogText().contains("Try Again"));
        assertEquals(View.GONE, form.previewButton.getVisibility());
    }

    @Test
    public void endedSessionShowsTheFailedViewOnTheFollowUpTabs() throws Exception {
        FlusMenuActivity menu = open("FLS01");
        await("the FLUS menu", () -> menu.menus.size() == 3);
        backend.endSessions();
        rows(menu.recyclerView).get(0).performClick();
        FollowFlusDeviasiActivity follow = next(menu);
        await("the refusal", () -> follow.taskListFragment.layout_error.getVisibility() == View.VISIBLE
                && follow.observasiFragment.layout_error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, follow.taskListFragment.layout_loading.getVisibility());
        assertTrue(follow.taskListFragment.tasks.isEmpty());
    }

    @Test
    public void endedSessionShowsTheFailedViewOnTheIndirectCostTabs() throws Exception {
        JsonObject entry = entry("FLS02");
        backend.endSessions();
        FlushTaskIndirectCostActivity cost = launch(entry);
        await("the refusal", () -> cost.taskListFragment.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cost.taskListFragment.loadingLayout.getVisibility());
        assertTrue(cost.taskListFragment.items.isEmpty());
    }
}
