package com.calnovik.onepama;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import backend.FixedHosts;
import backend.StandInBackend;

/**
 * Runs the program from its start for a person to look at (not part of `mvn test`; run it with
 * `mvn -q test -Dtest=StartWalk`): starts the stand-in backend, points the app's addresses at it,
 * launches the manifest's launcher activity (Splashscreen), waits out the splash, logs in as
 * p10001 / Pama#2024, opens the four tabs of the main screen, then opens the home menu's entries one
 * after another, each found as a user finds it: its tile in the home tab's favourites, else on "Lihat
 * Semua" (the all-menus screen, More) by typing its name into the search field (edt_search) and
 * tapping the tile the filtered list shows. Each screen's visible texts are printed and its picture
 * written to target/screens/NN-name.png. The fixed hosts ids.example, portal.example and
 * gateway.example are pointed at the backend too (FixedHosts), so that every module reaches it.
 *
 * <p>Entries by their shown names: -Dwalk.entries="Dashboard Hourly Lux|OJI PDCA|Carpooling System";
 * by default TSR Mobile, TSR Create Ticket, Close Loop, Performance and Inpro.
 *
 * <p>Another account: -Dwalk.user=l20001 -Dwalk.password=Agin#2024 (stubs/backend/README.md lists them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalk {

    private final File screens = new File("target/screens");
    private StandInBackend backend;
    private FixedHosts hosts;
    private int shot;

    @Before
    public void startBackend() throws Exception {
        backend = new StandInBackend();
        backend.start();
        backend.pointApiUrls();
        hosts = new FixedHosts(backend, "ids.example", "portal.example", "gateway.example");
        hosts.start();
        AppHost.bootDevice();
    }

    @After
    public void stopBackend() throws Exception {
        hosts.shutdown();
        backend.shutdown();
    }

    @Test
    public void walk() throws Exception {
        String user = System.getProperty("walk.user", "p10001");
        String password = System.getProperty("walk.password", "Pama#2024");
        File[] old = screens.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }

        Activity splash = AppHost.launch();
        show("splash", splash.getWindow().getDecorView());
        AppHost.wait(Duration.ofSeconds(4));

        Activity login = AppHost.follow(splash);
        show("login", login.getWindow().getDecorView());
        AppHost.logIn(login, user, password);

        Activity main = AppHost.follow(login);
        if (main == null) {
            Dialog message = AppHost.dialog();
            show("login-refused", message != null ? message.getWindow().getDecorView() : login.getWindow().getDecorView());
            return;
        }
        Dialog popup = AppHost.dialog();
        if (popup != null) {
            show("main-popup", popup.getWindow().getDecorView());
            popup.dismiss();
            AppHost.settle();
        }
        show("home-tips", main.getWindow().getDecorView());
        AppHost.dismissPrompts(main);
        show("home", main.getWindow().getDecorView());

        BottomNavigationView tabs = main.findViewById(R.id.bottom_menu);
        int[] ids = {R.id.notification, R.id.tasklist, R.id.profile};
        String[] names = {"notification", "tasklist", "profile"};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            AppHost.settle();
            AppHost.dismissPrompts(main);
            show(names[i], main.getWindow().getDecorView());
        }

        // Back on the home tab, each module's entry tapped as a user does: in the favourites, else
        // under "Lihat Semua" (the all-menus screen), its name typed into the search field; back to
        // the home after each.
        tabs.setSelectedItemId(R.id.home);
        AppHost.settle();
        String entries = System.getProperty("walk.entries", "TSR Mobile|TSR Create Ticket|Close Loop|Performance|Inpro");
        for (String entry : entries.split("\\|")) {
            entry = entry.trim();
            if (entry.isEmpty()) {
                continue;
            }
            Activity from = main;
            View tile = AppHost.menuEntry(main.findViewById(R.id.rv_menu_favorit), entry);
            if (tile == null) {
                AppHost.menuEntry(main.findViewById(R.id.rv_menu_favorit), "Lihat Semua").performClick();
                from = AppHost.follow(main);
                ((TextView) from.findViewById(R.id.edt_search)).setText(entry);
                AppHost.settle();
                tile = AppHost.menuEntry(from.findViewById(R.id.rv_group), entry);
            }
            if (tile == null) {
                System.out.println("== " + entry + ": no such entry in the home menu");
                if (from != main) {
                    AppHost.back(from);
                }
                continue;
            }
            tile.performClick();
            Activity module = AppHost.follow(from);
            AppHost.settle();
            // An entry screen that hands on by itself (TMA's profile choice with one profile) leads to the first screen.
            for (Activity next; module.isFinishing() && (next = AppHost.follow(module)) != null; ) {
                module = next;
            }
            show(entry.toLowerCase().replace(' ', '-'), module.getWindow().getDecorView());
            AppHost.back(module);
            if (from != main) {
                AppHost.back(from);
            }
        }
        System.out.println("Screens written to " + screens.getAbsolutePath());
    }

    private void show(String name, View root) throws Exception {
        shot++;
        File file = new File(screens, String.format("%02d-%s.png", shot, name));
        AppHost.screenshot(root, file);
        System.out.println("== " + name + " (" + file.getPath() + ")");
        System.out.println(AppHost.texts(root));
    }
}
