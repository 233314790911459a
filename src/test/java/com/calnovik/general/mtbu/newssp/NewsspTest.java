package com.calnovik.general.mtbu.newssp;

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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.newssp.activity.FormNewsSerikatKerja;
import com.calnovik.general.mtbu.newssp.activity.NewsSerikatPekerja;
import com.calnovik.general.mtbu.safetyleadership.activity.FormListObservasiPrintReview;
import com.calnovik.general.mtbu.safetyleadership.activity.FormListObservasiReview;
import com.calnovik.general.mtbu.safetyleadership.activity.FormObservasiGLReview;
import com.calnovik.general.mtbu.safetyleadership.activity.FormPilihGLObserved;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGL;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGLReview;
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
import org.robolectric.shadows.ShadowToast;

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
 * The union's news form as the home menu opens it (NSP01): the writer's about-me is
 * loaded, the news is sent and then listed first in the work programme (NewsSerikatPekerja); a title and a text
 * are required; a refused about-me call shows the failed-connection layout, whose retry loads it again. NSP02: the
 * safety leadership observations of the district (FormListObservasiPrintReview), searched by name, a row opening
 * its report page. NSP03, the observation menu (FormObservasiMenu): its review tile lists the observations
 * (FormListObservasiReview), searched by observer, a row opening its review with the observed GL, whose button shows
 * the observation's answers; its survey tile opens the safety leadership form, which takes the observer's details, the
 * module's guidance and the GL picked by district and position; no GL, no submit; its print tile opens the NSP02 list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsspTest {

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

    /** NSP01: the news sent reaches the backend, the form closes with "Berhasil", the work programme lists it first. */
    @Test
    public void newsSentIsListedFirstInTheWorkProgramme() throws Exception {
        FormNewsSerikatKerja form = (FormNewsSerikatKerja) open("NSP01");
        waitFor(() -> form.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, form.failedConnectLayout.getVisibility());
        RecordedRequest aboutMe = last("MobileAppsServices/getAboutMe");
        assertEquals(token, aboutMe.getHeader("Authorization"));

        form.titleEdit.setText("Rapat anggota Desember");
        form.bodyEdit.setText("Rapat anggota di aula site.");
        form.submitButton.performClick();
        waitFor(form::isFinishing);
        assertEquals("Berhasil", ShadowToast.getTextOfLatestToast());
        RecordedRequest sent = last("ServiceNewsMTBU/AddNews");
        assertEquals(token, sent.getHeader("Authorization"));
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("Rapat anggota Desember", body.get("judul").getAsString());
        assertEquals("10001", body.get("created_by").getAsString());

        NewsSerikatPekerja news = Robolectric.buildActivity(NewsSerikatPekerja.class).setup().get();
        waitFor(() -> news.rv_news.getAdapter() != null);
        assertEquals(3, news.rv_news.getAdapter().getItemCount());
        View first = row(news.rv_news, 0);
        assertEquals("Rapat anggota Desember", ((TextView) first.findViewById(R.id.title_news)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.info_news)).getText().toString().startsWith("Andi Saputra | "));
    }

    /** NSP02: the district's observations newest first, the search narrows them, a row opens its report page. */
    @Test
    public void observationListIsSearchedAndARowOpensItsReport() throws Exception {
        FormListObservasiPrintReview list = (FormListObservasiPrintReview) open("NSP02");
        String route = "ServiceDocs/GetListTransHeader";
        waitFor(() -> list.loadingLayout.getVisibility() == View.GONE && list.recyclerView.getVisibility() == View.VISIBLE);
        settled(route);
        assertEquals(token, last(route).getHeader("Authorization"));
        RecyclerView rows = list.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("10003 - Dewi Anggraini", text(row(rows, 0), R.id.txt_jenistools));
        assertEquals("10007 - Rahmat Hidayat", text(row(rows, 0), R.id.txt_brand));
        assertEquals("2026-11-02", text(row(rows, 1), R.id.txt_brandss));

        list.searchField.setText("rahmat");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals("com.calnovik.general.WebViewActivity", report.getComponent().getClassName());
        assertTrue(report.getStringExtra("urls"), report.getStringExtra("urls").endsWith("DashboardDocs/Index?pidtrans=DTH-2"));
    }

    /** A title and a text are required: an empty one is marked and nothing is sent. */
    @Test
    public void emptyTitleOrTextIsMarkedAndNotSent() throws Exception {
        FormNewsSerikatKerja form = (FormNewsSerikatKerja) open("NSP01");
        waitFor(() -> form.progressLayout.getVisibility() == View.GONE);
        form.bodyEdit.setText("Isi tanpa judul");
        form.submitButton.performClick();
        idle();
        assertNotNull(form.titleEdit.getError());
        form.titleEdit.setText("Judul tanpa isi");
        form.bodyEdit.setText("  ");
        form.submitButton.performClick();
        idle();
        assertNotNull(form.bodyEdit.getError());
        assertFalse(form.isFinishing());
        assertTrue(backend.received("ServiceNewsMTBU/AddNews").isEmpty());
    }

    /** A refused about-me call (no valid session) shows the failed-connection layout; retry with a session loads it. */
    @Test
    public void refusedAboutMeShowsFailedConnectionAndRetryLoadsIt() throws Exception {
        JsonObject entry = entry("NSP01");
        prefs().edit().putString("token", "not-a-session").commit();
        FormNewsSerikatKerja form = (FormNewsSerikatKerja) launch(entry);
        waitFor(() -> form.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.progressLayout.getVisibility());

        prefs().edit().putString("token", token).commit();
        form.retryButton.performClick();
        waitFor(() -> form.progressLayout.getVisibility() == View.GONE && backend.received("MobileAppsServices/getAboutMe").size() == 2);
        assertEquals(View.GONE, form.failedConnectLayout.getVisibility());
    }

    /** A refused observation list shows the failed-connection layout, no rows. */
    @Test
    public void refusedObservationListShowsFailedConnection() throws Exception {
        JsonObject entry = entry("NSP02");
        prefs().edit().putString("token", "not-a-session").commit();
        FormListObservasiPrintReview list = (FormListObservasiPrintReview) launch(entry);
        waitFor(() -> list.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.loadingLayout.getVisibility());
    }

    /** NSP03's tiles open the survey, the review list and the print list. */
    @Test
    public void observationMenuOpensItsThreeScreens() throws Exception {
        Activity menu = open("NSP03");
        int[] tiles = {R.id.rlt_survey, R.id.rlt_review, R.id.rlt_print_review};
        Class<?>[] screens = {FormSafetyLeadershipGL.class, FormListObservasiReview.class, FormListObservasiPrintReview.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** NSP03 review tile: searched by observer, a row opens its review with the observed GL; its button lists the observation's answers. */
    @Test
    public void observationReviewShowsTheObservedGlAndTheAnswers() throws Exception {
        FormListObservasiReview list = (FormListObservasiReview) fromObservationMenu(R.id.rlt_review);
        RecyclerView rows = list.recyclerView;
        waitFor(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("10003 - Dewi Anggraini", text(row(rows, 0), R.id.txt_jenistools));
        list.searchField.setText("andi");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("10003 - Dewi Anggraini", text(row(rows, 0), R.id.txt_brand));
        row(rows, 0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(FormSafetyLeadershipGLReview.class.getName(), opened.getComponent().getClassName());
        assertEquals("DTH-1", opened.getStringExtra("pid"));

        FormSafetyLeadershipGLReview review = Robolectric.buildActivity(FormSafetyLeadershipGLReview.class, opened).setup().get();
        waitFor(() -> review.namaObsText.getText().length() > 0 && review.panduanText.getText().length() > 0);
        assertEquals("Andi Saputra", review.namaText.getText().toString());
        assertEquals("10003", review.nrpObsText.getText().toString());
        assertEquals("Dewi Anggraini", review.namaObsText.getText().toString());
        assertEquals("Group Leader", review.posisiObsText.getText().toString());
        assertEquals("DHD-SLGL", review.pidHeader);
        RecordedRequest header = last("ServiceDocs/GetPidTransHeader");
        assertEquals("10001", header.getRequestUrl().queryParameter("nrp"));
        assertEquals("2026-11-02", header.getRequestUrl().queryParameter("tanggal"));

        review.submitButton.performClick();
        Intent results = shadowOf(review).getNextStartedActivity();
        assertEquals(FormObservasiGLReview.class.getName(), results.getComponent().getClassName());
        FormObservasiGLReview answers = Robolectric.buildActivity(FormObservasiGLReview.class, results).setup().get();
        waitFor(() -> answers.pkhList.getVisibility() == View.VISIBLE);
        assertEquals("2026-11-02", last("ServiceDocs/GetListTransHeaderByObserver").getRequestUrl().queryParameter("tanggal"));
        assertEquals(3, answers.pkhList.getAdapter().getItemCount());
        assertTrue(((RadioButton) row(answers.pkhList, 0).findViewById(R.id.rb_jawaban_1)).isChecked());
        assertTrue(((RadioButton) row(answers.pkhList, 1).findViewById(R.id.rb_jawaban_2)).isChecked());
        assertEquals("Area loading perlu rambu tambahan",
                ((EditText) row(answers.pkhList, 2).findViewById(R.id.edt_jawaban_3)).getText().toString());
    }

    /** NSP03 survey tile: the observer's details and guidance load; the GL picked by district and position fills the observed fields. */
    @Test
    public void safetyLeadershipFormTakesTheGlPickedByDistrictAndPosition() throws Exception {
        FormSafetyLeadershipGL form = (FormSafetyLeadershipGL) fromObservationMenu(R.id.rlt_survey);
        waitFor(() -> form.namaText.getText().length() > 0 && form.pidHeader != null);
        assertEquals("Andi Saputra", form.namaText.getText().toString());
        assertEquals("JIEP", form.districtText.getText().toString());
        assertEquals("Observasi Safety Leadership GL", last("ServiceDocs/GetPidHeaderPanduanByModul").getRequestUrl().queryParameter("modul"));

        form.nrpPickView.performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(FormPilihGLObserved.class.getName(), pick.getComponent().getClassName());
        FormPilihGLObserved picker = Robolectric.buildActivity(FormPilihGLObserved.class, pick).setup().get();
        settled("FTW/getListFTWDistrict");
        settled("ServiceDocs/GetListGL");
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> districts = (ArrayAdapter<String>) picker.districtSpinner.getAdapter();
        picker.districtSpinner.setSelection(districts.getPosition("JIEP"));
        waitFor(() -> backend.received("ServiceDocs/GetListGL").stream()
                .anyMatch(r -> "JIEP".equals(r.getRequestUrl().queryParameter("district"))));
        settled("ServiceDocs/GetListGL");
        assertEquals("JIEP", last("ServiceDocs/GetListGL").getRequestUrl().queryParameter("district"));
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> positions = (ArrayAdapter<String>) picker.jabatanSpinner.getAdapter();
        assertTrue(positions.getPosition("Group Leader") > 0);
        picker.jabatanSpinner.setSelection(positions.getPosition("Group Leader"));
        idle();
        picker.showButton.performClick();
        waitFor(() -> picker.sectionList.getVisibility() == View.VISIBLE);
        RecordedRequest asked = last("ServiceDocs/GetListGLByDistrictJabatan");
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("district"));
        assertEquals("Group Leader", asked.getRequestUrl().queryParameter("jabatan"));
        assertEquals(2, picker.sectionList.getAdapter().getItemCount());
        View gilang = row(picker.sectionList, 1);
        assertEquals("Gilang Ramadhan", text(gilang, R.id.txt_nama));
        gilang.findViewById(R.id.lnr_header).performClick();
        assertEquals("10055", form.nrpObsText.getText().toString());
        assertEquals("Gilang Ramadhan", form.namaObsText.getText().toString());
        assertEquals("JIEP", form.districtObsText.getText().toString());
        assertTrue(picker.isFinishing());
    }

    /** Outside JIEP the picker has no district choice: the user's own district's GLs are offered, not every district's. */
    @Test
    public void glPickerOutsideJiepListsTheUsersOwnDistrict() throws Exception {
        signIn("p10002", "Welcome1");
        FormSafetyLeadershipGL form = (FormSafetyLeadershipGL) fromObservationMenu(R.id.rlt_survey);
        form.nrpPickView.performClick();
        FormPilihGLObserved picker = Robolectric.buildActivity(FormPilihGLObserved.class, shadowOf(form).getNextStartedActivity()).setup().get();
        settled("FTW/getListFTWDistrict");
        settled("ServiceDocs/GetListGL");
        assertEquals(View.GONE, picker.districtLayout.getVisibility());
        assertEquals("MTBU", last("ServiceDocs/GetListGL").getRequestUrl().queryParameter("district"));
        picker.showButton.performClick();
        waitFor(() -> picker.sectionList.getVisibility() == View.VISIBLE);
        assertEquals("MTBU", last("ServiceDocs/GetListGLByDistrictJabatan").getRequestUrl().queryParameter("district"));
        assertEquals(1, picker.sectionList.getAdapter().getItemCount());
        assertEquals("Eko Prasetyo", text(row(picker.sectionList, 0), R.id.txt_nama));
    }

    /** Without a GL to observe the form says so and sends no header. */
    @Test
    public void safetyLeadershipFormWithoutGlIsNotSent() throws Exception {
        FormSafetyLeadershipGL form = (FormSafetyLeadershipGL) fromObservationMenu(R.id.rlt_survey);
        waitFor(() -> form.namaText.getText().length() > 0);
        form.submitButton.performClick();
        idle();
        assertNotNull(dialogWith("Pilih GL untuk diobservasi dahulu!"));
        assertTrue(backend.received("ServiceDocs/InsertTransHeader").isEmpty());
    }

    /** A refused review list shows the failed-connection layout; retry with a session lists the observations. */
    @Test
    public void refusedReviewListShowsFailedConnectionAndRetryLists() throws Exception {
        prefs().edit().putString("token", "not-a-session").commit();
        FormListObservasiReview list = (FormListObservasiReview) fromObservationMenu(R.id.rlt_review);
        waitFor(() -> list.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        prefs().edit().putString("token", token).commit();
        list.findViewById(R.id.btn_try_again).performClick();
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
    }

    /** Opens the observation menu (NSP03) and the screen its tile starts. */
    private Activity fromObservationMenu(int tile) throws Exception {
        Activity menu = open("NSP03");
        menu.findViewById(tile).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The showing dialog that shows this text, or null. */
    private static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text)) return shown.get(i);
        }
        return null;
    }

    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits until the screen's repeated loads (create, resume, first spinner selection) have all been asked and answered. */
    private void settled(String route) throws InterruptedException {
        int stable = 0, asked = -1;
        for (int i = 0; i < 600 && stable < 10; i++) {
            idle();
            int now = backend.received(route).size();
            stable = now == asked ? stable + 1 : 0;
            asked = now;
            Thread.sleep(50);
        }
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        token = reply.get("token").getAsString();
        prefs().edit().putString("token", token).putString("username", user.substring(1)).putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).putString("district", reply.get("district").getAsString()).commit();
        SecurePreferences secure = new SecurePreferences(RuntimeEnvironment.getApplication());
        secure.putString2("token", token);
        secure.putString2("nrp", user.substring(1));
        secure.putString2("name", reply.get("name").getAsString());
        secure.putString2("expired_date", reply.get("expired_date").getAsString());
    }

    /** Opens the home menu entry as the home tab does (ModuleLauncher with the entry's class). */
    private Activity open(String applId) throws Exception {
        return launch(entry(applId));
    }

    /** The home menu entry as the backend's home reply sends it. */
    private JsonObject entry(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId + " not granted", entry);
        return entry;
    }

    private Activity launch(JsonObject entry) throws Exception {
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

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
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

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** A GL without an NRP (Hendra Wijaya) does not break the picker's search: it finds the GL by name. */
    @Test
    public void glPickerSearchFindsTheGlWhileAnotherHasNoNrp() throws Exception {
        FormSafetyLeadershipGL form = (FormSafetyLeadershipGL) fromObservationMenu(R.id.rlt_survey);
        form.nrpPickView.performClick();
        FormPilihGLObserved picker = Robolectric.buildActivity(FormPilihGLObserved.class, shadowOf(form).getNextStartedActivity()).setup().get();
        settled("FTW/getListFTWDistrict");
        settled("ServiceDocs/GetListGL");
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> districts = (ArrayAdapter<String>) picker.districtSpinner.getAdapter();
        picker.districtSpinner.setSelection(districts.getPosition("JIEP"));
        waitFor(() -> backend.received("ServiceDocs/GetListGL").stream()
                .anyMatch(r -> "JIEP".equals(r.getRequestUrl().queryParameter("district"))));
        settled("ServiceDocs/GetListGL");
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> positions = (ArrayAdapter<String>) picker.jabatanSpinner.getAdapter();
        picker.jabatanSpinner.setSelection(positions.getPosition("Foreman"));
        idle();
        picker.showButton.performClick();
        waitFor(() -> picker.sectionList.getVisibility() == View.VISIBLE && picker.sectionList.getAdapter().getItemCount() == 2);
        picker.searchEdit.setText("agus");
        waitFor(() -> picker.sectionList.getAdapter().getItemCount() == 1);
        assertEquals("Agus Salim", text(row(picker.sectionList, 0), R.id.txt_nama));
    }

    /** News refused by the server (session ended) leaves the form open with its text, and no "Berhasil". */
    @Test
    public void newsRefusedByTheServerKeepsTheFormOpen() throws Exception {
        FormNewsSerikatKerja form = (FormNewsSerikatKerja) open("NSP01");
        waitFor(() -> form.progressLayout.getVisibility() == View.GONE);
        form.titleEdit.setText("Rapat anggota Desember");
        form.bodyEdit.setText("Rapat anggota di aula site.");
        backend.endSessions();
        form.submitButton.performClick();
        waitFor(() -> !backend.received("ServiceNewsMTBU/AddNews").isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        assertFalse(form.isFinishing());
        assertFalse("Berhasil".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rapat anggota Desember", form.titleEdit.getText().toString());
    }
}
