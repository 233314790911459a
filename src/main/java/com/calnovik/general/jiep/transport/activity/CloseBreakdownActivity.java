/*
 * Shows one breakdown record for follow-up. The record arrives as JSON in the "detailData" extra
 * and is parsed into datum. Its unit number, date and three breakdown durations (total, without
 * spare and with spare) then fill five text fields.
 */
package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class CloseBreakdownActivity extends AppCompatActivity {

    public EditText unitNumberEdit, dateEdit, totalEdit, withSpareEdit, withoutSpareEdit;

    public ClsResponseBreakdownSarana.Datum datum;

    public String detailData;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_close_breakdown);

        // On a parse failure the stack trace is printed and datum stays null. The field setup
        // below needs datum to be non-null.
        try{
            detailData = getIntent().getStringExtra("detailData");
            datum = new Gson().fromJson(detailData,ClsResponseBreakdownSarana.Datum.class);
        }catch ( Exception ex){
            ex.printStackTrace();
        }

        ActionBar actionBar = getSupportActionBar();

        if (actionBar!=null){
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Follow Up Breakdown Unit");
        }


        unitNumberEdit = findViewById(R.id.edt_no_lambung);
        dateEdit = findViewById(R.id.edt_tanggal_bd);
        totalEdit = findViewById(R.id.edt_total_bd);
        withSpareEdit = findViewById(R.id.edt_dengan_spare);
        withoutSpareEdit = findViewById(R.id.edt_tanpa_spare);

        // Each value is passed through ApiContainer.nonNullOrEmpty before it is shown. The
        // durations go in the order total, without spare, then with spare.
        unitNumberEdit.setText(ApiContainer.nonNullOrEmpty(datum.getNomor_lambung()));
        dateEdit.setText(ApiContainer.nonNullOrEmpty(datum.getTanggal()));
        totalEdit.setText(ApiContainer.nonNullOrEmpty(datum.getDurationBdAll()));
        withoutSpareEdit.setText(ApiContainer.nonNullOrEmpty(datum.getDurationBdNoSpare()));
        withSpareEdit.setText(ApiContainer.nonNullOrEmpty(datum.getDurationBdSpare()));
    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The Up arrow closes the screen, just as the back button does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
