package com.calnovik.onepama.indo.caroline.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.caroline.api.ServiceCaroline;
import com.calnovik.onepama.indo.caroline.model.ClsListKantin;
import com.calnovik.onepama.indo.caroline.model.ClsPengantaran;
import com.google.android.play.core.splitcompat.SplitCompat;

import app.caroline.callback.PengantaranSaveCallback;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's meal delivery form (CarolineMenu's Pengantaran button, with the user's "jabatan"): the supplier (from
 * GetSupplier), shift, meal (jenis), location and remarks, with the phone's last known position, sent to
 * CreatePengantaran; PengantaranSaveCallback hides progressLayout and shows masterLayout again with the result.
 */
public class CarolinePengantaranActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public LinearLayout masterLayout;
    public LinearLayout progressLayout;
    public Spinner supplierSpinner;
    public Spinner shiftSpinner;
    public Spinner jenisSpinner;
    public EditText locationEditText;
    public EditText remarksEditText;
    public Button saveButton;
    public String jabatan;
    public List<String> suppliers = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caroline_pengantaran);
        preferences = new SecurePreferences(this);
        jabatan = getIntent().getStringExtra("jabatan");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Pengantaran");
            actionBar.setSubtitle(jabatan);
        }
        masterLayout = findViewById(R.id.lnr_master);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        supplierSpinner = findViewById(R.id.spn_supplier);
        shiftSpinner = findViewById(R.id.spn_shift);
        jenisSpinner = findViewById(R.id.spn_jenis);
        locationEditText = findViewById(R.id.edt_location);
        remarksEditText = findViewById(R.id.edt_remarks);
        saveButton = findViewById(R.id.btn_save);
        shiftSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"SHIFT 1", "SHIFT 2"}));
        jenisSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"BREAKFAST", "LUNCH", "DINNER"}));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceCaroline.getClientCaroline().GetSupplier(preferences.getString("token")).enqueue(new Callback<List<ClsListKantin>>() {
            @Override
            public void onResponse(Call<List<ClsListKantin>> call, Response<List<ClsListKantin>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(CarolinePengantaranActivity.this, "Gagal memuat supplier", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                for (ClsListKantin kantin : response.body()) suppliers.add(kantin.getNama_supplier());
                supplierSpinner.setAdapter(new ArrayAdapter<>(CarolinePengantaranActivity.this, android.R.layout.simple_spinner_dropdown_item, suppliers));
                progressLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ClsListKantin>> call, Throwable t) {
                Toast.makeText(CarolinePengantaranActivity.this, "Gagal memuat supplier", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /** Sends the delivery with a new pid; the position is the phone's last known one, empty when it has none. */
    public void save() {
        ClsPengantaran pengantaran = new ClsPengantaran();
        pengantaran.setPid(UUID.randomUUID().toString());
        pengantaran.setSupplier(supplierSpinner.getSelectedItem() == null ? "" : supplierSpinner.getSelectedItem().toString());
        pengantaran.setShift(shiftSpinner.getSelectedItem().toString());
        pengantaran.setJenis(jenisSpinner.getSelectedItem().toString());
        pengantaran.setLocation(locationEditText.getText().toString());
        pengantaran.setRemarks(remarksEditText.getText().toString());
        Location location = lastLocation();
        pengantaran.setLatitude(location == null ? "" : String.valueOf(location.getLatitude()));
        pengantaran.setLongitude(location == null ? "" : String.valueOf(location.getLongitude()));
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceCaroline.getClientCaroline().CreatePengantaran(preferences.getString("token"), pengantaran)
                .enqueue(new PengantaranSaveCallback(this));
    }

    private Location lastLocation() {
        try {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
