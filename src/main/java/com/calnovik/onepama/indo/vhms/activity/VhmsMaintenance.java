package com.calnovik.onepama.indo.vhms.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsListUpload;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsMaintenance;

import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.torvalix.callback.CategoryCallback;
import app.torvalix.callback.SaveCallback;
import app.torvalix.callback.UnitListCallback;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The VHMS maintenance form (written from its callers: MaintenanceClickListener opens it with a record's fields and
 * "update" UPDATE; CategoryCallback, UnitListCallback and SaveCallback fill and clear its fields). It is laid out as
 * the CAS maintenance form: unit (picked from the district's units), date, start and end time, location, category,
 * status, problem, identification, corrective action and PIC; saving sends the record to the RGD service, under its
 * own pid when it is revised.
 */
public class VhmsMaintenance extends AppCompatActivity implements View.OnClickListener {

    public String pid, updateMode, category;
    public EditText unitInput, egiInput, tanggalInput, jamAwalInput, jamAkhirInput, lokasiInput, problemInput,
            identifikasiInput, actionInput, picInput;
    public Spinner categorySpinner, statusSpinner;
    public List<String> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public List<ClsVhmsListUpload> pendingItems = new ArrayList<>();
    public LinearLayout progressLayout;
    public MessageDialogHelper loadingDialog;
    public SecurePreferences preferences;
    public Calendar dateCalendar = Calendar.getInstance(), startCalendar = Calendar.getInstance(),
            endCalendar = Calendar.getInstance();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhms_maintenance);
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input Maintenance");
        }

        categorySpinner = findViewById(R.id.spn_jeniskerusakan);
        statusSpinner = findViewById(R.id.spn_Status);
        unitInput = findViewById(R.id.edt_unit);
        egiInput = findViewById(R.id.edt_egi);
        tanggalInput = findViewById(R.id.edt_tanggal);
        jamAwalInput = findViewById(R.id.edt_awal);
        jamAkhirInput = findViewById(R.id.edt_akhir);
        lokasiInput = findViewById(R.id.edt_Lokasi);
        problemInput = findViewById(R.id.edt_Problem);
        identifikasiInput = findViewById(R.id.edt_Identifikasi);
        actionInput = findViewById(R.id.edt_Action);
        picInput = findViewById(R.id.edt_pic);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        loadingDialog = new MessageDialogHelper(this);

        updateMode = getIntent().getStringExtra("update");
        pid = getIntent().getStringExtra("pid");
        category = getIntent().getStringExtra("category");

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, R.layout.item_spinner3,
                Arrays.asList("Open", "Pending", "Continue", "Closed"));
        statusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        if ("UPDATE".equals(updateMode)) {
            unitInput.setText(getIntent().getStringExtra("equip_no"));
            tanggalInput.setText(getIntent().getStringExtra("tanggal"));
            jamAwalInput.setText(getIntent().getStringExtra("jam_awal"));
            jamAkhirInput.setText(getIntent().getStringExtra("jam_akhir"));
            lokasiInput.setText(getIntent().getStringExtra("lokasi"));
            problemInput.setText(getIntent().getStringExtra("problem"));
            identifikasiInput.setText(getIntent().getStringExtra("identification"));
            actionInput.setText(getIntent().getStringExtra("corrective_action"));
            picInput.setText(getIntent().getStringExtra("pic"));
            statusSpinner.setSelection(statusAdapter.getPosition(getIntent().getStringExtra("status_pica")));
        }

        progressLayout.setVisibility(View.VISIBLE);
        DateFormatter.getRgdApi().getCategory(preferences.getString("token")).enqueue(new CategoryCallback(this));

        findViewById(R.id.rlt_tgl).setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme, (picker, year, month, day) -> {
            dateCalendar.set(year, month, day);
            tanggalInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateCalendar.getTime()));
        }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH)).show());
        findViewById(R.id.pickWktAwal).setOnClickListener(v -> pickTime(startCalendar, jamAwalInput));
        findViewById(R.id.pickWktAkhir).setOnClickListener(v -> pickTime(endCalendar, jamAkhirInput));
        findViewById(R.id.pickUnit).setOnClickListener(v -> {
            loadingDialog.show("Mohon Tunggu", "Mengambil data Unit...");
            DateFormatter.getRgdApi().getUnits(preferences.getString("token")).enqueue(new UnitListCallback(this));
        });
        ((Button) findViewById(R.id.btn_save)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_cancel)).setOnClickListener(this);
    }

    private void pickTime(Calendar calendar, EditText input) {
        new TimePickerDialog(this, R.style.DatePickerTheme, (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            input.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            finish();
            return;
        }
        EditText[] required = {unitInput, tanggalInput, problemInput, identifikasiInput, actionInput, picInput,
                lokasiInput, jamAwalInput, jamAkhirInput};
        String[] names = {"Unit", "Tanggal", "Problem", "Identifikasi", "Action", "pic", "lokasi", "jam awal", "jam akhir"};
        for (int i = 0; i < required.length; i++) {
            if (TextUtils.isEmpty(required[i].getText().toString().trim())) {
                required[i].requestFocus();
                Toast.makeText(this, "Please input " + names[i], Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (categorySpinner.getSelectedItem() == null) {
            Toast.makeText(this, "Please input Category", Toast.LENGTH_LONG).show();
            return;
        }
        ApiContainer.showConfirmDialog(this, "Confirm", "Are you sure the data is correct?", "Yes", "No", dialog -> {
            dialog.dismissWithAnimation();
            progressLayout.setVisibility(View.VISIBLE);
            ClsVhmsMaintenance data = new ClsVhmsMaintenance();
            data.setPid("UPDATE".equals(updateMode) ? pid : UUID.randomUUID().toString());
            data.setEquip_no(unitInput.getText().toString().trim());
            data.setTanggal(tanggalInput.getText().toString());
            data.setJam_awal(jamAwalInput.getText().toString());
            data.setJam_akhir(jamAkhirInput.getText().toString());
            data.setLokasi(lokasiInput.getText().toString());
            data.setCategory(categorySpinner.getSelectedItem().toString());
            data.setStatus_pica(statusSpinner.getSelectedItem().toString());
            data.setProblem(problemInput.getText().toString());
            data.setIdentification(identifikasiInput.getText().toString());
            data.setCorrective_action(actionInput.getText().toString());
            data.setPic(picInput.getText().toString());
            DateFormatter.getRgdApi().createMaintenance(preferences.getString("token"), data).enqueue(new SaveCallback(this));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
