package com.calnovik.general.jiep.presensi_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.presensi_mobile.activity.CreateMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.activity.CreateMomActivity;
import com.calnovik.general.jiep.presensi_mobile.activity.EmployeeActivity;
import com.calnovik.general.jiep.presensi_mobile.activity.MeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.activity.MomListActivity;
import com.calnovik.general.jiep.presensi_mobile.activity.NoData;
import com.calnovik.general.jiep.presensi_mobile.activity.PresensiExternal;
import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;
import com.calnovik.general.jiep.presensi_mobile.activity.Reviewer;
import com.calnovik.general.jiep.presensi_mobile.activity.SearchView;
import com.calnovik.general.jiep.presensi_mobile.activity.SubKategori;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.presensi_mobile.activity.PresensiMobile;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Presensi mobile from its home menu entries, with the stand-in backend: a category's sub-categories (PRS01)
 * searched by name, a meeting's reviewers (PRS02), the meeting categories (PRS03); the meeting list (PRS04) to a
 * meeting's screen: the attendance by the meeting's code, its MOM list and a new MOM, a guest's attendance; then
 * the refusals and the options these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PresensiTest {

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
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).putString("username", "10001").commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void subCategoryEntryListsTheDivisionsTrainingsAndSearchFiltersThem() throws Exception {
        SubKategori screen = opened("PRS01");
        await("the list", () -> screen.progressLayout.getVisibility() == View.GONE);
        RecordedRequest asked = backend.received("ServiceMeeting/GetSubKategoriAgendaMeetingNew").get(0);
        assertEquals("Training", asked.getRequestUrl().queryParameter("kategory_desc"));
        assertEquals("HRGA", asked.getRequestUrl().queryParameter("div_code"));
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("Sub Kategori Training", screen.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Induksi Karyawan Baru", "Leadership Dasar"), rows(screen));   // not PLANT's Basic Mechanic
        assertEquals("2/2", screen.countText.getText().toString());

        ((EditText) screen.findViewById(R.id.edt_search)).setText("leader");
        idle();
        assertEquals(List.of("Leadership Dasar"), rows(screen));
        assertEquals("1/2", screen.countText.getText().toString());
        ((EditText) screen.findViewById(R.id.edt_search)).setText("rapat");
        idle();
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
    }

    @Test
    public void reviewerAndCategoryEntriesListTheMeetingsReviewersAndTheCategories() throws Exception {
        Reviewer reviewers = opened("PRS02");
        await("the reviewers", () -> reviewers.progressLayout.getVisibility() == View.GONE);
        assertEquals("MTG-001", backend.received("ServiceMeeting/GetReviewerMeeting").get(0).getRequestUrl().queryParameter("pid_meeting"));
        assertEquals(2, rows(reviewers).size());
        assertTrue(rows(reviewers).get(0), rows(reviewers).get(0).contains("Andi Saputra"));

        SearchView categories = opened("PRS03");
        await("the categories", () -> categories.progressLayout.getVisibility() == View.GONE);
        assertEquals(5, rows(categories).size());
        assertEquals("Strategic | Rapat strategis perusahaan", rows(categories).get(0));
        assertEquals("5/5", categories.countText.getText().toString());
    }

    @Test
    public void meetingFromTheMenuTakesTheAttendanceWithTheMeetingsCode() throws Exception {
        MeetingOnline meetings = opened("PRS04");
        PreviewMeetingOnline preview = preview(meetings);
        assertEquals("Rapat Koordinasi Produksi", preview.titleText.getText().toString());
        assertEquals("Anda belum melakukan presensi", preview.presenceStatusText.getText().toString());
        assertEquals(View.VISIBLE, preview.warningLayout.getVisibility());   // no attendance list before one's own
        assertEquals(View.GONE, preview.momButton.getVisibility());
        assertEquals("1", preview.pamaCountText.getText().toString());

        // a wrong code is refused by the backend; the right one records the attendance
        preview.absenPamaButton.performClick();
        preview.absenDialog.codeInput.setText("KPI999");
        preview.absenDialog.createButton.performClick();
        await("the refusal", () -> dialogShows("Kode meeting salah"));
        confirm();
        preview.absenDialog.codeInput.setText("KPI123");
        preview.absenDialog.createButton.performClick();
        await("the answer", () -> dialogShows("Presensi berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMeeting/CheckInMeeting").get(1).getBody().clone().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("MTD-001", sent.get("pid_detail").getAsString());
        confirm();   // reloads the screen
        await("the reload", () -> "Anda sudah melakukan presensi".equals(preview.presenceStatusText.getText().toString())
                && preview.absenAdapter.absenList.size() == 2);
        assertEquals("2", preview.pamaCountText.getText().toString());
        assertEquals("Andi Saputra", preview.absenAdapter.absenList.get(0).getName());
        assertEquals(View.VISIBLE, preview.momButton.getVisibility());

        // a meeting without a session detail opens the no-data screen
        meetingRow(meetings, 1).performClick();
        assertEquals(NoData.class.getName(), shadowOf(meetings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meetingsMomListAndANewMomWithItsPicsFromTheEmployees() throws Exception {
        call("ServiceMeeting/CheckInMeeting", "[{\"pid_meeting\":\"MTG-001\",\"pid_detail\":\"MTD-001\",\"nrp\":\"10001\",\"name\":\"Andi Saputra\",\"is_pama\":1,\"meeting_key\":\"KPI123\"}]");
        PreviewMeetingOnline preview = preview(opened("PRS04"));
        preview.momButton.performClick();
        MomListActivity moms = next(preview);
        await("the MOM list", () -> moms.findViewById(R.id.lnr_prgs_master).getVisibility() == View.GONE);
        assertEquals("MTD-001", backend.received("ServiceMeeting/GetMOMDetailMobile").get(0).getRequestUrl().queryParameter("pid_detail"));
        assertEquals(1, rows(moms).size());
        assertTrue(rows(moms).get(0), rows(moms).get(0).contains("MOM-MTD-001-1"));

        moms.findViewById(R.id.fab_add_mom).performClick();
        CreateMomActivity form = next(moms);
        form.descriptionEdit.setText("Jadwal servis loader terlambat");
        // the picker hands the NRP back under its hidden (empty) key: the form reads "nrp", finds none
        // and shows "null" before the name
        form.pickIssueLayout.performClick();
        pickEmployee(form, "10003");
        form.pickNrpLayout.performClick();
        Intent picked = pickEmployee(form, "10002");
        assertEquals("10002", picked.getStringExtra(""));
        assertEquals("null - Budi Hartono", form.picNrpEdit.getText().toString());
        form.pickEndLayout.performClick();
        DatePickerDialog due = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DAY_OF_MONTH, 7);
        due.updateDate(week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
        due.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();

        // the decision is still empty: nothing is sent
        form.createButton.performClick();
        await("the error", () -> dialogShows("data is still empty"));
        assertEquals(0, backend.received("ServiceMeeting/SubmitMOMDetailMobile").size());
        confirm();
        form.decisionEdit.setText("Servis dimajukan ke shift malam");
        form.createButton.performClick();
        await("the answer", () -> dialogShows("MOM MOM-MTD-001-2 tersimpan"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMeeting/SubmitMOMDetailMobile").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("null", sent.get("ISSUED_NRP").getAsString());
        assertEquals("null", sent.get("PIC_NRP").getAsString());
        assertEquals("Budi Hartono", sent.get("PIC_NAME").getAsString());
        assertEquals("MTG-001", sent.get("PID_MEETING").getAsString());
        confirm();
        assertTrue(form.isFinishing());

        MomListActivity.refreshData(moms);   // as its onResume does on the way back
        await("the new MOM", () -> moms.findViewById(R.id.lnr_prgs_master).getVisibility() == View.GONE && rows(moms).size() == 2);
        assertTrue(rows(moms).get(1), rows(moms).get(1).contains("Jadwal servis loader terlambat"));
    }

    @Test
    public void guestAttendanceNeedsTheMeetingsCodeAndCountsAsExternal() throws Exception {
        PreviewMeetingOnline preview = preview(opened("PRS04"));
        preview.absenExternalButton.performClick();
        PresensiExternal guests = next(preview);
        ((EditText) guests.findViewById(R.id.edt_nama)).setText("Rudi Hartanto");
        ((EditText) guests.findViewById(R.id.edt_institusi)).setText("PT Vendor Alat");
        ((EditText) guests.findViewById(R.id.edt_meeting_code)).setText("salah");
        guests.findViewById(R.id.btn_add).performClick();
        assertTrue(dialogShows("Invalid code"));
        assertEquals(0, backend.received("ServiceMeeting/CheckInMeeting").size());

        ((EditText) guests.findViewById(R.id.edt_meeting_code)).setText("KPI123");
        guests.findViewById(R.id.btn_add).performClick();
        await("the answer", () -> dialogShows("Presensi berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMeeting/CheckInMeeting").get(0).getBody().clone().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(0, sent.get("is_pama").getAsInt());
        assertEquals("PT Vendor Alat", sent.get("institusi").getAsString());
        assertEquals("", ((EditText) guests.findViewById(R.id.edt_nama)).getText().toString());

        PreviewMeetingOnline.refreshData(preview);
        await("the count", () -> preview.loadingMasterLayout.getVisibility() == View.GONE && "1".equals(preview.externalCountText.getText().toString()));
    }

    // ---- the rules and error paths

    @Test
    public void aGuestAddedByTheUserIsRenamedThenRemovedFromItsOptions() throws Exception {
        call("ServiceMeeting/CheckInMeeting", "[{\"pid_meeting\":\"MTG-001\",\"pid_detail\":\"MTD-001\",\"nrp\":\"10001\",\"name\":\"Andi Saputra\",\"is_pama\":1,\"meeting_key\":\"KPI123\"},"
                + "{\"pid_meeting\":\"MTG-001\",\"pid_detail\":\"MTD-001\",\"nrp\":\"\",\"name\":\"Rina Marlina\",\"institusi\":\"PT Vendor Alat\",\"is_pama\":0}]");
        PreviewMeetingOnline preview = preview(opened("PRS04"));
        await("the attendance", () -> preview.absenAdapter.absenList.size() == 3);
        assertEquals("1", preview.externalCountText.getText().toString());
        assertEquals("Rina Marlina", preview.absenAdapter.absenList.get(0).getName());   // latest first

        // rename: the editor opens with the guest, the code is asked again
        guestOptions(preview).findViewById(R.id.lnr_update).performClick();
        PresensiExternal editor = next(preview);
        EditText name = editor.findViewById(R.id.edt_nama);
        assertEquals("Rina Marlina", name.getText().toString());
        name.setText("Rina Marlina Putri");
        ((EditText) editor.findViewById(R.id.edt_meeting_code)).setText("KPI123");
        editor.findViewById(R.id.btn_add).performClick();
        clickInDialog("Yes");
        await("the update", () -> dialogShows("Presensi diperbarui"));
        clickInDialog("Ok");
        assertTrue(editor.isFinishing());
        PreviewMeetingOnline.refreshData(preview);
        await("the new name", () -> preview.absenAdapter.absenList.size() == 3 && "Rina Marlina Putri".equals(preview.absenAdapter.absenList.get(0).getName()));

        guestOptions(preview).findViewById(R.id.lnr_delete).performClick();
        await("the removal", () -> dialogShows("Presensi dihapus"));
        JsonObject sent = JsonParser.parseString(backend.received("ServiceMeeting/UpdateDeleteCheckInMeeting").get(1).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("D", sent.get("Transaction").getAsString());
        assertEquals("U", JsonParser.parseString(backend.received("ServiceMeeting/UpdateDeleteCheckInMeeting").get(0).getBody().clone().readUtf8())
                .getAsJsonObject().get("Transaction").getAsString());
        await("the reload", () -> preview.loadingMasterLayout.getVisibility() == View.GONE && "0".equals(preview.externalCountText.getText().toString())
                && preview.absenAdapter.absenList.size() == 2);
    }

    @Test
    public void anUnknownCategoryOrAMeetingWithoutReviewersOrAnEndedSessionShowsTheFailedView() throws Exception {
        Intent intent = new Intent(app(), SubKategori.class).putExtra("header", "Rapat").putExtra("kategory_desc", "Rapat").putExtra("div_code", "HRGA");
        SubKategori unknown = Robolectric.buildActivity(SubKategori.class, intent).setup().get();
        await("the refusal", () -> unknown.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, unknown.failedLayout.getVisibility());
        assertEquals(View.GONE, unknown.recyclerView.getVisibility());
        assertTrue(shown(unknown, "Kategori Rapat tidak ditemukan"));

        Reviewer none = Robolectric.buildActivity(Reviewer.class,
                new Intent(app(), Reviewer.class).putExtra("pid_meeting", "MTG-404")).setup().get();
        await("the refusal", () -> none.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.failedLayout.getVisibility());
        assertTrue(shown(none, "Meeting tidak memiliki reviewer"));

        new SecurePreferences(app()).putString2("token", "no-session");
        unknown.retryButton.performClick();
        await("the 401", () -> unknown.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, unknown.failedLayout.getVisibility());
        assertEquals(2, backend.received("ServiceMeeting/GetSubKategoriAgendaMeetingNew").size());
    }

    @Test
    public void aRadiusThatIsNoNumberIsMarkedOnTheMeetingForm() throws Exception {
        Intent intent = new Intent(app(), CreateMeetingOnline.class).putExtra("meeting_title", "Rapat Produksi").putExtra("kategori", "Koordinasi")
                .putExtra("startdate", "01/07/2024").putExtra("enddate", "01/07/2024").putExtra("meeting_location", "Ruang Rapat JIEP");
        CreateMeetingOnline form = Robolectric.buildActivity(CreateMeetingOnline.class, intent).setup().get();
        form.radiusEdit.setText(".");
        form.submitButton.performClick();
        idle();
        assertEquals(app().getString(R.string.is_required), String.valueOf(form.radiusEdit.getError()));
    }

    /** PRS05: the meetings split into the user's own (p10003 created MTG-001) and the others', each row with its creator, dates and location; the search narrows both tabs. */
    @Test
    public void presensiMobileListsOwnAndOtherMeetingsAndTheSearchNarrowsThem() throws Exception {
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10003\",\"password\":\"Shops#77\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        PresensiMobile presensi = opened("PRS05");
        await("the meetings", () -> presensi.progressLayout.getVisibility() == View.GONE && presensi.otherFragment.adapter != null
                && presensi.otherFragment.adapter.getItemCount() == 1);
        assertEquals(token, backend.received("ServiceMeeting/GetListMeetingNew").get(0).getHeader("Authorization"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        assertEquals(List.of("R | Rapat Koordinasi Produksi | " + today + " - " + today + " | Dewi Anggraini | Ruang Rapat JIEP"),
                presensiRows(presensi, presensi.meFragment.recyclerView));
        assertEquals(View.GONE, presensi.meFragment.noDataLayout.getVisibility());
        assertEquals(1, presensiRows(presensi, presensi.otherFragment.recyclerView).size());
        assertTrue(presensiRows(presensi, presensi.otherFragment.recyclerView).get(0).startsWith("B | Briefing Keselamatan MTBU | "));
        assertTrue(presensiRows(presensi, presensi.otherFragment.recyclerView).get(0).endsWith(" | Budi Hartono"));

        presensi.searchInput.setText("budi");
        await("the search", () -> presensi.meFragment.adapter.getItemCount() == 0);
        assertEquals(1, presensi.otherFragment.adapter.getItemCount());
        presensi.searchInput.setText("");
        await("the whole lists", () -> presensi.meFragment.adapter.getItemCount() == 1);
    }

    /** p10001 created none: its own tab shows no data; an ended session shows the failed view, and its retry asks again. */
    @Test
    public void presensiMobileWithoutOwnMeetingsAndAnEndedSession() throws Exception {
        PresensiMobile presensi = opened("PRS05");
        await("the meetings", () -> presensi.progressLayout.getVisibility() == View.GONE && presensi.otherFragment.adapter != null
                && presensi.otherFragment.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, presensi.meFragment.noDataLayout.getVisibility());
        assertEquals(View.GONE, presensi.meFragment.recyclerView.getVisibility());

        backend.endSessions();
        presensi.findViewById(R.id.btn_try_again).performClick();
        await("the 401", () -> presensi.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, presensi.failedLayout.getVisibility());
        assertEquals(2, backend.received("ServiceMeeting/GetListMeetingNew").size());
    }

    // ---- helpers

    private static List<String> presensiRows(Activity activity, RecyclerView list) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) found.add(String.join(" | ", texts(list.findViewHolderForAdapterPosition(i).itemView)));
        return found;
    }

    private View meetingRow(MeetingOnline meetings, int position) {
        RecyclerView list = meetings.allFragment.RVListMap;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cv_master);
    }

    /** The first meeting of the list (today's) tapped, its screen loaded. */
    private PreviewMeetingOnline preview(MeetingOnline meetings) throws Exception {
        await("the meetings", () -> meetings.progressLayout.getVisibility() == View.GONE && meetings.allFragment.adapter != null
                && meetings.allFragment.adapter.getItemCount() == 2);
        meetingRow(meetings, 0).performClick();
        PreviewMeetingOnline preview = next(meetings);
        await("the meeting", () -> preview.loadingMasterLayout.getVisibility() == View.GONE);
        return preview;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        idle();
        return activity;
    }

    /** The employee picker the form opened: that NRP's row tapped, its answer handed back as the form's result (returned). */
    private static Intent pickEmployee(CreateMomActivity form, String nrp) throws Exception {
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        EmployeeActivity picker = Robolectric.buildActivity(EmployeeActivity.class, asked).setup().get();
        await("the employees", () -> picker.loadingLayout.getVisibility() == View.GONE && picker.adapter.getItemCount() > 0);
        List<String> names = rows(picker);
        int row = -1;
        for (int i = names.size() - 1; i >= 0; i--) if (List.of(names.get(i).split(" \\| ")).contains(nrp)) row = i;
        assertTrue(nrp + " in " + names, row >= 0);
        ((RecyclerView) picker.findViewById(R.id.rv_list_data)).findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent();
    }

    /** The first attendance row tapped: its options sheet. */
    private static Dialog guestOptions(PreviewMeetingOnline preview) {
        RecyclerView list = preview.absenList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnr_master).performClick();
        idle();
        return preview.absenAdapter.bottomSheet.getDialog();
    }

    private static void clickInDialog(String text) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue("no " + text, found != null);
        found.performClick();
        idle();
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

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && String.join(" | ", texts(dialog.getWindow().getDecorView())).contains(text);
    }

    /** The latest dialog's confirm button (SweetAlert's, else a LovelyDialog's Ok). */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
        button.performClick();
        idle();
    }

    /** The menu entry as the home tab sends it, opened through ModuleLauncher. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T opened(String applId) throws Exception {
        JsonObject entry = null;
        for (JsonElement e : call("ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        if (entry == null) throw new AssertionError(applId + " is not in the home menu");
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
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

    private static boolean shown(Activity activity, String text) {
        return String.join(" | ", texts(activity.getWindow().getDecorView())).contains(text);
    }

    private static List<String> rows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView list = activity.findViewById(R.id.rv_list_data);
        List<String> found = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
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

    /** PRS04: a meeting of more than a page of attendance; the next page refused (an ended session) turns the list's footer from the spinner to the error with its retry. */
    @Test
    public void aRefusedNextAttendancePageShowsTheRetryFooter() throws Exception {
        StringBuilder checkIns = new StringBuilder("[{\"pid_meeting\":\"MTG-001\",\"pid_detail\":\"MTD-001\",\"nrp\":\"10001\",\"name\":\"Andi Saputra\",\"is_pama\":1,\"meeting_key\":\"KPI123\"}");
        for (int i = 1; i <= 11; i++) {
            checkIns.append(",{\"pid_meeting\":\"MTG-001\",\"pid_detail\":\"MTD-001\",\"nrp\":\"\",\"name\":\"Tamu ").append(i).append("\",\"institusi\":\"PT Vendor Alat\",\"is_pama\":0}");
        }
        call("ServiceMeeting/CheckInMeeting", checkIns.append("]").toString());
        PreviewMeetingOnline preview = preview(opened("PRS04"));
        await("the first page", () -> preview.absenAdapter.absenList.size() == 10 && preview.absenAdapter.showFooter);
        View decor = preview.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, ((app.meeting.adapter.AbsenAdapter.RetryViewHolder) preview.absenList.findViewHolderForAdapterPosition(10)).errorLayout.getVisibility());

        backend.endSessions();
        int asked = backend.received("ServiceMeeting/GetListUserCheckIn").size();
        preview.scrollView.scrollTo(0, 100000);
        await("the refused page", () -> backend.received("ServiceMeeting/GetListUserCheckIn").size() > asked && !preview.loading);
        assertEquals("2", backend.received("ServiceMeeting/GetListUserCheckIn").get(asked).getRequestUrl().queryParameter("page"));
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, ((app.meeting.adapter.AbsenAdapter.RetryViewHolder) preview.absenList.findViewHolderForAdapterPosition(10)).errorLayout.getVisibility());
    }
}
