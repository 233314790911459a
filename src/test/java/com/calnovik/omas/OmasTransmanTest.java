package com.calnovik.omas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovik.omas.activity.PayloadInputTransman;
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

import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The PICA of a GPS transport event (OMS49, PayloadInputTransman, written from its callers) from its home menu entry
 * with the stand-in backend; then the form's and the backend's rules. p10001.
 */
@RunWith(RobolectricTestRunner.class)
public class OmasTransmanTest {

    private static final String CATEGORIES = "ServiceImPocket/getTransmanPICA";
    private static final String INSERT = "ServiceImPocket/InsertTransmanPica";

    private StandInBackend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        signIn("p10001", "Pama#2024");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** OMS49: the event's unit, location and speed, the PICA categories as check boxes; the ticked category and the
     *  text are sent for the event, the remarks shown and Ok closes the form. */
    @Test
    public void transmanPicaIsSent() throws Exception {
        PayloadInputTransman form = open();
        assertEquals("LV-1021", form.edtUnit.getText().toString());
        assertEquals("Jalan Hauling KM 12", form.edtLokasi.getText().toString());
        assertEquals("62", form.edtSpeed.getText().toString());
        form.edtPicaValue.setText("Operator ditegur, rambu batas kecepatan ditambah");
        find(form.recyclerView, "Jalan").performClick();
        form.submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> !backend.received(INSERT).isEmpty() && dialogText().contains("PICA unit LV-1021 tersimpan"));
        JsonObject sent = JsonParser.parseString(last(INSERT).getBody().readUtf8()).getAsJsonObject();
        assertEquals("GPS-1", sent.get("pid_trans").getAsString());
        assertEquals("jalan", sent.get("category").getAsString());
        assertEquals("Operator ditegur, rambu batas kecepatan ditambah", sent.get("deskripsi_problem").getAsString());
        tapInDialog("Ok");
        assertTrue(form.isFinishing());
    }

    /** The form asks for the text, then a category, before it sends; an event whose PICA is in already is refused by
     *  the backend and the form stays open with the refusal. */
    @Test
    public void transmanPicaRules() throws Exception {
        PayloadInputTransman form = open();
        form.submit.performClick();
        waitFor(() -> dialogText().contains("Pastikan input pica terlebih dahulu!"));
        form.edtPicaValue.setText("Unit dicek");
        form.submit.performClick();
        waitFor(() -> dialogText().contains("Pastikan kategori dipilih terlebih dahulu!"));
        assertTrue(backend.received(INSERT).isEmpty());

        PayloadInputTransman first = open();
        first.edtPicaValue.setText("Unit dicek");
        find(first.recyclerView, "Unit").performClick();
        first.submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> dialogText().contains("PICA unit LV-1021 tersimpan"));
        find(form.recyclerView, "Operator").performClick();
        form.submit.performClick();
        tapInDialog("Yes");
        waitFor(() -> backend.received(INSERT).size() == 2 && dialogText().contains("sudah diinput oleh 10001"));
        assertFalse(form.isFinishing());
    }

    /** Opens OMS49 as the home tab does and waits for the PICA categories drawn as rows. */
    private PayloadInputTransman open() throws Exception {
        JsonObject entry = null;
        for (JsonElement m : get("ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals("OMS49")) entry = m.getAsJsonObject();
        }
        assertNotNull("OMS49 not granted", entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(homeTab).getNextStartedActivity();
        assertEquals(PayloadInputTransman.class.getName(), next.getComponent().getClassName());
        int before = backend.received(CATEGORIES).size();
        PayloadInputTransman form = Robolectric.buildActivity(PayloadInputTransman.class, next).setup().visible().get();
        waitFor(() -> backend.received(CATEGORIES).size() > before && form.recyclerView.getVisibility() == View.VISIBLE
                && form.adapter.getItemCount() == 3 && layOut(form).getChildCount() == 3);
        return form;
    }

    private static ViewGroup layOut(PayloadInputTransman form) {
        form.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        form.recyclerView.layout(0, 0, 1080, form.recyclerView.getMeasuredHeight());
        return form.recyclerView;
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertFalse(route + " not called", all.isEmpty());
        return all.get(all.size() - 1);
    }

    private static void tapInDialog(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        throw new AssertionError("timed out: " + dialogText());
    }

    private JsonElement get(String route) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "app.company.example/api/" + route).header("Authorization", token).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string());
    }

    private void signIn(String user, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        token = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", user.substring(1)).putString("plogin", user).commit();
    }
}
