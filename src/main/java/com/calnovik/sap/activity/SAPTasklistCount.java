package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ResponseSAPTasklist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SAP task list's sections with their counts (SAPMobile's Tasklist menu, whose badge counts the
 * same tasks): high risk, assignment, repair, approval, tickets needing assignment and system
 * assignment, each read again on start (GetCountTask...). A section opens SAPTasklist on it (its
 * "task" 1 to 6); the tickets needing assignment go through TasklistFilter first, which opens
 * section 5 with the kind, age and hazard code picked.
 */
public class SAPTasklistCount extends AppCompatActivity {
    public SecurePreferences prefs;
    public String header;
    public TextView highRiskCount, assignmentCount, repairCount, approvalCount, subordinateCount, systemCount;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_tasklist_count);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        highRiskCount = findViewById(R.id.tv_count_highrisk);
        assignmentCount = findViewById(R.id.tv_count_assignment);
        repairCount = findViewById(R.id.tv_count_perbaikan);
        approvalCount = findViewById(R.id.tv_count_persetujuan);
        subordinateCount = findViewById(R.id.tv_count_bawahan);
        systemCount = findViewById(R.id.tv_count_assignment_system);
        findViewById(R.id.lnr_highrisk).setOnClickListener(v -> openSection("1"));
        findViewById(R.id.lnr_Assignment).setOnClickListener(v -> openSection("2"));
        findViewById(R.id.lnr_Perbaikan).setOnClickListener(v -> openSection("3"));
        findViewById(R.id.lnr_Persetujuan).setOnClickListener(v -> openSection("4"));
        findViewById(R.id.lnr_butuh_assignment).setOnClickListener(v -> {
            Intent intent = new Intent(this, TasklistFilter.class);
            intent.putExtra("header", header);
            startActivity(intent);
        });
        findViewById(R.id.lnr_AssignmentSystem).setOnClickListener(v -> openSection("6"));
    }

    /** The counts are read on every start, so they follow what was done in the sections. */
    @Override
    public void onStart() {
        super.onStart();
        String token = prefs.getString("token"), nrp = prefs.getString("sap_nrp");
        ServiceSAP.InterfaceSAP client = ServiceSAP.getClientSAP();
        client.GetCountTaskHighRisk(token, nrp).enqueue(new CountCallback(highRiskCount));
        client.GetCountTaskAssignmen(token, nrp).enqueue(new CountCallback(assignmentCount));
        client.GetCountTaskPerbaikan(token, nrp).enqueue(new CountCallback(repairCount));
        client.GetCountTaskApproval(token, nrp).enqueue(new CountCallback(approvalCount));
        client.GetCountTaskBawahan(token, prefs.getString("sap_gp"), prefs.getString("sap_district"), prefs.getString("sap_dept_code"))
                .enqueue(new CountCallback(subordinateCount));
        client.GetCountTaskAssignmenSystem(token, nrp).enqueue(new CountCallback(systemCount));
    }

    public void openSection(String task) {
        Intent intent = new Intent(this, SAPTasklist.class);
        intent.putExtra("header", header);
        intent.putExtra("task", task);
        startActivity(intent);
    }

    /** One section's count into its text ("99+" above 99, as the menu's badge); "-" when it cannot be read. */
    public static class CountCallback implements Callback<ResponseSAPTasklist> {
        public final TextView countText;

        public CountCallback(TextView countText) {
            this.countText = countText;
        }

        @Override
        public void onResponse(Call<ResponseSAPTasklist> call, Response<ResponseSAPTasklist> response) {
            if (response.body() != null && response.body().isStatus()) {
                int count = response.body().getCount();
                countText.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                countText.setText("-");
            }
        }

        @Override
        public void onFailure(Call<ResponseSAPTasklist> call, Throwable t) {
            countText.setText("-");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
