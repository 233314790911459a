/*
 * Shows a three-page introduction in a full-screen pager with a tab indicator, then records that
 * it was seen and moves on to MainActivity. The next button and tab selection both lead to
 * showGetStarted once the last page is reached, which swaps the next button and indicator for an
 * animated get-started button. Pressing that button writes the "intro" flag to SecurePreferences,
 * starts MainActivity and finishes this activity.
 */
package com.calnovik.onepama;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.adapter.AdapterIntroViewPager;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ScreenItem;

import java.util.ArrayList;
import java.util.List;

public class OnBoarding extends AppCompatActivity {

    public SecurePreferences preferences;
    public ViewPager screenViewPager;
    public AdapterIntroViewPager introAdapter;
    public TabLayout tabIndicator;
    public Button nextButton;
    public Button getStartedButton;
    public Animation buttonAnimation;
    /**
     * Page index as of the last next-button press; it is re-read from the pager on each press, so
     * swipes in between are taken into account.
     */
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new SecurePreferences(this);

// make the activity on full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to be called before setContentView, which is why the title
        // feature and fullscreen flags are applied first.
        setContentView(R.layout.activity_on_boarding);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        tabIndicator = findViewById(R.id.tab_indicator);
        nextButton = findViewById(R.id.btn_next);
        getStartedButton = findViewById(R.id.btn_get_started);

        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);

        preferences = new SecurePreferences(this);

        // List order fixes the pager positions 0 to 2; index screens.size() - 1, here 2, is the
        // page that brings up the get-started button.
        List<ScreenItem> screens = new ArrayList<>();

        screens.add(new ScreenItem("SMART FITUR", "Aktifkan Fitur Smart untuk menampilkan menu yang paling sering kamu lihat ", R.drawable.intro));
        screens.add(new ScreenItem("PAMA MENU", "Lihat semua menu yang tersedia sesuai dengan profile kamu ", R.drawable.intro2));
        screens.add(new ScreenItem("KOSTUM MENU", "Kustomisasi menu favorit pilihanmu ", R.drawable.introo3));


        screenViewPager = findViewById(R.id.screen_viewpager);
        introAdapter = new AdapterIntroViewPager(this, screens);
        screenViewPager.setAdapter(introAdapter);

        tabIndicator.setupWithViewPager(screenViewPager);

        nextButton.setOnClickListener((View v) -> {
            currentPage = screenViewPager.getCurrentItem();
            // Example with three screens: on page 1 a press moves to page 2, and since 2 equals
            // size - 1 the get-started button is shown.
            if (currentPage < screens.size()) {
                screenViewPager.setCurrentItem(++currentPage);
            }
            if (currentPage == screens.size() -1) {
                showGetStarted();
            }
        });

        getStartedButton.setOnClickListener((View v) -> {
            preferences.putBoolean2("intro", true);
            startActivity(new Intent(this ,MainActivity.class));
            // Finishing removes the introduction from the back stack, so Back from MainActivity
            // does not return here.
            finish();

        });

        tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Covers reaching the last page by swiping or tapping a tab, which the next-button
                // handler does not see because it runs only on button presses.
                if (tab.getPosition() == screens.size() - 1) {
                    showGetStarted();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }


        });
    }


    public void showGetStarted() {

        nextButton.setVisibility(View.INVISIBLE);
        getStartedButton.setVisibility(View.VISIBLE);
        tabIndicator.setVisibility(View.INVISIBLE);

        getStartedButton.setAnimation(buttonAnimation);
    }
}
