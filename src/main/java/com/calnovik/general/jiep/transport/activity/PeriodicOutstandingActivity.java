/*
 * Lets the user pick one outstanding item from a JSON list passed in the "dataOustanding" intent
 * extra, enter a reason, and return the pick to the caller as an activity result. The spinner is
 * filled from the parsed list in the same order, so its selected position indexes straight into
 * outstandingItems.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import app.auth.account.SnackbarHelper;
import app.transport.callback.PeriodicOutstandingNoOpListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.model.ClsPriodicDataPJo;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PeriodicOutstandingActivity extends AppCompatActivity {

    public CustomSpinner outstandingSpinner;
    public EditText reasonEdit;
    public Button submitButton;
    public List<ClsPriodicDataPJo.OutstadingData> outstandingItems=new ArrayList<>();
    public String outstandingJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periodic_outstanding);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Keterangan Outstanding");
        }

        outstandingSpinner = findViewById(R.id.sp_jenis_pelaksana);
        reasonEdit = findViewById(R.id.edt_tidak_sesuai);
        submitButton = findViewById(R.id.btn_submit);

        outstandingJson = getIntent().getStringExtra("dataOustanding");

        Gson g = new GsonBuilder().create();
        Type listType = new TypeToken<List<ClsPriodicDataPJo.OutstadingData>>() {
        }.getType();

        // Gson turns the JSON array into a typed list, using the TypeToken so the element type
        // survives erasure.
        outstandingItems = g.fromJson(outstandingJson, listType);
        List<String> spinnerArray = new ArrayList<>();

        // Each spinner label is the item's outstanding text, in list order, which keeps spinner
        // positions and list indexes in step.
        for (ClsPriodicDataPJo.OutstadingData outstanding : outstandingItems){
            spinnerArray.add(outstanding.getOutstanding());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.temp_item_spinner3, spinnerArray);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        outstandingSpinner.setAdapter(adapter);
        outstandingSpinner.setOnClickListener(new PeriodicOutstandingNoOpListener(this));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason is required. An empty reason shows a snackbar and leaves the screen
                // open with no result set.
                if (!reasonEdit.getText().toString().isEmpty()) {
                    Intent sendFeedback = new Intent();
                    // The caller receives out_id, out_desc and out_reason together with RESULT_OK,
                    // and the first two are taken from the item at the spinner's selected
                    // position.
                    sendFeedback.putExtra("out_id", outstandingItems.get(outstandingSpinner.getSelectedItemPosition()).getOuts_id());
                    sendFeedback.putExtra("out_desc", outstandingItems.get(outstandingSpinner.getSelectedItemPosition()).getOutstanding());
                    sendFeedback.putExtra("out_reason", reasonEdit.getText().toString());
                    setResult(RESULT_OK, sendFeedback);
                    finish();
                } else {
                    new SnackbarHelper(PeriodicOutstandingActivity.this, "Please fill all the fields!", "merah");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen without setting a result.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
