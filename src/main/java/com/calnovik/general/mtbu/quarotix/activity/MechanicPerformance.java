package com.calnovik.general.mtbu.quarotix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

/**
 * QuarotixMenu's "Mechanic Performance" tile (in no file). Its content is the part's mechanic index dashboards that
 * no code starts by name: the lead time index (DashboardIndexLeadTime), the response time index
 * (DashboardIndexResponseTime), the redo index (DashboardRedo), the sensitivity index that joins these three per
 * mechanic (DashboardIndexSensitivity) and its section summary, "Sensitivity Index Mekanik"
 * (DashboardIndexSensitivitySummary); a tile opens each, as RosterMechanic's tiles open the roster screens.
 */
public class MechanicPerformance extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanic_performance);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Mechanic Performance");
        }
        opens(R.id.rlt_index_lead_time, DashboardIndexLeadTime.class);
        opens(R.id.rlt_index_response_time, DashboardIndexResponseTime.class);
        opens(R.id.rlt_index_redo, DashboardRedo.class);
        opens(R.id.rlt_index_sensitivity, DashboardIndexSensitivity.class);
        opens(R.id.rlt_index_sensitivity_summary, DashboardIndexSensitivitySummary.class);
    }

    private void opens(int tile, Class<? extends Activity> screen) {
        findViewById(tile).setOnClickListener(v -> startActivity(new Intent(MechanicPerformance.this, screen)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
