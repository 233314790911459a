package com.calnovik.blastmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovik.blastmob.activity.BlastingActual;
import com.calnovik.blastmob.activity.BlastingActualForm;
import com.calnovik.blastmob.activity.BlastingDpiForm;
import com.calnovik.blastmob.activity.BlastingExplosive;
import com.calnovik.blastmob.activity.BlastingPlan;
import com.calnovik.blastmob.activity.BlastingPlanForm;
import com.calnovik.blastmob.activity.BlastingSummary;
import com.calnovik.blastmob.activity.BlastingSummaryDetail;
import com.calnovik.blastmob.activity.DetailBlastingExplosive;
import com.calnovik.blastmob.activity.DrillAngelActivity;
import com.calnovik.blastmob.activity.DrillAngelViewActivity;
import com.calnovik.blastmob.activity.DrillSoundingActivity;
import com.calnovik.blastmob.activity.DrillSoundingForm;
import com.calnovik.blastmob.activity.DrillSoundingHeaderActivity;
import com.calnovik.blastmob.activity.InventoryFleet;
import com.calnovik.blastmob.activity.InventoryFleetForm;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsDistrikR;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;
import com.calnovik.onepama.table.blastmob.tbl_blasting_dpi;
import com.calnovik.onepama.table.blastmob.tbl_drills_baris;
import com.calnovik.onepama.table.blastmob.tbl_drills_detail;
import com.calnovik.onepama.table.blastmob.tbl_drills_header;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.blasting.DrillAngelHelper;
import app.blasting.ui.DpiAdapter;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Blasting from the home menu's entries BLM01 (inventory by fleet), BLM02 (blasting summary) and BLM03 (drill
 * sounding), with the stand-in backend running: the day's inventory list and a new record through the form
 * (unit, open inventory and production from the backend, the computed actual inventory), the month's summary
 * (which stops at its chart's hidden colours) and its not-yet buttons (a hidden type: the list cannot open), the
 * day's drilled blasting headers and a sounding of one (rows, holes, volume, kept on the device), and from BLM04 the soundings kept on the device, one sent to an ANFO truck over its Wi-Fi;
 * from BLM05 the day's blasting records and a new explosive record (items, photo), from BLM06 the actual of a
 * plan and a cancelled one, from BLM07 a new plan (drill location from the popup list), from BLM08 the day's DPIs,
 * one viewed and a new one (blast code from the search dialog, rated items, photo), from BLM09 a drill-angle
 * photo stamped with depth and tilt, uploaded and submitted;
 * then the rules they rest on (a required field left empty, a unit already input that day, a district's empty
 * month, a sounding without rows or with a depth out of range, no Wi-Fi, a Wi-Fi that is no ANFO truck, a second
 * DPI of a blast code and shift, no depth for the drill angle).
 */
@RunWith(RobolectricTestRunner.class)
public class BlastmobTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        // The material library keeps the showing snackbar in a static manager: a fresh one each case.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    /**
     * Signs in as LoginNew does (token, nrp kept), stores the blasting districts and rights the way the
     * blasting screen BlastingExplosive (BLM05, which fetches them itself) stores its GetDistrict_new reply (the
     * other blasting screens read them from the device), and opens the home menu's entry as AdapterMenuHome does.
     */
    private Activity menuEntry(String user, String password, String id) throws Exception {
        stoppedWhileShown = 0;
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);

        if (!"BLM05".equals(id)) {
            ClsDistrikR districts = ServiceBlastmob.getClientBlastmob().GetDistrictBlasting(token).execute().body();
            assertTrue(districts.isStatus());
            SugarRecord.deleteAll(tbl_blasting_distrik.class);
            for (String code : districts.getDstrct_code()) {
                tbl_blasting_distrik row = new tbl_blasting_distrik();
                row.setDistrict(code);
                row.save();
            }
            SugarRecord.deleteAll(tbl_blasting_data_emp.class);
            districts.getData_emp().save();
        }

        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        // the employee row that the home tab (HomeNew) keeps from the same reply
        SugarRecord.deleteAll(tbl_data_emp.class);
        home.getData_emp().save();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return follow(null).get();
    }

    /** The next activity started (by the application when from is null), created and shown. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> follow(Activity from) throws Exception {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        ActivityController<T> opened = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        try {
            opened.setup();
        } catch (ArrayIndexOutOfBoundsException whileShown) {
            // the month's summary can already be answered (and stop, see summaryAnswersStopped) while the screen is shown
            if (!(opened.get() instanceof BlastingSummary)) throw whileShown;
            stoppedWhileShown++;
        }
        return opened;
    }

    /** Summary answers that stopped while BlastingSummary was being shown. */
    private static int stoppedWhileShown;

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible texts under a view, each in brackets. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private List<RecordedRequest> received(String route) {
        return backend.received(route);
    }

    /** The add form of the inventory list, with its units and the first unit's open inventory and production loaded. */
    private InventoryFleetForm addForm(InventoryFleet list) throws Exception {
        assertTrue(list.addButton.isOrWillBeShown());
        list.addButton.performClick();
        InventoryFleetForm form = (InventoryFleetForm) follow(list).get();
        waitFor(() -> form.unitSpinner.getCount() == 2 && form.openInventoryEdit.getText().length() > 0);
        return form;
    }

    @Test
    public void inventoryListAndANewRecordFromTheForm() throws Exception {
        InventoryFleet list = (InventoryFleet) menuEntry("p10001", "Pama#2024", "BLM01");
        assertEquals("Inventory by Fleet", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", list.districtSpinner.getSelectedItem());
        assertEquals(day(0, "yyyyMMdd"), received("ServiceBlasting/GetInventoryByFleet").get(0).getRequestUrl().queryParameter("trans_date"));
        layout(list.recyclerView);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        View row = list.recyclerView.getChildAt(0);
        assertEquals("EX1252", text(row, R.id.tv_cn_unit));
        assertEquals("2570.00", text(row, R.id.tv_actual_inventory));
        assertEquals("85.67 %", text(row, R.id.tv_inventory_percentage));

        InventoryFleetForm form = addForm(list);
        assertEquals("JIEP", form.districtEdit.getText().toString());
        assertEquals(day(0, "yyyy-MM-dd"), form.dateEdit.getText().toString());
        assertEquals("EX2011", form.unitSpinner.getSelectedItem());
        assertEquals("PC2000-8", form.egiEdit.getText().toString());
        // yesterday's closing inventory of EX2011 and its production of yesterday
        assertEquals(day(1, "yyyyMMdd"), received("ServiceBlasting/GetProductionActual").get(0).getRequestUrl().queryParameter("trans_date"));
        assertEquals("6100.00", form.openInventoryEdit.getText().toString());
        assertEquals("1250.50", form.productionActualEdit.getText().toString());
        form.loaderCapacityEdit.setText("5000");
        form.inputInventoryEdit.setText("1000");
        assertEquals("5849.50", form.actualInventoryEdit.getText().toString());
        assertEquals("116.99", form.inventoryPercentageEdit.getText().toString());

        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> screen(form).contains("Inventory berhasil disimpan"));
        JsonObject sent = JsonParser.parseString(received("ServiceBlasting/SubmitInventoryByFleet").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("EX2011", sent.get("equipno").getAsString());
        assertEquals(day(0, "yyyyMMdd"), sent.get("trans_date").getAsString());
        assertEquals(5849.5, sent.get("actual_inventory").getAsDouble(), 0.001);
        assertEquals("p10001", sent.get("created_by").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertTrue(form.isFinishing());

        // back on the list the new record is listed with the day's other one
        ActivityController<InventoryFleet> again = Robolectric.buildActivity(InventoryFleet.class, list.getIntent()).setup();
        waitFor(() -> again.get().recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, again.get().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void inventoryFormRefusesAnEmptyFieldAndASecondRecordOfTheDay() throws Exception {
        InventoryFleet list = (InventoryFleet) menuEntry("p10001", "Pama#2024", "BLM01");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        InventoryFleetForm form = addForm(list);
        form.loaderCapacityEdit.setText("3000");
        form.submitButton.performClick();
        waitFor(() -> screen(form).contains("Please enter Input Inventory"));
        assertEquals(0, received("ServiceBlasting/SubmitInventoryByFleet").size());

        // EX1252 has its record of today already
        form.unitSpinner.setSelection(1);
        waitFor(() -> "PC1250-8".equals(form.egiEdit.getText().toString()) && form.openInventoryEdit.getText().length() > 0);
        form.inputInventoryEdit.setText("500");
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> screen(form).contains("Inventory EX1252 tanggal " + day(0, "yyyyMMdd") + " sudah diinput"));
        assertTrue(!form.isFinishing());
    }

    /** A decimal typed point first is computed once it is a number. */
    @Test
    public void aDecimalTypedPointFirstIsComputedOnceItIsANumber() throws Exception {
        InventoryFleet list = (InventoryFleet) menuEntry("p10001", "Pama#2024", "BLM01");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        InventoryFleetForm form = addForm(list);
        form.inputInventoryEdit.setText(".");
        form.inputInventoryEdit.setText(".5");
        assertEquals("4850.00", form.actualInventoryEdit.getText().toString());
    }

    @Test
    public void withoutTheInventoryRightTheListIsReadOnly() throws Exception {
        InventoryFleet list = (InventoryFleet) menuEntry("p10003", "Shops#77", "BLM01");
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue(!list.addButton.isOrWillBeShown());
        assertEquals(1, list.districtSpinner.getCount());
    }

    /**
     * BLM02: the month's summary is asked for and answered, but setupPieChart colours the charts from an empty
     * array (a hidden value, kept), so the answer's handler stops at the first chart with the counts unset; the
     * not-yet buttons send BlastingSummaryDetail the type_actual "" (hidden), for which it makes no call and
     * stops in onCreate.
     */
    /**
     * Idles the main looper until every summary asked for so far has been answered; each answer of a month with
     * plans stops at setupPieChart's empty colour array. How many stopped.
     */
    private int summaryAnswersStopped() throws InterruptedException {
        int stopped = stoppedWhileShown;
        long end = System.currentTimeMillis() + 60_000;
        while (stopped == 0 || stopped < received("ServiceBlasting/GetBlastingSummary").size()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not answered in 60 s");
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (ArrayIndexOutOfBoundsException e) {
                stopped++;
                continue;
            }
            Thread.sleep(50);
        }
        return stopped;
    }

    @Test
    public void summaryOfTheMonthStopsAtItsChartAndItsNotYetListsCannotOpen() throws Exception {
        BlastingSummary summary = (BlastingSummary) menuEntry("p10001", "Pama#2024", "BLM02");
        assertTrue(summaryAnswersStopped() > 0);
        RecordedRequest asked = received("ServiceBlasting/GetBlastingSummary").get(0);
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("dstrct_code"));
        assertEquals(day(0, "yyyyMM"), asked.getRequestUrl().queryParameter("periode"));
        assertEquals(day(0, "yyyyMM"), summary.period);
        assertEquals(View.VISIBLE, summary.contentLayout.getVisibility());
        assertEquals("", summary.doneEngText.getText().toString());
        assertEquals("", summary.totalOprText.getText().toString());
        assertNull(summary.engChart.getData());

        summary.notYetEngLayout.performClick();
        Intent eng = shadowOf(summary).getNextStartedActivity();
        assertEquals(BlastingSummaryDetail.class.getName(), eng.getComponent().getClassName());
        assertEquals("", eng.getStringExtra("type_actual"));
        assertEquals("JIEP", eng.getStringExtra("district_s"));
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(BlastingSummaryDetail.class, eng).setup());
        summary.notYetOprLayout.performClick();
        Intent opr = shadowOf(summary).getNextStartedActivity();
        assertEquals("", opr.getStringExtra("type_actual"));
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(BlastingSummaryDetail.class, opr).setup());
        assertEquals(0, received("ServiceBlasting/GetBlastingActualEng").size());
        assertEquals(0, received("ServiceBlasting/GetBlastingActualOpr").size());
    }

    /**
     * The not-yet rows of BlastingSummaryAdapter (on a plain activity, since BlastingSummaryDetail cannot open
     * from the summary), over the backend's not-yet list: the date reads the day with an empty pattern (hidden,
     * kept) and shows nothing.
     */
    @Test
    public void aNotYetRowShowsItsLocationAndStatusWithoutADate() throws Exception {
        menuEntry("p10001", "Pama#2024", "BLM02");
        summaryAnswersStopped();
        List<com.calnovik.blastmob.model.ClsBlastingSummary.ListData> notYet = ServiceBlastmob.getClientBlastmob()
                .GetBlastingActualEng(token, "JIEP", day(0, "yyyyMM")).execute().body().getEng();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        host.setContentView(list);
        list.setAdapter(new app.blasting.ui.BlastingSummaryAdapter(host, notYet));
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("JIEP-PIT2-01", text(row, R.id.tv_header));
        assertEquals("Postponed", text(row, R.id.tv_status));
        assertEquals("GLR-2001", text(row, R.id.tv_kode_ewas));
        assertTrue(notYet.get(0).getTrans_date().length() > 0);
        assertEquals("", text(row, R.id.tv_tgl));
    }

    @Test
    public void aMonthWithoutPlansShowsNoData() throws Exception {
        BlastingSummary summary = (BlastingSummary) menuEntry("p10001", "Pama#2024", "BLM02");
        // this month's answer stops at its chart (above)
        summaryAnswersStopped();
        summary.dateLayout.performClick();
        com.whiteelephant.monthpicker.MonthPickerDialog picker = (com.whiteelephant.monthpicker.MonthPickerDialog) ShadowDialog.getLatestDialog();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        picker.monthPicker.setValue(last.get(Calendar.MONTH));
        picker.yearPicker.setValue(last.get(Calendar.YEAR));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> summary.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(new SimpleDateFormat("yyyyMM", Locale.ROOT).format(last.getTime()), summary.period);
        assertEquals(View.GONE, summary.contentLayout.getVisibility());
    }

    /** The day's drilled headers of the district, fetched by the sync button; a tap opens the sounding form. */
    private DrillSoundingForm soundingOf(String location) throws Exception {
        DrillSoundingHeaderActivity headers = (DrillSoundingHeaderActivity) menuEntry("p10001", "Pama#2024", "BLM03");
        assertEquals(View.VISIBLE, headers.lnrNoData.getVisibility());
        headers.lnrSyncData.performClick();
        waitFor(() -> headers.rvList.getVisibility() == View.VISIBLE);
        assertEquals(day(0, "yyyyMMdd"), received("ServiceBlasting/getHeaderByDistrictTransDate").get(0).getRequestUrl().queryParameter("transdate"));
        layout(headers.rvList);
        // JIEP's headers drilled today (on the 1st of a month also the one planned for the 1st)
        View row = null;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < headers.rvList.getChildCount(); i++) {
            String code = text(headers.rvList.getChildAt(i), R.id.txv_kodelokasiewacs);
            shown.append(code).append(' ');
            if (location.equals(code)) row = headers.rvList.getChildAt(i);
        }
        assertTrue(shown.toString(), shown.toString().contains("GLR-1002") && shown.toString().contains("GLR-2001"));
        assertTrue(shown.toString(), !shown.toString().contains("GLR-3001"));
        assertNotNull(row);
        row.performClick();
        assertTrue(headers.isFinishing());
        return (DrillSoundingForm) follow(headers).get();
    }

    /** Before the districts are kept on the device the sounding headers open empty. */
    @Test
    public void withoutKeptDistrictsTheSoundingHeadersOpenEmpty() throws Exception {
        DrillSoundingHeaderActivity headers = (DrillSoundingHeaderActivity) menuEntry("p10001", "Pama#2024", "BLM03");
        SugarRecord.deleteAll(tbl_blasting_distrik.class);
        DrillSoundingHeaderActivity empty = Robolectric.buildActivity(DrillSoundingHeaderActivity.class, headers.getIntent()).setup().get();
        assertEquals(View.VISIBLE, empty.lnrNoData.getVisibility());
    }

    @Test
    public void drillSoundingOfADrilledHeaderMakesItsHoles() throws Exception {
        DrillSoundingForm form = soundingOf("GLR-2001");
        assertEquals(day(0, "dd-MM-yyyy"), form.tglText.getText().toString());
        assertEquals("Pit 2", form.pitSpinner.getSelectedItem());
        form.addBarisText.performClick();
        form.addBarisText.performClick();
        layout(form.barisRecycler);
        // the rows' letters are the empty strings of abjadLabels (hidden values, kept)
        assertEquals("", text(form.barisRecycler.getChildAt(0), R.id.txv_huruf));
        assertEquals("", text(form.barisRecycler.getChildAt(1), R.id.txv_huruf));
        form.barisRecycler.getChildAt(0).findViewById(R.id.txv_addkolom).performClick();
        assertEquals("3", form.totalLubangText.getText().toString());

        form.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.detailLayout.getVisibility());
        layout(form.holeRecycler);
        assertEquals(3, form.holeRecycler.getAdapter().getItemCount());
        // a hole is its row's letter and number: the letters being empty, the rows' holes read 1, 2 and 1
        assertEquals("1", text(form.holeRecycler.getChildAt(0), R.id.txv_holeid));
        assertEquals("2", text(form.holeRecycler.getChildAt(1), R.id.txv_holeid));
        assertEquals("1", text(form.holeRecycler.getChildAt(2), R.id.txv_holeid));
        // each hole 7.5 m deep on an 8 x 9 m pattern
        assertEquals("540.0", text(form.holeRecycler.getChildAt(0), R.id.txv_volume));
        assertEquals("1,620.0", form.totalVolText.getText().toString());

        form.simpanButton.performClick();
        assertTrue(form.isFinishing());
        List<tbl_drills_header> saved = new tbl_drills_header().getDataByKodelokasiewacs("GLR-2001", day(0, "dd-MM-yyyy"));
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getJumlahbaris());
        assertEquals(1620.0, saved.get(0).getTotalVolumeBCM(), 0.001);
        assertEquals(3, new tbl_drills_detail().getListDataByHeaderId(saved.get(0).getPidheader()).size());
        assertEquals(2, new tbl_drills_baris().getListDataByHeaderid(saved.get(0).getPidheader()).size());
    }

    /** Depths typed into two holes within a second are both kept on the device. */
    @Test
    public void depthsTypedIntoTwoHolesAreBothKept() throws Exception {
        DrillSoundingForm form = soundingOf("GLR-2001");
        form.addBarisText.performClick();
        form.addBarisText.performClick();
        form.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(form.holeRecycler);
        ((android.widget.EditText) form.holeRecycler.getChildAt(0).findViewById(R.id.edt_kedalaman)).setText("9");
        ((android.widget.EditText) form.holeRecycler.getChildAt(1).findViewById(R.id.edt_kedalaman)).setText("10");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        List<Double> kept = new java.util.ArrayList<>();
        for (tbl_drills_detail hole : new tbl_drills_detail().getListDataByHeaderId(form.headerId)) kept.add(hole.getKedalaman());
        java.util.Collections.sort(kept);
        assertEquals("[9.0, 10.0]", kept.toString());
    }

    /** A sounding of GLR-2001 kept on the device: rows A (2 holes) and B (1 hole), the default pattern. */
    private void soundingKept() throws Exception {
        DrillSoundingForm form = soundingOf("GLR-2001");
        form.addBarisText.performClick();
        form.addBarisText.performClick();
        layout(form.barisRecycler);
        form.barisRecycler.getChildAt(0).findViewById(R.id.txv_addkolom).performClick();
        form.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.simpanButton.performClick();
    }

    /** The phone on a Wi-Fi network of this name (an ANFO truck's access point), or on mobile data when null. */
    private static void wifi(String ssid) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (ssid == null) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            return;
        }
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** The soundings list of BLM04 with its first row's send sheet open (the Wi-Fi checked). */
    private DrillSoundingActivity sendSheet() throws Exception {
        DrillSoundingActivity list = (DrillSoundingActivity) menuEntry("p10001", "Pama#2024", "BLM04");
        assertEquals(View.VISIBLE, list.rvList.getVisibility());
        layout(list.rvList);
        assertEquals(1, list.rvList.getAdapter().getItemCount());
        View row = list.rvList.getChildAt(0);
        assertEquals("GLR-2001", text(row, R.id.txv_kodelokasiewacs));
        assertEquals("Pending", text(row, R.id.tv_status));
        assertEquals("3 lubang", text(row, R.id.txv_totallubang));
        row.performClick();
        assertEquals(View.VISIBLE, list.rltBottomSheet.getVisibility());
        list.lnrSendToAnfo.performClick();
        assertEquals(View.VISIBLE, list.lnrSyncData.getVisibility());
        return list;
    }

    @Test
    public void aKeptSoundingIsSentToTheAnfoTruckOfTheWifi() throws Exception {
        soundingKept();
        wifi("ANFO-01");
        DrillSoundingActivity list = sendSheet();
        assertEquals("Connected to : ANFO-01", list.tvCheckingWifi.getText().toString());
        assertTrue(list.btnSendToAnfo.isEnabled());
        list.btnSendToAnfo.performClick();
        waitFor(() -> screen(list).contains("Sounding GLR-2001 diterima ANFO-01: 3 lubang, 1620.0 BCM"));
        JsonObject sent = JsonParser.parseString(received("sync/ANFO-01").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Pit 2", sent.getAsJsonObject("meta").get("pit").getAsString());
        assertEquals(3, sent.getAsJsonArray("data").size());
        assertEquals(540.0, sent.getAsJsonArray("data").get(0).getAsJsonObject().get("volume").getAsDouble(), 0.001);
        assertEquals("ANFO-01", new tbl_drills_header().getAllHeader().get(0).getStatus());

        // the list's add button opens the day's headers, the sounding's first screen
        list.fabAdd.performClick();
        assertEquals(DrillSoundingHeaderActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnAnfoTrucksWifiNothingIsSent() throws Exception {
        soundingKept();
        wifi(null);
        DrillSoundingActivity list = sendSheet();
        assertEquals("Not Connected", list.tvCheckingWifi.getText().toString());
        assertTrue(!list.btnSendToAnfo.isEnabled());

        // a Wi-Fi that is no ANFO truck answers nothing the app can read: the retry dialog
        list.lnrSyncData.performClick();
        wifi("Office-AP");
        list.rvList.getChildAt(0).performClick();
        list.lnrSendToAnfo.performClick();
        list.btnSendToAnfo.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[Try Again]"));
        assertEquals(1, received("sync/Office-AP").size());
        assertEquals("Pending", new tbl_drills_header().getAllHeader().get(0).getStatus());
    }

    @Test
    public void drillSoundingNeedsRowsAndADepthInRange() throws Exception {
        DrillSoundingForm form = soundingOf("GLR-1002");
        form.nextButton.performClick();
        waitFor(() -> screen(form).contains("Jumlah baris tidak boleh 0!"));
        form.addBarisText.performClick();
        form.kedalamanEdit.setText("25");
        form.nextButton.performClick();
        assertEquals("Min. 3 - Max. 20!", form.kedalamanEdit.getError().toString());
        assertEquals(View.GONE, form.detailLayout.getVisibility());
        assertEquals(0, SugarRecord.count(tbl_drills_header.class));
    }

    /** A photo as the camera app leaves it at the path the screen gave, then the screen's result. */
    private static void photoTaken(Activity screen, String path, int requestCode) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class).invoke(screen, requestCode, Activity.RESULT_OK, null);
    }

    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    private static void selectAndIdle(android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explosiveListOfTheDayAndANewRecordFromTheForm() throws Exception {
        BlastingExplosive list = (BlastingExplosive) menuEntry("p10001", "Pama#2024", "BLM05");
        assertEquals("Blasting Explosive", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.bodyLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, received("ServiceBlasting/GetDistrict_new").size());
        assertEquals("JIEP", list.districtText.getText().toString());
        assertEquals("JIEP", received("ServiceBlasting/GetMasterBlasting").get(0).getRequestUrl().queryParameter("dstrct_code"));
        assertEquals(1, received("ServiceBlasting/SyncBlasting").size());
        assertEquals("1250", list.totalCostText.getText().toString());
        layout(list.individuList);
        layout(list.siteList);
        assertEquals(1, list.individuAdapter.getItemCount());
        assertEquals("JIEP-PIT1-02", text(list.individuList.getChildAt(0), R.id.tv_header));
        assertEquals("JIEP-PIT2-01", text(list.siteList.getChildAt(0), R.id.tv_header));
        assertTrue(list.addButton.isOrWillBeShown());

        list.addButton.performClick();
        DetailBlastingExplosive form = (DetailBlastingExplosive) follow(list).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("JIEP", form.districtField.getText().toString());
        assertEquals("JIEP" + day(0, "yyMMdd") + "00001", form.locationIdField.getText().toString());
        assertEquals("IUP JIEP Blok 1", form.iupField.getText().toString());
        // not a GL: the blaster is the user, the GL is picked
        assertEquals("Andi Saputra", form.blasterNameField.getText().toString());
        assertEquals("Rahmat Hidayat", form.glNameField.getText().toString());
        form.depthField.setText("7.5");
        form.holeCountField.setText("50");
        form.createImageFile();
        photoTaken(form, form.cameraPath, form.requestCodeCamera);
        assertTrue(form.photoFileName.endsWith(".jpg"));

        form.addItemLayout.performClick();
        selectAndIdle(form.vendorSpinner, 1);
        selectAndIdle(form.itemSpinner, 1);
        assertEquals("Explosive", form.variableCostField.getText().toString());
        form.qtyField.setText("20");
        form.addButton.performClick();
        assertEquals(1, form.detailList.size());

        form.submitButton.performClick();
        confirm();
        waitFor(() -> screen(form).contains("Data berhasil disimpan"));
        assertTrue(received("UploadFile/UploadBlasting").get(0).getBody().readUtf8().contains(form.photoFileName));
        JsonObject sent = JsonParser.parseString(received("ServiceBlasting/SubmitBlasting").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("JIEP" + day(0, "yyMMdd") + "00001", sent.getAsJsonObject("header").get("location_id").getAsString());
        assertEquals(250.0, sent.getAsJsonObject("header").get("total_cost").getAsDouble(), 0.001);
        assertEquals("Emulsion", sent.getAsJsonArray("detail").get(0).getAsJsonObject().get("item_desc").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertTrue(form.isFinishing());

        // a sync brings the new record back with the day's others
        shadowOf(list).clickMenuItem(com.calnovik.onepama.R.id.sync);
        waitFor(() -> received("ServiceBlasting/SyncBlasting").size() == 2 && list.individuAdapter.getItemCount() == 2);
        assertEquals("1500", list.totalCostText.getText().toString());
    }

    @Test
    public void explosiveFormNeedsItsFieldsAVendorAndAnItem() throws Exception {
        BlastingExplosive list = (BlastingExplosive) menuEntry("p10001", "Pama#2024", "BLM05");
        waitFor(() -> list.bodyLayout.getVisibility() == View.VISIBLE);
        list.addButton.performClick();
        DetailBlastingExplosive form = (DetailBlastingExplosive) follow(list).get();
        shadowOf(Looper.getMainLooper()).idle();
        form.submitButton.performClick();
        waitFor(() -> screen(form).contains("Please enter Hole Depth"));
        form.depthField.setText("7");
        form.holeCountField.setText("40");
        form.submitButton.performClick();
        waitFor(() -> screen(form).contains("Please upload photo"));
        form.addItemLayout.performClick();
        form.addButton.performClick();
        waitFor(() -> screen(form).contains("Please select vendor"));
        assertEquals(0, form.detailList.size());
        assertEquals(0, received("ServiceBlasting/SubmitBlasting").size());
    }

    @Test
    public void withoutTheGlMarkNoExplosiveRecordIsAdded() throws Exception {
        BlastingExplosive list = (BlastingExplosive) menuEntry("p10003", "Shops#77", "BLM05");
        waitFor(() -> list.bodyLayout.getVisibility() == View.VISIBLE);
        assertTrue(!list.addButton.isOrWillBeShown());
    }

    /** BLM06's list of the day (JIEP) and the actual form of one of its plans, opened from its row. */
    private BlastingActualForm actualOf(String user, String password, String location) throws Exception {
        BlastingActual list = (BlastingActual) menuEntry(user, password, "BLM06");
        assertEquals("Blasting Actual", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.bodyLayout.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", received("ServiceBlasting/GetMasterBlastingActualNew").get(0).getRequestUrl().queryParameter("dstrct_code"));
        layout(list.recyclerIndividu);
        layout(list.recyclerSite);
        for (androidx.recyclerview.widget.RecyclerView rv : new androidx.recyclerview.widget.RecyclerView[]{list.recyclerIndividu, list.recyclerSite}) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (location.equals(text(rv.getChildAt(i), R.id.tv_header))) rv.getChildAt(i).findViewById(R.id.lnr_master).performClick();
            }
        }
        BlastingActualForm form = (BlastingActualForm) follow(list).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(location, form.locationIdEdit.getText().toString());
        return form;
    }

    @Test
    public void actualOfAPlanFromTheActualList() throws Exception {
        BlastingActualForm form = actualOf("p10001", "Pama#2024", "JIEP-PIT2-01");
        assertEquals("Pit 2", form.pitEdit.getText().toString());
        assertEquals("IUP JIEP Blok 1", form.iupEdit.getText().toString());
        form.jamFiringEdit.setText("12:05");
        form.jamClearBlockerEdit.setText("11:30");
        form.jamClearBlastEdit.setText("12:20");
        form.jamReleaseEdit.setText("12:40");
        form.actualLuasAreaEdit.setText("4500");
        form.actualVolumeEdit.setText("31500");
        form.cameraPath = new File(form.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "actual.jpg").getAbsolutePath();
        photoTaken(form, form.cameraPath, BlastingActualForm.REQUEST_PHOTO);
        assertEquals("actual.jpg", form.photoFileName);
        form.submitButton.performClick();
        waitFor(() -> screen(form).contains("Please add item"));
        // that snackbar has gone before the next one is awaited
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));

        selectAndIdle(form.vendorSpinner, 1);
        selectAndIdle(form.itemSpinner, 2);
        assertEquals("pcs", form.unitEdit.getText().toString());
        form.qtyEdit.setText("30");
        form.addButton.performClick();
        form.submitButton.performClick();
        confirm();
        waitFor(() -> screen(form).contains("Data berhasil disimpan"));
        assertTrue(received("UploadFile/UploadBlasting").get(0).getBody().readUtf8().contains("actual.jpg"));
        JsonObject header = JsonParser.parseString(received("ServiceBlasting/SubmitBlastingActual").get(0).getBody().readUtf8())
                .getAsJsonObject().getAsJsonObject("header");
        assertEquals("BH-0003", header.get("bheader_pid").getAsString());
        assertEquals("12:05", header.get("jam_firing").getAsString());
        assertEquals(120.0, header.get("total_cost").getAsDouble(), 0.001);

        // the plan's operation actual is in: the month's not-yet list no longer has it
        String month = day(0, "yyyyMM");
        List<?> notYet = ServiceBlastmob.getClientBlastmob().GetBlastingActualOpr(token, "JIEP", month).execute().body().getOpr();
        for (Object plan : notYet) assertTrue(!new com.google.gson.Gson().toJson(plan).contains("JIEP-PIT2-01"));
    }

    @Test
    public void aCancelledActualNeedsAReasonAndTheActualRight() throws Exception {
        BlastingActualForm form = actualOf("p10003", "Shops#77", "JIEP-PIT1-02");
        form.cancelCheck.setChecked(true);
        assertEquals(View.GONE, form.actualLayout.getVisibility());
        form.submitButton.performClick();
        waitFor(() -> screen(form).contains("Please select cancel reason"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        layout(form.reasonRecycler);
        form.reasonRecycler.getChildAt(0).findViewById(R.id.cb_reason).performClick();
        assertEquals("Hujan", form.cancelReason);
        form.submitButton.performClick();
        confirm();
        waitFor(() -> screen(form).contains("Anda tidak memiliki akses blasting actual"));
        JsonObject header = JsonParser.parseString(received("ServiceBlasting/SubmitBlastingActual").get(0).getBody().readUtf8())
                .getAsJsonObject().getAsJsonObject("header");
        assertEquals(1, header.get("is_cancelled").getAsInt());
        assertEquals("Hujan", header.get("cancel_reason").getAsString());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aPlanFromThePlanListsForm() throws Exception {
        BlastingPlan list = (BlastingPlan) menuEntry("p10001", "Pama#2024", "BLM07");
        assertEquals("Blasting Plan", list.getSupportActionBar().getTitle().toString());
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", received("ServiceBlasting/GetMasterBlastingPlan").get(0).getRequestUrl().queryParameter("dstrct_code"));
        // the list asks for the period the code formats with an empty pattern, so no day's plans come back
        assertEquals("", received("ServiceBlasting/GetBlastingPlan").get(0).getRequestUrl().queryParameter("trans_date"));
        assertTrue(list.addButton.isOrWillBeShown());

        list.addButton.performClick();
        BlastingPlanForm form = (BlastingPlanForm) follow(list).get();
        assertEquals("JIEP", form.districtInput.getText().toString());
        form.holesInput.setText("40");
        form.depthInput.setText("8");
        form.burdenInput.setText("8");
        form.spacingInput.setText("9");
        form.submitButton.performClick();
        waitFor(() -> screen(form).contains("Please enter Location"));
        assertEquals("2880", form.areaInput.getText().toString());

        form.locationNoteInput.performClick();
        View locations = form.listPopup.getContentView();
        layout(locations);
        View first = ((ViewGroup) locations).getChildAt(0);
        assertEquals("Pit 1 Blok C", text(first, R.id.tv_lokasi));
        first.findViewById(R.id.lnr_header).performClick();
        assertEquals("Pit 1 Blok C", form.locationNoteInput.getText().toString());
        form.submitButton.performClick();
        confirm();
        // The location's red snackbar gives way to the answer's green one as the clock runs on.
        long end = System.currentTimeMillis() + 60_000;
        while (!screen(form).contains("Plan blasting berhasil disimpan")) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        JsonObject sent = JsonParser.parseString(received("ServiceBlasting/SubmitBlastingPlan").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("JIEP" + day(0, "yyMMdd") + "00001", sent.get("location_id").getAsString());
        assertEquals("IUP JIEP Blok 1", sent.get("iup_name").getAsString());
        assertEquals(2880.0, sent.get("plan_luas_area").getAsDouble(), 0.001);
        // the day's plans now hold it
        boolean listed = false;
        for (com.calnovik.onepama.table.blastmob.tbl_blasting_header plan
                : ServiceBlastmob.getClientBlastmob().GetBlastingPlan(token, "JIEP", day(0, "yyyyMMdd")).execute().body().getHeader()) {
            listed |= "Pit 1 Blok C".equals(plan.getLocation_ket());
        }
        assertTrue(listed);
    }

    @Test
    public void withoutThePlanRightNoPlanIsAdded() throws Exception {
        BlastingPlan list = (BlastingPlan) menuEntry("p10003", "Shops#77", "BLM07");
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        assertTrue(!list.addButton.isOrWillBeShown());
    }

    /** BLM08's new DPI of the user's district with its master data (shifts, blast codes) loaded. */
    private BlastingDpiForm newDpi() throws Exception {
        BlastingDpiForm form = (BlastingDpiForm) menuEntry("p10001", "Pama#2024", "BLM08");
        waitFor(() -> form.shiftSpinner.getCount() == 2);
        return form;
    }

    /** Picks a blast code from the form's search dialog, the one row left after typing the text. */
    private static void pickBlastcode(BlastingDpiForm form, String search) throws InterruptedException {
        form.pickBlastcodeLayout.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edt_search)).setText(search);
        androidx.recyclerview.widget.RecyclerView rv = dialog.findViewById(R.id.rv_blastcode);
        // the filter runs on its own thread and hands its rows back on the main looper
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);
        rv.getChildAt(0).findViewById(R.id.lnr_header).performClick();
    }

    @Test
    public void newDpiFromTheMenuIsSubmitted() throws Exception {
        BlastingDpiForm form = newDpi();
        assertEquals("Form DPI", form.getSupportActionBar().getTitle().toString());
        assertEquals("JIEP", received("ServiceBlasting/GetMasterDPI").get(0).getRequestUrl().queryParameter("dstrct_code"));
        assertEquals("JIEP", form.distrikInput.getText().toString());
        assertEquals("10001", form.nrpInput.getText().toString());
        assertEquals(day(0, "yyyy-MM-dd"), form.tglInput.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> screen(form).contains("Please select blast code"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));

        pickBlastcode(form, "pit2");
        assertEquals("JIEP-PIT2-01", form.blastcodeInput.getText().toString());
        assertEquals("Pit 2 Blok A", form.locationInput.getText().toString());
        selectAndIdle(form.shiftSpinner, 1);
        for (android.widget.Spinner item : form.itemSpinners()) selectAndIdle(item, 3);
        selectAndIdle(form.parkiranSpinner, 1);
        assertEquals("74.29", form.inspectionValueInput.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> screen(form).contains("Please take photo"));
        assertEquals(0, received("ServiceBlasting/SubmitDPI").size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));

        form.photoPath = new File(form.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "dpi.jpg").getAbsolutePath();
        photoTaken(form, form.photoPath, BlastingDpiForm.REQUEST_PHOTO);
        assertEquals("dpi.jpg", form.tvNamaPhoto.getText().toString());
        form.submitButton.performClick();
        confirm();
        waitFor(() -> screen(form).contains("DPI JIEP-PIT2-01 berhasil disimpan"));
        assertTrue(received("UploadFile/UploadBlasting").get(0).getBody().readUtf8().contains("dpi.jpg"));
        JsonObject sent = JsonParser.parseString(received("ServiceBlasting/SubmitDPI").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("JIEP", sent.get("dstrct_code").getAsString());
        assertEquals("Shift 2", sent.get("shift_desc").getAsString());
        assertEquals(4, sent.get("item_01_nilai").getAsInt());
        assertEquals(2, sent.get("item_07_nilai").getAsInt());
        assertEquals("dpi.jpg", sent.get("photourl").getAsString());
        // the DPI the server kept stays on the phone
        assertEquals(1, SugarRecord.find(tbl_blasting_dpi.class, "dpipid = ? and issubmitted = ?", sent.get("dpi_pid").getAsString(), "1").size());
    }

    /** A row of DpiAdapter, over the backend's DPIs, opens the DPI read-only, each item at its stored rating. */
    @Test
    public void aDpiRowOpensTheDpiReadOnly() throws Exception {
        menuEntry("p10001", "Pama#2024", "BLM08");
        JsonObject data = JsonParser.parseReader(new java.io.InputStreamReader(
                StandInBackend.class.getResourceAsStream("/backend/blastmob.json"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        List<tbl_blasting_dpi> dpis = new com.google.gson.Gson().fromJson(data.get("dpis"),
                new com.google.gson.reflect.TypeToken<List<tbl_blasting_dpi>>() { }.getType());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        host.setContentView(list);
        list.setAdapter(new DpiAdapter(host, dpis));
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("JIEP-PIT1-01", text(row, R.id.tv_header));
        assertEquals("10001 - Andi Saputra", text(row, R.id.tv_pic));
        assertEquals("80.0", text(row, R.id.tv_inspection));

        row.findViewById(R.id.lnr_master).performClick();
        BlastingDpiForm viewed = (BlastingDpiForm) follow(host).get();
        waitFor(() -> "JIEP-PIT1-01".equals(viewed.blastcodeInput.getText().toString()));
        assertEquals("Pit 1 Blok A", viewed.locationInput.getText().toString());
        assertEquals("Shift 1", viewed.shiftSpinner.getSelectedItem());
        assertEquals(5, viewed.barikadeSpinner.getSelectedItem());
        assertEquals(3, viewed.parkiranSpinner.getSelectedItem());
        assertEquals(View.GONE, viewed.submitButton.getVisibility());
        assertTrue(!viewed.shiftSpinner.isEnabled());
    }

    /** A second DPI of the blast code, shift and day is refused and nothing is kept; saved as a draft it stays on the phone. */
    @Test
    public void aSecondDpiOfTheShiftIsRefusedAndStaysADraft() throws Exception {
        BlastingDpiForm form = newDpi();
        // the blast code, shift and day of the DPI the server holds
        pickBlastcode(form, "PIT1-01");
        form.photoPath = new File(form.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "dpi2.jpg").getAbsolutePath();
        photoTaken(form, form.photoPath, BlastingDpiForm.REQUEST_PHOTO);
        form.submitButton.performClick();
        confirm();
        waitFor(() -> screen(form).contains("DPI JIEP-PIT1-01 Shift 1 tanggal " + day(0, "yyyy-MM-dd") + " sudah ada"));
        assertEquals(0, SugarRecord.count(tbl_blasting_dpi.class));
        assertTrue(!form.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));

        form.saveDraftButton.performClick();
        confirm();
        waitFor(() -> screen(form).contains("Save draft success"));
        assertEquals(1, received("ServiceBlasting/SubmitDPI").size());
        assertEquals(1, SugarRecord.find(tbl_blasting_dpi.class, "issubmitted = ?", "2").size());
    }

    /** The drill-angle camera from BLM09, its depth asked first. */
    private DrillAngelActivity drillAngle() throws Exception {
        DrillAngelActivity camera = (DrillAngelActivity) menuEntry("p10001", "Pama#2024", "BLM09");
        assertEquals("Andi Saputra - 10001 - JIEP", camera.creatorText.getText().toString());
        return camera;
    }

    private static String dialogText(android.app.Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The depth typed into the screen's depth dialog and confirmed. */
    private static void depth(android.app.Dialog dialog, String depth) {
        ((android.widget.EditText) dialog.findViewById(R.id.edtKedalaman)).setText(depth);
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tilt the accelerometer reports, the take button, and the picture the camera hands back. */
    private static DrillAngelViewActivity capture(DrillAngelActivity camera) throws Exception {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) camera.getSystemService(android.content.Context.SENSOR_SERVICE);
        android.hardware.SensorEvent event = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0.703233f, -0.073913f, 0.073913f}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        assertTrue(camera.angleValue != 0);
        assertEquals(Math.abs(camera.angleValue) + "°", camera.miringText.getText().toString());

        camera.takeButton.performClick();
        new DrillAngelHelper(camera).onBitmapReady(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        assertEquals(View.VISIBLE, camera.conclusionLayout.getVisibility());
        assertEquals(View.GONE, camera.cameraView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
        DrillAngelViewActivity view = (DrillAngelViewActivity) follow(camera).get();
        assertEquals(camera.photoPath, view.photoPath);
        assertTrue(new File(view.photoPath).exists());
        return view;
    }

    @Before
    public void gpsFixAppFolderAndAccelerometer() {
        android.location.LocationManager locations = (android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(-2.5);
        fix.setLongitude(115.25);
        shadowOf(locations).simulateLocation(fix);
        // the app's folder on the phone, where the drill-angle shots are kept
        new File(app.util.DateFormatter.getStorageDir()).mkdirs();
        // the phone's accelerometer, which the drill-angle screen listens to
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
    }

    @Test
    public void aDrillAnglePhotoIsStampedUploadedAndSubmitted() throws Exception {
        DrillAngelActivity camera = drillAngle();
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        depth(asked, "10");
        assertTrue(!asked.isShowing());
        assertEquals(10, camera.depth);
        DrillAngelViewActivity view = capture(camera);
        assertEquals("-2.5 , 115.25", view.location);

        view.confirmButton.performClick();
        confirm();
        waitFor(() -> received("ServiceBlasting/SubmitDrillAngle").size() == 1);
        waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains("tersimpan"));
        String file = new File(view.photoPath).getName();
        assertTrue(received("UploadFile/UploadBlasting").get(0).getBody().readUtf8().contains(file));
        JsonObject sent = JsonParser.parseString(received("ServiceBlasting/SubmitDrillAngle").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(file, sent.get("url_file").getAsString());
        assertEquals(10.0, sent.get("plan_kedalaman").getAsDouble(), 0.001);
        assertEquals(camera.angleValue, sent.get("sudut_bor").getAsDouble(), 0.001);
        assertEquals("-2.5 , 115.25", sent.get("location").getAsString());
    }

    @Test
    public void aDrillAngleNeedsADepth() throws Exception {
        DrillAngelActivity camera = drillAngle();
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        depth(asked, "");
        assertTrue(asked.isShowing());
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("Mohon Masukkan Kedalaman terlebih dahulu!"));

        // a depth of 0 gets through the dialog, and the backend refuses the measurement
        depth(asked, "0");
        assertTrue(!asked.isShowing());
        DrillAngelViewActivity view = capture(camera);
        view.confirmButton.performClick();
        confirm();
        waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains("Plan kedalaman kosong"));
        assertTrue(!view.isFinishing());
    }

    /** Clicks the row of the file picker's latest dialog that shows the name. */
    private static void pickFile(String name) {
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView rows = picker.getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (name.equals(rows.getAdapter().getItem(i))) rows.performItemClick(null, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoredPlansHolesFromACsvFile() throws Exception {
        BlastingPlan list = (BlastingPlan) menuEntry("p10001", "Pama#2024", "BLM07");
        waitFor(() -> list.noDataLayout.getVisibility() == View.VISIBLE);
        // a plan of the day, opened as the plan list's row opens it
        List<com.calnovik.onepama.table.blastmob.tbl_blasting_header> plans
                = ServiceBlastmob.getClientBlastmob().GetBlastingPlan(token, "JIEP", day(0, "yyyyMMdd")).execute().body().getHeader();
        int row = 0;
        while (!"JIEP-PIT1-02".equals(plans.get(row).getLocation_id())) row++;
        new app.blasting.ui.BlastingPlanClickListener(new app.blasting.ui.BlastingPlanAdapter(list, plans), row).onClick(null);
        BlastingPlanForm form = (BlastingPlanForm) follow(list).get();
        assertEquals(View.VISIBLE, form.uploadCsvButton.getVisibility());

        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "Blasting");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "bad.csv"))) {
            out.write("hole,depth\nH1,7.5\nH2,\n".getBytes("UTF-8"));
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, "holes.csv"))) {
            out.write("hole,depth\nH1,7.5\nH2,8\nH3,7.8\n".getBytes("UTF-8"));
        }
        form.uploadCsvButton.performClick();
        pickFile("Blasting/");
        pickFile("bad.csv");
        waitFor(() -> screen(form).contains("Baris 3 tidak valid"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));

        form.uploadCsvButton.performClick();
        pickFile("Blasting/");
        pickFile("holes.csv");
        waitFor(() -> screen(form).contains("3 lubang JIEP-PIT1-02 diterima"));
        assertEquals("BH-0002", received("ServiceBlasting/UploadCsvHole").get(1).getRequestUrl().queryParameter("bheader_pid"));
        int holes = 0;
        for (com.calnovik.onepama.table.blastmob.tbl_blasting_header plan
                : ServiceBlastmob.getClientBlastmob().GetBlastingPlan(token, "JIEP", day(0, "yyyyMMdd")).execute().body().getHeader()) {
            if ("JIEP-PIT1-02".equals(plan.getLocation_id())) holes = plan.getJml_lubang();
        }
        assertEquals(3, holes);
    }

    /** Confirming an item's removal closes the question, so a second tap on it cannot remove the next row. */
    @Test
    public void confirmingAnItemsRemovalClosesTheQuestion() throws Exception {
        BlastingExplosive list = (BlastingExplosive) menuEntry("p10001", "Pama#2024", "BLM05");
        waitFor(() -> list.bodyLayout.getVisibility() == View.VISIBLE);
        list.addButton.performClick();
        DetailBlastingExplosive form = (DetailBlastingExplosive) follow(list).get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            form.addItemLayout.performClick();
            selectAndIdle(form.vendorSpinner, 1);
            selectAndIdle(form.itemSpinner, 1);
            form.qtyField.setText(String.valueOf(10 + i));
            form.addButton.performClick();
        }
        assertEquals(2, form.detailList.size());
        layout(form.itemRecyclerView);
        form.itemRecyclerView.getChildAt(0).findViewById(R.id.img_hapus).performClick();
        confirm();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, form.detailList.size());
        assertEquals(11.0, form.detailList.get(0).getItem_qty(), 0.001);
    }

    /** A photo upload the backend refuses (the session has ended) is reported, and the screen is not left blocked. */
    @Test
    public void aRefusedDrillAnglePhotoUploadIsReported() throws Exception {
        DrillAngelActivity camera = drillAngle();
        depth(ShadowDialog.getLatestDialog(), "10");
        DrillAngelViewActivity view = capture(camera);
        backend.endSessions();
        view.confirmButton.performClick();
        confirm();
        waitFor(() -> received("UploadFile/UploadBlasting").size() == 1 && !view.progressDialog._dialog.isShowing());
        assertEquals("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, received("ServiceBlasting/SubmitDrillAngle").size());
    }

    /** The deviation stamped on the photo and the one submitted are the depth times the tangent of the drill's angle. */
    @Test
    public void aDrillAnglesDeviationIsItsDepthTimesTheTangentOfItsAngle() throws Exception {
        DrillAngelActivity camera = drillAngle();
        depth(ShadowDialog.getLatestDialog(), "20");
        DrillAngelViewActivity view = capture(camera);
        long deviation = Math.abs(Math.round(Math.tan(Math.toRadians(camera.angleValue)) * 20));
        assertEquals(deviation + " m", camera.deviationText.getText().toString());

        view.confirmButton.performClick();
        confirm();
        waitFor(() -> received("ServiceBlasting/SubmitDrillAngle").size() == 1);
        JsonObject sent = JsonParser.parseString(received("ServiceBlasting/SubmitDrillAngle").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals(deviation, sent.get("deviasi_jarak").getAsDouble(), 0.001);
    }
}
