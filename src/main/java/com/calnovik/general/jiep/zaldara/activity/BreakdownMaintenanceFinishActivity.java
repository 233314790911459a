/*
 * Shows the summary after a breakdown repair is finished. It reads repair, breakdown and trip
 * durations in minutes, start and finish times, the zone and the asset number from intent extras.
 * It shows the asset number as the title and a check icon tinted with the approved color, and the
 * OK button closes the screen.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

public class BreakdownMaintenanceFinishActivity extends AppCompatActivity {

    public TextView startRepairText;
    public TextView endRepairText;
    public TextView repairDurationText;
    public TextView breakdownDurationText;
    public TextView tripTimeText;
    public Button okButton;
    public ImageView checkIcon;

    /**
     * Durations are whole minutes and default to 0 when the sender omitted the extra.
     */
    public int repairDuration;
    public int breakdownDuration;
    public int tripTime;
    public String startMaintenance;
    public String finishMaintenance;
    public String zoneLocation;
    public String assetsNumber;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_maintenance_finish);

        // The extra keys must match the sender's keys exactly, spelling included, or the defaults
        // are used: 0 for the ints and null for the strings.
        repairDuration = getIntent().getIntExtra("duration_maintennace", 0);
        breakdownDuration = getIntent().getIntExtra("breakdown_duration", 0);
        startMaintenance = getIntent().getStringExtra("start_maintenace");
        finishMaintenance = getIntent().getStringExtra("finish_maintenace");
        zoneLocation = getIntent().getStringExtra("zone_location");
        assetsNumber = getIntent().getStringExtra("assets_number");
        tripTime = getIntent().getIntExtra("trip_time", 0);

        // The title is null when the sender did not pass assets_number.
        String title = assetsNumber;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }

        breakdownDurationText = findViewById(R.id.tv_durasi_breakdown);
        repairDurationText = findViewById(R.id.tv_durasi_repair);
        endRepairText = findViewById(R.id.tv_end_repair);
        startRepairText = findViewById(R.id.tv_start_repair);
        tripTimeText = findViewById(R.id.tv_waktu_trip);
        okButton = findViewById(R.id.btn_ok);
        checkIcon = findViewById(R.id.iv_check);

        // mutate gives this drawable its own state, so the color filter does not tint other uses
        // of the same drawable resource.
        Drawable finalColoredIcon = ContextCompat.getDrawable(this, R.drawable.temp_ic_check2).mutate();
        // SRC_IN keeps the icon's shape (its alpha) and fills it with the approved color.
        final PorterDuffColorFilter ICON_SRC_COLOR_FILTER = new PorterDuffColorFilter(getResources().getColor(R.color.approved), PorterDuff.Mode.SRC_IN);
        finalColoredIcon.setColorFilter(ICON_SRC_COLOR_FILTER);
        checkIcon.setImageDrawable(finalColoredIcon);

        // A value of 45 is shown as "45 Menit".
        breakdownDurationText.setText(String.valueOf(breakdownDuration) + " Menit");
        repairDurationText.setText(String.valueOf(repairDuration) + " Menit");
        tripTimeText.setText(String.valueOf(tripTime) + " Menit");
        // StringBuilder.append writes "null" for a missing start time, so the line begins with
        // "null " in that case.
        ViewUtils.appendToTextView(new StringBuilder().append(startMaintenance).append(" "), zoneLocation, startRepairText);
        ViewUtils.appendToTextView(new StringBuilder().append(finishMaintenance).append(" "), zoneLocation, endRepairText);

        // OK only closes this screen.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
