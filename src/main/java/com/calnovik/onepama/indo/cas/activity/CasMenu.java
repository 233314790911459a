/*
 * Menu screen for the CAS section. onCreate hides the menu content and the connection-failure
 * panel, shows a progress panel and requests employee data; EmployeeCallback receives this
 * activity to handle the reply. It then wires each menu tile to start a CAS activity. Each tile
 * passes its title text as the "header" extra.
 */
package com.calnovik.onepama.indo.cas.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.cas.callback.EmployeeCallback;
import app.auth.account.DateFormatter;

public class CasMenu extends AppCompatActivity {

    public String header,tag,label,subtitle;
    public SecurePreferences preferences;
    public LinearLayout progressLayout,failedConnectLayout;
    public View todayButton,weekButton,lastUploadButton,violationButton,maintenanceButton,maintenanceListButton,followUpButton;
    public ScrollView scrollView;

    @Override
    public void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cas_menu);

        preferences = new SecurePreferences(this);

        scrollView = this.findViewById(R.id.scrollView);
        failedConnectLayout = this.findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);

        // After this step only the progress panel is visible, and nothing in this class makes the
        // scroll view or failure panel visible again.
        scrollView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The employee request is enqueued before the tiles are wired, so it runs while the
        // listeners are being set up.
        DateFormatter.api().GetEmployee(preferences.getString("token")).enqueue(new EmployeeCallback(this));


        lastUploadButton = this.findViewById(R.id.rlt_caslast);
        lastUploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile builds a fresh Intent for its target screen. The "header" extra
                // carries the text that screen receives as its title.
                Intent intent = new Intent(CasMenu.this, CasLastUpload.class);
                intent.putExtra("header","CAS Last Upload");
                startActivity(intent);
            }
        });

        todayButton = this.findViewById(R.id.rlt_castoday);
        todayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CasMenu.this, CasAchDownloadDay.class);
                intent.putExtra("header","CAS Ach ToDay");
                startActivity(intent);
            }
        });

        weekButton = this.findViewById(R.id.rlt_casinweek);
        weekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CasMenu.this, CasAchDownload.class);
                intent.putExtra("header","CAS Downloaded Summary");
                startActivity(intent);
            }
        });

        violationButton = this.findViewById(R.id.rlt_caspelanggaran);
        violationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CasMenu.this, CasPelanggaran.class);
                intent.putExtra("header","CAS Pelanggaran");
                startActivity(intent);
            }
        });

        maintenanceButton = this.findViewById(R.id.rlt_casmaintenance);
        maintenanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CasMenu.this, CasMaintenance.class);
                intent.putExtra("header","CAS Maintenance");
                // CasMaintenance calls equals on the "update" extra, so it must be present.
                // "INPUT" is not "UPDATE", so the form opens empty and saving creates a record
                // with a new random id.
                intent.putExtra("update","INPUT");
                startActivity(intent);
            }
        });

        maintenanceListButton = this.findViewById(R.id.rlt_listmaintenance);
        maintenanceListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CasMenu.this, CasListMaintenance.class);
                intent.putExtra("header","List Maintenance");
                startActivity(intent);
            }
        });

        followUpButton = this.findViewById(R.id.rlt_followup);
        followUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tile opens the same list screen as the maintenance-list tile; only the
                // "header" text differs between the two.
                Intent intent = new Intent(CasMenu.this, CasListMaintenance.class);
                intent.putExtra("header","Follow Up Pelanggaran");
                startActivity(intent);
            }
        });
    }
}
