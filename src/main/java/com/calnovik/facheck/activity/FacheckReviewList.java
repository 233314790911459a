/*
 * Shows the same review layout as FacheckReview but loads the record from the server instead of
 * the local database. It binds twelve of the fields, then posts {"id": pid} to
 * getListTransaksibyID with the stored "token" as the Authorization header. The response is
 * delivered to a ReviewListCallback built with this activity, which can reach the public fields.
 */
package com.calnovik.facheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calnovik.facheck.api.ServiceFacheck;
import com.calnovik.facheck.model.ClsFacheckList;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import h.app.facheck.callback.ReviewListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class FacheckReviewList extends AppCompatActivity {
    public Button btnBack;
    public EditText idKimperInput;
    public EditText nrpInput;
    public EditText equipInput;
    public EditText locationInput;
    public EditText sleep24hInput;
    public EditText wakeTimeInput;
    public EditText medicineInput;
    public EditText problemInput;
    public EditText workReadyInput;
    public EditText p2hDoneInput;
    public EditText fatigueAlarmInput;
    public EditText inputDateTimeInput;
    public SecurePreferences prefs;
    public String pid;
    public List<ClsFacheckList> transactions = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_review);
        Intent intent = getIntent();
        prefs = new SecurePreferences(this);
        pid = intent.getStringExtra("id");
        btnBack = findViewById(R.id.btn_back);
        idKimperInput = findViewById(R.id.edtrev_idkimper);
        nrpInput = findViewById(R.id.edtrev_nrp);
        pid = intent.getStringExtra("id");
        equipInput = findViewById(R.id.edtrev_Equip);
        locationInput = findViewById(R.id.edtrev_tempat);
        sleep24hInput = findViewById(R.id.edtrev_tidur24jam);
        wakeTimeInput = findViewById(R.id.edtrev_jambangun);
        medicineInput = findViewById(R.id.edtrev_minumobat);
        problemInput = findViewById(R.id.edtrev_adamasalah);
        workReadyInput = findViewById(R.id.edtrev_siapbekerja);
        p2hDoneInput = findViewById(R.id.edtrev_sudahp2h);
        fatigueAlarmInput = findViewById(R.id.edtrev_kondisifatiguealarm);
        inputDateTimeInput = findViewById(R.id.edtrev_tglinput);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacheckReviewList.this.finish();
            }
        });
        // The request body is a JSON object with the single key "id"; when the extra was missing,
        // its value is null.
        HashMap<String, String> h = new HashMap<>();
        h.put("id",pid);
        // getClientFacheck builds a new Retrofit client on every call, so each open of this screen
        // creates its own client.
        Call<List<ClsFacheckList>> getListTransaksibyId = ServiceFacheck.getClientFacheck().getListTransaksibyID(prefs.getString("token"),h);
        // enqueue runs asynchronously: onCreate returns and the screen appears before the callback
        // receives any data.
        getListTransaksibyId.enqueue(new ReviewListCallback(this));
    }

}
