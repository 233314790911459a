package com.calnovik.onepama;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ExploreTest {
    StandInBackend backend;
    @Before public void up() throws Exception { backend = new StandInBackend(); backend.start(); backend.pointApiUrls(); AppHost.bootDevice(); }
    @After public void down() throws Exception { backend.shutdown(); }

    static void dump(View v, String ind) {
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        int[] loc = new int[2]; v.getLocationInWindow(loc);
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " @" + loc[0] + "," + loc[1] + " " + v.getWidth() + "x" + v.getHeight()
            + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ViewGroup && !(v instanceof androidx.recyclerview.widget.RecyclerView)) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test public void walk() throws Exception {
        Activity splash = AppHost.launch();
        AppHost.wait(Duration.ofSeconds(4));
        Activity login = AppHost.follow(splash);
        ((TextView) login.findViewById(R.id.edt_username)).setText("p10001");
        ((TextView) login.findViewById(R.id.edt_password)).setText("Pama#2024");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.settle();
        Activity main = AppHost.follow(login);
        if (AppHost.dialog() != null) AppHost.dialog().dismiss();
        AppHost.dismissPrompts(main);
        System.out.println("=== HOME");
        dump(main.findViewById(R.id.frame_layout), "");
        BottomNavigationView nav = main.findViewById(R.id.bottom_menu);
        nav.setSelectedItemId(R.id.profile); AppHost.settle(); AppHost.dismissPrompts(main);
        for (int k = 0; k < 4; k++) {
          java.util.ArrayList<View> out = new java.util.ArrayList<>();
          main.getWindow().getDecorView().findViewsWithText(out, "Change Password", View.FIND_VIEWS_WITH_TEXT);
          View row = (View) out.get(0).getParent().getParent();
          dump(row, "P" + k + " ");
          android.widget.ImageView iv = row.findViewById(R.id.img_icon);
          System.out.println("ICON " + k + " " + (iv == null ? null : iv.getDrawable()) + " req=" + backend.received("profile-password.png").size());
          AppHost.settle();
        }
    }
}
