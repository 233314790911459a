package com.calnovik.general.adro.elvavik.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.adro.elvavik.model.ClsNoDriver;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.elvavik.callback.NoDriverResultCallback;
import app.elvavik.callback.NoDriverRetryClickListener;
import app.elvavik.callback.NoDriverSpinnerCallback;
import app.util.ApiClient;

/**
 * A unit left without a driver, reported by its user: the unit (door number, suggested by
 * ServiceElvavik/GetNoLambung through NoDriverSpinnerCallback) and where it stands, sent to InsertNoDriver
 * (NoDriverResultCallback); the vendor then sends a driver from ListNoDriver. A kept report shows the
 * server's remarks, whose Ok gives a fresh form (NoDriverRetryClickListener).
 */
public class NoDriver extends AppCompatActivity {
    public SharedPreferences prefs;
    public AutoCompleteTextView pintuInput;
    public ArrayAdapter<String> pintuAdapter;
    public List<String> pintuList = new ArrayList<>();
    public EditText posisiInput;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_driver);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        ((TextView) findViewById(R.id.district)).setText(prefs.getString("district", ""));
        pintuInput = findViewById(R.id.at_lambung);
        posisiInput = findViewById(R.id.edt_posisi);
        submitButton = findViewById(R.id.btn_submit);
        pintuInput.setThreshold(2);
        pintuInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 2 && pintuInput.hasFocus()) {
                    ApiClient.createService().getNoLambung(prefs.getString("token", ""), s.toString())
                            .enqueue(new NoDriverSpinnerCallback(NoDriver.this));
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        String unit = pintuInput.getText().toString().trim();
        String posisi = posisiInput.getText().toString().trim();
        if (TextUtils.isEmpty(unit) || TextUtils.isEmpty(posisi)) {
            showDialogIfo("No lambung dan posisi harus diisi");
            return;
        }
        ClsNoDriver report = new ClsNoDriver();
        report.setNrp(prefs.getString("username", ""));
        report.setDistrict(prefs.getString("district", ""));
        report.setNo_lambung(unit);
        report.setPosisi(posisi);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ApiClient.createService().insertNoDriver(prefs.getString("token", ""), report)
                .enqueue(new NoDriverResultCallback(this, progressDialog));
    }

    /** The kept report's remarks; Ok gives a fresh form. */
    public void showRetryDialog(String remarks) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(remarks);
        dialog.setPositiveButton("Ok", new NoDriverRetryClickListener(this));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void ErrorDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
