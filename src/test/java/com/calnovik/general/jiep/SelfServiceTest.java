package com.calnovik.general.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.general.jiep.about_me.AboutYou;
import com.calnovik.general.jiep.app_bigdata.Update1PamaBigdata;
import com.calnovik.general.jiep.atr_pribadi.AtrPribadi;
import com.calnovik.general.jiep.bantuan_tunjangan.BantuanTunjangan;
import com.calnovik.general.jiep.evvivia_dalvavia.EvviviaDalvaviaActivity;
import com.calnovik.general.jiep.evvivia_dalvavia.EvviviaDalvaviaInfo;
import com.calnovik.general.jiep.history_qi.HistoryQI;
import com.calnovik.general.jiep.history_qi.ProgressQIActivity;
import com.calnovik.general.jiep.history_training.HistoryTraining;
import com.calnovik.general.jiep.info_cuti.InfoCuti;
import com.calnovik.general.jiep.karma.Karma;
import com.calnovik.general.jiep.lembur.activity.Lembur;
import com.calnovik.general.jiep.media_center.MediaCenter;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixInputLKM;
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
 * The employee self-service screens, each opened from its home menu entry with the
 * stand-in backend: about me, the bigdata apps, ATR, allowances, the integrity pact (signed from the
 * screen), QI history and progress, training history, leave balances, the canteen menu, overtime
 * history, the media center; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void aboutMeAndBigdataEntriesListTheEmployeesFieldsAndTheApps() throws Exception {
        AboutYou about = opened("ABM01");
        await("about me", () -> about.loadingLayout.getVisibility() == View.GONE);
        assertEquals("USR-10001", backend.received("MobileAppsServices/getAboutMe").get(0).getRequestUrl().queryParameter("user"));
        List<String> fields = rows(about, R.id.rv_about_me);
        assertEquals("NRP | 10001", fields.get(0));
        assertEquals("Nama | Andi Saputra", fields.get(1));

        Update1PamaBigdata apps = opened("BGD01");
        await("the apps", () -> apps.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, apps.masterLayout.getVisibility());
        assertEquals(List.of("1Pama Bigdata Plant | Unduh", "1Pama Bigdata Produksi | Unduh", "1Pama Bigdata HSE | Unduh"), rows(apps, R.id.rvButtonUpdate));
        assertEquals("Update 1Pama Update 1Pama Bigdata", apps.titleView.getText().toString());
    }

    @Test
    public void atrEntryShowsTodayTheMonthsRatioAndTheChosenPeriodsRecords() throws Exception {
        AtrPribadi atr = opened("ATR01");
        await("the ATR", () -> atr.progressMaster.getVisibility() == View.GONE && atr.progressMaster2.getVisibility() == View.GONE);
        assertEquals("06:12", atr.actualIn.getText().toString());
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int present = 0;
        for (int daysAgo : new int[]{0, 1, 2, 4, 12}) if (daysAgo < dayOfMonth) present++;
        assertEquals(String.valueOf(present), atr.present.getText().toString());
        assertEquals(6, rows(atr, R.id.rv_list).size());            // "7  hari terakhir": not the record of 12 days ago
        assertEquals("7", backend.received("MobileAppsServices/getATRWeeklyMonthly").get(0).getRequestUrl().queryParameter("day"));

        atr.spinnerList.setSelection(1);                           // "30  hari terakhir"
        layOut(atr);
        await("30 days", () -> lastAtrDays().equals("30") && atr.progressMaster2.getVisibility() == View.GONE);
        assertEquals(7, rows(atr, R.id.rv_list).size());
    }

    @Test
    public void allowanceEntryListsEachSectionAndWorksOutTheDpaOpeningBalance() throws Exception {
        BantuanTunjangan screen = opened("BTJ01");
        await("the allowances", () -> screen.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        assertEquals(2, rows(screen, R.id.rv_tunjangan).size());
        assertEquals(1, rows(screen, R.id.rv_kacamata).size());
        assertEquals(1, rows(screen, R.id.rv_bantuan_kacamata).size());
        assertTrue(rows(screen, R.id.rv_history_pengobatan).get(0).contains("RS Example"));
        assertEquals("Rp 1,000,000", screen.saldoAkhirText.getText().toString());
        assertEquals("Rp 850,000", screen.saldoAwalText.getText().toString());   // 1,000,000 less the four monthly amounts
        assertEquals("lampiran_vitamin.pdf", screen.vitaminFileNameText.getText().toString());
    }

    @Test
    public void pactEntryLeadsToTheUnsignedPactWhichTheAgreeButtonSigns() throws Exception {
        EvviviaDalvaviaInfo info = opened("EVD01");
        assertTrue(info.infoText.getText().toString().startsWith("Pakta integritas"));
        info.nextButton.performClick();
        EvviviaDalvaviaActivity pact = (EvviviaDalvaviaActivity) follow(info);
        await("the pact", () -> pact.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Andi Saputra", pact.nameText.getText().toString());
        assertEquals("Plant Department / PLANT", pact.divisiText.getText().toString());
        assertEquals(3, pact.pointLayout.getChildCount());
        assertEquals(View.VISIBLE, pact.buttonLayout.getVisibility());
        assertEquals("............", pact.signatureNameText.getText().toString());

        pact.agreeButton.performClick();
        await("the signature", () -> pact.buttonLayout.getVisibility() == View.GONE);
        RecordedRequest signed = backend.received("ServiceEvviviaDalvavia/SubmitEvvivia").get(0);
        assertEquals(token, signed.getHeader("Authorization"));
        assertEquals("Andi Saputra", pact.signatureNameText.getText().toString());
        assertEquals("* Digitally Signed *", pact.digitallySignedText.getText().toString());
        assertFalse(app().getSharedPreferences("opage", Context.MODE_PRIVATE).getBoolean("isEvvivia", true));
    }

    @Test
    public void qiHistoryProgressAndTrainingEntriesListTheirRowsAndCounts() throws Exception {
        HistoryQI history = opened("HQI01");
        await("the QI history", () -> history.loadingLayout.getVisibility() == View.GONE);
        RecordedRequest page = backend.received("MobileAppsServices/getHistoryQI_paging").get(0);
        assertEquals("1", page.getRequestUrl().queryParameter("page"));
        assertEquals("20", page.getRequestUrl().queryParameter("pageSize"));
        assertEquals("Optimasi waktu servis unit HD785 | 2024 | QI", rows(history, R.id.rv_history_qi).get(0));
        assertEquals(5, history.adapter.items.size());
        await("the counts", () -> history.countText.getText().toString().equals("3"));
        assertEquals("2", history.countYearsText.getText().toString());

        ProgressQIActivity progress = opened("PQI01");
        await("the QI progress", () -> progress.loadingLayout.getVisibility() == View.GONE);
        assertEquals(List.of("Pengurangan idle time dozer | QCC - Tahap analisa penyebab",
                "Tempat cuci tangan otomatis | SS - Menunggu penilaian atasan", "Checklist P2H digital | SS - Implementasi"),
                rows(progress, R.id.rv_history_qi));
        await("the counts", () -> progress.countText.getText().toString().equals("2"));
        assertEquals("1", progress.countYearsText.getText().toString());

        HistoryTraining training = opened("HTR01");
        await("the trainings", () -> training.progressLayout.getVisibility() == View.GONE);
        assertEquals("3", training.countText.getText().toString());
        assertEquals("Basic Safety Induction | 2024", rows(training, R.id.rv_history_training).get(0));
    }

    @Test
    public void leaveEntryShowsEachLeaveKindOrItsPlaceholder() throws Exception {
        InfoCuti leave = opened("ICT01");
        await("the leave", () -> leave.progressLayout.getVisibility() == View.GONE);
        assertEquals(List.of("2024 | Hak | 12 | Diambil | 5 | Sisa | 7 | Berlaku s/d | 31-12-2025"), rows(leave, R.id.rv_tahunan));
        assertEquals(1, rows(leave, R.id.rv_besar).size());
        assertEquals(View.GONE, leave.siteLeaveList.getVisibility());
        assertEquals(View.VISIBLE, leave.siteLeaveEmptyLayout.getVisibility());
    }

    @Test
    public void canteenEntryListsTheWeeksDaysAndTheChosenDaysMeals() throws Exception {
        Karma karma = opened("KRM01");
        await("the days", () -> karma.dayAdapter != null && karma.progressLayout.getVisibility() == View.GONE);
        assertEquals(6, karma.dayAdapter.getCount());
        assertTrue(karma.dayAdapter.getItem(0).startsWith("Monday, "));

        await("the first menu", () -> karma.menuList.getVisibility() == View.VISIBLE || karma.noDataLayout.getVisibility() == View.VISIBLE);
        karma.dateSpinner.setSelection(5);                          // Saturday: the canteen serves nothing
        layOut(karma);
        await("Saturday", () -> lastMenuDay().equals("Saturday") && karma.noDataLayout.getVisibility() == View.VISIBLE);

        karma.dateSpinner.setSelection(0);
        layOut(karma);
        await("Monday's menu", () -> lastMenuDay().equals("Monday") && karma.menuList.getVisibility() == View.VISIBLE);
        assertEquals("Sarapan | Nasi uduk, telur balado, teh manis", rows(karma, R.id.rv_menu_makan).get(0));
    }

    @Test
    public void overtimeEntryListsTheOrdersAndTheSearchNarrowsThem() throws Exception {
        Lembur lembur = opened("LBR01");
        await("the orders", () -> lembur.progressLayout.getVisibility() == View.GONE);
        assertEquals("Andi Saputra", lembur.nameText.getText().toString());
        assertEquals(3, rows(lembur, R.id.rv_history_lembur).size());
        assertTrue(rows(lembur, R.id.rv_history_lembur).get(0).contains("Overhaul engine HD785"));

        lembur.searchEdit.setText("rejected");
        await("the search", () -> lembur.adapter.getItemCount() == 1);
        assertTrue(rows(lembur, R.id.rv_history_lembur).get(0).contains("Stock opname gudang"));
        lembur.closeButton.performClick();
        assertTrue(lembur.isFinishing());
    }

    @Test
    public void mediaCenterEntryShowsTheInformationWithDetailsAndTheContacts() throws Exception {
        MediaCenter center = opened("MDC01");
        await("the media center", () -> center.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, center.contentLayout.getVisibility());
        assertTrue(center.infoText.getText().toString().startsWith("Media center"));
        List<String> info = rows(center, R.id.rv_mc_informasi);
        assertEquals(2, info.size());
        assertTrue(info.get(0), info.get(0).contains("Protokol Kesehatan") && info.get(0).contains("Jaga jarak antrian"));
        assertEquals(List.of("Klinik Site JIEP | 0541-700100", "Emergency Response Team | 0541-700112"), rows(center, R.id.rv_mc_contact));
    }

    // ---- the rules and error paths

    @Test
    public void anEmployeeWithoutRecordsSeesNoDataAndAnAlreadySignedPactHasNoAgreeButton() throws Exception {
        signIn("p10003", "Shops#77");
        AtrPribadi atr = opened("ATR01");
        await("the ATR", () -> atr.progressMaster.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, atr.masterLayout.getVisibility());     // p10003 has records, none today
        assertEquals(View.GONE, atr.actualIn.getVisibility());

        signIn("p10002", "Welcome1");
        AtrPribadi none = opened("ATR01");
        await("no ATR", () -> none.progressMaster.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.noData.getVisibility());

        signIn("p10003", "Shops#77");
        Intent intent = new Intent(app(), EvviviaDalvaviaActivity.class).putExtra("header", "Pakta Integritas");
        EvviviaDalvaviaActivity pact = Robolectric.buildActivity(EvviviaDalvaviaActivity.class, intent).setup().get();
        await("the pact", () -> pact.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pact.buttonLayout.getVisibility());
        assertEquals("Dewi Anggraini", pact.signatureNameText.getText().toString());
    }

    @Test
    public void anUnknownEmployeeOrAnEndedSessionShowsTheFailedView() throws Exception {
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("pid_user", "USR-404").commit();
        InfoCuti leave = Robolectric.buildActivity(InfoCuti.class, new Intent(app(), InfoCuti.class)).setup().get();
        await("the refusal", () -> leave.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, leave.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, leave.contentLayout.getVisibility());

        backend.endSessions();
        MediaCenter center = Robolectric.buildActivity(MediaCenter.class, new Intent(app(), MediaCenter.class)).setup().get();
        await("the 401", () -> center.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, center.errorLayout.getVisibility());
        assertEquals(View.GONE, center.contentLayout.getVisibility());
    }

    /**
     * ABM02 (QuarotixInputLKM): the mechanic from the about-me rows; the open work orders of the district as the
     * number is typed, a picked one fills its problem; the unit likewise; the LKM sent is kept and Ok closes the form.
     */
    @Test
    public void lkmEntrySendsTheMechanicsReportOnAnOpenWorkOrder() throws Exception {
        QuarotixInputLKM lkm = opened("ABM02");
        await("the mechanic", () -> "10001 - Andi Saputra".equals(lkm.mechanicEdit.getText().toString()));
        lkm.workOrderInput.requestFocus();
        lkm.workOrderInput.setText("WO2401");
        await("the work orders", () -> lkm.adapter != null && lkm.workOrderInput.getAdapter() == lkm.adapter);
        assertEquals(List.of("WO240101", "WO240102"), items(lkm));
        ListView picked = new ListView(lkm);
        picked.setAdapter(lkm.adapter);
        lkm.workOrderInput.setText("WO240101");
        lkm.workOrderInput.getOnItemClickListener().onItemClick(picked, null, 0, 0);
        await("the problem", () -> "Seal silinder boom bocor".equals(lkm.troubleEdit.getText().toString()));
        assertEquals("WO240101", last("ServiceQuarotix/GetProblemWo").getRequestUrl().queryParameter("wo"));

        lkm.equipNoInput.requestFocus();
        lkm.equipNoInput.setText("hd785");
        await("the units", () -> lkm.equipNoInput.getAdapter() == lkm.adapter && lkm.adapter.getCount() == 2);
        lkm.equipNoInput.setText("EX2001");
        lkm.activitiesEdit.setText("Ganti seal silinder");
        lkm.startEdit.setText("08:00");
        lkm.stopEdit.setText("10:30");
        lkm.submitButton.performClick();
        await("the answer", () -> dialogTexts().contains("Data tersimpan ke server!"));
        JsonObject sent = JsonParser.parseString(last("ServiceQuarotix/InputLKM").getBody().readUtf8()).getAsJsonObject();
        assertEquals(token, last("ServiceQuarotix/InputLKM").getHeader("Authorization"));
        assertEquals("WO240101", sent.get("WORK_ORDER").getAsString());
        assertEquals("EX2001", sent.get("LKM_EQUIPNO").getAsString());
        assertEquals("Ganti seal silinder", sent.get("LKM_ACTIVITIES").getAsString());
        press("Ok");
        assertTrue(lkm.isFinishing());
    }

    /** The stop time must follow the start (nothing is sent); a unit of another district is refused by the backend. */
    @Test
    public void lkmStopBeforeStartIsStoppedAndAUnitOfAnotherDistrictRefused() throws Exception {
        QuarotixInputLKM lkm = opened("ABM02");
        await("the mechanic", () -> lkm.mechanicEdit.getText().length() > 0);
        lkm.workOrderInput.setText("WO240102");
        lkm.equipNoInput.setText("HD785-201");
        lkm.troubleEdit.setText("Rem parkir lemah");
        lkm.activitiesEdit.setText("Setel rem");
        lkm.startEdit.setText("10:00");
        lkm.stopEdit.setText("09:00");
        lkm.submitButton.performClick();
        idle();
        assertTrue(dialogTexts().contains("Pastikan Jam Akhir lebih besar dari Jam Awal!"));
        assertTrue(backend.received("ServiceQuarotix/InputLKM").isEmpty());
        press("Ok");

        lkm.stopEdit.setText("11:00");
        lkm.submitButton.performClick();
        await("the refusal", () -> dialogTexts().contains("Unit tidak ditemukan"));
        press("Ok");
        assertFalse(lkm.isFinishing());
    }

    // ---- helpers

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static List<String> items(QuarotixInputLKM lkm) {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < lkm.adapter.getCount(); i++) found.add(lkm.adapter.getItem(i));
        return found;
    }

    /** The texts of the dialog on top, none when no dialog shows. */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the button of the dialog on top that carries the label. */
    private static void press(String label) {
        View button = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        if (button == null) throw new AssertionError("no button " + label);
        button.performClick();
        idle();
    }

    private static View button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }


    private String lastAtrDays() {
        List<RecordedRequest> asked = backend.received("MobileAppsServices/getATRWeeklyMonthly");
        return asked.get(asked.size() - 1).getRequestUrl().queryParameter("day");
    }

    /** The weekday of the date the last menu request asked for. */
    private String lastMenuDay() {
        List<RecordedRequest> asked = backend.received("MobileAppsServices/getDailyMenu");
        if (asked.isEmpty()) return "";
        try {
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                    .parse(asked.get(asked.size() - 1).getRequestUrl().queryParameter("date"));
            return new java.text.SimpleDateFormat("EEEE", java.util.Locale.US).format(date);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    private void signIn(String user, String password) throws Exception {
        token = null;
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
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
        assertEquals(entry.get("appl_name").getAsString(), next.getStringExtra("header"));
        idle();
        return activity;
    }

    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** A layout pass of the whole screen, as the next frame does (a spinner reports its new selection there). */
    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 8000);
    }

    /** The shown rows of a list, each row's visible texts joined by " | ". */
    private static List<String> rows(Activity activity, int listId) {
        layOut(activity);
        RecyclerView list = activity.findViewById(listId);
        List<String> found = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) continue;
            List<String> texts = new ArrayList<>();
            collect(holder.itemView, texts);
            if (!texts.isEmpty()) found.add(String.join(" | ", texts));
        }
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
