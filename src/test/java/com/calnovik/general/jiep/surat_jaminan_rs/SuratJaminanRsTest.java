package com.calnovik.general.jiep.surat_jaminan_rs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import backend.StandInBackend;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.surat_jaminan_rs.activity.ApproveJaminanRS;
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

import java.time.Duration;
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
 * web viewer or outside); an ended session shows the failure.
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

    // ---- helpers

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
        String token = app().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if ("SJR01".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("SJR01 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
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
        long end = System.currentTimeMillis() + 25_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
