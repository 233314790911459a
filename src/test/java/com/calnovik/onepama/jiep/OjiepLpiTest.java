package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.lpi.activity.LPIPage1;
import com.calnovik.onepama.jiep.lpi.activity.LPIPage2;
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
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The onepama.jiep module's incident report's page 1 (OJP20, LPIPage1): a new report's header saved, its number shown,
 * a unit of the caller's district added to its equipment and deleted; the rules: a field left empty, a date to come.
 * Page 2 (OJP22, LPIPage2) of the data's draft: a kind and a damage explanation added, the people named, the draft
 * saved and submitted; the rule: fewer than 8 sketches (one deleted) are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OjiepLpiTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aNewLpiIsSavedWithItsHeaderAndAUnitIsAddedToItsEquipmentAndDeleted() throws Exception {
        signIn("p10001", "Pama#2024");
        LPIPage1 page = opened();
        assertEquals("-", page.tv_no_insiden.getText().toString());
        assertEquals(View.GONE, page.lnr_alat.getVisibility());
        assertEquals(3, page.spn_jenis.getAdapter().getCount());

        pickDate(page, 2024, 2, 5);                                       // a Tuesday
        assertEquals("2024-03-05", page.edt_tgl.getText().toString());
        assertEquals("Selasa", page.edt_hari.getText().toString());
        pickTime(page, 14, 5);
        assertEquals("14:05", page.edt_jam.getText().toString());
        page.pickKaryawan.performClick();
        search("budi");
        pickListRow("10002 - BUDI HARTONO");
        assertEquals("10002", page.edt_nrp.getText().toString());
        assertEquals("BUDI HARTONO", page.edt_nama.getText().toString());
        page.spn_jenis.setSelection(1, false);
        page.edt_lokasi.setText("Pit 3");
        page.edt_kronologis.setText("Unit mundur menyenggol tanggul");
        page.btn_save.performClick();
        String number = "LPI/JIEP/" + LocalDate.now().getYear() + "/0002";       // after the data's draft of 2025
        await("the save", () -> ("Data insiden " + number + " berhasil disimpan").equals(dialogText())
                && backend.received("ServiceLPI/GetInsidenAlat").size() == 1);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceLPI/SavePage1").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("Selasa", sent.get("hari_ke").getAsString());
        assertEquals("PD", sent.get("jenis").getAsString());
        assertEquals("10002", sent.get("nrp").getAsString());
        assertEquals(number, page.tv_no_insiden.getText().toString());
        assertEquals(View.VISIBLE, page.lnr_alat.getVisibility());
        assertEquals(1, page.edit);
        confirm();

        page.btn_add_alat.performClick();
        RecyclerView units = popupList();
        await("the units", () -> units.getAdapter().getItemCount() == 2);    // JIEP's only
        pickListRow("DT3101 - HD785");
        await("the unit added", () -> page.listAlat.size() == 1);
        assertEquals("HD785", page.listAlat.get(0).getEquip_class());
        View decor = page.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        View row = page.rv_alat.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("DT3101", ((TextView) row.findViewById(R.id.tv_no)).getText().toString());
        row.findViewById(R.id.tv_delete).performClick();
        await("the unit deleted", () -> backend.received("ServiceLPI/GetInsidenAlat").size() == 3 && page.listAlat.isEmpty());
    }

    @Test
    public void aFieldLeftEmptyAndADateToComeAreRefused() throws Exception {
        signIn("p10001", "Pama#2024");
        LPIPage1 page = opened();
        pickTime(page, 7, 30);
        page.btn_save.performClick();
        assertEquals("Mohon lengkapi data !", dialogText());
        confirm();
        assertTrue(backend.received("ServiceLPI/SavePage1").isEmpty());

        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickDate(page, tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        page.edt_nrp.setText("10001");
        page.edt_kronologis.setText("Tergelincir");
        page.btn_save.performClick();
        await("the refusal", () -> dialogText().startsWith("Tanggal insiden tidak boleh melewati hari ini"));
        assertEquals("-", page.tv_no_insiden.getText().toString());
        assertEquals(View.GONE, page.lnr_alat.getVisibility());
    }

    @Test
    public void pageTwoOfADraftIsFilledSavedAndSubmitted() throws Exception {
        signIn("p10001", "Pama#2024");
        LPIPage2 page = openedPage2();
        assertEquals("LPI/JIEP/2025/0001", page.tv_no_insiden.getText().toString());
        assertEquals("10001", page.edt_nrp_atasan.getText().toString());     // the PAMA victim's superior, locked
        assertFalse(page.edt_nrp_atasan.isEnabled());
        assertEquals(View.GONE, page.btn_add_rincian.getVisibility());         // no equipment on page 1
        assertEquals(View.GONE, page.btn_submit.getVisibility());
        addKindAndExplanation(page);
        assertEquals("Near Miss", page.listJenis.get(0).getJenis());
        assertEquals("Pompa", page.listKerusakan.get(0).getKomponen());
        page.edt_nrp_ketua_tim.setText("10004");
        page.edt_nrp_kabag.setText("10003");
        page.edt_nrp_manager.setText("10001");
        page.btn_save.performClick();
        confirm();
        await("the draft", () -> page.btn_submit.getVisibility() == View.VISIBLE);
        JsonObject sent = JsonParser.parseString(backend.received("ServiceLPI/SavePage2").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10004", sent.get("ketua_tim").getAsString());
        assertEquals(8, sent.getAsJsonArray("image").size());
        confirm();

        page.btn_submit.performClick();
        confirm();
        await("the submit", () -> "Insiden LPI/JIEP/2025/0001 berhasil disubmit".equals(dialogText()));
        confirm();
        assertTrue(page.isFinishing());
        assertEquals(-1, shadowOf(page).getResultCode());
    }

    @Test
    public void fewerThanEightSketchesAreRefused() throws Exception {
        signIn("p10001", "Pama#2024");
        LPIPage2 page = openedPage2();
        addKindAndExplanation(page);
        View decor = page.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 8000);
        page.rv_sketsa.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        await("the sketch deleted", () -> backend.received("ServiceLPI/GetSketsa").size() == 2 && page.listSketsa.size() == 7);
        page.edt_nrp_ketua_tim.setText("10004");
        page.edt_nrp_kabag.setText("10003");
        page.edt_nrp_manager.setText("10001");
        page.btn_save.performClick();
        assertEquals("Mohon isi sketsa kejadian minimal 8 file !", dialogText());
        assertTrue(backend.received("ServiceLPI/SavePage2").isEmpty());
        assertEquals(View.GONE, page.btn_submit.getVisibility());
    }

    private LPIPage2 openedPage2() throws Exception {
        Intent next = launched("OJP22");
        assertEquals(LPIPage2.class.getName(), next.getComponent().getClassName());
        LPIPage2 page = Robolectric.buildActivity(LPIPage2.class, next).setup().get();
        await("page 2", () -> backend.received("ServiceLPI/GetPicArea").size() == 1 && page.listSketsa.size() == 8);
        assertEquals(View.VISIBLE, page.lnr_master.getVisibility());
        return page;
    }

    /** Adds a kind of incident and a damage explanation through their dialogs. */
    private void addKindAndExplanation(LPIPage2 page) throws InterruptedException {
        page.btn_add_jenis.performClick();
        Dialog jenis = ShadowDialog.getLatestDialog();
        ((EditText) jenis.findViewById(R.id.edt_penjelasan)).setText("Lantai basah tanpa rambu");
        jenis.findViewById(R.id.btn_save).performClick();
        await("the kind", () -> page.listJenis.size() == 1);
        page.btn_add_penjelasan.performClick();
        Dialog penjelasan = ShadowDialog.getLatestDialog();
        ((EditText) penjelasan.findViewById(R.id.edt_komponen)).setText("Pompa");
        ((EditText) penjelasan.findViewById(R.id.edt_kerusakan)).setText("Selang bocor");
        penjelasan.findViewById(R.id.btn_save).performClick();
        await("the explanation", () -> page.listKerusakan.size() == 1);
    }

    private Intent launched(String id) throws Exception {
        String token = new SecurePreferences(app()).getString("token");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (id.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(id + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return shadowOf(app()).getNextStartedActivity();
    }

    private LPIPage1 opened() throws Exception {
        Intent next = launched("OJP20");
        assertEquals(LPIPage1.class.getName(), next.getComponent().getClassName());
        LPIPage1 page = Robolectric.buildActivity(LPIPage1.class, next).setup().get();
        await("the master", () -> !backend.received("ServiceLPI/GetMasterLPIPage1").isEmpty()
                && page.lnr_prgs_master.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.lnr_master.getVisibility());
        return page;
    }

    private static void pickDate(LPIPage1 page, int year, int month, int day) {
        page.pickTgl.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(LPIPage1 page, int hour, int minute) {
        page.pickJam.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView popupList() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView().findViewById(R.id.recyclerUser);
    }

    private static void search(String text) throws InterruptedException {
        RecyclerView list = popupList();
        EditText search = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.searchText);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the search", () -> list.getAdapter().getItemCount() > 0);
    }

    /** Picks the row reading text in the list popup that is up (ListDialog). */
    private static void pickListRow(String text) {
        RecyclerView list = popupList();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text);
            if (name != null && name.getText().toString().equals(text)) {
                list.getChildAt(i).findViewById(R.id.lnr_header).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        TextView content = dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(String user, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build();
        JsonObject reply;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    private JsonElement call(String token, String path) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path).header("Authorization", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits by real time, up to 60 s, idling the main looper between checks. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
