package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import app.sim.fragment.WoTodayFragment;
import app.sim.fragment.WoVacantFragment;
import backend.StandInBackend;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.sim.activity.SimAssignLWOGL;
import com.calnovik.onepama.jiep.sim.activity.SimMenu;
import com.calnovik.onepama.jiep.sim.activity.SimValidasiLWO;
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
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The onepama.jiep module's SIM menu (OJP19): the caller and his menu over the LWOs of today and those without GL; an
 * LWO without GL given to a GL picked by search, leaving the Vacant tab; the rules: no GL picked, an LWO a GL took
 * meanwhile, another district's LWO.
 */
@RunWith(RobolectricTestRunner.class)
public class OjiepSimWoTest {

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
    public void theSimMenuListsTodaysAndVacantLwosAndAVacantOneIsGivenToAGl() throws Exception {
        signIn("p10001", "Pama#2024");
        SimMenu menu = openedMenu();
        assertEquals("10001 - Andi Saputra", menu.tvName.getText().toString());
        assertEquals("Section Head Plant / PLANT / JIEP", menu.tvPosition.getText().toString());
        assertEquals(1, menu.menuAdapter.getItemCount());
        View entry = row(menu, menu.rvMenu, 0);
        assertEquals("Validasi LWO", text(entry, R.id.txt_menu));
        entry.findViewById(R.id.lnr_menu).performClick();
        assertEquals(SimValidasiLWO.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        WoTodayFragment today = (WoTodayFragment) fragment(menu, 0);
        WoVacantFragment vacant = (WoVacantFragment) fragment(menu, 1);
        assertEquals(1, today.wos.size());                       // today's of JIEP only
        assertEquals("WO-24-0104", text(row(menu, today.recyclerView, 0), R.id.tv_wo_no));
        assertEquals(2, vacant.wos.size());                      // JIEP's without GL, any day
        View second = row(menu, vacant.recyclerView, 1);
        assertEquals("WO-24-0105", text(second, R.id.tv_wo_no));
        assertEquals("Blade cylinder leak", text(second, R.id.tv_wo_desc));

        second.findViewById(R.id.rlt_master).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(SimAssignLWOGL.class.getName(), next.getComponent().getClassName());
        assertEquals("WO-24-0105", next.getStringExtra("wo"));
        SimAssignLWOGL assign = loaded(next);
        assertEquals("LWO-24-0105", assign.tvLwoNo.getText().toString());
        assertEquals("GL : -", assign.tvGl.getText().toString());
        assertEquals(2, assign.glAdapter.getItemCount());        // the district's GLs

        assign.edtSearch.setText("budi");
        boolean[] searched = {false};                            // the same Filter: done after the typed search
        assign.glAdapter.getFilter().filter("budi", count -> searched[0] = true);
        await("the search", () -> searched[0]);
        assertEquals(1, assign.glAdapter.getItemCount());
        row(assign, assign.recyclerView, 0).findViewById(R.id.content).performClick();
        assign.btnSubmit.performClick();
        confirm();
        await("the assignment", () -> "LWO LWO-24-0105 di assign ke Budi Hartono".equals(dialogText()));
        RecordedRequest sent = backend.received("ServiceSIM/AssignWO").get(0);
        assertEquals("wo=WO-24-0105&gl=10002&process=1", sent.getBody().readUtf8());
        confirm();
        assertTrue(assign.isFinishing());
        Intent result = shadowOf(assign).getResultIntent();
        assertTrue(result.getBooleanExtra("success", false));

        shadowOf(menu).receiveResult(next, shadowOf(assign).getResultCode(), result);
        await("the Vacant tab again", () -> backend.received("ServiceSIM/GetListWO").size() == 3
                && vacant.loadingLayout.getVisibility() == View.GONE);
        assertEquals("Vacant", form(backend.received("ServiceSIM/GetListWO").get(2)));
        assertEquals(1, vacant.wos.size());
        assertEquals("WO-24-0104", vacant.wos.get(0).getWo());
    }

    @Test
    public void noGlPickedAnLwoAGlTookMeanwhileAndAnotherDistrictsLwoAreRefused() throws Exception {
        signIn("p10001", "Pama#2024");
        SimAssignLWOGL first = loaded(assignIntent("WO-24-0104"));
        SimAssignLWOGL second = loaded(assignIntent("WO-24-0104"));

        first.btnSubmit.performClick();                          // no GL checked
        assertEquals("Mohon pilih GL !", dialogText());
        assertTrue(backend.received("ServiceSIM/AssignWO").isEmpty());

        row(first, first.recyclerView, 0).findViewById(R.id.content).performClick();
        first.btnSubmit.performClick();
        confirm();
        await("the first", () -> "LWO LWO-24-0104 di assign ke Andi Saputra".equals(dialogText()));
        confirm();
        row(second, second.recyclerView, 1).findViewById(R.id.content).performClick();
        second.btnSubmit.performClick();
        confirm();
        await("the refusal", () -> "LWO LWO-24-0104 sudah di assign ke GL 10001".equals(dialogText()));
        assertFalse(second.isFinishing());

        SimAssignLWOGL other = loaded(assignIntent("WO-24-0201"));   // KIDE's
        assertEquals(View.VISIBLE, other.lnrFailedConnect.getVisibility());
        assertEquals(View.GONE, other.lnrMaster.getVisibility());
    }

    @Test
    public void aGlCheckedAfterASearchIsTheOneGivenTheLwo() throws Exception {
        signIn("p10001", "Pama#2024");
        SimAssignLWOGL assign = loaded(assignIntent("WO-24-0105"));
        row(assign, assign.recyclerView, 1).findViewById(R.id.content).performClick();   // Budi Hartono checked first
        assign.edtSearch.setText("andi");
        boolean[] searched = {false};
        assign.glAdapter.getFilter().filter("andi", count -> searched[0] = true);
        await("the search", () -> searched[0]);
        assertEquals(1, assign.glAdapter.getItemCount());
        row(assign, assign.recyclerView, 0).findViewById(R.id.content).performClick();   // then Andi Saputra
        assign.btnSubmit.performClick();
        confirm();
        await("the assignment", () -> !backend.received("ServiceSIM/AssignWO").isEmpty());
        assertEquals("wo=WO-24-0105&gl=10001&process=1", backend.received("ServiceSIM/AssignWO").get(0).getBody().readUtf8());
    }

    private SimMenu openedMenu() throws Exception {
        String token = new SecurePreferences(app()).getString("token");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew").getAsJsonObject().getAsJsonArray("menu")) {
            if ("OJP19".equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull("OJP19 is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SimMenu.class.getName(), next.getComponent().getClassName());
        SimMenu menu = Robolectric.buildActivity(SimMenu.class, next).setup().get();
        await("the menu and both tabs", () -> backend.received("ServiceSIM/GetListWO").size() == 2
                && menu.lnrProgress.getVisibility() == View.GONE && menu.viewPager.getAdapter().getCount() == 2
                && ((WoTodayFragment) fragment(menu, 0)).loadingLayout.getVisibility() == View.GONE
                && ((WoVacantFragment) fragment(menu, 1)).loadingLayout.getVisibility() == View.GONE);
        return menu;
    }

    private static Object fragment(SimMenu menu, int position) {
        return ((app.sim.adapter.TabPagerAdapter) menu.viewPager.getAdapter()).getItem(position);
    }

    private static Intent assignIntent(String wo) {
        return new Intent(app(), SimAssignLWOGL.class).putExtra("wo", wo);
    }

    private static SimAssignLWOGL loaded(Intent intent) throws InterruptedException {
        SimAssignLWOGL screen = Robolectric.buildActivity(SimAssignLWOGL.class, intent).setup().get();
        await("the LWO and its GLs", () -> screen.lnrProgress.getVisibility() == View.GONE);
        return screen;
    }

    /** The tab a GetListWO asked for (its form's last field). */
    private static String form(RecordedRequest request) {
        String body = request.getBody().clone().readUtf8();
        return body.substring(body.lastIndexOf('=') + 1);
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

    private static View row(Activity screen, RecyclerView recycler, int position) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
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
