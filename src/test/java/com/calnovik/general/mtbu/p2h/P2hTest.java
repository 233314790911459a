package com.calnovik.general.mtbu.p2h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.p2h.activity.HistoryLereng;
import com.calnovik.general.mtbu.p2h.activity.P2HLerengDisp;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaDetail;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaHome;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaInput;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaList;
import com.calnovik.general.mtbu.p2h.activity.P2hLerengPit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_r_fp_object;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_disposal;
import com.calnovik.onepama.table.general.tbl_t_p2hlereng_pit;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The P2H screens as the home menu opens them (P2H01 P2H Sarana, P2H02 P2H Lereng Disposal, P2H03
 * P2H Sarana LV-0412), signed in as p10001 with the stand-in backend running: answering a
 * vehicle's checklist, the day's vehicle list and a vehicle's answers, the slope inspections (their
 * fronts and disposals fetched from the backend) saved on the phone and sent, their history and its
 * sync; then the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class P2hTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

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

    // ---- the jobs ----

    /** P2H03: the vehicle's checklist item by item; each picked choice reaches the backend, then the next item shows. */
    @Test
    public void menuEntryAnswersTheVehiclesChecklistItemByItem() throws Exception {
        P2HSaranaInput input = (P2HSaranaInput) openMenuEntry("P2H03");
        assertEquals("P2H Sarana LV-0412", input.getSupportActionBar().getTitle());
        assertEquals("LV-0412", input.nolambungText.getText().toString());
        assertEquals("10001 - JIEP", input.nrpText.getText().toString());
        RecyclerView choices = loaded(input.recyclerView);
        assertEquals("Baik|Rusak|", texts(choices, null));
        RecordedRequest asked = backend.received("p2h/GetDataByIdDistrict").get(0);
        assertEquals("USR-10001", asked.getRequestUrl().queryParameter("user"));
        assertEquals("1", asked.getRequestUrl().queryParameter("iditem"));
        assertEquals(token, asked.getHeader("Authorization"));

        choices.getChildAt(1).performClick();
        assertEquals("Perhatian|Anda Mememilih Rusak ?|", dialogText("Ok"));
        waitFor(() -> backend.received("p2h/GetDataByIdDistrict").size() == 2 && dialogText(null).contains("tersimpan"));
        JsonObject sent = lastBody("P2H/InsertP2H").getAsJsonObject();
        assertEquals("Sarana", sent.get("type").getAsString());
        assertEquals("LV-0412", sent.get("nolambung").getAsString());
        assertEquals("1", sent.get("piditem").getAsString());
        assertEquals("Rusak", sent.get("actual").getAsString());
        assertEquals("Info|Item 1 tersimpan: Rusak|", dialogText("Ok"));
        assertEquals("2", last("p2h/GetDataByIdDistrict").getRequestUrl().queryParameter("iditem"));
        assertEquals(2, (int) input.piditem);
    }

    /** P2H01: the day's vehicles with their last item; a vehicle opens its answers, a hazardous one in red; another day lists its own. */
    @Test
    public void saranaListShowsTheDaysVehiclesAndAVehicleOpensItsAnswers() throws Exception {
        answer("LV-0412", "1", "Rusak");
        answer("LV-0412", "2", "Baik");
        P2HSaranaHome home = (P2HSaranaHome) openMenuEntry("P2H01");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), home.dateText.getText().toString());
        home.saranaLayout.performClick();
        P2HSaranaList list = (P2HSaranaList) follow(home);
        assertEquals("P2H Sarana", list.getSupportActionBar().getTitle());
        RecyclerView vehicles = loaded(list.recyclerView);
        assertEquals("LV-0412|Item 2/49|", texts(vehicles, null));
        assertEquals(today(), last("p2h/GetStatusCekTerakhir").getRequestUrl().queryParameter("tanggal"));

        vehicles.getChildAt(0).performClick();
        P2HSaranaDetail detail = (P2HSaranaDetail) follow(list);
        RecyclerView answers = loaded(detail.pkhList);
        assertEquals("Rem kaki|Rusak|Rem tangan|Baik|", texts(answers, null));
        assertEquals(0xFFC62828, ((TextView) answers.getChildAt(0).findViewById(R.id.txt_value)).getCurrentTextColor());
        assertEquals("LV-0412", last("p2h/GetDataByTanggalNoLambung").getRequestUrl().queryParameter("nolambung"));
        assertEquals("10001 - JIEP", detail.nrpDistrictText.getText().toString());

        // another day: its own (empty) list
        list.datePickLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("05/03/2024", list.dateEdit.getText().toString());
        assertEquals("20240305", last("p2h/GetStatusCekTerakhir").getRequestUrl().queryParameter("tanggal"));
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    /**
     * P2H02: the district's disposals fetched on opening, one picked from the list, coordinates and
     * checks saved on the phone and sent; the history shows it synchronized.
     */
    @Test
    public void disposalInspectionIsSavedSentAndListedInTheHistory() throws Exception {
        P2HLerengDisp form = (P2HLerengDisp) openMenuEntry("P2H02");
        assertEquals("p10001", form.nrpText.getText().toString());
        RecordedRequest fetched = awaitObjects(1);
        assertEquals("JIEP", fetched.getRequestUrl().queryParameter("district"));
        assertEquals(token, fetched.getHeader("Authorization"));
        form.unitPickLayout.performClick();
        PopupWindow popup = form.popupWindow;
        RecyclerView objects = loaded(popup.getContentView().findViewById(R.id.recyclerUser));
        assertEquals("Disposal North 2|DISPOSAL|Disposal|Pilih|Disposal South 1|DISPOSAL|Disposal|Pilih|", texts(objects, null));
        ((EditText) popup.getContentView().findViewById(R.id.searchText)).setText("south");
        waitFor(() -> objects.getAdapter().getItemCount() == 1);
        layOut(objects);
        objects.getChildAt(0).findViewById(R.id.pilih).performClick();
        assertEquals("Disposal South 1", form.disposalEdit.getText().toString());

        form.eastingEdit.setText("-2.51");
        form.northingEdit.setText("115.48");
        form.checkRetakan.setChecked(true);
        form.buttonSave.performClick();
        assertEquals("Confirm|Are you sure the data is correct?|", dialogText("Yes"));
        waitFor(() -> dialogText(null).contains("Save Success"));
        JsonObject sent = lastBody("ServiceP2HLereng/CreateLerengDisposal").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Disposal South 1", sent.get("disposal").getAsString());
        assertEquals("true", sent.get("retakan_longsor").getAsString());
        assertEquals("JIEP", sent.get("district").getAsString());
        assertEquals(1, SugarRecord.find(tbl_t_p2hlereng_disposal.class, "SYNCSTATUS = ?", "1").size());
        dialogText("Ok");
        assertTrue(form.isFinishing());

        shadowOf(form).clickMenuItem(R.id.history);
        HistoryLereng history = (HistoryLereng) follow(form);
        assertEquals("History P2H Lereng Disposal", history.getSupportActionBar().getTitle());
        assertEquals("P2H Lereng Disposal | Disposal South 1|Synchronized|", texts(loaded(history.historyRecycler), null).replaceFirst("^[^|]*\\|", ""));
    }

    /** P2H02: a save whose sending is refused (session ended: 401, no body) keeps the inspection on the phone, unsynchronized. */
    @Test
    public void disposalSavedWhileTheSessionHasEndedStaysOnThePhone() throws Exception {
        P2HLerengDisp form = (P2HLerengDisp) openMenuEntry("P2H02");
        awaitObjects(1);
        form.disposalEdit.setText("Disposal South 1");
        form.eastingEdit.setText("-2.51");
        form.northingEdit.setText("115.48");
        backend.endSessions();
        form.buttonSave.performClick();
        dialogText("Yes");
        waitFor(() -> backend.received("ServiceP2HLereng/CreateLerengDisposal").size() == 1 && dialogText(null).contains("Save Success"));
        assertEquals(1, SugarRecord.find(tbl_t_p2hlereng_disposal.class, "SYNCSTATUS = ?", "0").size());
    }

    /** P2H01's Lereng Pit tile: a pit inspection saved while the session has ended stays on the phone; the history's sync sends it. */
    @Test
    public void pitInspectionKeptOnThePhoneIsSentByTheHistorysSync() throws Exception {
        P2HSaranaHome home = (P2HSaranaHome) openMenuEntry("P2H01");
        home.busLayout.performClick();
        P2hLerengPit pit = (P2hLerengPit) follow(home);
        assertEquals("P2H Lereng Pit", pit.getSupportActionBar().getTitle());
        awaitObjects(1);
        pit.frontPickLayout.performClick();
        RecyclerView fronts = loaded(pit.userPopup.getContentView().findViewById(R.id.recyclerUser));
        assertEquals("Front Pit 3|FRONT|Front|Pilih|", texts(fronts, null));
        fronts.getChildAt(0).findViewById(R.id.lnr_header).performClick();
        assertEquals("Front Pit 3", pit.frontEdit.getText().toString());
        pit.eastingEdit.setText("-2.50");
        pit.northingEdit.setText("115.40");
        backend.endSessions();
        pit.buttonSave.performClick();
        dialogText("Yes");
        waitFor(() -> dialogText(null).contains("not synchronized"));
        assertEquals(1, SugarRecord.find(tbl_t_p2hlereng_pit.class, "SYNCSTATUS = ?", "0").size());

        signIn("p10001", "Pama#2024");
        Intent toHistory = new Intent(RuntimeEnvironment.getApplication(), HistoryLereng.class).putExtra("header", "P2H Lereng Pit").putExtra("mode", 1);
        HistoryLereng history = Robolectric.buildActivity(HistoryLereng.class, toHistory).setup().get();
        assertEquals("P2H Lereng Pit | Front Pit 3|Not Synchronized|", texts(loaded(history.historyRecycler), null).replaceFirst("^[^|]*\\|", ""));
        shadowOf(history).clickMenuItem(R.id.sync);
        waitFor(() -> dialogText(null).contains("berhasil"));
        assertEquals("Front Pit 3", lastBody("ServiceP2HLereng/CreateLerengPit").getAsJsonArray().get(0).getAsJsonObject().get("front").getAsString());
        assertEquals("Info|1 data berhasil disimpan|", dialogText(null));
        assertEquals(1, SugarRecord.find(tbl_t_p2hlereng_pit.class, "SYNCSTATUS = ?", "1").size());
    }

    /** The Lereng Pit history's sync refused for an ended session (401, no body): reported, the inspection stays pending. */
    @Test
    public void historySyncRefusedForAnEndedSessionKeepsTheInspectionPending() throws Exception {
        new tbl_t_p2hlereng_pit("PIT-1", "JIEP", "10001", "Front Pit 3", "", "-2.50", "115.40", "true", "false", "false",
                "false", "false", "false", "", "2024-03-05 07:30", 0).save();
        backend.endSessions();
        Intent toHistory = new Intent(RuntimeEnvironment.getApplication(), HistoryLereng.class).putExtra("header", "P2H Lereng Pit").putExtra("mode", 1);
        HistoryLereng history = Robolectric.buildActivity(HistoryLereng.class, toHistory).setup().get();
        shadowOf(history).clickMenuItem(R.id.sync);
        waitFor(() -> backend.received("ServiceP2HLereng/CreateLerengPit").size() == 1 && dialogText(null).contains("kendala"));
        assertEquals(1, SugarRecord.find(tbl_t_p2hlereng_pit.class, "SYNCSTATUS = ?", "0").size());
    }

    /** The checklist's last item (49): its answer is sent and the vehicle's answers open. */
    @Test
    public void theLastItemsAnswerOpensTheVehiclesAnswers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2HSaranaInput.class).putExtra("nrp", "10001")
                .putExtra("district", "JIEP").putExtra("nolambung", "LV-0412").putExtra("shift", "1").putExtra("piditem", "48");
        P2HSaranaInput input = Robolectric.buildActivity(P2HSaranaInput.class, intent).setup().get();
        RecyclerView choices = loaded(input.recyclerView);
        assertEquals("49", last("p2h/GetDataByIdDistrict").getRequestUrl().queryParameter("iditem"));
        choices.getChildAt(0).performClick();
        dialogText("Ok");
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(P2HSaranaDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("LV-0412", next.getStringExtra("nolambung"));
        waitFor(() -> dialogText(null).contains("tersimpan"));
        assertEquals("49", lastBody("P2H/InsertP2H").getAsJsonObject().get("piditem").getAsString());
        assertTrue(call("site.company.example/api/p2h/GetStatusCekTerakhir?tanggal=" + today(), null).contains("Selesai"));
    }

    // ---- the rules and error paths ----

    /** An item already answered for the vehicle, shift and day is refused: the screen says so and closes. */
    @Test
    public void anItemAnsweredTwiceIsRefusedAndTheScreenCloses() throws Exception {
        answer("LV-0412", "1", "Baik");
        P2HSaranaInput input = (P2HSaranaInput) openMenuEntry("P2H03");
        loaded(input.recyclerView).getChildAt(0).performClick();
        dialogText("Ok");
        waitFor(input::isFinishing);
        assertEquals("Info|Anda sudah input|", dialogText(null));
        assertEquals(2, backend.received("P2H/InsertP2H").size());   // the answer above, then the refused one
    }

    /** The form's required fields: no disposal, then no easting, are reported and nothing is stored or sent. */
    @Test
    public void requiredFieldsAreReportedBeforeAnythingIsSent() throws Exception {
        P2HLerengDisp form = (P2HLerengDisp) openMenuEntry("P2H02");
        form.buttonSave.performClick();
        assertEquals("Info|Please choose Disposal|", dialogText("Ok"));
        form.disposalEdit.setText("Disposal North 2");
        form.buttonSave.performClick();
        assertEquals("Info|Please enter Easting|", dialogText("Ok"));
        assertEquals(0, backend.received("ServiceP2HLereng/CreateLerengDisposal").size());
        assertEquals(0, SugarRecord.count(tbl_t_p2hlereng_disposal.class));
    }

    // ---- helpers ----

    /** Signs in and keeps the session in the "opage" preferences as LoginCallback does. */
    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        JsonObject reply = JsonParser.parseString(call("core.company.example/api/token", login.toString())).getAsJsonObject();
        token = reply.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user).putString("district", reply.get("district").getAsString())
                .putString("pid_user", reply.get("pid_user").getAsString()).putString("expired_date", reply.get("expired_date").getAsString())
                .commit();
    }

    /** An answer of the checklist posted as P2HSaranaInput posts it. */
    private void answer(String nolambung, String item, String choice) throws Exception {
        JsonObject input = new JsonObject();
        input.addProperty("type", "Sarana");
        input.addProperty("nolambung", nolambung);
        input.addProperty("shift", "1");
        input.addProperty("piditem", item);
        input.addProperty("actual", choice);
        assertTrue(call("site.company.example/api/P2H/InsertP2H", input.toString()).contains("\"status\":true"));
    }

    /** A POST of the JSON to the backend, a GET when there is none, with the session token. */
    private String call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + path);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("Authorization", token);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** Waits until the screen's fetch of the fronts and disposals has been answered and kept on the phone (tbl_r_fp_object); its request. */
    private RecordedRequest awaitObjects(int calls) throws InterruptedException {
        waitFor(() -> backend.received("ServiceP2HLereng/GetObject").size() == calls && SugarRecord.count(tbl_r_fp_object.class) > 0);
        return last("ServiceP2HLereng/GetObject");
    }

    /** A tap on the home menu entry: ModuleLauncher with the entry the home reply lists. */
    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId, entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Retrofit's answers (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The texts of the dialog that is up, its buttons left out ("" when none); taps the button that reads click, when given. */
    private static String dialogText(String click) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        String all = texts(dialog.getWindow().getDecorView(), click);
        idle();
        for (String button : new String[]{"Ok|", "Yes|", "No|", "tidak|", "Cancel|", "Try Again|"}) all = all.replace(button, "");
        return all;
    }

    /** All texts under a view, "|" after each; clicks the one that reads click, when given. */
    private static String texts(View view, String click) {
        String own = view instanceof TextView && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        if (own.equals(click)) view.performClick();
        StringBuilder all = new StringBuilder(own.isEmpty() ? "" : own + "|");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i), click));
        }
        return all.toString();
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertTrue(route + " not called", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    private JsonElement lastBody(String route) {
        return JsonParser.parseString(last(route).getBody().clone().readUtf8());
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
