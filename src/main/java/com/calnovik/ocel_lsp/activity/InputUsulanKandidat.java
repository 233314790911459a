package com.calnovik.ocel_lsp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGetDataFormRegister;
import com.calnovik.ocel_lsp.model.ClsGetDataFormRegisterSkema;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.InputKandidatAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The manual candidate proposal: employees searched by name or NRP (get_data_form_register, which also brings the
 * schemes); a row (KandidatSubmitDialogListener) opens the proposal dialog, whose scheme row opens the scheme picker
 * SkemaWelnezaActivity (SkemaLaunchClickListener, its result here) and whose Submit (ManualCandidatePostClickListener)
 * proposes the employee for the chosen scheme (manual_post_candidate, UsulanKandidatSubmitCallback). In no file
 * (find-home: nothing); written from those callers, which reach it through its {@link #instance}.
 */
public class InputUsulanKandidat extends AppCompatActivity {

    /** The showing screen, for the row listeners, which get no context of it. */
    public static InputUsulanKandidat instance;
    /** The request code of the scheme picker. */
    public static final int sessionSource = 7;

    public SecurePreferences securePreferences;
    public String token;
    public EditText searchInput;
    public Button searchButton;
    public RelativeLayout progressLayout, noDataLayout;
    public RecyclerView kandidatList;
    public InputKandidatAdapter adapter;
    /** The proposal dialog of the tapped employee (KandidatSubmitDialogListener), and its scheme text. */
    public Dialog submitDialog;
    public TextView skemaWelnezaText;
    /** The scheme chosen in the picker, sent with the proposal. */
    public String kodeSkema;
    public List<ClsGetDataFormRegisterSkema> skemaList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_usulan_kandidat);
        instance = this;
        securePreferences = new SecurePreferences(this);
        token = securePreferences.getString("token");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        searchInput = findViewById(R.id.edt_search);
        searchButton = findViewById(R.id.btn_search);
        progressLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        kandidatList = findViewById(R.id.rv_kandidat);
        kandidatList.setLayoutManager(new LinearLayoutManager(this));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCandidates(searchInput.getText().toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The employees whose name or NRP holds the search, and the schemes they may be proposed for. */
    public void loadCandidates(String search) {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        kandidatList.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().get_data_form_register(token, search).enqueue(new Callback<ClsGetDataFormRegister>() {
            @Override
            public void onResponse(Call<ClsGetDataFormRegister> call, Response<ClsGetDataFormRegister> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    skemaList = response.body().getSkema();
                    adapter = new InputKandidatAdapter(InputUsulanKandidat.this, response.body().getEmployee());
                    kandidatList.setAdapter(adapter);
                    boolean any = adapter.getItemCount() > 0;
                    kandidatList.setVisibility(any ? View.VISIBLE : View.GONE);
                    noDataLayout.setVisibility(any ? View.GONE : View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(InputUsulanKandidat.this, response.body() != null ? response.body().getRemarks() : "Gagal get Data Karyawan", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGetDataFormRegister> call, Throwable t) {
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(InputUsulanKandidat.this, "Gagal get Data Karyawan", "merah");
            }
        });
    }

    /** The scheme picked in SkemaWelnezaActivity (its extras kodeSkema, judulSkema) goes into the dialog. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == sessionSource && resultCode == RESULT_OK && data != null) {
            kodeSkema = data.getStringExtra("kodeSkema");
            if (skemaWelnezaText != null) skemaWelnezaText.setText(data.getStringExtra("judulSkema"));
        }
    }
}
