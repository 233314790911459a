/*
 * A menu screen whose tiles lead to parts of the mess feature. onCreate loads the layout, opens
 * the "opage" preferences and attaches a click listener to each tile. Seven tiles each send the
 * same profile-access request with the stored token and pid_user. Each passes the asynchronous
 * answer to a different callback class that receives this activity. One tile opens MesioFingerMess
 * directly, and one builds a report URL and hands it to an external viewer through openUrl.
 * showDialogIfo is a public helper that shows a one-button info dialog on this screen.
 */
package com.calnovik.general.aria.mesio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnovik.onepama.general.R;

import app.attendance.qr.AccessCheckCallback;
import app.attendance.qr.DashboardHistoryCallback;
import app.attendance.qr.DevelopmentNoticeCallback;
import app.attendance.qr.OpenGuestInputCallback;
import app.attendance.qr.OpenHistoryCallback;
import app.attendance.qr.OpenQrAttendanceCallback;
import app.attendance.qr.OpenQrScanCallback;
import app.callbacks.ServerConfig;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;

public class KeluarYukActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; the listeners read token and pid_user from it at click time, so a
     * value stored after the screen opened is still picked up.
     */
    public SharedPreferences prefs;
    /**
     * Each field is bound in onCreate; an id missing from activity_keluar_yuk makes findViewById
     * return null, and the following setOnClickListener call then throws.
     */
    public RelativeLayout fingerUserLayout, qrUserLayout,qrScanSecurityLayout,guestInputLayout,reportLeaveMessLayout,reportGuestMessLayout,approvalLeaveMessLayout,activityLeaveMessLayout,fingerActualLayout;

    /**
     * Opens the URL in whatever app handles ACTION_VIEW; the resolveActivity check avoids an
     * ActivityNotFoundException when no such app exists, and in that case nothing happens and no
     * message is shown.
     */
    public void openUrl(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keluar_yuk);

        // The same "opage" file MesioHistory reads; a missing key yields "" and that empty string
        // is still sent with each request.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        this.getSupportActionBar().hide();
        qrUserLayout = findViewById(R.id.rl_qr_pengguna);
        qrScanSecurityLayout = findViewById(R.id.rlt_qr_scan_security);
        guestInputLayout = findViewById(R.id.rlt_input_tamu);
        reportLeaveMessLayout = findViewById(R.id.rlt_report_izin_keluar_mess);
        reportGuestMessLayout = findViewById(R.id.rlt_report_tamu_masuk_mess);
        approvalLeaveMessLayout = findViewById(R.id.rlt_aproval_izin_keluar_mess);
        activityLeaveMessLayout = findViewById(R.id.rlt_aktifitas_izin_keluar_mess);
        fingerUserLayout = findViewById(R.id.rl_finger_pengguna);
        fingerActualLayout = findViewById(R.id.rtl_aktual_finger);

        // All seven request tiles share one pattern, the profile-access call, and only the
        // callback class differs; the callback gets this activity so it can act on this screen
        // once the response arrives.
        qrUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token=prefs.getString("token","");
                String pid_user=prefs.getString("pid_user", "");
                // enqueue runs the request off the main thread and onClick returns at once, so
                // repeated taps send repeated requests.
                ApiClient.getMesioApi().getMesioProfileAccess(prefs.getString("token",""), prefs.getString("pid_user","") ).enqueue(new OpenQrAttendanceCallback(KeluarYukActivity.this));
            }
        });
        qrScanSecurityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token=prefs.getString("token","");
                String pid_user=prefs.getString("pid_user", "");
                ApiClient.getMesioApi().getMesioProfileAccess(prefs.getString("token",""), prefs.getString("pid_user","") ).enqueue(new OpenQrScanCallback(KeluarYukActivity.this));
            }
        });
        guestInputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token=prefs.getString("token","");
                String pid_user=prefs.getString("pid_user", "");
                ApiClient.getMesioApi().getMesioProfileAccess(prefs.getString("token",""), prefs.getString("pid_user","") ).enqueue(new OpenGuestInputCallback(KeluarYukActivity.this));

            }
        });
        reportLeaveMessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token=prefs.getString("token","");
                String pid_user=prefs.getString("pid_user", "");
                ApiClient.getMesioApi().getMesioProfileAccess(prefs.getString("token",""), prefs.getString("pid_user","") ).enqueue(new OpenHistoryCallback(KeluarYukActivity.this));
            }
        });
        reportGuestMessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token=prefs.getString("token","");
                String pid_user=prefs.getString("pid_user", "");
                ApiClient.getMesioApi().getMesioProfileAccess(prefs.getString("token",""), prefs.getString("pid_user","") ).enqueue(new AccessCheckCallback(KeluarYukActivity.this));
            }
        });

        approvalLeaveMessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token=prefs.getString("token","");
                String pid_user=prefs.getString("pid_user", "");
                ApiClient.getMesioApi().getMesioProfileAccess(prefs.getString("token",""), prefs.getString("pid_user","") ).enqueue(new DevelopmentNoticeCallback(KeluarYukActivity.this));
            }
        });

        activityLeaveMessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token=prefs.getString("token","");
                String pid_user=prefs.getString("pid_user", "");
                // Unlike the other six callbacks, this one is also given token and pid_user
                // directly, in addition to the activity.
                ApiClient.getMesioApi().getMesioProfileAccess(prefs.getString("token",""), prefs.getString("pid_user","") ).enqueue(new DashboardHistoryCallback(KeluarYukActivity.this,token,pid_user));

            }
        });


        fingerUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens without any server request and passes "Absen Mess" as the "header" extra.
                Intent listHistory = new Intent(getApplicationContext(), MesioFingerMess.class);
                listHistory.putExtra("header", "Absen Mess");
                startActivity(listHistory);
            }
        });

        fingerActualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token=prefs.getString("token","");
                String pid=prefs.getString("pid_user", "");
                // With token "abc" and pid "42" the result is reportUrl followed by the fixed path
                // and "?token=abc&user=42&namamess=" plus the fixed mess name.
                String url = ServerConfig.ApiUrls.reportUrl+"DashboardMesioAttendanceMess/DashboardAttendanceFingerMess?token="+token+"&user="+pid+"&namamess=ARIA_POS_MESS_KINTAP";
                openUrl(url);
            }
        });
    }
    //MASTER DIALOG
    public void showDialogIfo(String text) {
        // Uses a horizontal button layout with a single "Ok" button; no listener is attached to
        // it, so tapping Ok runs no extra code here.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(KeluarYukActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
