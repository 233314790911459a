package com.calnovik.general.aria.mesio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.attendance.qr.EmpDetailCallback;
import app.data.remote.api.ApiClient;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_m_karyawan_out;

/**
 * Shows the user's QR code, filled in by EmpDetailCallback, and lets the user stop location
 * tracking.
 */
public class QrCodeAttendance extends AppCompatActivity  {
    public ImageView qrCodeView;
    public String message,status,subtitle;
    public String header;

    public Button stopNotifButton;
    public RelativeLayout loadingLayout,failedConnectLayout;

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_attendace);

        header = getIntent().getStringExtra("header");
        ActionBar actionBar=getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        qrCodeView = findViewById(R.id.qr_code);
        loadingLayout=findViewById(R.id.prgs_master);
        stopNotifButton=findViewById(R.id.btn_matikan_notif);
        failedConnectLayout = findViewById(R.id.failled_connect);

        prefs=getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // These locals are not used; the request reads the preferences again.
        String token= prefs.getString("token","");
        String pid_user= prefs.getString("pid_user","");

        // The loading view shows until the callback replaces it with the code or the failure view.
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);

        ApiClient.getService().getEmpDetail(prefs.getString("token",""), prefs.getString("pid_user","")).enqueue(new EmpDetailCallback(this));
        stopNotifButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored tbl_m_karyawan_out rows before stopping MesioServices, then
                // closes the screen.
                SugarRecord.deleteAll(tbl_m_karyawan_out.class);
                stopService(new Intent(QrCodeAttendance.this.getApplicationContext(), MesioServices.class));
                QrCodeAttendance.this.finish();
            }
        });


    }
    
}
