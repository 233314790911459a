package com.calnovik.general.jiep.surat_jaminan_rs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import app.net.insecure.ApiUrls;
import backend.StandInBackend;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.surat_jaminan_rs.activity.ApproveJaminanRS;
import com.calnovik.general.jiep.surat_jaminan_rs.activity.CreateSuratJaminanRS;
import com.calnovik.general.jiep.surat_jaminan_rs.activity.CreateSuratJaminanRSAgreement;
import com.calnovik.general.jiep.surat_jaminan_rs.activity.ListGLetter;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.onepama.general.R;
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
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The hospital guarantee letters from their home menu entry (SJR01), with the stand-in backend: the caller's
 * letters are listed; a row opens its detail with the attachments it has (an image in the viewer, a PDF in the
 * web viewer or outside); an ended session shows the failure. A new letter from its own entry (SJR02): the
 * procedure agreed, the create form picks the patient among the family, the hospital and the cover letter, and the
 * letter sent shows in the list; the form's checks and the backend's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class SuratJaminanRsTest {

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
    public void theCallersLettersOpenTheirDetailAndAttachments() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        ListGLetter screen = opened();
        RecordedRequest asked = backend.received("MobileAppsServices/getListGLetter").get(0);
        assertEquals(token, asked.getHeader("Authorization"));
        assertEquals("USR-10001", asked.getRequestUrl().queryParameter("user"));
        assertEquals("Surat Jaminan RS", screen.getSupportActionBar().getTitle().toString());
        assertEquals(2, screen.gLetterAdapter.getItemCount());        // not another employee's letter
        View first = row(screen, 0);
        assertEquals("Rina Saputra", text(first, R.id.txt_nama_pasien));
        assertEquals("Disetujui HC", text(first, R.id.txt_status));

        first.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ApproveJaminanRS.class.getName(), next.getComponent().getClassName());
        ApproveJaminanRS detail = Robolectric.buildActivity(ApproveJaminanRS.class, next).setup().get();
        assertEquals("2024-05-20", detail.txtTglRencana.getText().toString());
        assertEquals("RS Medika Jakarta", detail.txtRumahSakit.getText().toString());
        assertEquals("Plafon rawat inap kelas 1", detail.txtKetHc.getText().toString());
        assertEquals(View.VISIBLE, detail.lnrSj.getVisibility());

        detail.downloadSp.performClick();                               // the cover letter is a picture
        Intent picture = shadowOf(app()).getNextStartedActivity();
        assertEquals(ImageViewBanner.class.getName(), picture.getComponent().getClassName());
        assertEquals("https://files.company.example/gletter/pengantar-rina.jpg", picture.getStringExtra("urls"));
        detail.downloadSj.performClick();                               // the letter itself is a PDF, opened outside
        Intent pdf = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://files.company.example/gletter/GL-2405-001.pdf", pdf.getDataString());
    }

    @Test
    public void aWaitingLetterShowsOnlyItsCoverLetterAndAnEndedSessionShowsTheFailure() throws Exception {
        signIn("p10001", "Pama#2024");
        ListGLetter screen = opened();
        row(screen, 1).performClick();
        ApproveJaminanRS detail = Robolectric.buildActivity(ApproveJaminanRS.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals("Menunggu Dept Head", detail.txtStatus.getText().toString());
        assertEquals(View.GONE, detail.lnrSj.getVisibility());
        assertEquals(View.GONE, detail.lnrKetHc.getVisibility());
        assertEquals(View.GONE, detail.lnrKetDh.getVisibility());
        detail.downloadSp.performClick();                               // a PDF cover letter goes to the web viewer
        Intent viewer = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(ApiUrls.docsViewerUrl + "https://files.company.example/gletter/pengantar-andi.pdf", viewer.getStringExtra("urls"));

        backend.endSessions();
        screen.btnTryAgain.performClick();
        await("the 401", () -> screen.prgsMaster.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.failedConnect.getVisibility());
        assertEquals(View.GONE, screen.rvListGletter.getVisibility());
    }

    @Test
    public void aLetterAgreedAndCreatedShowsInTheList() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        CreateSuratJaminanRS form = createForm();
        assertEquals("Buat Surat Jaminan RS", form.getSupportActionBar().getTitle().toString());
        assertEquals("USR-10001", backend.received("MobileAppsServices/getDataKeluarga").get(0).getRequestUrl().queryParameter("user"));
        assertEquals("10001", form.txtNrp.getText().toString());
        assertEquals("Andi Saputra", form.txtNamaKaryawan.getText().toString());
        assertEquals("PLANT", form.txtDivisi.getText().toString());
        assertTrue(((android.widget.TextView) form.lnrPic.getChildAt(0)).getText().toString().startsWith("Siti Rahma (HC JIEP)"));

        pick(form, form.spnPasien, 3);                                  // Dimas Saputra (Anak)
        assertEquals("Dimas Saputra", form.edtNamaPasien.getText().toString());
        assertEquals("Anak", form.spnStatusKel.getSelectedItem().toString());
        form.pickNamaRs.performClick();
        ListView hospitals = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, hospitals.getAdapter().getCount());             // the closed hospital is not offered
        hospitals.performItemClick(null, 1, 1);
        assertEquals("RS Sehat Bersama", form.edtRumahSakit.getText().toString());
        assertEquals("info@rssehat.example", form.edtEmailRs.getText().toString());
        form.edtDiagnosa.setText("Demam berdarah");
        form.uploadFile(file("pengantar-dimas.pdf", 2048).getPath());  // what the document picker hands back
        await("the upload", () -> form.edtNamaFile.length() > 0);
        assertEquals("USR-10001_pengantar-dimas.pdf", form.edtNamaFile.getText().toString());

        form.btnSubmit.performClick();
        press(ShadowDialog.getLatestDialog(), "Yes");
        await("the letter sent", () -> texts(ShadowDialog.getLatestDialog()).stream().anyMatch(t -> t.contains("dibuat")));
        JsonObject sent = JsonParser.parseString(backend.received("MobileAppsServices/CreateGLetter").get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("10001", sent.get("nrp").getAsString());
        assertEquals("Anak", sent.get("status_keluarga").getAsString());
        assertEquals("andi.saputra@company.example", sent.get("email_kary").getAsString());
        press(ShadowDialog.getLatestDialog(), "Ok");
        assertTrue(form.isFinishing());

        ListGLetter list = opened();
        assertEquals(3, list.gLetterAdapter.getItemCount());
        View created = row(list, 2);
        assertEquals("Dimas Saputra", text(created, R.id.txt_nama_pasien));
        assertEquals("Menunggu Dept Head", text(created, R.id.txt_status));
    }

    @Test
    public void theFormsChecksAndTheBackendsRefusal() throws Exception {
        signIn("p10001", "Pama#2024");
        CreateSuratJaminanRSAgreement agreement = agreement();
        agreement.btnCreate.performClick();                             // the box not ticked: the form does not open
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(agreement.isFinishing());

        agreement.cbAgree.setChecked(true);
        agreement.btnCreate.performClick();
        CreateSuratJaminanRS form = Robolectric.buildActivity(CreateSuratJaminanRS.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        await("the form's data", () -> form.prgsMaster.getVisibility() == View.GONE);
        form.btnSubmit.performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Please enter Nama Pasien"));
        form.uploadFile(file("besar.pdf", 210 * 1024).getPath());      // over 200 KB: not sent
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Maximum file size 200 kb"));
        assertEquals(0, backend.received("UploadFile/UploadGLetter").size());

        pick(form, form.spnPasien, 3);
        pick(form, form.spnStatusKel, 2);                               // Dimas as "Istri"
        form.pickHospital(form.hospitals.get(0));
        form.edtDiagnosa.setText("Kontrol");
        form.uploadFile(file("pengantar.pdf", 1024).getPath());
        await("the upload", () -> form.edtNamaFile.length() > 0);
        form.btnSubmit.performClick();
        press(ShadowDialog.getLatestDialog(), "Yes");
        await("the refusal", () -> texts(ShadowDialog.getLatestDialog()).stream().anyMatch(t -> t.startsWith("Pasien bukan")));
        assertFalse(form.isFinishing());

        backend.endSessions();                                          // an ended session: the load fails
        form.btnTryAgain.performClick();
        await("the 401", () -> form.prgsMaster.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, form.failedConnect.getVisibility());
        assertEquals(View.GONE, form.rltMaster.getVisibility());
    }

    // ---- helpers

    /** SJR02 as the home tab sends it, opened through ModuleLauncher, its procedure loaded. */
    private CreateSuratJaminanRSAgreement agreement() throws Exception {
        Intent next = launch("SJR02");
        assertEquals(CreateSuratJaminanRSAgreement.class.getName(), next.getComponent().getClassName());
        CreateSuratJaminanRSAgreement screen = Robolectric.buildActivity(CreateSuratJaminanRSAgreement.class, next).setup().get();
        await("the procedure", () -> screen.prgsMaster.getVisibility() == View.GONE);
        assertEquals("Saya telah membaca prosedur pengajuan surat jaminan rumah sakit", screen.cbAgree.getText().toString());
        assertEquals("Centang persetujuan prosedur terlebih dahulu", screen.remarksError);
        return screen;
    }

    private CreateSuratJaminanRS createForm() throws Exception {
        CreateSuratJaminanRSAgreement agreement = agreement();
        agreement.cbAgree.setChecked(true);
        agreement.btnCreate.performClick();
        assertTrue(agreement.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(CreateSuratJaminanRS.class.getName(), next.getComponent().getClassName());
        CreateSuratJaminanRS form = Robolectric.buildActivity(CreateSuratJaminanRS.class, next).setup().get();
        await("the form's data", () -> form.prgsMaster.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, form.rltMaster.getVisibility());
        return form;
    }

    private Intent launch(String id) throws Exception {
        String token = app().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (id.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(id + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return shadowOf(app()).getNextStartedActivity();
    }

    /** A spinner's pick as the user makes it: the selection, then the layout pass that reports it. */
    private static void pick(Activity screen, android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File file(String name, int size) throws Exception {
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    private static List<String> texts(Dialog dialog) {
        List<String> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found, null);
        return found;
    }

    private static void press(Dialog dialog, String label) {
        List<View> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), new ArrayList<>(), buttons);
        for (View b : buttons) {
            if (label.equals(((Button) b).getText().toString()) && b.getVisibility() == View.VISIBLE) {
                b.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + label + " in " + texts(dialog));
    }

    private static void collect(View v, List<String> texts, List<View> buttons) {
        if (v instanceof Button && buttons != null) buttons.add(v);
        if (v instanceof android.widget.TextView) texts.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts, buttons);
        }
    }

    private View row(Activity screen, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = ((ListGLetter) screen).rvListGletter.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("pid_user", reply.get("pid_user").getAsString())
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** SJR01 as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private ListGLetter opened() throws Exception {
        Intent next = launch("SJR01");
        assertEquals(ListGLetter.class.getName(), next.getComponent().getClassName());
        ListGLetter screen = Robolectric.buildActivity(ListGLetter.class, next).setup().get();
        await("the list", () -> screen.prgsMaster.getVisibility() == View.GONE);
        return screen;
    }

    private JsonElement call(String token, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.url() + "core.company.example/api/" + path);
        if (token != null) request.header("Authorization", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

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
