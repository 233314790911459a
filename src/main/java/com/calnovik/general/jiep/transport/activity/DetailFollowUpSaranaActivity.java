package com.calnovik.general.jiep.transport.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.model.ClsLambungResponse;
import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;
import com.calnovik.general.jiep.transport.model.ClsSubmitFollowUp;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.text.ViewUtils;
import app.transport.callback.FollowUpCallback;
import app.transport.callback.SpareSpinnerListener;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The follow-up of a breakdown (in no file of the first commit; written from its callers
 * FollowUpBreakdownSaranaActivity and DetailUpdateProgessActivity, which send the record as JSON under "detailData"
 * and wait for RESULT_OK, SpareSpinnerListener and FollowUpCallback, and the ClsSubmitFollowUp it sends): the unit's
 * replacement date and start time, and whether a spare unit stands in (then which, from TransportApi's
 * getBreakdownUnits), sent by submitFollowUp to ServiceBdSarana/SubmitFollowUp.
 */
public class DetailFollowUpSaranaActivity extends AppCompatActivity {

    public ClsResponseBreakdownSarana.Datum datum;
    public String detailData;
    public ClsSubmitFollowUp followUpForm = new ClsSubmitFollowUp();
    public SharedPreferences prefs;

    public LinearLayout progressLayout, masterLayout, lambungLayout;
    public Button submitButton;
    public EditText edtNoLambung, edtNopol, edtJenisUnit, edtSupplier, edtTanggalGanti, edtJamStart;
    public CustomSpinner spareSpinner;
    public Spinner lambungSpinner;

    /** The units a spare can be taken from (the broken unit itself left out), in the spinner's order. */
    public final List<ClsLambungResponse.Data> spareUnits = new ArrayList<>();

    public final Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_follow_up_sarana);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        try {
            detailData = getIntent().getStringExtra("detailData");
            datum = new Gson().fromJson(detailData, ClsResponseBreakdownSarana.Datum.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Follow Up Breakdown Unit");

        progressLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.ll_master);
        lambungLayout = findViewById(R.id.ll_lambung_spare);
        submitButton = findViewById(R.id.btn_submit);
        edtNoLambung = findViewById(R.id.edt_no_lambung);
        edtNopol = findViewById(R.id.edt_nopol);
        edtJenisUnit = findViewById(R.id.edt_jenis_unit);
        edtSupplier = findViewById(R.id.edt_supplier);
        edtTanggalGanti = findViewById(R.id.edt_tgl_ganti);
        edtJamStart = findViewById(R.id.edt_jam_start);
        spareSpinner = findViewById(R.id.sp_spare);
        lambungSpinner = findViewById(R.id.sp_lambung_spare);
        RelativeLayout pickDate = findViewById(R.id.rlt_tgl_ganti);
        RelativeLayout pickTime = findViewById(R.id.rlt_jam_start);

        edtNoLambung.setText(ApiContainer.nonNullOrEmpty(datum.getNomor_lambung()));
        edtNopol.setText(ApiContainer.nonNullOrEmpty(datum.getNopol()));
        edtJenisUnit.setText(ApiContainer.nonNullOrEmpty(datum.getJenis_unit()));
        edtSupplier.setText(ApiContainer.nonNullOrEmpty(datum.getSupplier()));
        // A breakdown already followed up (the progress update) starts from its stored replacement date.
        edtTanggalGanti.setText(ApiContainer.nonNullOrEmpty(datum.getTanggal_ganti()));

        ArrayAdapter<String> spareAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.transport_spare_choice));
        spareAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spareSpinner.setAdapter(spareAdapter);
        spareSpinner.setOnClickListener(new SpareSpinnerListener(this));
        // Position 0 is "Ada" (a spare stands in): the record's own spare status chooses the start.
        spareSpinner.setSelection("Ada".equalsIgnoreCase(datum.getSpare_status()) ? 0 : 1);

        pickDate.setOnClickListener(v -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme, (view, year, month, day) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                ViewUtils.setFormattedDate(calendar, format, edtTanggalGanti);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The replacement cannot come after today.
            ViewUtils.setMaxDateAndShow(Calendar.getInstance(), dialog.getDatePicker(), dialog);
        });
        pickTime.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            new TimePickerDialog(this, R.style.TimePickerTheme, (view, hour, minute) ->
                    edtJamStart.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        });

        submitButton.setOnClickListener(v -> {
            followUpForm.setPid(datum.getPid());
            followUpForm.setNomer_lambung(datum.getNomor_lambung());
            followUpForm.setTanggal_ganti(edtTanggalGanti.getText().toString());
            followUpForm.setJam_start(edtJamStart.getText().toString());
            int chosen = lambungSpinner.getSelectedItemPosition();
            followUpForm.setNo_lambung_spare(followUpForm.isAda_spare() && chosen >= 0 && chosen < spareUnits.size()
                    ? spareUnits.get(chosen).getNomer_lambung() : "");
            if (followUpForm.getTanggal_ganti().isEmpty() || followUpForm.getJam_start().isEmpty()
                    || (followUpForm.isAda_spare() && followUpForm.getNo_lambung_spare().isEmpty())) {
                ApiContainer.showErrorDialog(this, "Pastikan Data Terisi Semua");
                return;
            }
            ApiContainer.showConfirmWithCancel(this, "Konfirmasi", "Apakah Anda akan submit follow up breakdown unit sarana ini ?",
                    "Ya", "Tidak", dialog -> {
                        dialog.dismiss();
                        submitFollowUp(this, followUpForm);
                    }, null);
        });

        loadSpareUnits();
    }

    /** The units that can stand in as a spare, into the spare unit spinner. */
    public void loadSpareUnits() {
        ApiContainer.createTransmanService().getBreakdownUnits(prefs.getString("token", "")).enqueue(new Callback<ClsLambungResponse>() {
            @Override
            public void onResponse(Call<ClsLambungResponse> call, Response<ClsLambungResponse> response) {
                ClsLambungResponse body = response.body();
                if (!response.isSuccessful() || body == null || body.getData() == null) {
                    ApiContainer.showErrorDialog(DetailFollowUpSaranaActivity.this, "Gagal memuat unit spare");
                    return;
                }
                spareUnits.clear();
                List<String> labels = new ArrayList<>();
                for (ClsLambungResponse.Data unit : body.getData()) {
                    if (unit.getNomer_lambung() == null || unit.getNomer_lambung().equals(datum.getNomor_lambung())) continue;
                    spareUnits.add(unit);
                    labels.add(unit.getNomer_lambung() + " - " + ApiContainer.nonNullOrEmpty(unit.getJenis_unit()));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(DetailFollowUpSaranaActivity.this, android.R.layout.simple_spinner_item, labels);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                lambungSpinner.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ClsLambungResponse> call, Throwable t) {
                ApiContainer.showErrorDialog(DetailFollowUpSaranaActivity.this, "Gagal memuat unit spare");
            }
        });
    }

    /** Sends the follow-up; the form gives way to the progress view until FollowUpCallback answers. */
    public static void submitFollowUp(DetailFollowUpSaranaActivity activity, ClsSubmitFollowUp form) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.submitButton.setVisibility(View.GONE);
        ApiContainer.createTransmanService().submitFollowUp(activity.prefs.getString("token", ""), form)
                .enqueue(new FollowUpCallback(activity, form));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
