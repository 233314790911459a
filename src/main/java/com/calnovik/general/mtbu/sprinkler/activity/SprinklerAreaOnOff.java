package com.calnovik.general.mtbu.sprinkler.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.peltenex.list.HistoryAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import sprinkler.area.callbacks.ActionResultCallback;
import sprinkler.area.callbacks.ActionResultHandler;
import sprinkler.area.callbacks.PitListCallback;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The siren switch of one sprinkler area, opened from a row of SprinklesAreaListSirine (ItemClickListener: "pid",
 * the pit, "area", "remark", "status" "off" while the siren is off): ON posts InsertSpinklerSirineAzure
 * (ActionResultCallback), OFF UpdateSprinklerSirineAzure (ActionResultHandler), each after a confirmation; the
 * area's switches (ReadListSprinklerHistoryAzure) are listed below, the pits (PitListCallback) fill the pit spinner.
 */
public class SprinklerAreaOnOff extends AppCompatActivity {

    public Button onButton, offButton;
    public TextView statusText, infoText;
    public ImageView sirenOnIcon, sirenOffIcon;
    public HistoryAdapter historyAdapter;
    public RecyclerView historyList;
    public String remarkText, pitName, areaName, areaPid;
    public boolean sirenOn;
    public SharedPreferences prefs;
    public ArrayAdapter<String> spinnerAdapter;
    public Spinner pitSpinner;
    public EditText deskEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peltenex_area_onoff);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Sprinkler Switch On Off");
        }
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        areaPid = getIntent().getStringExtra("pid");
        // ItemClickListener hands the pit on under the key it names (empty in the code)
        pitName = getIntent().getStringExtra("");
        areaName = getIntent().getStringExtra("area");
        remarkText = getIntent().getStringExtra("remark");
        sirenOn = !"off".equals(getIntent().getStringExtra("status"));

        pitSpinner = findViewById(R.id.spn_pit);
        deskEdit = findViewById(R.id.edt_desk);
        statusText = findViewById(R.id.statussaatini);
        infoText = findViewById(R.id.informasi);
        sirenOnIcon = findViewById(R.id.sirineon);
        sirenOffIcon = findViewById(R.id.sirineoff);
        onButton = findViewById(R.id.btn_on);
        offButton = findViewById(R.id.btn_off);
        infoText.setText(pitName + " | " + areaName + " | " + remarkText);

        historyList = findViewById(R.id.rv_pkh);
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyList.setNestedScrollingEnabled(false);

        ApiContainer.createAuthService().getSprinklerPits(prefs.getString("token", "")).enqueue(new PitListCallback(this));

        showStatus();
        onButton.setOnClickListener(v -> showConfirmDialog("Apakah anda yakin ingin meng ON kan?", true));
        offButton.setOnClickListener(v -> showConfirmDialog("Apakah anda yakin ingin meng OFF kan?", false));
        loadHistory();
    }

    /** The siren's state: its icon, the label and the one button that switches it the other way. */
    public void showStatus() {
        sirenOnIcon.setVisibility(sirenOn ? View.VISIBLE : View.GONE);
        sirenOffIcon.setVisibility(sirenOn ? View.GONE : View.VISIBLE);
        statusText.setText(sirenOn ? "ON" : "OFF");
        statusText.setTextColor(sirenOn ? Color.RED : Color.BLACK);
        onButton.setVisibility(sirenOn ? View.GONE : View.VISIBLE);
        offButton.setVisibility(sirenOn ? View.VISIBLE : View.GONE);
    }

    public void showConfirmDialog(String message, final boolean on) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", v -> switchSiren(on));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /** Posts the switch: a new switch pid, the area's pid in "area". */
    public void switchSiren(boolean on) {
        ClsAreaHighrisk model = new ClsAreaHighrisk();
        model.setPid(UUID.randomUUID().toString());
        model.setArea(areaPid);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        String token = prefs.getString("token", "");
        if (on) {
            ApiContainer.createAuthService().insertSprinklerSirine(token, model).enqueue(new ActionResultCallback(this, progressDialog));
        } else {
            ApiContainer.createAuthService().updateSprinklerSirine(token, model).enqueue(new ActionResultHandler(this, progressDialog));
        }
    }

    /** The area's switches, newest first. */
    public void loadHistory() {
        historyList.setVisibility(View.GONE);
        ApiContainer.createAuthService().getSprinklerHistory(prefs.getString("token", ""), areaPid).enqueue(new Callback<List<ClsAreaHighrisk>>() {
            @Override
            public void onResponse(Call<List<ClsAreaHighrisk>> call, Response<List<ClsAreaHighrisk>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    historyAdapter = new HistoryAdapter(SprinklerAreaOnOff.this, response.body());
                    historyList.setAdapter(historyAdapter);
                    historyList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAreaHighrisk>> call, Throwable t) {
            }
        });
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /** The switch went through: Ok shows the new state and reads the history again. */
    public void SuccesDialog(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", v -> {
            sirenOn = !sirenOn;
            showStatus();
            loadHistory();
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
