/*
 * Shows the start, end and duration of a finished preventive maintenance, taken from a
 * tbl_zaldara_preventive_trans passed as the "data_object" extra. The start is the outstanding
 * start when one is set, and otherwise the maintenance start; both lines add the zone. The
 * duration is the difference between the two parsed timestamps, split into days, hours, minutes
 * and seconds. When auto_finish is 1, ApiContainer.scheduleDelayed is called with this activity
 * and 5000 ms.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;

import app.util.ApiContainer;
import app.text.ViewUtils;

public class ZaldaraPreventiveFinish extends AppCompatActivity {

    public TextView startText;
    public TextView endText;
    public TextView durationText;

    public String breakdownId;
    public String startTime;
    public String finishTime;
    public String zoneLocation;

    public int autoFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_preventive_finish);

        // A missing extra is replaced by an empty record, so the getters below still have an
        // object to read, and nullToBlank turns their null values into blanks.
        tbl_zaldara_preventive_trans itemTank = (tbl_zaldara_preventive_trans) getIntent().getSerializableExtra("data_object");
        if (itemTank == null) {
            itemTank = new tbl_zaldara_preventive_trans();
        }
        breakdownId = ApiContainer.nullToBlank(itemTank.getBreakdown_id());
        zoneLocation = ApiContainer.nullToBlank(itemTank.getZone_location());
        // A non-empty outstanding start takes precedence over the maintenance start.
        if(!TextUtils.isEmpty(itemTank.getStart_outstanding())){
            startTime = ApiContainer.nullToBlank(itemTank.getStart_outstanding());
        }else{
            startTime = ApiContainer.nullToBlank(itemTank.getStart_maintenace());
        }
        finishTime = ApiContainer.nullToBlank(itemTank.getFinish_maintenace());

        autoFinish = getIntent().getIntExtra("auto_finish", 0);

        startText = findViewById(R.id.tv_start);
        endText = findViewById(R.id.tv_end);
        durationText = findViewById(R.id.tv_durasi);

        // The title is the breakdown id, which is blank when the record has none.
        String title = breakdownId;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }

        startText.setText(ViewUtils.newBuilder("Start Maintenance : ").append(ApiContainer.valueOrNotAvailable(startTime, "")).append(" ").append(ApiContainer.valueOrNotAvailable(zoneLocation, "")).toString());
        endText.setText(ViewUtils.newBuilder("End Maintenance : ").append(ApiContainer.valueOrNotAvailable(finishTime,"")).append(" ").append(ApiContainer.valueOrNotAvailable(zoneLocation, "")).toString());

        StringBuilder durasi = ViewUtils.newBuilder("Durasi : ");
        // valueOrNotAvailable is given the current timestamp as the fallback for a missing time.
        // Both strings are parsed with the pattern yyyy-MM-dd HH:mm:ss.
        java.util.Date d1 = ApiContainer.parseDate2(ApiContainer.valueOrNotAvailable(startTime, ApiContainer.currentTimestamp()), "yyyy-MM-dd HH:mm:ss");
        java.util.Date d2 = ApiContainer.parseDate2(ApiContainer.valueOrNotAvailable(finishTime, ApiContainer.currentTimestamp()), "yyyy-MM-dd HH:mm:ss");

        String value = "0 hari, 0 jam, 0 menit, 0 detik";
        // If either date is null, the exception leaves the "0 hari..." text in place.
        try {
            // For a difference of 93,784,000 ms: 93,784 s % 60 = 4 s, 1,563 min % 60 = 3 min, 26 h
            // % 24 = 2 h and 1 day, which gives "1 hari, 2 jam, 3 menit, 4 detik". If the end is
            // before the start, every part comes out negative.
            long diff = d2.getTime() - d1.getTime();
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            // 24 * 60 * 60 * 1000 = 86,400,000, which still fits in an int before it is used with
            // the long difference.
            long diffDays = diff / (24 * 60 * 60 * 1000);

            value = diffDays+" hari, "+diffHours+" jam, "+diffMinutes+" menit, "+diffSeconds+" detik";
        } catch (Exception e) {
            // keep the zero duration when a date could not be read
        }

        ViewUtils.appendToTextView(durasi, value, durationText);

        // Only the value 1 triggers the delayed call; 0, the default when the extra is missing,
        // and any other value do not.
        if(autoFinish == 1){
            // autoRedirect
            ApiContainer.scheduleDelayed(this, 5000);
    }
}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
