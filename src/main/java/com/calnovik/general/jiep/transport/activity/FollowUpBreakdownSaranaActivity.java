/*
 * Shows a breakdown record passed as JSON under 'detailData' and forwards it to
 * DetailFollowUpSaranaActivity. onCreate parses the record into datum, fills four fields and wires
 * the follow button. That button re-serializes datum and starts the next screen with request code
 * 1. onActivityResult then finishes this screen when the next one returns RESULT_OK, so the user
 * lands on whatever came before it.
 */
package com.calnovik.general.jiep.transport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class FollowUpBreakdownSaranaActivity extends AppCompatActivity {

    public EditText edtNoLambung, edtNopol, edtJenisUnit, edtSupplier;
    public Button btnFollow;

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Only request code 1, used by the follow button, is handled. A cancel or any other result
        // keeps this screen open.
        if (requestCode == 1) {
            if (responseCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Rebuilt from the 'detailData' extra; both the field setup and the follow button read it.
     */
    public ClsResponseBreakdownSarana.Datum datum;
    public String detailData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_breakdown_sarana);

        // Parse errors are printed as a stack trace rather than rethrown.
        try{
            detailData = getIntent().getStringExtra("detailData");
            datum = new Gson().fromJson(detailData, ClsResponseBreakdownSarana.Datum.class);
        }catch(Exception e){
            e.printStackTrace();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Follow Up Breakdown Unit");

        edtNoLambung = findViewById(R.id.edt_no_lambung);
        edtNopol = findViewById(R.id.edt_nopol);
        edtJenisUnit = findViewById(R.id.edt_jenis_unit);
        edtSupplier = findViewById(R.id.edt_supplier);
        EditText edtKerusakan = findViewById(R.id.edt_kerusakan);
        btnFollow = findViewById(R.id.btn_follow);

        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Intent intent = new Intent(FollowUpBreakdownSaranaActivity.this, DetailFollowUpSaranaActivity.class);
                intent.putExtra("detailData", gson.toJson(datum));
                startActivityForResult(intent, 1);
            }
        });


        // Filled after the button is wired, with each value passed through
        // ApiContainer.nonNullOrEmpty first.
        edtNoLambung.setText(ApiContainer.nonNullOrEmpty(datum.getNomor_lambung()));
        edtNopol.setText(ApiContainer.nonNullOrEmpty(datum.getNopol()));
        edtJenisUnit.setText(ApiContainer.nonNullOrEmpty(datum.getJenis_unit()));
        edtSupplier.setText(ApiContainer.nonNullOrEmpty(datum.getSupplier()));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and the item still goes to super.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
