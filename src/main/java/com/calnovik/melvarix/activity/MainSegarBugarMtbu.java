/*
 * Shows a menu screen whose two cards open other screens: the input card starts
 * SegarBugarCreateOlahraga and the review card starts SegarBugarListDataOlahraga, each as a new
 * activity on top of this one. attachBaseContext installs SplitCompat for the activity before any
 * layout is inflated. onCreate writes the stored token and pid_user back through
 * SecurePreferences, then sets the action bar title. The up arrow finishes the screen.
 */
package com.calnovik.melvarix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.melvarix.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MainSegarBugarMtbu extends AppCompatActivity {
    private List<Object> result = new ArrayList<>();
    public SecurePreferences securePrefs;
    public CardView inputCard,reviewCard;

    @Override
    public void attachBaseContext(Context newBase) {
        // super must attach the base context before SplitCompat.installActivity runs, since the helper
        // is given this activity and works on its context.
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_segar_bugar);

        securePrefs = new SecurePreferences(MainSegarBugarMtbu.this,"opa");
        securePrefs = new SecurePreferences(MainSegarBugarMtbu.this);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Each value is read with getString and written back under the same key with putString2,
        // so these key names must match the ones the token and user id were saved under.
        securePrefs.putString2("token", securePrefs.getString("token"));
        securePrefs.putString2("pid_user", securePrefs.getString("pid_user"));

        ActionBar actionBar = MainSegarBugarMtbu.this.getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so configuration
        // is skipped in that case instead of throwing.
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"IM Sehat Bugar Menu");
        }

        // Only these two cards get click listeners, so both ids must exist in
        // activity_main_segar_bugar; a missing one makes findViewById return null and the
        // setOnClickListener call below throw.
        inputCard      = findViewById(R.id.input);
        reviewCard     = findViewById(R.id.review);

        final TextView failed_code      = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        RelativeLayout relativeLayout   = findViewById(R.id.mainLayout);
        LinearLayout prgs               = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        LinearLayout lnr_failed_connect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        Button btn_try_again            = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        ImageView qr_image              = findViewById(R.id.qr_image);

        final TextView txt_induksi      = findViewById(R.id.txt_induksi);
        Button btn_induksi              = findViewById(R.id.btn_induksi);
        RecyclerView rv_foto_cr         = findViewById(R.id.rv_foto_cr);
        RelativeLayout no_data_foto_cr  = findViewById(R.id.no_data_foto_cr);

        CardView linqCard               = findViewById(R.id.linq);
        TextView txt_linq               = findViewById(R.id.txt_linq);
        // Every tap starts a new activity instance; this screen stays on the back stack, so
        // pressing back from the child returns here.
        inputCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainSegarBugarMtbu.this, SegarBugarCreateOlahraga.class));
            }
        });
        reviewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainSegarBugarMtbu.this, SegarBugarListDataOlahraga.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item finishes the activity, but every item, home included, is still
        // passed to super so the default handling also runs.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume, because the menu's content is fixed, so returning from
        // either child screen shows the same cards.
        super.onResume();
    }
}
