package com.calnovik.general.mtbu.mess.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.mess.callback.BackHomePrivilegeCallback;
import app.util.ApiContainer;

/**
 * The IM back-home (leave) menu: its tile for a new leave request opens the leave form PageFormCutiActivity; the
 * supervisor's and HC's approval tiles (approvalAtasanView, approvalHcView) stay hidden until the caller's leave
 * privileges (ServiceImPocket/GetPrevillageCutiMobile, BackHomePrivilegeCallback) grant them. The approval list they
 * stand for is in no file (the leave list that would host adapters/PageListAdapter is not written), so they open nothing.
 */
public class ImBackHomeMenu extends AppCompatActivity {
    public SharedPreferences prefs;
    public LinearLayout createView;
    public LinearLayout approvalAtasanView;
    public LinearLayout approvalHcView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_back_home_menu);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("IM Back Home");
        }

        createView = findViewById(R.id.lnr_pengajuan_cuti);
        approvalAtasanView = findViewById(R.id.lnr_approval_atasan);
        approvalHcView = findViewById(R.id.lnr_approval_hc);
        approvalAtasanView.setVisibility(View.GONE);
        approvalHcView.setVisibility(View.GONE);

        createView.setOnClickListener(v -> startActivity(new Intent(ImBackHomeMenu.this, PageFormCutiActivity.class)));

        ApiContainer.createAuthService().GetPrevillageCutiMobile(prefs.getString("token", ""))
                .enqueue(new BackHomePrivilegeCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
