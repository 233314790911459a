/*
 * The module's menu: four tappable views each start one activity, namely the area list, the unit
 * area list, the siren area list and the on/off history. After wiring the taps, it sends a
 * privilege request with the stored token, and WosPrevilageCallback handles the reply with this
 * activity.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.peltenex.listener.WosPrevilageCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PeltenexMenu extends AppCompatActivity {

    private List<Object> unitList = new ArrayList<>();
    private List<Object> activityList = new ArrayList<>();

    private String todayDate = DateFormatter.format(new Date(), "yyyyMMMdd");

    public View areaMenuView, unitMenuView, sirenMenuView, historyMenuView;
    /**
     * Read from the "opage" preferences file. Only its "token" entry is used, sent with the
     * privilege request, and it falls back to an empty string when absent.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peltenex_menu);

        // akun user online
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // custom actionbar
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            ViewUtils.configureActionBarWithTitle(mActionBar, true, true, "LASER Menu");
        }

        // action intent
        areaMenuView = findViewById(R.id.rlt_master_area);
        unitMenuView = findViewById(R.id.rlt_area_unit);
        sirenMenuView = findViewById(R.id.rlt_master_sirine);
        historyMenuView = findViewById(R.id.rlt_history_on_off);

        // Each tap starts the target activity without finishing the menu, so Back returns here.
        areaMenuView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeltenexMenu.this, PeltenexAreaList.class));
            }
        });

        unitMenuView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeltenexMenu.this, PeltenexUnitAreaList.class));
            }
        });

        sirenMenuView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeltenexMenu.this, PeltenexAreaListSirine.class));
            }
        });

        // All four listeners are set before the privilege request is sent, so the taps already
        // work while that reply is pending.
        historyMenuView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PeltenexMenu.this, PeltenexHistoryOnOff.class));
            }
        });

        // check authority
        ApiContainer.createAuthService().getPrivilege(prefs.getString("token","")).enqueue(new WosPrevilageCallback(this));

    }
}
