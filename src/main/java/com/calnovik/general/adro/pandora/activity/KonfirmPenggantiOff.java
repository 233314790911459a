package com.calnovik.general.adro.pandora.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pandora.adapter.PenggantiOffAdapter;
import app.pandora.medicine.CloseOffClickListener;
import app.util.ApiClient;

import com.calnovik.general.adro.pandora.model.ClsKonfirmPenggantiOff;
import com.calnovik.general.adro.pandora.model.ClsPenggantiOff;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The replacement days off, written from PenggantiOffAdapter, PenggantiOffClickListener and CloseOffClickListener.
 * Opened from the menu it lists the caller's replacement offs of the thirty days either side of today that wait
 * for his answer (GetPenggantiOff, PenggantiOffAdapter); a row opens this screen again with the day's "tanggal",
 * "kode" and "keterangan", where the caller answers whether he takes the day (KonfirmPenggantiOff) or closes it
 * (CloseOffClickListener).
 */
public class KonfirmPenggantiOff extends AppCompatActivity {

    public SharedPreferences prefs;
    public RelativeLayout loadingLayout, errorLayout;
    public LinearLayout listLayout, noDataLayout, formLayout;
    public RecyclerView itemList;
    public TextView dateView, codeView, descView;
    public RadioGroup answerGroup;
    public Button submitButton, cancelButton, retryButton;
    public String tanggal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konfirm_pengganti_off);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        listLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        formLayout = findViewById(R.id.lnr_form);
        itemList = findViewById(R.id.rvItem);
        dateView = findViewById(R.id.tanggal);
        codeView = findViewById(R.id.kode);
        descView = findViewById(R.id.keterangan);
        answerGroup = findViewById(R.id.rg_konfirmasi);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        retryButton = findViewById(R.id.btn_try_again);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        retryButton.setOnClickListener(v -> loadOffs());

        tanggal = getIntent().getStringExtra("tanggal");
        if (tanggal != null) {
            listLayout.setVisibility(View.GONE);
            formLayout.setVisibility(View.VISIBLE);
            dateView.setText(tanggal);
            codeView.setText(getIntent().getStringExtra("kode"));
            descView.setText(getIntent().getStringExtra("keterangan"));
            cancelButton.setOnClickListener(new CloseOffClickListener(this));
            submitButton.setOnClickListener(v -> confirm());
        }
    }

    /** The list again on each return, so that an answered day leaves it. */
    @Override
    public void onResume() {
        super.onResume();
        if (tanggal == null) loadOffs();
    }

    public void loadOffs() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -30);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DATE, 30);
        ApiClient.createService().getPenggantiOff(prefs.getString("token", ""), day.format(from.getTime()), day.format(to.getTime()))
                .enqueue(new Callback<List<ClsPenggantiOff>>() {
                    @Override
                    public void onResponse(Call<List<ClsPenggantiOff>> call, Response<List<ClsPenggantiOff>> response) {
                        loadingLayout.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {
                            listLayout.setVisibility(View.VISIBLE);
                            itemList.setAdapter(new PenggantiOffAdapter(KonfirmPenggantiOff.this, response.body()));
                            noDataLayout.setVisibility(response.body().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsPenggantiOff>> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** The caller's answer for the day; none chosen is asked for. */
    public void confirm() {
        int checked = answerGroup.getCheckedRadioButtonId();
        if (checked == -1) {
            showInfo(false, "Pilih Bersedia atau Tidak Bersedia");
            return;
        }
        ClsKonfirmPenggantiOff answer = new ClsKonfirmPenggantiOff();
        answer.setPid(prefs.getString("pid_user", ""));
        answer.setNrp(prefs.getString("username", ""));
        answer.setDistrict(prefs.getString("district", ""));
        answer.setTanggal(tanggal);
        answer.setKonfirmasi(((RadioButton) findViewById(checked)).getText().toString());
        answer.setInserted_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        ApiClient.createService().konfirmPenggantiOff(prefs.getString("token", ""), answer).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progressDialog.dismiss();
                ReturnValue result = response.body();
                if (!response.isSuccessful() || result == null) {
                    showRetry();
                } else {
                    showInfo(result.isStatus(), result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showRetry();
            }
        });
    }

    /** The remarks; a kept answer's Ok closes the form. */
    public void showInfo(boolean kept, String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(kept ? R.color.approved : R.color.rejected);
        dialog.setIcon(kept ? R.drawable.temp_ic_sentiment_white : R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", kept ? new CloseOffClickListener(this) : null);
        dialog.show();
    }

    public void showRetry() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", v -> confirm());
        dialog.setNegativeButton("Cancel", null);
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
