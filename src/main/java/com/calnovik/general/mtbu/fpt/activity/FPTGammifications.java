package com.calnovik.general.mtbu.fpt.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFPTGammificationOperator;
import com.calnovik.onepama.general.R;

import app.fleet.GammificationCallback;
import app.ui.list.OperatorAdapter;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Klasemen Harian Operator", the operators' daily standings (FTWMenuActivity's tile of that name starts it by name),
 * written from its callback GammificationCallback: the day's materials (FPT/GetMaterialGamiOperator) in
 * materialSpinner, then the day's rows of the material picked (FPT/GetDataGamiOperator) in recyclerView through
 * OperatorAdapter, the rows' adapter of the FPT printout; the date field picks another day.
 */
public class FPTGammifications extends AppCompatActivity {
    public SharedPreferences prefs;
    public OperatorAdapter resultAdapter;
    public RecyclerView recyclerView;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public LinearLayout contentLayout;
    public TextView dateText;
    public Spinner materialSpinner;
    public List<String> materials = new ArrayList<>();
    /** The day shown, "yyyy-MM-dd". */
    public String tanggal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpt_gammifications);
        setTitle("Klasemen Harian Operator");
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        recyclerView = findViewById(R.id.rv_gammification);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        contentLayout = findViewById(R.id.kontenLayout);
        dateText = findViewById(R.id.txttanggal);
        materialSpinner = findViewById(R.id.spn_material);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tanggal = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        dateText.setText(tanggal);
        dateText.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                tanggal = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.getTime());
                dateText.setText(tanggal);
                loadMaterials();
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        materialSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadRanking();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        loadMaterials();
    }

    /** The day's materials into the spinner, whose pick reads the standings; a day without any shows the no-data panel. */
    public void loadMaterials() {
        showLoading();
        ApiContainer.createAuthService().getOperatorGamificationMaterial(prefs.getString("token", ""), tanggal)
                .enqueue(new Callback<List<ClsFPTGammificationOperator>>() {
                    @Override
                    public void onResponse(Call<List<ClsFPTGammificationOperator>> call, Response<List<ClsFPTGammificationOperator>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            onFailure(call, null);
                            return;
                        }
                        materials = new ArrayList<>();
                        for (ClsFPTGammificationOperator row : response.body()) {
                            if (!materials.contains(row.getMaterial())) materials.add(row.getMaterial());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(FPTGammifications.this, R.layout.temp_item_spinner3, materials);
                        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        materialSpinner.setAdapter(adapter);
                        if (materials.isEmpty()) {
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            loadRanking();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsFPTGammificationOperator>> call, Throwable t) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }

    /** The standings of the day and the material picked, through GammificationCallback. */
    public void loadRanking() {
        if (materialSpinner.getSelectedItem() == null) return;
        showLoading();
        ApiContainer.createAuthService().getDataGamiOperator(prefs.getString("token", ""), tanggal, materialSpinner.getSelectedItem().toString())
                .enqueue(new GammificationCallback(this));
    }

    private void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }
}
