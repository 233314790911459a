package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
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
 * Part onepama_jiep, the incident report's page 1 (OJP20, LPIPage1): a new report's header saved, its number shown,
 * a unit of the caller's district added to its equipment and deleted; the rules: a field left empty, a date to come.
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
        String number = "LPI/JIEP/" + LocalDate.now().getYear() + "/0001";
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

    private LPIPage1 opened() throws Exception {
        String token = new SecurePreferences(app()).getString("token");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("OJP20".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("OJP20 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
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
