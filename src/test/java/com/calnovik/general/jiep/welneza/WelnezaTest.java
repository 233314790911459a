package com.calnovik.general.jiep.welneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.welneza.WelnezaFragment;
import app.welneza.WelnezaPersonalFragment;
import backend.StandInBackend;
import com.calnovik.general.jiep.welneza.activity.PreviewPdf;
import com.calnovik.general.jiep.welneza.activity.Welneza;
import com.calnovik.general.jiep.welneza.activity.WelnezaMenu;
import com.calnovik.general.jiep.welneza.activity.WelnezaUpload;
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

import java.io.File;
import java.io.FileOutputStream;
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
 * Welneza from its home menu entry (WLZ01) with the stand-in backend: the company certificates and the
 * personal documents on the two tabs, a personal document added (file uploaded, then submitted) and
 * deleted, the event and training certificates; then the form's rules that keep a request from leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class WelnezaTest {

    private StandInBackend backend;
    private String token;

    @Before
    public void signedIn() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = call("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}").getAsJsonObject();
        token = reply.get("token").getAsString();
        SecurePreferences prefs = new SecurePreferences(app());
        prefs.putString2("token", token);
        prefs.putString2("nrp", "p10001");   // as LoginNewCallback keeps it: the user name
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    // ---- the jobs

    @Test
    public void theMenusWelnezaListsTheCertificatesAndThePersonalDocuments() throws Exception {
        Welneza welneza = welneza();
        WelnezaFragment certificates = fragment(welneza, WelnezaFragment.class);
        await("the certificates", () -> certificates.loadingLayout.getVisibility() == View.GONE);
        RecordedRequest asked = backend.received("ServiceWelneza/getWelneza").get(0);
        assertEquals("p10001", asked.getRequestUrl().queryParameter("nrp"));
        assertEquals(token, asked.getHeader("Authorization"));
        List<String> rows = rows(certificates.recyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Ahli K3 Umum | K3-2023-0117 | Sertifikat K3 | 01 March 2023 | 01 March 2029 | ahli-k3-umum.pdf"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Segera berakhir | Operator Crane"));   // expired: the warning banner

        WelnezaPersonalFragment personal = fragment(welneza, WelnezaPersonalFragment.class);
        await("the personal documents", () -> personal.loadingLayout.getVisibility() == View.GONE);
        assertEquals(List.of("SIM B1 Umum | SIM-880412-01 | SIM | 10 June 2022 | 10 June 2027 | sim-b1-depan.jpg | sim-b1-belakang.jpg"),
                rows(personal.recyclerView));
    }

    @Test
    public void aPersonalDocumentIsUploadedSubmittedListedAndDeleted() throws Exception {
        Welneza welneza = welneza();
        WelnezaPersonalFragment personal = fragment(welneza, WelnezaPersonalFragment.class);
        await("the personal documents", () -> personal.loadingLayout.getVisibility() == View.GONE);
        personal.fabAdd.performClick();
        Intent add = shadowOf(welneza).getNextStartedActivity();
        assertEquals("I", add.getStringExtra("mode"));
        WelnezaUpload form = Robolectric.buildActivity(WelnezaUpload.class, add).setup().get();
        await("the categories", () -> form.categorySpinner.getAdapter() != null);
        assertEquals(3, form.categorySpinner.getAdapter().getCount());   // the inactive one is left out

        form.categorySpinner.setSelection(2);
        form.docNameView.setText("Kartu Vaksin Booster");
        form.docNumberView.setText("VKS-2024-77");
        picked(form, 2024, Calendar.MARCH, 4, 2030, Calendar.MARCH, 4);
        form.uploadButton.performClick();                 // slot 1; the chooser hands the file to uploadFile
        form.uploadFile(photo().getPath(), "vaksin-booster.jpg");
        await("the upload", () -> form.file1Layout.getVisibility() == View.VISIBLE);
        assertEquals("vaksin-booster.jpg", form.file1NameView.getText().toString());
        assertTrue(backend.received("Welneza/Upload").get(0).getBody().readUtf8().contains("filename=\"vaksin-booster.jpg\""));

        form.submitButton.performClick();
        await("the submit", () -> backend.received("ServiceWelneza/uploadSertifikat").size() == 1);
        await("the answer", () -> message().equals("Dokumen berhasil disimpan"));
        RecordedRequest sent = backend.received("ServiceWelneza/uploadSertifikat").get(0);
        assertEquals("I", sent.getRequestUrl().queryParameter("mode"));
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("K03", body.getAsJsonObject("sertifikat").get("KATEGORI_ID").getAsString());
        assertEquals("2024-03-04", body.getAsJsonObject("sertifikat").get("TGL_TERBIT").getAsString());

        personal.onResume();                              // back on the list: the upload asked for a reload
        await("the reload", () -> rows(personal.recyclerView).size() == 2);
        String added = rows(personal.recyclerView).get(1);
        assertTrue(added, added.startsWith("Kartu Vaksin Booster | VKS-2024-77 | Kartu Vaksin | 04 March 2024 | 04 March 2030 | vaksin-booster.jpg"));

        RecyclerView.ViewHolder row = personal.recyclerView.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.img_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the delete", () -> backend.received("ServiceWelneza/uploadSertifikat").size() == 2);
        await("the list", () -> rows(personal.recyclerView).size() == 1);
        assertTrue(rows(personal.recyclerView).get(0).startsWith("Kartu Vaksin Booster"));
        assertEquals("D", backend.received("ServiceWelneza/uploadSertifikat").get(1).getRequestUrl().queryParameter("mode"));
    }

    @Test
    public void theTrainingEntryListsTheEventAndTrainingCertificates() throws Exception {
        WelnezaMenu menu = opened("WLZ01");
        menu.menuTraining.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        PreviewPdf preview = Robolectric.buildActivity(PreviewPdf.class, next).setup().get();
        await("the lists", () -> preview.eventAdapter != null && preview.trainingAdapter != null);
        assertEquals("Sertifikat Training & Event", preview.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Safety Talk Nasional | Peserta | Jakarta, 2024 | Download | View"), rows(preview.eventList));
        assertEquals(2, rows(preview.trainingList).size());
        assertTrue(rows(preview.trainingList).get(0).startsWith("Basic Fire Fighting"));
    }

    // ---- the rules

    @Test
    public void anIncompleteOrMisdatedFormOrOneWithoutAFileIsNotSent() throws Exception {
        WelnezaUpload form = Robolectric.buildActivity(WelnezaUpload.class,
                new Intent(app(), WelnezaUpload.class).putExtra("mode", "I")).setup().get();
        await("the categories", () -> form.categorySpinner.getAdapter() != null);
        form.docNumberView.setText("X-1");
        form.submitButton.performClick();
        assertEquals("Mohon isi nama dokumen !", message());

        form.docNameView.setText("Sertifikat Uji");
        picked(form, 2024, Calendar.MAY, 10, 2024, Calendar.MAY, 10);
        form.submitButton.performClick();
        assertEquals("Mohon upload minimal 1 dokumen !", message());

        form.uploadedFiles.put("uji.pdf", "/tmp/uji.pdf");
        form.submitButton.performClick();
        assertEquals("Tanggal Berakhir harus lebih dari tanggal Diterbitkan !", message());
        assertTrue(backend.received("ServiceWelneza/uploadSertifikat").isEmpty());
    }

    @Test
    public void aFileTheServerRefusesStaysOutOfTheForm() throws Exception {
        WelnezaUpload form = Robolectric.buildActivity(WelnezaUpload.class,
                new Intent(app(), WelnezaUpload.class).putExtra("mode", "I")).setup().get();
        await("the categories", () -> form.categorySpinner.getAdapter() != null);
        new SecurePreferences(app()).putString2("token", "not-a-session");   // the session expired meanwhile
        form.uploadButton.performClick();
        form.uploadFile(photo().getPath(), "vaksin-booster.jpg");
        await("the answer", () -> message().equals("Gagal mengupload dokumen !"));
        assertEquals(View.GONE, form.file1Layout.getVisibility());
        assertTrue(form.uploadedFiles.isEmpty());
    }

    @Test
    public void anEndedSessionShowsTheFailedListsAndTheFormsAlert() throws Exception {
        Welneza welneza = welneza();
        WelnezaFragment certificates = fragment(welneza, WelnezaFragment.class);
        WelnezaPersonalFragment personal = fragment(welneza, WelnezaPersonalFragment.class);
        await("the lists", () -> certificates.loadingLayout.getVisibility() == View.GONE && personal.loadingLayout.getVisibility() == View.GONE);
        backend.endSessions();
        WelnezaFragment.reload(certificates);              // as a pull on each list does
        WelnezaPersonalFragment.reload(personal);
        await("the failed lists", () -> certificates.failedLayout.getVisibility() == View.VISIBLE
                && personal.failedLayout.getVisibility() == View.VISIBLE);

        WelnezaUpload form = Robolectric.buildActivity(WelnezaUpload.class,
                new Intent(app(), WelnezaUpload.class).putExtra("mode", "I")).setup().get();
        await("the answer", () -> message().equals("Gagal terhubung ke server !"));
        assertEquals(null, form.categorySpinner.getAdapter());
    }

    // ---- helpers

    private Welneza welneza() throws Exception {
        WelnezaMenu menu = opened("WLZ01");
        menu.menuWelneza.performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals("Welneza", next.getStringExtra("header"));
        Welneza welneza = Robolectric.buildActivity(Welneza.class, next).setup().get();
        layout(welneza);
        return welneza;
    }

    private static void picked(WelnezaUpload form, int y1, int m1, int d1, int y2, int m2, int d2) {
        form.issueDateLayout.performClick();
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(y1, m1, d1);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.expiryDateLayout.performClick();
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(y2, m2, d2);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static File photo() throws Exception {
        File file = new File(app().getCacheDir(), "booster.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    private static <T extends Fragment> T fragment(Welneza welneza, Class<T> type) {
        for (Fragment f : welneza.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not on the pager");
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
        idle();
        return activity;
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

    /** The message of the dialog shown last. */
    private static String message() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        idle();
    }

    private static List<String> rows(RecyclerView list) {
        layout((Activity) list.getContext());
        List<String> found = new ArrayList<>();
        if (list.getAdapter() == null) return found;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) found.add(String.join(" | ", texts(holder.itemView)));
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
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
