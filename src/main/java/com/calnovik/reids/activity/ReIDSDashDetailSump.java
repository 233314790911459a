/*
 * Displays the details of one sump from a ClsSumpDashReal object passed in the launching intent
 * under "dash_realtime", with no network request. onCreate binds every text view, fills them from
 * that object and colours the status label by its value. The home button deletes all
 * tbl_t_smart_answer rows before closing, as the pump detail screen does.
 */
package com.calnovik.reids.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;
import com.calnovik.reids.model.ClsSumpDashReal;

public class ReIDSDashDetailSump extends AppCompatActivity {

    public String header;

    /**
     * Must be present in the intent; every read below assumes it is non-null.
     */
    public ClsSumpDashReal sumpData;

    public TextView summaryText, sumpNameText, lastUpdateText, statusText, locationText, equipmentText,
            catchmentText, designPlanText, designActualText, capacityText, resilienceText, elevationText,
            volumeText, lineText, volumeInText, volumeOutText, sludgeVolumeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_dashboard_detail_sump);

        header = getIntent().getStringExtra("header");
        getIntent().getStringExtra("district");
        sumpData = getIntent().getParcelableExtra("dash_realtime");

        sumpNameText = findViewById(R.id.tvNamaSump);
        lastUpdateText = findViewById(R.id.tvLastUpdate);
        statusText = findViewById(R.id.tvStatus);
        locationText = findViewById(R.id.tvLokasi);
        equipmentText = findViewById(R.id.tvEquipment);
        catchmentText = findViewById(R.id.tvCatchment);
        designPlanText = findViewById(R.id.tvDesign);
        designActualText = findViewById(R.id.tvActual);
        capacityText = findViewById(R.id.tvKapasitas);
        resilienceText = findViewById(R.id.tvKetahanan);
        summaryText = findViewById(R.id.tvSummary);
        elevationText = findViewById(R.id.tvElevasi);
        volumeText = findViewById(R.id.tvVolume);
        lineText = findViewById(R.id.tvLine);
        volumeInText = findViewById(R.id.tvVolIn);
        volumeOutText = findViewById(R.id.tvVolOut);
        sludgeVolumeText = findViewById(R.id.tvVolLumpur);

        SecurePreferences preferences = new SecurePreferences(this);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }

        sumpNameText.setText(sumpData.getNama_sump());
        // Keeps the first 19 characters of the timestamp and turns the date-time separator "T"
        // into a space. A value shaped like yyyy-MM-ddTHH:mm:ss, followed by any fraction or zone,
        // shows as yyyy-MM-dd HH:mm:ss; a value shorter than 19 characters throws.
        lastUpdateText.setText(String.format("Last updated: %s", sumpData.getLast_update().substring(0, 19).replace("T", " ")));
        statusText.setText(sumpData.getStatus_aman());

        // Only the exact value "AMAN" gets the primary background with white text; any other
        // status, and a missing one, gets orange with black text.
        if(sumpData.getStatus_aman() != null)
        {
            if(sumpData.getStatus_aman().equals("AMAN"))
            {
                statusText.setBackgroundColor(getResources().getColor(com.calnovik.onepama.R.color.colorPrimary));
                statusText.setTextColor(Color.WHITE);
            }
            else
            {
                statusText.setBackgroundColor(getResources().getColor(com.calnovik.onepama.R.color.orange));
                statusText.setTextColor(Color.BLACK);
            }
        }
        else
        {
            statusText.setBackgroundColor(getResources().getColor(com.calnovik.onepama.R.color.orange));
            statusText.setTextColor(Color.BLACK);
        }

        locationText.setText(sumpData.getLokasi_pit());
        equipmentText.setText(sumpData.getEquipment_id());
        // Numeric values are shown in Java's default string form, with no units or rounding added.
        catchmentText.setText(String.valueOf(sumpData.getCatchment_area_sump()));
        designPlanText.setText(String.valueOf(sumpData.getDesign_plan()));
        designActualText.setText(String.valueOf(sumpData.getDesign_actual()));
        capacityText.setText(String.valueOf(sumpData.getSisa_kapasitas()));
        resilienceText.setText(String.valueOf(sumpData.getKetahanan_sump()));
        summaryText.setText(String.valueOf(sumpData.getRain_summary()));
        elevationText.setText(String.valueOf(sumpData.getElevasi_akhir()));
        volumeText.setText(String.valueOf(sumpData.getVolume_akhir()));
        sludgeVolumeText.setText(String.valueOf(sumpData.getVolume_lumpur()));
        lineText.setText(String.valueOf(sumpData.getJumlah_line()));
        volumeInText.setText(String.valueOf(sumpData.getVolume_in()));
        volumeOutText.setText(String.valueOf(sumpData.getVolume_akhir()));

        // The full model is written to the debug log each time the screen opens.
        Log.d("TAG", sumpData.toString());


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Clearing these rows before finishing matches the home handling of the pump detail
            // screen.
            SugarRecord.deleteAll(tbl_t_smart_answer.class);
            finish();
        }

        return super.onOptionsItemSelected(item);

    }
}
