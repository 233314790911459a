package com.calnovik.optrack.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AbsAdapter;
import app.input.callback.OptrackLokasiAbsenCallback;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.optrack.api.ServiceOptrack;
import com.calnovik.optrack.model.ClsOptrackListAbs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The attendance entries of one day at one location (get_list_absen {tanggal, lokasi}), listed by
 * AbsAdapter and searched through its AbsFilter. The location spinner is filled by
 * OptrackLokasiAbsenCallback, with no prompt entry.
 */
public class OptrackListAbsen extends AppCompatActivity {

    public Spinner locationSpinner;
    public EditText dateInput, searchInput;
    public RelativeLayout dateLayout;
    public Button showButton;
    public RecyclerView recyclerView;
    public AbsAdapter adapter;
    public Calendar calendar;
    public SecurePreferences preferences;

    /**
     * Red dismiss-only dialog used for validation messages.
     */
    public void RedDialog(String comment) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(comment);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.optrack.R.layout.activity_optrack_list_absen);
        preferences = new SecurePreferences(this);
        getSupportActionBar().setTitle("List Absensi Operator");
        locationSpinner = findViewById(com.calnovik.onepama.optrack.R.id.spn_lokasi);
        dateInput = findViewById(com.calnovik.onepama.optrack.R.id.edt_tgl_mulai);
        dateLayout = findViewById(com.calnovik.onepama.optrack.R.id.pick_tgl_mulai);
        showButton = findViewById(com.calnovik.onepama.optrack.R.id.btn_create);
        searchInput = findViewById(com.calnovik.onepama.optrack.R.id.searchText);
        recyclerView = findViewById(com.calnovik.onepama.optrack.R.id.rv_absen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The day starts as today, in the yyyy-MM-dd form the date picker writes.
        calendar = Calendar.getInstance();
        dateInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
            }
        };
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(OptrackListAbsen.this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        ServiceOptrack.getClientOptrack().get_lokasi_absen(preferences.getString("token")).enqueue(new OptrackLokasiAbsenCallback(this));

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner has no prompt, so it has no selection only while no location came back.
                if (locationSpinner.getSelectedItem() == null) {
                    RedDialog("Please select Lokasi");
                } else {
                    getListAbsen(dateInput.getText().toString(), locationSpinner.getSelectedItem().toString());
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Requests the entries of the day at the location and lists them; the search text, if any, is
     * applied again to the new list.
     */
    public void getListAbsen(String tanggal, String lokasi) {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Getting Data Absensi..");
        loading.setCancelable(false);
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();
        ((ProgressBar) loading.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        HashMap<String, String> map = new HashMap<>();
        map.put("tanggal", tanggal);
        map.put("lokasi", lokasi);
        ServiceOptrack.getClientOptrack().get_list_absen(preferences.getString("token"), map).enqueue(new Callback<List<ClsOptrackListAbs>>() {
            @Override
            public void onResponse(Call<List<ClsOptrackListAbs>> call, Response<List<ClsOptrackListAbs>> response) {
                loading.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    adapter = new AbsAdapter(OptrackListAbsen.this, response.body());
                    recyclerView.setAdapter(adapter);
                    if (response.body().isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Tidak Ada data", Toast.LENGTH_SHORT).show();
                    } else if (searchInput.getText().length() > 0) {
                        adapter.getFilter().filter(searchInput.getText());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ClsOptrackListAbs>> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
