package com.calnovik.weather_forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.weather_forecast.R;
import com.calnovik.reids.activity.ReIDSHome;
import com.calnovik.weather_forecast.views.ForecastActivityNew;
import com.calnovik.weather_forecast.views.WebViewWeatherForecast;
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
import org.robolectric.fakes.RoboMenu;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.auth.account.ModuleLauncher;
import app.net.insecure.ApiUrls;
import app.weather.forecast.tabs.DailyFragment;
import app.weather.forecast.tabs.MonthlyFragment;
import app.weather.forecast.tabs.WeeklyFragment;
import backend.StandInBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The weather forecast, opened from the IDS home's Weather Forecast card (DPM07) with the stand-in backend:
 * the forecast page, its district menu, a district's summary with its daily, weekly and monthly tabs, and
 * the rules the screens rest on (a district without a station, a page that fails to load).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherForecastTest {
    private final StandInBackend backend = new StandInBackend();
    private String token;

    @Before
    public void start() throws Exception {
        backend.start();
        backend.pointApiUrls();
        JsonObject reply = JsonParser.parseString(post("core.company.example/api/token", "{\"username\":\"p10001\",\"password\":\"Pama#2024\"}")).getAsJsonObject();
        token = reply.get("token").getAsString();
        new SecurePreferences(RuntimeEnvironment.getApplication()).putString2("district", reply.get("district").getAsString());
        RuntimeEnvironment.getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", "p10001").commit();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** The IDS home's card opens the forecast page; its menu lists the districts by name and opens JIEP's forecast. */
    @Test
    public void theCardOpensThePageAndADistrictsForecastWithItsTabs() throws Exception {
        WebViewWeatherForecast page = openPage();
        assertEquals("Weather Forecast", page.getSupportActionBar().getTitle().toString());
        assertEquals(ApiUrls.weatherUrl, shadowOf(page.webView).getLastLoadedUrl());
        waitFor(() -> page.districts.size() == 2);
        assertEquals(token, last("servicedigitalpump/getdistrict").getHeader("Authorization"));
        RoboMenu menu = new RoboMenu(page);
        page.onCreateOptionsMenu(menu);
        assertEquals("JIEP", menu.getItem(1).getTitle().toString());
        assertEquals("MTBU", menu.getItem(2).getTitle().toString());
        page.onOptionsItemSelected(menu.getItem(1));

        ForecastActivityNew forecast = (ForecastActivityNew) follow(page);
        waitFor(() -> forecast.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("JIEP", forecast.getIntent().getStringExtra("distrik"));
        assertEquals("AWS JIEP Pit 2", forecast.districtText.getText().toString());
        assertEquals("Berawan", forecast.statusText.getText().toString());
        assertEquals("It may start raining any second", forecast.messageText.getText().toString());
        assertEquals("14.5", forecast.volumeText.getText().toString());
        RecordedRequest asked = last("serviceidsm2/getsummaryweatherforecast");
        assertEquals("JIEP", asked.getRequestUrl().queryParameter("s_str_distrik"));
        assertEquals(token, asked.getHeader("Authorization"));

        DailyFragment daily = fragment(forecast, DailyFragment.class);
        waitFor(() -> daily.weatherList.size() == 6 && daily.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(today("EEEE"), daily.dateText.getText().toString());
        View row = laidOut(daily.recyclerView).getChildAt(2);
        assertEquals("08:00", text(row, R.id.tvTitle));
        assertEquals("27°C", text(row, R.id.tvSuhu));
        assertEquals("Berawan", text(row, R.id.tvCuaca));

        forecast.viewPager.setCurrentItem(1, false);
        WeeklyFragment weekly = fragment(forecast, WeeklyFragment.class);
        waitFor(() -> weekly.weatherList.size() == 3);
        View tomorrow = laidOut(weekly.recyclerView).getChildAt(0);
        assertEquals(shifted(Calendar.DAY_OF_MONTH, 1, "EE"), text(tomorrow, R.id.tvTitle));
        assertEquals("Cerah", text(tomorrow, R.id.tvCuaca));

        forecast.viewPager.setCurrentItem(2, false);
        MonthlyFragment monthly = fragment(forecast, MonthlyFragment.class);
        waitFor(() -> monthly.weatherList.size() == 3);
        View nextMonth = laidOut(monthly.recyclerView).getChildAt(1);
        assertEquals(shifted(Calendar.MONTH, 1, "MMMM"), text(nextMonth, R.id.tvTitle));
        assertEquals("AWS JIEP Pit 2", text(nextMonth, R.id.tvCuaca));
    }

    /** A district that has no weather station is answered with status false: the screen shows no data. */
    @Test
    public void aDistrictWithoutAStationShowsNoData() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastActivityNew.class).putExtra("distrik", "MTBU");
        ForecastActivityNew forecast = Robolectric.buildActivity(ForecastActivityNew.class, intent).setup().get();
        waitFor(() -> forecast.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forecast.contentLayout.getVisibility());
        assertEquals(View.GONE, forecast.loadingLayout.getVisibility());
        assertEquals("MTBU", last("serviceidsm2/getsummaryweatherforecast").getRequestUrl().queryParameter("s_str_distrik"));
    }

    /** A page that fails shows the failure with its code, try again loads it anew; ad hosts get an empty answer. */
    @Test
    public void aFailedPageShowsTheErrorAndTryAgainReloads() throws Exception {
        WebViewWeatherForecast page = openPage();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onPageStarted(page.webView, ApiUrls.weatherUrl, null);
        assertEquals(View.VISIBLE, page.loadingLayout.getVisibility());
        client.onReceivedError(page.webView, -2, "net::ERR_NAME_NOT_RESOLVED", ApiUrls.weatherUrl);
        client.onPageFinished(page.webView, ApiUrls.weatherUrl);
        assertEquals(View.VISIBLE, page.failedLayout.getVisibility());
        assertEquals(View.GONE, page.webView.getVisibility());
        assertEquals("Error Code: 522", page.errorCodeText.getText().toString());
        assertEquals(page.getString(com.calnovik.onepama.R.string.failed_desc), page.failedDescText.getText().toString());

        page.tryAgainButton.performClick();
        assertNull(page.errorDescription);
        assertEquals(View.GONE, page.failedLayout.getVisibility());
        client.onPageFinished(page.webView, ApiUrls.weatherUrl);
        assertEquals(View.VISIBLE, page.webView.getVisibility());

        assertNotNull(client.shouldInterceptRequest(page.webView, request("https://ads.google.com/x.js")));
        assertNull(client.shouldInterceptRequest(page.webView, request(ApiUrls.weatherUrl)));
    }

    private WebViewWeatherForecast openPage() throws Exception {
        ReIDSHome home = (ReIDSHome) openMenuEntry("DPM07");
        // The menu access and the user's category come by two calls: wait for both.
        waitFor(() -> home.masterLayout.getVisibility() == View.VISIBLE && !"NA".equals(home.userCategory));
        home.findViewById(com.calnovik.onepama.reids.R.id.btn_weather_forecast).performClick();
        WebViewWeatherForecast page = (WebViewWeatherForecast) follow(home);
        assertEquals("SUPER USER", page.userCategory);
        return page;
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    private static <T extends Fragment> T fragment(ForecastActivityNew activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(Calendar.getInstance().getTime());
    }

    private static String shifted(int field, int amount, String pattern) {
        Calendar when = Calendar.getInstance();
        when.add(field, amount);
        return new SimpleDateFormat(pattern).format(when.getTime());
    }

    private Activity openMenuEntry(String applId) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "core.company.example/api/ServiceHome/GetHomeNew").header("Authorization", token).build();
        JsonObject entry = null;
        for (JsonElement m : JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject().getAsJsonArray("menu")) {
            if (m.getAsJsonObject().get("appl_id").getAsString().equals(applId)) entry = m.getAsJsonObject();
        }
        assertNotNull(applId, entry);
        Activity homeTab = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleLauncher(homeTab, entry.get("appl_name").getAsString(), entry.get("class_name_ng").getAsString(), entry.get("urls").getAsString());
        return follow(homeTab);
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private RecordedRequest last(String route) {
        List<RecordedRequest> all = backend.received(route);
        assertTrue(route + " not called", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    private String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(backend.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
