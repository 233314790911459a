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

import com.calnovik.general.adro.elvavik.model.ClsBreakdownSarana;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.elvavik.callback.SaranaListCallback;
import app.elvavik.callback.SaranaSaveCallback;
import app.util.ApiClient;

/**
 * A sarana broken down, reported by its user: the unit (door number, suggested by ServiceElvavik/GetNoLambung
 * through SaranaListCallback), where it stands and what broke, sent to InsertBreakdown (SaranaSaveCallback);
 * the outstanding breakdowns (ListBreakdown) then take it up with another unit. A kept report shows the
 * server's remarks, whose Ok gives a fresh form (RestartClickListener).
 */
public class BDSarana extends AppCompatActivity {
    public SharedPreferences prefs;
    public AutoCompleteTextView lambungInput;
    public ArrayAdapter<String> lambungAdapter;
    public List<String> items = new ArrayList<>();
    public EditText posisiInput, breakdownInput;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_sarana);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        ((TextView) findViewById(R.id.district)).setText(prefs.getString("district", ""));
        lambungInput = findViewById(R.id.at_lambung);
        posisiInput = findViewById(R.id.edt_posisi);
        breakdownInput = findViewById(R.id.edt_breakdown);
        submitButton = findViewById(R.id.btn_submit);
        lambungInput.setThreshold(2);
        lambungInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 2 && lambungInput.hasFocus()) {
                    ApiClient.createService().getNoLambung(prefs.getString("token", ""), s.toString())
                            .enqueue(new SaranaListCallback(BDSarana.this));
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
        String unit = lambungInput.getText().toString().trim();
        String posisi = posisiInput.getText().toString().trim();
        String breakdown = breakdownInput.getText().toString().trim();
        if (TextUtils.isEmpty(unit) || TextUtils.isEmpty(posisi) || TextUtils.isEmpty(breakdown)) {
            showDialogIfo("No lambung, posisi dan kerusakan harus diisi");
            return;
        }
        ClsBreakdownSarana report = new ClsBreakdownSarana();
        report.setNrp(prefs.getString("username", ""));
        report.setDistrict(prefs.getString("district", ""));
        report.setNo_lambung(unit);
        report.setPosisi(posisi);
        report.setBreakdown(breakdown);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ApiClient.createService().insertBreakdown(prefs.getString("token", ""), report)
                .enqueue(new SaranaSaveCallback(this, progressDialog));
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
