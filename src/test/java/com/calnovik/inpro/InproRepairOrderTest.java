package com.calnovik.inpro;

import static com.calnovik.inpro.InproHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.net.insecure.ApiUrls;
import backend.StandInBackend;

import com.calnovik.inpro.activity.InproMenu;
import com.calnovik.onepama.inpro.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Repair orders from the INPRO menu: the units with their open orders, a unit's orders, a new
 * order (it shows up in the unit's list and count), its repair (closing it), and the rules and
 * failures these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class InproRepairOrderTest {

    private StandInBackend backend;

    @Before
    public void signedIn() throws Exception {
        backend = backend();
        signIn(backend, "p10001", "Pama#2024");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** The menu's "Repair Order" entry, its unit list loaded. */
    private Activity units() throws Exception {
        Activity menu = start(new Intent(app(), InproMenu.class)).get();
        await("the menu's sync", () -> menu.findViewById(R.id.rlt_body).getVisibility() == View.VISIBLE);
        menu.findViewById(R.id.rlt_RO).performClick();
        Activity units = follow(menu);
        await("the units", () -> units.findViewById(R.id.rv_unit).getVisibility() == View.VISIBLE);
        return units;
    }

    /** A unit's row tapped: its repair order list, loaded. */
    private ActivityController<Activity> orders(Activity units, int position) throws Exception {
        row(units, R.id.rv_unit, position).performClick();
        ActivityController<Activity> list = start(nextStarted(units));
        await("the orders", () -> list.get().findViewById(R.id.lnr_repairorder).getVisibility() == View.VISIBLE);
        return list;
    }

    private static void pickTodayIn(Activity form, int fieldLayout) {
        form.findViewById(fieldLayout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }

    @Test
    public void unitsShowTheirOpenOrdersAndAUnitListsItsOrders() throws Exception {
        Activity units = units();

        assertEquals(3, rows(units, R.id.rv_unit).size());
        assertEquals("HD785-102 | 1 open of 1 repair order(s) | 1", rows(units, R.id.rv_unit).get(1));
        ((EditText) units.findViewById(R.id.edt_search)).setText("pc2000");
        idle();
        assertEquals(1, rows(units, R.id.rv_unit).size());
        assertEquals("PC2000-07 | 0 open of 0 repair order(s) | 0", rows(units, R.id.rv_unit).get(0));
        ((EditText) units.findViewById(R.id.edt_search)).setText("");
        idle();

        Activity list = orders(units, 1).get();
        assertEquals("HD785-102", backend.received("ServiceINPRO/GetRepairOrder").get(0).getRequestUrl().queryParameter("equip_no"));
        assertEquals("HD785-102", ((EditText) list.findViewById(R.id.edt_unit)).getText().toString());
        assertEquals("HD785", ((EditText) list.findViewById(R.id.edt_egi)).getText().toString());
        List<String> rows = rows(list, R.id.rv_repairorder);
        assertEquals(1, rows.size());
        assertEquals("30002 - Fajar Nugroho | OPEN | Cabin AC not cooling |  - ", rows.get(0).replace(" |  | ", " | "));
    }

    @Test
    public void aNewRepairOrderIsStoredAndListedForItsUnit() throws Exception {
        Activity units = units();
        ActivityController<Activity> listController = orders(units, 0);
        Activity list = listController.get();
        assertEquals(1, rows(list, R.id.rv_repairorder).size());

        list.findViewById(R.id.pick_detail).performClick();
        Activity form = follow(list);
        assertEquals("HD785-101", ((EditText) form.findViewById(R.id.edt_unit)).getText().toString());
        pickTodayIn(form, R.id.rlt_tgl);
        String tanggal = ((EditText) form.findViewById(R.id.edt_tanggal)).getText().toString();
        ((EditText) form.findViewById(R.id.edt_hm)).setText("15412");
        ((EditText) form.findViewById(R.id.edt_kerusakan)).setText("Horn not working");
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(dialogText(), dialogText().contains("Are you sure the data is correct?"));
        tapInDialog("Yes");
        await("the order posted", () -> backend.received("ServiceINPRO/CreateRepairOrder").size() == 1);
        assertTrue(form.isFinishing());

        JsonObject sent = body(backend.received("ServiceINPRO/CreateRepairOrder").get(0));
        assertEquals("HD785-101", sent.get("equip_no").getAsString());
        assertEquals("15412", sent.get("hm").getAsString());
        assertEquals("Horn not working", sent.get("kerusakan").getAsString());
        assertEquals(tanggal, sent.get("tanggal_ro").getAsString());

        // back on the unit's list (restarted): the new order first, reported by the user, OPEN
        listController.pause().stop().restart().resume();
        await("the list again", () -> backend.received("ServiceINPRO/GetRepairOrder").size() == 2 && rows(list, R.id.rv_repairorder).size() == 2);
        assertEquals("10001 - Andi Saputra | OPEN | Horn not working |  - ", rows(list, R.id.rv_repairorder).get(0).replace(" |  | ", " | "));
    }

    @Test
    public void theRepairClosesTheOrderAndAClosedOrderIsReadOnly() throws Exception {
        Activity units = units();
        ActivityController<Activity> listController = orders(units, 1);
        Activity list = listController.get();

        row(list, R.id.rv_repairorder, 0).performClick();
        Activity form = follow(list);
        assertEquals("Update Repair Order", ((androidx.appcompat.app.AppCompatActivity) form).getSupportActionBar().getTitle().toString());
        assertEquals("Cabin AC not cooling", ((EditText) form.findViewById(R.id.edt_kerusakan)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.lnr_perbaikan).getVisibility());
        pickTodayIn(form, R.id.rlt_tgl_perbaikan);
        ((EditText) form.findViewById(R.id.edt_perbaikan)).setText("Compressor belt replaced");
        ((Spinner) form.findViewById(R.id.spn_status)).setSelection(2);
        form.findViewById(R.id.btn_save).performClick();
        tapInDialog("Yes");
        await("the repair posted", () -> backend.received("ServiceINPRO/CreateRepairOrder").size() == 1);

        JsonObject sent = body(backend.received("ServiceINPRO/CreateRepairOrder").get(0));
        assertEquals("RO-0002", sent.get("pid").getAsString());
        assertEquals("CLOSED", sent.get("status_ro").getAsString());

        listController.pause().stop().restart().resume();
        await("the list again", () -> backend.received("ServiceINPRO/GetRepairOrder").size() == 2
                && rows(list, R.id.rv_repairorder).stream().anyMatch(r -> r.contains("CLOSED")));
        String closed = rows(list, R.id.rv_repairorder).get(0);
        assertTrue(closed, closed.startsWith("30002 - Fajar Nugroho | CLOSED"));
        assertTrue(closed, closed.contains("Compressor belt replaced | 10001 - Andi Saputra"));

        // opened again: closed, so no save
        row(list, R.id.rv_repairorder, 0).performClick();
        Activity again = follow(list);
        assertEquals(View.GONE, again.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.lnr_pic_perbaikan).getVisibility());
        assertEquals("10001", ((EditText) again.findViewById(R.id.edt_pic)).getText().toString());
    }

    @Test
    public void aNewOrderWithoutHmIsNotSent() throws Exception {
        Activity units = units();
        Activity list = orders(units, 0).get();
        list.findViewById(R.id.pick_detail).performClick();
        Activity form = follow(list);
        pickTodayIn(form, R.id.rlt_tgl);
        ((EditText) form.findViewById(R.id.edt_kerusakan)).setText("Horn not working");

        form.findViewById(R.id.btn_save).performClick();
        idle();

        assertEquals("Please input hm", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.edt_hm).hasFocus());
        assertTrue(!form.isFinishing());
        assertEquals(0, backend.received("ServiceINPRO/CreateRepairOrder").size());
    }

    @Test
    public void unitsThatCannotBeLoadedShowTheFailure() throws Exception {
        Activity menu = start(new Intent(app(), InproMenu.class)).get();
        await("the menu's sync", () -> menu.findViewById(R.id.rlt_body).getVisibility() == View.VISIBLE);
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:1/site.company.example/api/";
        try {
            menu.findViewById(R.id.rlt_RO).performClick();
            Activity units = follow(menu);
            await("the failure", () -> units.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, units.findViewById(R.id.rv_unit).getVisibility());
            assertEquals(View.GONE, units.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master).getVisibility());
        } finally {
            ApiUrls.siteUrl = site;
        }
    }

    @Test
    public void aNewOrderThatCannotBeSentSaysSo() throws Exception {
        Activity list = orders(units(), 0).get();
        list.findViewById(R.id.pick_detail).performClick();
        Activity form = follow(list);
        pickTodayIn(form, R.id.rlt_tgl);
        ((EditText) form.findViewById(R.id.edt_hm)).setText("15412");
        ((EditText) form.findViewById(R.id.edt_kerusakan)).setText("Horn not working");
        form.findViewById(R.id.btn_save).performClick();
        String site = ApiUrls.siteUrl;
        ApiUrls.siteUrl = "http://127.0.0.1:1/site.company.example/api/";
        try {
            tapInDialog("Yes");
            await("the failure", () -> "Data gagal tersimpan".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.siteUrl = site;
        }
        assertEquals(0, backend.received("ServiceINPRO/CreateRepairOrder").size());
    }
}
