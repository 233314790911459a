package com.calnovik.general.jiep.mds_ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.CNMSummaryGLMonthly;
import com.calnovik.general.jiep.mds_ocr.activity.AreaCategoryList;
import com.calnovik.general.jiep.mds_ocr.activity.AreaList;
import com.calnovik.general.jiep.mds_ocr.activity.CNMSummary;
import com.calnovik.general.jiep.mds_ocr.activity.ClusterList;
import com.calnovik.general.jiep.mds_ocr.activity.DetailKlasemenSiteActivity;
import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoaderNew;
import com.calnovik.general.jiep.mds_ocr.activity.GlShList;
import com.calnovik.general.jiep.mds_ocr.activity.LoaderNotMapped;
import com.calnovik.general.jiep.mds_ocr.activity.MappingGlLoader;
import com.calnovik.general.jiep.mds_ocr.activity.MappingGlLoaderNew;
import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;
import com.calnovik.general.jiep.mds_ocr.activity.KlasemenSiteActivity;
import com.calnovik.general.jiep.mds_ocr.activity.SettingSectHead;
import com.calnovik.general.jiep.mds_ocr.activity.SummaryExconDetailMonthly;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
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
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * MDS OCR from the home menu's entries with the stand-in backend running: the CnM summary (MDS01) with its
 * GL and operator details, and the section head setting (MDS02): the GLs' settings, a new setting made
 * through the category, area and section head pickers, and the rules it rests on; the site ranking (MDS03), the
 * daily GL loader mapping (MDS04) and the standing one with a loader's history (MDS05).
 */
@RunWith(RobolectricTestRunner.class)
public class MdsOcrTest {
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

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as LoginNew does (token, district, pid_user kept) and opens the home menu's entry as AdapterMenuHome does. */
    private Activity menuEntry(String id) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", "p10001");
        login.addProperty("password", "Pama#2024");
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("pid_user", "USR-10001");
        prefs.putString2("district", reply.get("district").getAsString());
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("pid_user", "USR-10001").putString("district", reply.get("district").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(app(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(app()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        return start(next);
    }

    /** Lets Retrofit's callbacks and list filters (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A list's rows, laid out on a tall screen. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) sb.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static String period(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    private List<RecordedRequest> received(String route) {
        return backend.received(route);
    }

    @Test
    public void cnmSummaryThenGlsThenOperators() throws Exception {
        CNMSummary summary = (CNMSummary) menuEntry("MDS01");
        // the card is visible before the first load too
        waitFor(() -> summary.monthlyData != null && summary.monthlyCard.getVisibility() == View.VISIBLE);
        RecordedRequest asked = received("ServiceCNM/getSummaryCnc").get(0);
        assertEquals(period(0), asked.getRequestUrl().queryParameter("periode"));
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("dstrct_code"));
        // this month at JIEP: PRD has 4 operators, 2 monthly CnM done; PLT 1 of 1
        List<View> monthly = rows(summary.monthlyRecycler);
        assertEquals(2, monthly.size());
        assertTrue(texts(monthly.get(0)), texts(monthly.get(0)).contains("[PRD]"));
        assertTrue(texts(monthly.get(0)), texts(monthly.get(0)).contains("[50.0]"));
        assertTrue(texts(monthly.get(1)), texts(monthly.get(1)).contains("[PLT]") && texts(monthly.get(1)).contains("[100.0]"));
        assertEquals(View.VISIBLE, summary.blankRecycler.getVisibility());
        // the row's chart: the not-yet slice red, the done slice green
        com.github.mikephil.charting.data.PieDataSet slices = ((com.github.mikephil.charting.charts.PieChart) monthly.get(0)
                .findViewById(com.calnovik.onepama.general.R.id.pc_monthly)).getData().getDataSet();
        assertEquals(android.graphics.Color.parseColor("#EA5164"), slices.getColor(0));
        assertEquals(android.graphics.Color.parseColor("#46C490"), slices.getColor(1));

        monthly.get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_pc_monthly).performClick();
        CNMSummaryGLMonthly gls = follow(summary);
        waitFor(() -> gls.adapter != null && gls.adapter.getItemCount() > 0);
        List<View> glRows = rows(gls.recyclerView);
        assertEquals(2, glRows.size());
        assertTrue(texts(glRows.get(0)), texts(glRows.get(0)).contains("[Hendra Wijaya][40011]") && texts(glRows.get(0)).contains("[50%]"));

        glRows.get(0).findViewById(com.calnovik.onepama.general.R.id.rlt_master).performClick();
        SummaryExconDetailMonthly operators = follow(gls);
        waitFor(() -> operators.recyclerDetail.getVisibility() == View.VISIBLE);
        assertEquals(2, rows(operators.recyclerDetail).size());
        String shown = texts(operators.recyclerDetail);
        assertTrue(shown, shown.contains("[50101 - Joko Susilo][Done]") && shown.contains("[50102 - Bambang Irawan][Not Yet]"));
        RecordedRequest opr = received("ServiceCNM/getSummaryCncMonthlyDetailOpr").get(0);
        assertEquals("40011", opr.getRequestUrl().queryParameter("gl_nrp"));

        // searched down to the second GL, the row opens that GL under its own NRP and name
        ((EditText) gls.findViewById(com.calnovik.onepama.general.R.id.edt_search)).setText("Rina");
        waitFor(() -> gls.adapter.getItemCount() == 1);
        rows(gls.recyclerView).get(0).findViewById(com.calnovik.onepama.general.R.id.rlt_master).performClick();
        Intent rina = shadowOf(gls).getNextStartedActivity();
        assertEquals("40012 - Rina Kartika 40012", rina.getStringExtra("header") + " " + rina.getStringExtra("nrp_gl"));
    }

    @Test
    public void cnmSummaryOfLastMonthAndAFailedCall() throws Exception {
        CNMSummary summary = (CNMSummary) menuEntry("MDS01");
        // a month may be asked twice: wait till each request's answer is shown (its "datasummary" log)
        BooleanSupplier allAnswered = () -> ShadowLog.getLogsForTag("datasummary").size() == received("ServiceCNM/getSummaryCnc").size();
        waitFor(() -> summary.monthlyData != null && summary.monthlyCard.getVisibility() == View.VISIBLE && allAnswered.getAsBoolean());
        summary.periodeSpinner.setSelection(0);
        waitFor(() -> period(-1).equals(summary.periode) && summary.progressLayout.getVisibility() == View.GONE && allAnswered.getAsBoolean());
        List<RecordedRequest> asked = received("ServiceCNM/getSummaryCnc");
        assertEquals(period(-1), asked.get(asked.size() - 1).getRequestUrl().queryParameter("periode"));
        List<View> monthly = rows(summary.monthlyRecycler);
        assertEquals(1, monthly.size());
        assertTrue(texts(monthly.get(0)).contains("[100.0]"));
        // no blank sheet last month
        assertEquals(View.VISIBLE, summary.noDataBlankLayout.getVisibility());

        backend.endSessions();
        summary.tryAgainButton.performClick();
        waitFor(() -> summary.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, summary.monthlyCard.getVisibility());
    }

    /** The section head setting's list: one GL already set (status 1), the others not. */
    private SettingSectHead settings() throws Exception {
        SettingSectHead list = (SettingSectHead) menuEntry("MDS02");
        waitFor(() -> list.recyclerMapping.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void newSectHeadSettingThroughThePickers() throws Exception {
        SettingSectHead list = settings();
        assertEquals("JIEP", list.spinnerDistrict.getSelectedItem());
        List<View> gls = rows(list.recyclerMapping);
        assertEquals(3, gls.size());
        String third = texts(gls.get(2));
        assertTrue(third, third.contains("Yusuf Maulana") && third.contains("10001 - Andi Saputra"));
        assertTrue(texts(gls.get(0)).contains("40011 - Hendra Wijaya"));
        assertTrue(!texts(gls.get(0)).contains("Sect Head"));

        gls.get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        DetailSettingSectHead detail = follow(list);
        assertEquals("40011", detail.glNrpEdit.getText().toString());

        // category, then areas, from their lists
        detail.pickKategoriAreaLayout.performClick();
        AreaCategoryList categories = follow(detail);
        waitFor(() -> categories.adapter != null && categories.adapter.getItemCount() > 0);
        rows(categories.recyclerView).get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        assertEquals("PIT", detail.kategoriAreaEdit.getText().toString());
        detail.pickAreaLayout.performClick();
        AreaList areas = follow(detail);
        waitFor(() -> areas.adapter != null && areas.adapter.getItemCount() > 0);
        List<View> areaRows = rows(areas.recyclerView);
        assertEquals(2, areaRows.size());
        areaRows.get(0).findViewById(com.calnovik.onepama.general.R.id.cb_check).performClick();
        areaRows.get(1).findViewById(com.calnovik.onepama.general.R.id.cb_check).performClick();
        assertEquals("A-11, A-12", detail.areaPid);
        assertEquals("Pit 1 Utara, Pit 2 Selatan", detail.areaEdit.getText().toString());

        // the section head from the popup of the district's section heads
        detail.pickShLayout.performClick();
        RecyclerView shList = detail.popupWindow.getContentView().findViewById(com.calnovik.onepama.R.id.rv_gl);
        List<View> shRows = rows(shList);
        assertEquals(2, shRows.size());
        shRows.get(0).findViewById(com.calnovik.onepama.general.R.id.rlt_master).performClick();
        assertEquals("10003", detail.shNrpEdit.getText().toString());

        // the shift picker's modes are empty strings in the code, so its rows set no field: typed here
        detail.shiftGlEdit.setText("Shift 1");
        detail.shiftShEdit.setText("Shift 2");
        detail.submitButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure the data is correct?"));
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("tersimpan"));
        JsonObject sent = JsonParser.parseString(received("ServiceZentaNor/SubmitSettingSectHead").get(0).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("10003", sent.get("sh_fleet_nrp").getAsString());
        assertEquals("A-11, A-12", sent.get("area_pid").getAsString());

        // back on the list the GL now shows its section head
        list.GetList();
        waitFor(() -> list.recyclerMapping.getVisibility() == View.VISIBLE && list.adapter.items.size() == 3);
        assertTrue(texts(rows(list.recyclerMapping).get(0)).contains("10003 - Dewi Anggraini"));
    }

    @Test
    public void sectHeadSettingOfAUserWithoutDistricts() throws Exception {
        Activity first = menuEntry("MDS02");
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("pid_user", "USR-10003").commit();
        SettingSectHead none = start(first.getIntent());
        waitFor(() -> none.layoutNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.layoutProgress.getVisibility());
    }

    @Test
    public void clusterSearchAfterAFailedLoad() throws Exception {
        Activity first = menuEntry("MDS02");
        backend.endSessions();
        ClusterList clusters = start(new Intent(first, ClusterList.class).putExtra("nrp", "40011"));
        waitFor(() -> clusters.failedLayout.getVisibility() == View.VISIBLE);
        clusters.searchEdit.setText("PIT");
        assertEquals(View.VISIBLE, clusters.failedLayout.getVisibility());
    }

    private static void clickDialogButton(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    @Test
    public void sectHeadSettingRules() throws Exception {
        SettingSectHead list = settings();
        // the position-title filter narrows the list
        list.spinnerPosTitle.setSelection(list.posTitles.indexOf("Group Leader Plant"));
        waitFor(() -> list.recyclerMapping.getVisibility() == View.VISIBLE && list.adapter.items.size() == 1);
        rows(list.recyclerMapping).get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        DetailSettingSectHead detail = follow(list);
        // an existing setting comes filled in
        assertEquals("Pit 1 Utara", detail.areaEdit.getText().toString());
        assertEquals("10001", detail.shNrpEdit.getText().toString());

        // a required field left empty: nothing is sent
        detail.shiftShEdit.setText("");
        detail.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received("ServiceZentaNor/SubmitSettingSectHead").isEmpty());

        // the backend refuses an end before the start
        detail.shiftShEdit.setText("Shift 1");
        detail.endDateEdit.setText("2023-12-31");
        detail.submitButton.performClick();
        clickDialogButton("Yes");
        waitFor(() -> dialogText().contains("End date sebelum start date"));
        assertEquals(1, received("ServiceZentaNor/SubmitSettingSectHead").size());

        // without a category the area list does not open
        detail.kategoriAreaEdit.setText("");
        detail.pickAreaLayout.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void siteRankingOfAUnitAndEgi() throws Exception {
        KlasemenSiteActivity filter = (KlasemenSiteActivity) menuEntry("MDS03");
        waitFor(() -> filter.unitItems.size() == 2 && filter.egiItems.size() == 2);
        assertEquals("PC2000", filter.unitItems.get(0).getText());

        // no unit picked: nothing opens
        filter.submitButton.performClick();
        assertNull(shadowOf(filter).getNextStartedActivity());

        // the unit's pick (ListDialog's row) sets the unit and reloads its EGIs
        filter.unitInput.setText("PC2000");
        KlasemenSiteActivity.loadEgis(filter);
        waitFor(() -> filter.egiItems.size() == 1 && filter.egiPicker.getVisibility() == View.VISIBLE);
        filter.egiInput.setText(filter.egiItems.get(0).getText());
        filter.periodeSpinner.setSelection(1);
        filter.submitButton.performClick();
        DetailKlasemenSiteActivity ranking = follow(filter);
        waitFor(() -> ranking.contentLayout.getVisibility() == View.VISIBLE);
        List<View> sites = rows(ranking.itemRecycler);
        assertEquals(3, sites.size());
        assertTrue(texts(sites.get(0)), texts(sites.get(0)).contains("[1][JIEP][Top][104.2% (812.5)]"));
        assertTrue(texts(sites.get(2)), texts(sites.get(2)).contains("[3][AGCT][Bottom]"));
        RecordedRequest asked = received("ServiceZentaNor/GetRankingSite").get(0);
        assertEquals(period(0), asked.getRequestUrl().queryParameter("periode"));
        assertEquals("Monthly", asked.getRequestUrl().queryParameter("level"));

        // an indicator with nothing ranked for that unit: the remark and the failure view
        Intent none = new Intent(ranking.getIntent()).putExtra("pi", "Produksi");
        DetailKlasemenSiteActivity empty = start(none);
        waitFor(() -> empty.failedLayout.getVisibility() == View.VISIBLE);
        assertEquals("Data tidak ditemukan", empty.failedDesc.getText().toString());
    }

    /** Picks the row of that NRP in the GL / section head list the picker opens. */
    private static void pick(DetailMappingGlLoaderNew detail, View picker, String nrp) throws Exception {
        picker.performClick();
        GlShList list = follow(detail);
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() > 0);
        for (View row : rows(list.recyclerView)) {
            if (texts(row).contains(nrp)) {
                row.findViewById(com.calnovik.onepama.general.R.id.rlt_master).performClick();
                return;
            }
        }
        throw new AssertionError("no " + nrp + " in " + texts(list.recyclerView));
    }

    @Test
    public void glLoaderMappingOfTheDay() throws Exception {
        MappingGlLoaderNew list = (MappingGlLoaderNew) menuEntry("MDS04");
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE);
        List<View> loaders = rows(list.unitList);
        assertEquals(3, loaders.size());
        assertTrue(texts(loaders.get(0)), texts(loaders.get(0)).contains("[EX-101 - Shift 1][40011 - Hendra Wijaya]"));
        assertTrue(texts(loaders.get(1)), texts(loaders.get(1)).contains("[EX-102 - Shift 1]") && !texts(loaders.get(1)).contains("40011"));

        // a new mapping from the add menu: GL fleet, GL disposal, section head, then a free loader
        shadowOf(list).clickMenuItem(com.calnovik.onepama.R.id.add);
        DetailMappingGlLoaderNew detail = follow(list);
        pick(detail, detail.glFleetPicker, "40021");
        waitFor(() -> detail.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Yusuf Maulana", detail.glFleetNameInput.getText().toString());
        pick(detail, detail.glDisposalPicker, "40021");
        assertEquals("", detail.glDisposalNrpInput.getText().toString());
        pick(detail, detail.glDisposalPicker, "40012");
        pick(detail, detail.shFleetPicker, "10001");
        detail.addImage.performClick();
        LoaderNotMapped free = follow(detail);
        waitFor(() -> free.adapter != null && free.adapter.getItemCount() > 0);
        List<View> freeRows = rows(free.list);
        assertEquals(2, freeRows.size());
        assertTrue(texts(freeRows.get(0)), texts(freeRows.get(0)).contains("EX-102"));
        freeRows.get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        assertEquals(1, detail.loaders.size());
        detail.submitButton.performClick();
        waitFor(() -> received("ServiceZentaNor/SubmitMappingGlLoader").size() == 1 && !ApiContainer.loadingDialog.isShowing());
        // the screen closes a second after the success message
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(detail.isFinishing());
        JsonObject sent = JsonParser.parseString(received("ServiceZentaNor/SubmitMappingGlLoader").get(0).getBody().clone().readUtf8())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("EX-102", sent.get("cn_loader").getAsString());
        assertEquals("40012", sent.get("gl_disposal_nrp").getAsString());

        // back on the list (onResume reloads) EX-102 has its GL
        list.GetList();
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE);
        assertTrue(texts(rows(list.unitList).get(1)).contains("[40021 - Yusuf Maulana]"));

        // the GL's row opens its mapping; deleting its loader removes it
        rows(list.unitList).get(1).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        DetailMappingGlLoaderNew edit = follow(list);
        waitFor(() -> edit.loaders.size() == 1 && edit.loadingLayout.getVisibility() == View.GONE);
        edit.deleteLoader(edit.loaders.get(0));
        waitFor(() -> edit.loaders.isEmpty());
        list.GetList();
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE);
        assertTrue(!texts(rows(list.unitList).get(1)).contains("40021"));
    }

    /**
     * The list settled: the spinners' own callbacks ask for it again, so the screen is taken as settled once no
     * request has come for a while (ten polls) and the progress is gone.
     */
    private void settled(MappingGlLoader list) throws InterruptedException {
        int[] seen = {-1, 0};
        waitFor(() -> {
            int now = received("ServiceZentaNor/getListMappingGlLoader").size();
            seen[1] = now > 0 && now == seen[0] && list.progressLayout.getVisibility() == View.GONE ? seen[1] + 1 : 0;
            seen[0] = now;
            return seen[1] >= 10;
        });
    }

    /** Picks a date in the form's date picker, days from today. */
    private static void pickDate(View picker, int days) {
        picker.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    @Test
    public void standingGlLoaderMappingWithItsHistory() throws Exception {
        MappingGlLoader list = (MappingGlLoader) menuEntry("MDS05");
        settled(list);
        // a loader and shift from the filters: its GL of today
        list.unitSpinner.setSelection(list.equipNos.indexOf("PC2000-07"));
        settled(list);
        list.shiftSpinner.setSelection(list.shiftNames.indexOf("Shift 2"));
        settled(list);
        List<RecordedRequest> asked = received("ServiceZentaNor/getListMappingGlLoader");
        String last = asked.get(asked.size() - 1).getPath();
        assertTrue(last, last.contains("district=JIEP") && last.contains("shift=Shift%202") && last.contains("equip_no=PC2000-07"));
        List<View> loaders = rows(list.unitRecyclerView);
        assertEquals(1, loaders.size());
        assertTrue(texts(loaders.get(0)), texts(loaders.get(0)).contains("[PC2000-07 - Shift 2][10003 - Dewi Anggraini]"));

        // its row opens the mapping with the loader's history
        loaders.get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        DetailMappingGlLoader detail = follow(list);
        waitFor(() -> detail.historyProgress.getVisibility() == View.GONE);
        assertEquals("10003", detail.glNrpInput.getText().toString());
        assertEquals(1, rows(detail.historyList).size());

        // another GL from the popup, searched by name
        detail.pickGlLayout.performClick();
        View popup = detail.popupWindow.getContentView();
        popup.findViewById(com.calnovik.onepama.R.id.search).performClick();
        ((EditText) popup.findViewById(com.calnovik.onepama.R.id.searchText)).setText("andi");
        RecyclerView glList = popup.findViewById(com.calnovik.onepama.R.id.rv_gl);
        waitFor(() -> glList.getAdapter().getItemCount() == 1);
        rows(glList).get(0).findViewById(com.calnovik.onepama.general.R.id.rlt_master).performClick();
        assertEquals("Andi Saputra", detail.glNameInput.getText().toString());
        assertTrue(!detail.popupWindow.isShowing());

        // an end before the start is refused with the server's reason; the form stays
        pickDate(detail.pickStartDateLayout, 0);
        pickDate(detail.pickEndDateLayout, -1);
        detail.submitButton.performClick();
        waitFor(() -> dialogText().contains("End date tidak boleh sebelum start date"));
        clickDialogButton("Ok");
        assertTrue(!detail.isFinishing());

        pickDate(detail.pickEndDateLayout, 30);
        detail.submitButton.performClick();
        waitFor(() -> dialogText().contains("termapping ke GL Andi Saputra"));
        clickDialogButton("Ok");
        assertTrue(detail.isFinishing());
        JsonObject sent = JsonParser.parseString(received("ServiceZentaNor/SubmitGlLoaderNew").get(1).getBody().clone().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("gl_fleet_nrp").getAsString());
        assertEquals(date(30), sent.get("enddate").getAsString());

        // the list shows the new GL; the history keeps Dewi's mapping, ended yesterday
        list.GetList();
        settled(list);
        assertTrue(texts(rows(list.unitRecyclerView).get(0)).contains("[10001 - Andi Saputra]"));
        rows(list.unitRecyclerView).get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        DetailMappingGlLoader again = follow(list);
        waitFor(() -> again.historyProgress.getVisibility() == View.GONE);
        List<View> history = rows(again.historyList);
        assertEquals(2, history.size());
        assertTrue(texts(history.get(0)), texts(history.get(0)).contains("[Andi Saputra]") && texts(history.get(0)).contains("Start Date : " + date(0)));
        assertTrue(texts(history.get(1)), texts(history.get(1)).contains("[Dewi Anggraini]") && texts(history.get(1)).contains("End Date : " + date(-1)));
    }

    @Test
    public void glLoaderSearchedToAnUnmappedLoaderOpensNothing() throws Exception {
        MappingGlLoaderNew list = (MappingGlLoaderNew) menuEntry("MDS04");
        waitFor(() -> list.unitList.getVisibility() == View.VISIBLE);
        assertEquals(3, rows(list.unitList).size());
        // EX-102 has no GL today (status 0); found alone, its row takes the first row's holder
        list.searchEdit.setText("EX-102");
        waitFor(() -> list.unitAdapter.getItemCount() == 1);
        List<View> found = rows(list.unitList);
        assertTrue(texts(found.get(0)), texts(found.get(0)).contains("[EX-102 - Shift 1]"));
        found.get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void standingGlLoaderMappingSentWithAnExpiredSessionShowsTheFailure() throws Exception {
        MappingGlLoader list = (MappingGlLoader) menuEntry("MDS05");
        settled(list);
        list.unitSpinner.setSelection(list.equipNos.indexOf("PC2000-07"));
        settled(list);
        list.shiftSpinner.setSelection(list.shiftNames.indexOf("Shift 2"));
        settled(list);
        rows(list.unitRecyclerView).get(0).findViewById(com.calnovik.onepama.general.R.id.lnr_master).performClick();
        DetailMappingGlLoader detail = follow(list);
        waitFor(() -> detail.historyProgress.getVisibility() == View.GONE);
        pickDate(detail.pickStartDateLayout, 0);
        pickDate(detail.pickEndDateLayout, 30);
        // the server answers 401 with no body
        backend.endSessions();
        detail.submitButton.performClick();
        waitFor(() -> dialogText().contains("Failled connecting server"));
        assertEquals(1, received("ServiceZentaNor/SubmitGlLoaderNew").size());
        assertTrue(!detail.isFinishing());
    }
}
