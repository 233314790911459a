package com.calnovik.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHome;
import com.calnovik.onepama.operation.R;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.operation.activity.OperationPeriode;
import com.calnovik.operation.activity.OperationSite;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.util.ApiContainer;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Operation achievements from the home menu's entries OPR01 (OB) and OPR02 (Coal), with the stand-in
 * backend running: the districts' plan, actual and achievement under the category's total, a district's
 * days from its row, and the empty and refused answers.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs in as LoginNew does (token and nrp kept) and opens the home menu's entry as AdapterMenuHome does. */
    private Activity menuEntry(String user, String password, String id) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/token")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
        SecurePreferences prefs = new SecurePreferences(RuntimeEnvironment.getApplication());
        prefs.putString2("token", token);
        prefs.putString2("nrp", user);
        ClsHome home = ApiContainer.createCoreService().getHome(token).execute().body();
        tbl_menu_home entry = null;
        for (tbl_menu_home m : home.getMenu()) if (id.equals(m.getAppl_id())) entry = m;
        assertNotNull(id + " is in " + user + "'s menu", entry);
        new ModuleLauncher(RuntimeEnvironment.getApplication(), entry.getAppl_name(), entry.getClass_name_ng(), entry.getUrls());
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Lets Retrofit's callbacks (main looper) arrive until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 60 s");
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theCategoryShowsItsDistrictsAndADistrictItsDays() throws Exception {
        OperationSite site = (OperationSite) menuEntry("p10001", "Pama#2024", "OPR01");
        waitFor(() -> site.content.getVisibility() == View.VISIBLE);
        assertEquals("OB", site.title.getText().toString());
        assertEquals("1,470,000", site.plan.getText().toString());   // 7 days x (120,000 + 90,000)
        assertEquals("1,462,000", site.actual.getText().toString());
        assertEquals("99.5%", site.achievement.getText().toString());
        laidOut(site.recyclerView);
        assertEquals(2, site.recyclerView.getChildCount());
        View mtbu = site.recyclerView.getChildAt(1);
        assertEquals("MTBU", text(mtbu, R.id.site));
        assertEquals("630,000", text(mtbu, R.id.plan));
        assertEquals("625,000", text(mtbu, R.id.actual));
        assertEquals("99.2%", text(mtbu, R.id.achievement));

        // the district's row opens its days
        site.recyclerView.getChildAt(0).findViewById(R.id.site).performClick();
        OperationPeriode days = start(shadowOf(site).getNextStartedActivity());
        assertEquals("JIEP", days.district.getText().toString());
        assertEquals("OB - DAILY", days.title.getText().toString());
        waitFor(() -> days.content.getVisibility() == View.VISIBLE);
        assertEquals("840,000", days.plan.getText().toString());
        laidOut(days.recyclerView);
        assertEquals(7, days.recyclerView.getAdapter().getItemCount());
        View today = days.recyclerView.getLayoutManager().findViewByPosition(6);
        assertNotNull(today);
        assertEquals(LocalDate.now().toString(), text(today, R.id.site));
        assertEquals("116,500", text(today, R.id.actual));
        assertEquals("97.1%", text(today, R.id.achievement));
        assertEquals("DAILY", backend.received("ServiceOperation/GetOperationLevel3").get(0).getRequestUrl().queryParameter("tipe"));
    }

    @Test
    public void aCategoryWithoutFiguresShowsNoDataAndAnEndedSessionTheRetry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperationSite.class)
                .putExtra("periode", "monthly").putExtra("kategori", "UA");
        menuEntry("p10003", "Shops#77", "OPR01").finish();
        OperationSite none = start(intent);
        waitFor(() -> none.noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.content.getVisibility());

        backend.endSessions();
        OperationSite refused = start(intent.putExtra("kategori", "OB"));
        waitFor(() -> refused.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refused.content.getVisibility());
    }
}
