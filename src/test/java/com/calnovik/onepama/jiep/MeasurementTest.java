package com.calnovik.onepama.jiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ModuleLauncher;
import backend.StandInBackend;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.measurement.activity.DetailListMeasurementActivity;
import com.calnovik.onepama.jiep.measurement.activity.FormFrontAxleBladeActivity;
import com.calnovik.onepama.jiep.measurement.activity.FormPhysicalConditionActivity;
import com.calnovik.onepama.jiep.measurement.activity.MeasurementMain;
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

/**
 * The PPM dashboard (OJP28, MeasurementMain) with the stand-in backend: the caller's measurements and, by tab, the
 * front axles and front axle blades to check, whose rows open the physical condition forms; an empty dashboard and
 * an ended session.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void theDashboardListsTheCallersMeasurementsAndEachTabItsChecks() throws Exception {
        String token = signIn("p10001", "Pama#2024");
        MeasurementMain main = opened("OJP28");
        assertEquals(token, backend.received("PPM/GetDashboard").get(0).getHeader("Authorization"));
        assertEquals("PPM Dashboard", main.getSupportActionBar().getTitle());
        View row = row(main, main.recyclerView, 0);
        assertEquals(1, main.adapter.getItemCount());
        assertEquals("PPM 500 DZ5002", ((TextView) row.findViewById(R.id.tv_title_measurement)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.image_yes).getVisibility());     // ENGINE 1 of 3 filled
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailListMeasurementActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PPM-0001", detail.getStringExtra("pid_ppm"));

        main.tabLayout.getTabAt(1).select();
        assertEquals(1, main.currentTab);
        assertEquals(View.GONE, main.recyclerView.getVisibility());
        assertEquals("DZ5002 Front Axle (1/2)", main.checkList.getAdapter().getItem(0));
        main.checkList.performItemClick(null, 0, 0);
        Intent axle = shadowOf(main).getNextStartedActivity();
        assertEquals(FormPhysicalConditionActivity.class.getName(), axle.getComponent().getClassName());
        assertEquals(2, axle.getIntExtra("total_data", 0));

        main.tabLayout.getTabAt(2).select();
        assertEquals("DZ5002 Blade SU (0/1)", main.checkList.getAdapter().getItem(0));
        main.checkList.performItemClick(null, 0, 0);
        Intent blade = shadowOf(main).getNextStartedActivity();
        assertEquals(FormFrontAxleBladeActivity.class.getName(), blade.getComponent().getClassName());
        assertEquals("DZ5002 Blade SU", blade.getStringExtra("title"));
    }

    @Test
    public void thePhysicalConditionFormShowsOneRowPerAxleWithItsFillStatusAndOffersThePhotoSources() throws Exception {
        signIn("p10001", "Pama#2024");
        MeasurementMain main = opened("OJP28");
        main.tabLayout.getTabAt(1).select();
        main.checkList.performItemClick(null, 0, 0);
        FormPhysicalConditionActivity form = Robolectric.buildActivity(FormPhysicalConditionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Front Axle", form.getSupportActionBar().getTitle());
        assertEquals("DZ5002 Front Axle", form.titleView.getText().toString());
        RecyclerView rows = form.findViewById(R.id.rv_form_physical_condition);
        View first = row(form, rows, 0);
        View second = row(form, rows, 1);
        assertEquals(2, form.conditionAdapter.getItemCount());
        assertEquals("FRONT AXLE 1", ((TextView) first.findViewById(R.id.tv_title_egi)).getText().toString());
        assertEquals("Cek kondisi fisik dari FRONT AXLE 2", ((TextView) second.findViewById(R.id.tv_sub_title_egi)).getText().toString());
        assertEquals("Edit", ((TextView) first.findViewById(R.id.btn_submit)).getText().toString());     // 1 of 2 filled
        assertEquals("Isi", ((TextView) second.findViewById(R.id.btn_submit)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.no_data_foto).getVisibility());

        second.findViewById(R.id.img_add_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSourcesShown(form);
    }

    @Test
    public void theFrontAxleBladeFormShowsNoPhotoYetAndOffersThePhotoSources() throws Exception {
        signIn("p10001", "Pama#2024");
        MeasurementMain main = opened("OJP28");
        main.tabLayout.getTabAt(2).select();
        main.checkList.performItemClick(null, 0, 0);
        FormFrontAxleBladeActivity form = Robolectric.buildActivity(FormFrontAxleBladeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Front Axle Blade", form.getSupportActionBar().getTitle());
        assertEquals("Cek kondisi fisik dari DZ5002 Blade SU", form.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, form.noDataLayout.getVisibility());
        assertEquals(View.GONE, form.photoRecyclerView.getVisibility());

        form.addPhotoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSourcesShown(form);
    }

    @Test
    public void aCallerWithoutMeasurementsSeesNoDataAndAnEndedSessionTheFailure() throws Exception {
        signIn("p10002", "Welcome1");
        MeasurementMain empty = opened("OJP28");
        assertEquals(0, empty.adapter.getItemCount());
        assertEquals(View.VISIBLE, empty.noDataLayout.getVisibility());
        empty.tabLayout.getTabAt(1).select();
        assertEquals(0, empty.checkList.getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.noDataLayout.getVisibility());

        backend.endSessions();
        MeasurementMain ended = Robolectric.buildActivity(MeasurementMain.class, empty.getIntent()).setup().get();
        await("the failure", () -> ended.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ended.failedConnectLayout.getVisibility());
        assertEquals(View.GONE, ended.masterLayout.getVisibility());
    }

    /** The photo source sheet is up with its camera and gallery choices. */
    private static void assertSourcesShown(androidx.fragment.app.FragmentActivity form) {
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        assertNotNull(sheet);
        assertNotNull(sheet.getDialog().findViewById(R.id.lnr_camera));
        assertNotNull(sheet.getDialog().findViewById(R.id.lnr_galery));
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

    private String signIn(String user, String password) throws Exception {
        JsonObject reply = call(null, "token", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        String token = reply.get("token").getAsString();
        new SecurePreferences(app()).putString2("token", token);
        app().getSharedPreferences("opage", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("expired_date", reply.get("expired_date").getAsString()).commit();
        return token;
    }

    /** The menu entry as the home tab sends it, opened through ModuleLauncher, its first load done. */
    private MeasurementMain opened(String applId) throws Exception {
        String token = new SecurePreferences(app()).getString("token");
        JsonObject entry = null;
        for (JsonElement e : call(token, "ServiceHome/GetHomeNew", null).getAsJsonObject().getAsJsonArray("menu")) {
            if (applId.equals(e.getAsJsonObject().get("appl_id").getAsString())) entry = e.getAsJsonObject();
        }
        assertNotNull(applId + " is not in the home menu", entry);
        new ModuleLauncher(app(), entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MeasurementMain.class.getName(), next.getComponent().getClassName());
        MeasurementMain screen = Robolectric.buildActivity(MeasurementMain.class, next).setup().get();
        await("the dashboard", () -> screen.progressLayout.getVisibility() == View.GONE);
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

    @Test
    public void theFrontAxleBladeFormsGalleryChoiceOpensThePickerForThatForm() throws Exception {
        signIn("p10001", "Pama#2024");
        MeasurementMain main = opened("OJP28");
        main.tabLayout.getTabAt(2).select();
        main.checkList.performItemClick(null, 0, 0);
        FormFrontAxleBladeActivity form = Robolectric.buildActivity(FormFrontAxleBladeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        form.addPhotoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        sheet.getDialog().findViewById(R.id.lnr_galery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("no picker opened", pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(101, pick.requestCode);
    }
}
