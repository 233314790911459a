package com.calnovik.onepama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.StandInBackend;

/** The program's start on the stand-in backend: splash, login, the main screen's tabs, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        AppHost.bootDevice();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static SecurePreferences prefs() {
        return new SecurePreferences(AppHost.app());
    }

    @Test
    public void splashWithASavedSessionOpensTheMainScreen() throws Exception {
        prefs().putString2("token", "saved-token");
        Activity splash = AppHost.launch();
        AppHost.wait(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back during the splash's count-down leaves the app: no login screen comes up afterwards. */
    @Test
    public void leavingTheSplashDuringTheCountDownOpensNoScreen() throws Exception {
        Intent launcher = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class, launcher).setup();
        AppHost.back(controller.get());
        controller.pause().stop().destroy();
        AppHost.wait(Duration.ofSeconds(4));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void loginOpensTheHomeTabWithTheBackendsMenu() throws Exception {
        Activity main = AppHost.signIn("p10001", "Pama#2024");
        assertTrue(main instanceof MainActivity);
        assertTrue(backend.received("token").get(0).getBody().readUtf8().contains("\"username\":\"p10001\""));
        String home = AppHost.texts(main);
        assertTrue(home, home.contains("[Close Loop] [Performance] [TSR Mobile] [Lihat Semua]"));
        assertTrue(home, home.contains("[Annual Health Week Starts Monday]"));
    }

    /** A device whose location was never read (no permission given) reports 0,0, not the text null. */
    @Test
    public void aLoginWithoutALocationReportsNoNullLocation() throws Exception {
        AppHost.signIn("p10001", "Pama#2024");
        String sent = backend.received("updateApkVersion").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"device_location\":\"0,0\""));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsTheMessageAndStays() throws Exception {
        Activity login = AppHost.afterSplash();
        assertTrue(login instanceof LoginNew);
        AppHost.logIn(login, "p10001", "");
        assertTrue(AppHost.texts(login).contains("[Please enter Password]"));
        assertEquals(0, backend.received("token").size());

        AppHost.logIn(login, "p10001", "pama2024");
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("[Wrong username or password.]"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs().getString("token"));
    }

    @Test
    public void eachTabShowsItsBackendData() throws Exception {
        Activity main = AppHost.signIn("p10001", "Pama#2024");
        BottomNavigationView tabs = main.findViewById(R.id.bottom_menu);
        int[] ids = {R.id.notification, R.id.tasklist, R.id.profile, R.id.home};
        String[] shown = {"[JIEP SHE · Heavy rain warning for Pit 3]", "[Leave Request] [Leave requests waiting for your approval]",
                "[Change Password] [Change your login password]", "[Close Loop]"};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            AppHost.settle();
            AppHost.dismissPrompts(main);
            String screen = AppHost.texts(main);
            assertTrue(screen, screen.contains(shown[i]));
        }
    }

    /** A tap on a home menu entry opens its module with the extras the entry names (ModuleLauncher). */
    @Test
    public void tappingAHomeMenuEntryOpensItsModule() throws Exception {
        Activity main = AppHost.signIn("p10001", "Pama#2024");
        AppHost.menuEntry(main.findViewById(R.id.rv_menu_favorit), "TSR Mobile").performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.calnovik.tsrmobile.activity.TsrTaskActivity", sent.getComponent().getClassName());
        assertEquals("TSR Mobile", sent.getStringExtra("header"));
        assertEquals("10001", sent.getStringExtra("nrp"));
        assertEquals("", sent.getStringExtra("urls"));
    }

    /** An Agincourt user logs out; the next start knows the device's company and offers LoginAgincourt. */
    @Test
    public void logoutEndsTheSessionAndTheNextStartOffersTheAgincourtLogin() throws Exception {
        Activity main = AppHost.signIn("l20001", "Agin#2024");
        String token = prefs().getString("token");
        main.findViewById(R.id.img_log_out).performClick();
        AppHost.dialog().findViewById(R.id.confirm_button).performClick();
        AppHost.settle();
        assertEquals("", prefs().getString("token"));
        assertEquals(token, backend.received("deleteFirebaseToken").get(0).getHeader("Authorization"));
        assertEquals(LoginNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity login = AppHost.afterSplash();
        assertEquals(LoginAgincourt.class, login.getClass());
        AppHost.logIn(login, "l20001", "Agin#2024");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
