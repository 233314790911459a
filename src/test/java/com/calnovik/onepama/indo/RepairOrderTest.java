package com.calnovik.onepama.indo;

import static com.calnovik.general.mtbu.pac.PacTest.dialogText;
import static com.calnovik.general.mtbu.pac.PacTest.follow;
import static com.calnovik.general.mtbu.pac.PacTest.rows;
import static com.calnovik.general.mtbu.pac.PacTest.start;
import static com.calnovik.general.mtbu.pac.PacTest.tap;
import static com.calnovik.general.mtbu.pac.PacTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.ro.activity.RoAchivementActivity;
import com.calnovik.onepama.indo.ro.activity.RoInputRepairOrderActivity;
import com.calnovik.onepama.indo.ro.activity.RoListRepairOrderActivity;
import com.calnovik.onepama.indo.ro.activity.RoMenu;
import com.calnovik.onepama.indo.ro.activity.RoRepairOrderActivity;
import com.calnovik.onepama.indo.ro.activity.RoTopMechanicActivity;
import com.calnovik.onepama.indo.ro.model.ClsListRepairOrder;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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
 * Repair orders from the home menu's entry RO01 (RoMenu), with the stand-in backend running: the monthly
 * achievement and the top PICs, the units with their open orders, a new order of a unit, its repair by the
 * support plant (SPL) department, and the rules these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does and opens the home menu's RO01 entry as AdapterMenuHome does. */
    private RoMenu menu(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("expired_date", reply.get("expired_date").getAsString()).commit();
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if ("RO01".equals(m.getAppl_id())) entry = m;
        assertNotNull(entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The menu's "List Repair Order" tile: the units with their open orders, loaded. */
    private RoRepairOrderActivity units(RoMenu menu) throws Exception {
        menu.fabSparepart.performClick();
        RoRepairOrderActivity units = follow(menu);
        waitFor(() -> units.unitList.getVisibility() == View.VISIBLE && units.unitList.getAdapter() != null);
        return units;
    }

    /** A unit's row tapped: its repair orders, loaded. */
    private RoListRepairOrderActivity orders(RoRepairOrderActivity units, String equipNo) throws Exception {
        List<String> shown = rows(units.unitList);
        int at = -1;
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).startsWith("[" + equipNo + "]")) at = i;
        assertTrue(shown.toString(), at >= 0);
        units.unitList.getChildAt(at).findViewById(R.id.lnr_master).performClick();
        RoListRepairOrderActivity list = follow(units);
        waitFor(() -> list.linearList.getVisibility() == View.VISIBLE && list.list.getAdapter() != null);
        return list;
    }

    private static void pickToday(Activity form, int fieldLayout) {
        form.findViewById(fieldLayout).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    @Test
    public void menuShowsTheMonthlyAchievementAndTheTopPics() throws Exception {
        RoMenu menu = menu("p10001", "Pama#2024");
        menu.fabServices.performClick();
        RoAchivementActivity ach = follow(menu);
        waitFor(() -> ach.bchart.getVisibility() == View.VISIBLE);
        // the district's two orders of the data file: one closed, one open, in one month
        assertEquals("50.00", text(ach, R.id.prosentase));
        assertEquals("Total Repair Order Closed : 1.0", text(ach, R.id.txt_summarycc));
        assertEquals(2, ach.bchart.getBarData().getDataSetCount());
        assertTrue(backend.received("GetAchRO").get(0).getPath().contains("/bu_inpro/ServiceINPRO/GetAchRO"));

        menu.fabTop.performClick();
        RoTopMechanicActivity top = follow(menu);
        waitFor(() -> top.draratixList.getVisibility() == View.VISIBLE);
        List<String> pics = rows(top.draratixList);
        assertEquals(1, pics.size());
        assertTrue(pics.get(0), pics.get(0).startsWith("[20001][Citra Lestari]"));
        assertTrue(pics.get(0), pics.get(0).endsWith("[1]"));
    }

    @Test
    public void aNewOrderIsListedAndTheSupportPlantRepairsIt() throws Exception {
        RoRepairOrderActivity units = units(menu("p10001", "Pama#2024"));
        // PLANT: every unit of the district
        assertEquals(3, rows(units.unitList).size());
        units.searchInput.setText("pc2000");
        waitFor(() -> rows(units.unitList).size() == 1);
        assertEquals("[PC2000-07][0 open of 0 repair order(s)][0]", rows(units.unitList).get(0));

        RoListRepairOrderActivity list = orders(units, "PC2000-07");
        assertEquals("PC2000-07", list.edt_unit.getText().toString());
        assertEquals(0, rows(list.list).size());
        list.rlListTerms.performClick();
        RoInputRepairOrderActivity form = follow(list);
        waitFor(() -> form.kategoriSpinner.getCount() == 3); // "- pilih -" and PC2000's two categories
        pickToday(form, R.id.rlt_tgl);
        String tanggal = form.tanggalInput.getText().toString();
        form.hmInput.setText("8120");
        form.kerusakanInput.setText("Hydraulic hose leaking");
        form.saveButton.performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure the data is correct?"));
        tap("Yes");
        waitFor(() -> backend.received("CreateRepairOrder").size() == 1);
        JsonObject sent = body(backend.received("CreateRepairOrder").get(0));
        assertEquals("PC2000-07", sent.get("equip_no").getAsString());
        assertEquals(tanggal, sent.get("tanggal_ro").getAsString());

        // the support plant (SPL) sees the units its department owns, the new order open
        RoRepairOrderActivity splUnits = units(menu("p10003", "Shops#77"));
        assertEquals("SPL", backend.received("GetSummaryRODept").get(0).getRequestUrl().queryParameter("dept"));
        assertEquals(List.of("[PC2000-07][1 open of 1 repair order(s)][1]"), rows(splUnits.unitList));
        RoListRepairOrderActivity splList = orders(splUnits, "PC2000-07");
        assertEquals("[10001 - Andi Saputra][OPEN][][Hydraulic hose leaking][][ - ]", rows(splList.list).get(0));
        splList.list.getChildAt(0).findViewById(R.id.lnr_master).performClick();
        RoInputRepairOrderActivity repair = follow(splList);
        waitFor(() -> repair.kategoriSpinner.getCount() == 3);
        assertEquals(View.VISIBLE, repair.saveButton.getVisibility());
        repair.kategoriSpinner.setSelection(1);
        pickToday(repair, R.id.rlt_tgl_perbaikan);
        repair.perbaikanInput.setText("Hose replaced");
        repair.statusSpinner.setSelection(2);
        repair.saveButton.performClick();
        tap("Yes");
        waitFor(() -> backend.received("CreateRepairOrder").size() == 2);
        JsonObject repaired = body(backend.received("CreateRepairOrder").get(1));
        assertEquals(sent.get("pid").getAsString(), repaired.get("pid").getAsString());
        assertEquals("HYDRAULIC", repaired.get("kategori").getAsString());
        assertEquals("CLOSED", repaired.get("status_ro").getAsString());

        // listed again: closed by the SPL head, with its category; the PIC now counts in the top list
        RoListRepairOrderActivity again = orders(units(menu("p10003", "Shops#77")), "PC2000-07");
        assertTrue(rows(again.list).get(0), rows(again.list).get(0).startsWith("[10001 - Andi Saputra][CLOSED]["));
        assertTrue(rows(again.list).get(0), rows(again.list).get(0).endsWith("[Hydraulic hose leaking][Hose replaced][10003 - Dewi Anggraini]"));
        again.list.getChildAt(0).findViewById(R.id.lnr_master).performClick();
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals("HYDRAULIC", opened.getStringExtra("kategori"));
        RoMenu menu = menu("p10003", "Shops#77");
        menu.fabTop.performClick();
        RoTopMechanicActivity top = follow(menu);
        waitFor(() -> top.draratixList.getVisibility() == View.VISIBLE);
        assertEquals(2, rows(top.draratixList).size());
        assertTrue(rows(top.draratixList).toString(), rows(top.draratixList).get(1).startsWith("[10003][Dewi Anggraini]"));
    }

    @Test
    public void aUnitWithoutAnEquipmentNumberDoesNotStopTheSearch() throws Exception {
        RoRepairOrderActivity units = units(menu("p10001", "Pama#2024"));
        units.adapter.orders.add(new ClsListRepairOrder()); // a unit listed without its equipment number
        units.searchInput.setText("pc2000");
        waitFor(() -> rows(units.unitList).size() == 1);
        assertEquals("[PC2000-07][0 open of 0 repair order(s)][0]", rows(units.unitList).get(0));
        assertEquals(View.GONE, units.noDataLayout.getVisibility());
    }

    @Test
    public void anOrderNeedsItsFieldsAndOnlySupportPlantRepairs() throws Exception {
        RoRepairOrderActivity units = units(menu("p10001", "Pama#2024"));
        RoListRepairOrderActivity list = orders(units, "HD785-102");
        list.rlListTerms.performClick();
        RoInputRepairOrderActivity form = follow(list);
        pickToday(form, R.id.rlt_tgl);
        form.hmInput.setText("12100");
        form.saveButton.performClick();
        assertEquals("Please input kerusakan", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(backend.received("CreateRepairOrder").isEmpty());

        // PLANT opening an open order: read only
        list.list.getChildAt(0).findViewById(R.id.lnr_master).performClick();
        RoInputRepairOrderActivity view = follow(list);
        assertEquals("Cabin AC not cooling", view.kerusakanInput.getText().toString());
        assertEquals(View.GONE, view.saveButton.getVisibility());
    }

    @Test
    public void aNewOrderTheServerRefusesSaysItWasNotSaved() throws Exception {
        RoListRepairOrderActivity list = orders(units(menu("p10001", "Pama#2024")), "PC2000-07");
        list.edt_unit.setText("PC2000-70"); // mistyped: no unit of the district
        list.rlListTerms.performClick();
        RoInputRepairOrderActivity form = follow(list);
        waitFor(() -> form.kategoriSpinner.getCount() == 3);
        pickToday(form, R.id.rlt_tgl);
        form.hmInput.setText("8120");
        form.kerusakanInput.setText("Hydraulic hose leaking");
        form.saveButton.performClick();
        tap("Yes");
        waitFor(() -> backend.received("CreateRepairOrder").size() == 1);
        waitFor(() -> "Data gagal tersimpan".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedCategoriesDoNotLeaveTheFormLoading() throws Exception {
        RoListRepairOrderActivity list = orders(units(menu("p10001", "Pama#2024")), "PC2000-07");
        backend.endSessions();
        list.rlListTerms.performClick();
        RoInputRepairOrderActivity form = follow(list);
        waitFor(() -> backend.received("GetKategori").size() == 1);
        waitFor(() -> form.progressLayout.getVisibility() == View.GONE);
    }

    @Test
    public void anEndedSessionShowsTheFailure() throws Exception {
        RoMenu menu = menu("p10001", "Pama#2024");
        backend.endSessions();
        menu.fabSparepart.performClick();
        RoRepairOrderActivity units = follow(menu);
        waitFor(() -> units.failedConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals(null, units.unitList.getAdapter());
        assertTrue(backend.received("GetSummaryRO").isEmpty());
        menu.fabTop.performClick();
        RoTopMechanicActivity top = follow(menu);
        waitFor(() -> top.failedConnectLayout.getVisibility() == View.VISIBLE);
    }
}
