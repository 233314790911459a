package com.calnovik.general.jiep.garlefen.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.garlefen.fragment.GarlefenDetailFragment;
import app.garlefen.fragment.SubCriticalFragment;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

/**
 * Host of the KM database drill-down: a critical knowledge (SubCriticalFragment, extras "pid" and
 * "text" from the KM tab), its subjects, and a knowledge's detail (GarlefenDetailFragment). The
 * search screen opens a knowledge directly ("pseDirect" with "pid_my_knowlege"). Each page goes on
 * the back stack, so a page's back arrow returns to the one before.
 *
 * docCode, docType and docTitle name the document being read (knowledge pid, attachment pid and
 * title) for the reading timer (DetailKmCountDownTimer), which earns the reader a point.
 */
public class DetailKmDatabase extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public String docCode, docType, docTitle;
    public CountDownTimer readTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garlefen_detail_km);
        securePrefs = new SecurePreferences(this);

        if (savedInstanceState == null) {
            Fragment first;
            Bundle bundle = new Bundle();
            if (getIntent().getBooleanExtra("pseDirect", false)) {
                first = new GarlefenDetailFragment();
                bundle.putString("pid", getIntent().getStringExtra("pid_my_knowlege"));
            } else {
                first = new SubCriticalFragment();
                bundle.putString("pid", getIntent().getStringExtra("pid"));
                bundle.putString("text", getIntent().getStringExtra("text"));
            }
            first.setArguments(bundle);
            showFragment(first);
        }
        // Every page is on the back stack, so a page's back arrow (popBackStack) also works on
        // the first page: with no page left the screen closes.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        });
    }

    /**
     * Opens a page of the drill-down over the current one.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Stops the reading timer, so leaving a document before its time earns no point.
     */
    public void cancelTimer() {
        if (readTimer != null) {
            readTimer.cancel();
            readTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }
}
