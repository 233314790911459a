/*
 * Sets up the Galrania main menu. It configures the action bar and runs the session check, then
 * shows a blocking spinner and requests the employee profile with the stored token and user id,
 * handing both the activity and the dialog to the callback. Four tiles then open the scan,
 * checksheet, backlog and PM check screens. The backlog and PM tiles forward userName, department,
 * nrp and level, reading those fields at tap time, so they carry whatever has been assigned by
 * then.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.SessionChecker;
import app.galrania.form.MainEmployeeCallback;
import app.data.remote.api.ApiClient;

/**
 * Entry menu for the Galrania feature: checks the session, loads the employee record and links to
 * scanning, checksheet, backlog and PM check screens.
 */
public class GalraniaMain extends AppCompatActivity {

    public SharedPreferences prefs;
    public SessionChecker sessionHelper;
    public RelativeLayout scanLayout;
    public RelativeLayout checksheetLayout;
    public RelativeLayout backlogLayout;
    public RelativeLayout pmCheckLayout;

    /**
     * Employee details forwarded to the backlog and PM screens. Nothing in this class assigns
     * them, so they stay null until something else sets them.
     */
    public String userName;
    public String nrp;
    public String department;
    public String optionalValue;
    public String level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania2_main);

        // Same preferences file as the other Galrania screens. The token and pid_user are read
        // from it below, with empty strings when absent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Galrania Menu");
        }
        sessionHelper = new SessionChecker(GalraniaMain.this);
        sessionHelper.checkSessionExpired();

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Mohon tunggu sebentar...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        // The progress view exists only after show(), so the tint must come after the dialog is
        // shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String token = prefs.getString("token","");
        String employeeId = prefs.getString("pid_user","");
        MainEmployeeCallback cb = new MainEmployeeCallback(GalraniaMain.this, dialog);
        // Retrofit posts the callback to the main thread, so it cannot run before onCreate
        // returns, and the tile views looked up below exist by then.
        ApiClient.getGalraniaService().getProfileInfo(token, employeeId).enqueue(cb);

        pmCheckLayout = findViewById(R.id.rlt_pmcheck);
        backlogLayout = findViewById(R.id.rlt_backlog);
        checksheetLayout = findViewById(R.id.rlt_checksheet);
        scanLayout = findViewById(R.id.scan_unit);

        // The scan and checksheet tiles pass only a header title, while the backlog and PM tiles
        // also pass the user fields.
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GalraniaMain.this, GalraniaScanning.class);
                intent.putExtra("header", "Menu Scanning Unit");
                GalraniaMain.this.startActivity(intent);
            }
        });

        checksheetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GalraniaMain.this, GalraniaMenu.class);
                intent.putExtra("header", "Menu Checksheet Digital");
                GalraniaMain.this.startActivity(intent);
            }
        });

        backlogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GalraniaMain.this, Galrania2BcklogMain.class);
                // The fields are read when the tile is tapped, not when the listener is created,
                // so a value assigned after onCreate is still sent.
                intent.putExtra("nama", userName);
                intent.putExtra("dept", department);
                intent.putExtra("nrp", nrp);
                intent.putExtra("level", level);
                intent.putExtra("header", "Menu Backlog");
                GalraniaMain.this.startActivity(intent);
            }
        });

        pmCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GalraniaMain.this, Galrania2PmList.class);
                intent.putExtra("nama", userName);
                intent.putExtra("dept", department);
                intent.putExtra("nrp", nrp);
                intent.putExtra("level", level);
                intent.putExtra("header", "List PM Check");
                GalraniaMain.this.startActivity(intent);
            }
        });
    }

}
