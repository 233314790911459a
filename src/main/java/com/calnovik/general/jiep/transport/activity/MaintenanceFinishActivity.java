/*
 * Shows the summary of a fully closed maintenance: start and end times, each followed by the zone
 * location, and the total duration. All values are read from the finish info JSON that
 * MaintenanceDetailActivity passes in the detailData extra.
 */
package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.model.ClsRetrunPriodic;
import com.calnovik.onepama.general.R;

public class MaintenanceFinishActivity extends AppCompatActivity {

    public TextView tvStart, tvEnd, tvDurasi;

    public ClsRetrunPriodic.Info zone_info;
    public String zoneLocation;
    public String detailData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_finish);

        tvStart    = findViewById(R.id.tv_start);
        tvEnd      = findViewById(R.id.tv_end);
        tvDurasi   = findViewById(R.id.tv_durasi);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Maintenance Finish");
        }

        detailData = getIntent().getStringExtra("detailData");
        // The detailData extra is required: Gson yields null for a missing string, and zone_info
        // is read on the next line.
        zone_info = new Gson().fromJson(detailData, ClsRetrunPriodic.Info.class);
        zoneLocation = zone_info.getZone_location();

        // Each text is the label, a line break, the time and the zone; a null field prints as
        // "null" through string concatenation.
        tvStart.setText("Start Maintenance \n"
                + zone_info.getFinal_start_maintenance()
                + " "
                + zoneLocation);

        tvEnd.setText("End Maintenance \n"
                + zone_info.getFinal_finish_mainteannce()
                + " "
                + zoneLocation);

        tvDurasi.setText("Total Duration\n"
                + zone_info.getDuration_result());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the detail screen already finished itself before
        // opening it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
