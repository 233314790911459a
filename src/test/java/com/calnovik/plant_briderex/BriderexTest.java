package com.calnovik.plant_briderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.plant_briderex.R;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.plant_briderex.activity.InspectionActivity;
import com.calnovik.plant_briderex.activity.InspectionFormActivity;
import com.calnovik.plant_briderex.activity.ShowDetailActivity;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionHeader;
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
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Briderex plant inspections from the home menu's entry BRX01, with the stand-in backend running: the
 * district's inspections of yesterday and today, an inspection's checks, duration and deviation, a new
 * inspection through the stopwatch, header, checks and a deviation, and the rules (required header and
 * deviation fields, an HM the backend refuses, an ended session).
 */
@RunWith(RobolectricTestRunner.class)
public class BriderexTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does (token, nrp, name, district kept) and opens the home menu's entry as AdapterMenuHome does. */
    private InspectionActivity menuEntry() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "10001");
        prefs.putString2("name", "Andi Saputra");
        prefs.putString2("district", "JIEP");
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("BRX01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Lets Retrofit's callbacks, the stopwatch's and the filter's posts (their own threads) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView laidOut(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the confirm button of the sweet-alert dialog that is showing. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a picker of the form and taps the entry with that text. */
    private static void pick(InspectionFormActivity form, View picker, String entry) {
        picker.performClick();
        assertEquals(View.VISIBLE, form.selectorLayout.getVisibility());
        RecyclerView list = laidOut(form.selectorRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (entry.equals(((TextView) row.findViewById(R.id.txv_selector)).getText().toString())) {
                row.performClick();
                assertEquals(View.GONE, form.selectorLayout.getVisibility());
                return;
            }
        }
        throw new AssertionError(entry + " is not in the picker");
    }

    /** The form opened from the list's add button, once its references have arrived, with its stopwatch running. */
    private static InspectionFormActivity form(InspectionActivity inspections) throws Exception {
        inspections.addButton.performClick();
        InspectionFormActivity form = start(shadowOf(inspections).getNextStartedActivity());
        waitFor(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Andi Saputra", form.mechanicText.getText().toString());
        form.startStopButton.performClick();
        assertEquals("Stop", form.startStopButton.getText().toString());
        assertTrue(form.submitHeaderButton.isEnabled());
        return form;
    }

    @Test
    public void theDistrictsInspectionsAndAnInspectionsDetail() throws Exception {
        InspectionActivity inspections = menuEntry();
        assertEquals("Andi Saputra", inspections.nameTextView.getText().toString());
        assertEquals("JIEP", inspections.siteTextView.getText().toString());
        assertEquals(2, inspections.tabLayout.getTabCount());
        assertEquals("Last", ((TextView) inspections.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        waitFor(() -> inspections.lastFragment.adapter != null && inspections.todayFragment.noDataLayout != null && inspections.lastFragment.adapter.getItemCount() == 1
                && inspections.todayFragment.noDataLayout.getVisibility() == View.VISIBLE);
        inspections.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) inspections.tabLayout.getTabAt(1).getCustomView()).getText().toString().equals("Today"));

        RecyclerView yesterday = laidOut(inspections.lastFragment.listView);
        assertEquals("HD785-102", ((TextView) yesterday.getChildAt(0).findViewById(R.id.txv_unit)).getText().toString());
        yesterday.getChildAt(0).findViewById(R.id.imv).performClick();
        ShowDetailActivity detail = start(shadowOf(inspections).getNextStartedActivity());
        assertEquals("15230", detail.hmUnitText.getText().toString());
        assertEquals("Bambang Sutrisno", detail.plantGlText.getText().toString());
        assertEquals(LocalDate.now().minusDays(1) + " 07:10:00", detail.startInspectionText.getText().toString());
        waitFor(() -> detail.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("00:32:30", detail.timerText.getText().toString());
        assertEquals(detail.rg_engine.getChildAt(0).getId(), detail.rg_engine.getCheckedRadioButtonId());
        assertEquals(detail.rg_coolant.getChildAt(1).getId(), detail.rg_coolant.getCheckedRadioButtonId());
        RecyclerView deviations = laidOut(detail.deviationList);
        assertEquals(1, deviations.getChildCount());
        deviations.getChildAt(0).findViewById(R.id.lnr_master).performClick();
        assertEquals(View.VISIBLE, detail.deviationForm.getVisibility());
        assertEquals("Rembes oli di hose brake", detail.problemDescText.getText().toString());
        assertEquals("2024-06-03", detail.planRepairDateText.getText().toString());
        assertEquals("Open", detail.statusText.getText().toString());
    }

    @Test
    public void anInspectionIsSubmittedWithItsChecksAndADeviation() throws Exception {
        InspectionActivity inspections = menuEntry();
        InspectionFormActivity form = form(inspections);
        pick(form, form.cnUnitPicker, "HD785-101");
        assertEquals("Pit 3", form.pitLocationInput.getText().toString());
        form.hmUnitInput.setText("15500");
        pick(form, form.glPicker, "Bambang Sutrisno");
        form.submitHeaderButton.performClick();
        assertEquals(View.VISIBLE, form.detailLayout.getVisibility());

        form.engineRadioGroup.check(R.id.rb_engine2);
        form.coolantRadioGroup.check(R.id.rb_coolant1);
        form.hydraulicOilRadioGroup.check(R.id.rb_hydraulicoil0);
        form.addDetailButton.performClick();
        form.problemDescriptionInput.setText("Radiator bocor");
        pick(form, form.componentPicker, "Engine");
        pick(form, form.componentSectionPicker, "Cooling System");
        pick(form, form.subComponentPicker, "Radiator");
        form.submitDetailButton.performClick();
        waitFor(() -> dialogText().contains("Symptom harus diisi"));
        confirm();
        form.searchInput.setText("");
        form.symptomPicker.performClick();
        form.searchInput.setText("leak");
        waitFor(() -> form.selectorAdapter.getItemCount() == 1);
        pick(form, form.symptomPicker, "Leak");
        form.planRepairDatePicker.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate repair = LocalDate.now().plusDays(2);
        date.updateDate(repair.getYear(), repair.getMonthValue() - 1, repair.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(repair.toString(), form.planRepairDateText.getText().toString());
        form.submitDetailButton.performClick();
        confirm();
        assertEquals(1, form.deviations.size());
        assertEquals(View.GONE, form.deviationFormLayout.getVisibility());

        form.submitAllButton.performClick();
        confirm();
        waitFor(() -> dialogText().contains("Data inspeksi HD785-101 tersimpan"));
        String header = backend.received("ServiceBriderex/insertHeaderAsync").get(0).getBody().clone().readUtf8();
        assertTrue(header, header.contains("\"cn_unit\":\"HD785-101\"") && header.contains("\"hm_unit\":15500")
                && header.contains("\"plant_gl\":\"10011\"") && header.contains("\"pit_location\":\"Pit 3\""));
        String detail = backend.received("ServiceBriderex/insertDetailDeviationAsync").get(0).getBody().clone().readUtf8();
        assertTrue(detail, detail.contains("\"pid_header\":\"BRX-3\"") && detail.contains("\"engine_oli\":2")
                && detail.contains("\"coolant_oli\":1") && detail.contains("\"grease_tank\":-1")
                && detail.contains("\"problem_desc\":\"Radiator bocor\"") && detail.contains("\"symptom\":\"Leak\""));
        confirm();
        assertTrue(form.isFinishing());

        // today's list now holds the inspection, and its detail shows the deviation
        InspectionActivity again = start(new Intent(RuntimeEnvironment.getApplication(), InspectionActivity.class));
        waitFor(() -> again.todayFragment.adapter != null && again.todayFragment.adapter.getItemCount() == 1);
        laidOut(again.todayFragment.listView).getChildAt(0).findViewById(R.id.imv).performClick();
        ShowDetailActivity shown = start(shadowOf(again).getNextStartedActivity());
        waitFor(() -> shown.scrollView.getVisibility() == View.VISIBLE && shown.deviations.size() == 1);
        assertEquals("Radiator bocor", shown.deviations.get(0).getProblem_desc());
    }

    @Test
    public void theHeadersRequiredFieldsAndTheRefusedHm() throws Exception {
        InspectionActivity inspections = menuEntry();
        InspectionFormActivity form = form(inspections);
        form.submitHeaderButton.performClick();
        assertTrue(dialogText().contains("Pilih Unit terlebih dulu"));
        confirm();
        pick(form, form.cnUnitPicker, "PC2000-07");
        form.submitHeaderButton.performClick();
        assertTrue(dialogText().contains("HM harus diisi"));
        confirm();
        form.hmUnitInput.setText("0");
        form.submitHeaderButton.performClick();
        assertTrue(dialogText().contains("Pilih GL terlebih dulu"));
        confirm();
        assertEquals(View.GONE, form.detailLayout.getVisibility());

        pick(form, form.glPicker, "Hendra Gunawan");
        form.submitHeaderButton.performClick();
        form.submitAllButton.performClick();
        confirm();
        waitFor(() -> dialogText().contains("HM unit tidak valid"));
        assertEquals(0, backend.received("ServiceBriderex/insertDetailDeviationAsync").size());
        assertEquals(1, backend.received("ServiceBriderex/getHeaderReference").size());

        backend.endSessions();
        InspectionFormActivity ended = start(new Intent(RuntimeEnvironment.getApplication(), InspectionFormActivity.class));
        waitFor(() -> ended.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ended.contentLayout.getVisibility());
        form.stopTimer();
    }

    @Test
    public void aHeaderRefusedForAnEndedSessionShowsTheRefusal() throws Exception {
        InspectionFormActivity form = form(menuEntry());
        pick(form, form.cnUnitPicker, "HD785-101");
        form.hmUnitInput.setText("15500");
        pick(form, form.glPicker, "Bambang Sutrisno");
        form.submitHeaderButton.performClick();
        backend.endSessions();
        form.submitAllButton.performClick();
        confirm();
        waitFor(() -> dialogText().contains("Client Error"));
        assertEquals(0, backend.received("ServiceBriderex/insertDetailDeviationAsync").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void anInspectionWithoutAStartOpensItsDetail() throws Exception {
        InspectionActivity inspections = menuEntry();
        waitFor(() -> inspections.lastFragment.adapter != null && inspections.lastFragment.adapter.getItemCount() == 1);
        laidOut(inspections.lastFragment.listView).getChildAt(0).findViewById(R.id.imv).performClick();
        Intent open = shadowOf(inspections).getNextStartedActivity();
        ClsBriderexInspectionHeader header = (ClsBriderexInspectionHeader) open.getSerializableExtra("header");
        header.setStart_inspection(null);
        ShowDetailActivity detail = start(open.putExtra("header", header));
        assertEquals("15230", detail.hmUnitText.getText().toString());
        assertEquals("", detail.dateText.getText().toString());
    }
}
