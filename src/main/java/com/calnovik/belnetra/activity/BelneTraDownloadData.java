/*
 * Shows four report buttons, and each one opens WebviewMaster with a title and a report URL. The
 * URL is built from ApiUrls.reportUrl, a report path, and the token, user pid and district. Those
 * three values are read once from SecurePreferences in onCreate and then shared by all four click
 * listeners. A value stored after this activity was created is not seen until the activity is
 * created again. The four listeners differ only in the header text and the report path.
 */
package com.calnovik.belnetra.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.net.insecure.ApiUrls;

import com.calnovik.onepama.WebviewMaster;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.belnetra.R;

import androidx.appcompat.app.AppCompatActivity;

public class BelneTraDownloadData extends AppCompatActivity {
    public LinearLayout safetyButton, cnmButton, msmButton, immButton;
    public SecurePreferences securePreferences;
    /**
     * These are filled in onCreate before any listener is attached, so a click always sees the
     * values as they were when the screen opened.
     */
    public String token, userPid, district;
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.installActivity makes code and resources from installed dynamic feature
        // modules reachable from this activity. It has to run after super.attachBaseContext so
        // that the base context is already set.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opr_survei_download_data);
        setTitle("Download Report");
        // The preferences are read before the buttons are wired up, because every URL built below
        // needs token, userPid and district.
        securePreferences = new SecurePreferences(this);
        token = securePreferences.getString("token");
        userPid = securePreferences.getString("pid_user");
        district = securePreferences.getString("district");
        safetyButton = findViewById(R.id.lnr_btn_safety);
        cnmButton = findViewById(R.id.lnr_btn_cnm);
        msmButton = findViewById(R.id.lnr_btn_msm);
        immButton = findViewById(R.id.lnr_btn_imm);
        safetyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebviewMaster gets the page to show through two string extras, "header" and
                // "urls".
                Intent intent = new Intent(BelneTraDownloadData.this, WebviewMaster.class);
                intent.putExtra("header", "Rekap Data Safety Culture");
                // The URL takes the form reportUrl +
                // "DashboardBelneTra/RekapSafety?token=…&user=…&district=…". The values are
                // URL encoded before they are appended.
                intent.putExtra("urls", new StringBuilder()
                                .append(ApiUrls.reportUrl)
                                .append("DashboardBelneTra/RekapSafety?token=")
                                .append(Uri.encode(token))
                                .append("&user=")
                                .append(Uri.encode(userPid))
                                .append("&district=")
                                .append(Uri.encode(district)).toString()
                        );
                // WebviewMaster is pushed on top, and this activity stays on the back stack, so
                // pressing back returns here.
                startActivity(intent);
            }
        });
        cnmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelneTraDownloadData.this, WebviewMaster.class);
                // This is the same URL pattern as the safety report, with the path RekapCnm.
                intent.putExtra("header", "Rekap Data CNM");
                // If a stored value is null, Uri.encode returns null and StringBuilder appends the
                // text "null" in its place, and the same holds for every listener here.
                intent.putExtra("urls", new StringBuilder()
                                .append(ApiUrls.reportUrl)
                                .append("DashboardBelneTra/RekapCnm?token=")
                                .append(Uri.encode(token))
                                .append("&user=")
                                .append(Uri.encode(userPid))
                                .append("&district=")
                                .append(Uri.encode(district)).toString()
                );
                startActivity(intent);
            }
        });
        msmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelneTraDownloadData.this, WebviewMaster.class);
                // The same pattern again, with the path RekapMsm.
                intent.putExtra("header", "Rekap Data MSM");
                intent.putExtra("urls", new StringBuilder()
                                .append(ApiUrls.reportUrl)
                                .append("DashboardBelneTra/RekapMsm?token=")
                                .append(Uri.encode(token))
                                .append("&user=")
                                .append(Uri.encode(userPid))
                                .append("&district=")
                                .append(Uri.encode(district)).toString()
                );
                startActivity(intent);
            }
        });
        immButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BelneTraDownloadData.this, WebviewMaster.class);
                // The same pattern again, with the path RekapImm.
                intent.putExtra("header", "Rekap Data IMM");
                intent.putExtra("urls", new StringBuilder()
                                .append(ApiUrls.reportUrl)
                                .append("DashboardBelneTra/RekapImm?token=")
                                .append(Uri.encode(token))
                                .append("&user=")
                                .append(Uri.encode(userPid))
                                .append("&district=")
                                .append(Uri.encode(district)).toString()
                );
                startActivity(intent);
            }
        });
    }
}
