package com.calnovik.general.mtbu.phd.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.Arrays;
import java.util.List;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A driver's daily roster plan, opened from a row of the P2H roster (P2HRosterClickListener) with the row's
 * "tanggal", "shift", "dept" (the company), "nrp", "nama" and "harike" (the day of the roster): it shows the
 * driver and the plan of that date (day and shift), and sends the day and shift chosen for that date with
 * ApiService's updatePlanRosterDriver (ServiceImPocket/UpdatePlanRosterDriver: tanggal, nrp, harike, shift),
 * behind a confirmation, as its sister FTWSubcontUpdatePlanDaily sends a company's plan.
 */
public class P2HDriverUpdatePlanDaily extends AppCompatActivity {
    public SharedPreferences pref;
    public String tanggal, shift, dept, nrp, nama, harike;
    public TextView nameText, nrpText, companyText, dateText, planBeforeText;
    public EditText dayEdit;
    public Spinner shiftSpinner;
    public Button updateButton;
    public final List<String> shifts = Arrays.asList("1", "2");
    /** The sister's message for a failed call. */
    public static final String FAILED = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2h_driver_update_plan_daily);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        new SessionChecker(this).checkSessionExpired();
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        dept = getIntent().getStringExtra("dept");
        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        harike = getIntent().getStringExtra("harike");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Update Plan Driver");
        }

        nameText = findViewById(R.id.tv_nama);
        nrpText = findViewById(R.id.tv_nrp);
        companyText = findViewById(R.id.tv_company);
        dateText = findViewById(R.id.txt_tanggal);
        planBeforeText = findViewById(R.id.tv_plan_before);
        dayEdit = findViewById(R.id.edt_harike);
        shiftSpinner = findViewById(R.id.spn_shift);
        updateButton = findViewById(R.id.btn_update);

        nameText.setText(nama);
        nrpText.setText(nrp);
        companyText.setText(dept);
        dateText.setText(tanggal);
        planBeforeText.setText("Hari ke " + harike + " / Shift " + shift);
        ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, shifts);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);
        // The row's shift is the one chosen until the user picks another.
        if (shifts.contains(shift)) shiftSpinner.setSelection(shifts.indexOf(shift));

        updateButton.setOnClickListener(v -> showConfirmDialog("Are you sure want to update this plan ?"));
    }

    public void showConfirmDialog(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Yes", v -> {
            // The day of the roster is required, as the sister's plan fields are.
            if (ViewUtils.textEquals(dayEdit, "")) {
                ApiContainer.showAlertPlain(this, "Warning", "Pastikan kolom hari ke tidak kosong", com.calnovik.onepama.R.drawable.ic_info);
            } else {
                submit();
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /** Sends the date's plan: the driver, the day of the roster typed and the shift chosen. */
    public void submit() {
        ApiContainer.createAuthService().updatePlanRosterDriver(pref.getString("token", ""), tanggal, nrp,
                dayEdit.getText().toString(), shiftSpinner.getSelectedItem().toString()).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue result = response.body();
                if (result == null) {
                    showResult(false, FAILED);
                } else {
                    showResult(result.isStatus(), result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                showResult(false, FAILED);
            }
        });
    }

    /** The answer: a kept plan closes the screen on Ok; a refusal or a failure leaves it open. */
    public void showResult(boolean kept, String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(kept ? R.color.approved : R.color.red);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.ic_smile);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", v -> {
            if (kept) finish();
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
