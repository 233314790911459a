package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsHrgaMobileOmas;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.omas.R;

import app.auth.account.DateFormatter;
import app.omas.ui.MtbuDoctorListCallback;
import app.omas.ui.IzinRuleCallback;
import app.omas.ui.ProfileLeaveCallback;
import app.omas.ui.RsResponseCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The review of one MTBU permit, opened from a row of the permit list (pid, kode, keperluan, awal,
 * akhir, nama, departemen, jabatan, statusdoc and the list's statuta). It shows the request with the
 * site's date rule (IzinRuleCallback sets up the date pickers), the leave balance
 * (ProfileLeaveCallback), the doctors (MtbuDoctorListCallback) and the MTBU hospitals with the PKB permit
 * kinds (RsResponseCallback). Out of the requester's own list ("review") it is read only; a superior's
 * list lets him set the dates, doctor and note and approve or reject the permit (UpdateApprovalIzin).
 */
public class HrgaPermohonanIzinMTBUReview extends AppCompatActivity {
    public TextView nameText, positionText, kodeText, keperluanText, statusText, leaveBalanceText;
    public LinearLayout contentLayout, decisionLayout;
    public Spinner doctorSpinner, rsSpinner;
    public EditText doctorNameEdit, awalEdit, akhirEdit, catatanEdit;
    public RelativeLayout startDateRow, endDateRow;
    public Button approveButton, rejectButton;
    public SecurePreferences prefs;
    public String pid, kode, statuta, izinDate;
    public Calendar izinCalendar = Calendar.getInstance();
    public Calendar awalCalendar = Calendar.getInstance();
    public Calendar akhirCalendar = Calendar.getInstance();
    public DatePickerDialog startPicker, endPicker;
    /** The site rule's days: from the rule date to the earliest start and end, and its other bounds. */
    public int startDayOffset, endDayOffset, minOffsetDays, maxOffsetDays;
    /** The rule's longest permit (limitDays: an approval of a longer one is refused). */
    public int warningDays, limitDays;
    /** The leave balance in days (annual plus long leave plus three). */
    public int leaveQuota = 30;
    public List<String> rsList = new ArrayList<>();
    public List<String> izinList = new ArrayList<>();
    public ArrayAdapter rsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_permohonan_izin_mtbu_review);
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Review Permohonan Izin");
        }

        nameText = findViewById(R.id.nama);
        positionText = findViewById(R.id.jabatan);
        kodeText = findViewById(R.id.kode);
        keperluanText = findViewById(R.id.keperluan);
        statusText = findViewById(R.id.status);
        leaveBalanceText = findViewById(R.id.tv_sisa_cuti);
        contentLayout = findViewById(R.id.lnr_master);
        decisionLayout = findViewById(R.id.lnr_approval);
        doctorSpinner = findViewById(R.id.spn_dokter);
        doctorNameEdit = findViewById(R.id.edt_dokter);
        rsSpinner = findViewById(R.id.spn_rs);
        awalEdit = findViewById(R.id.edt_awal);
        akhirEdit = findViewById(R.id.edt_akhir);
        catatanEdit = findViewById(R.id.edt_catatan);
        startDateRow = findViewById(R.id.datePickA);
        endDateRow = findViewById(R.id.datePickB);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        pid = getIntent().getStringExtra("pid");
        kode = getIntent().getStringExtra("kode");
        statuta = getIntent().getStringExtra("statuta");
        nameText.setText(getIntent().getStringExtra("nama"));
        positionText.setText(getIntent().getStringExtra("jabatan") + " ( " + getIntent().getStringExtra("departemen") + " )");
        kodeText.setText(kode);
        keperluanText.setText(getIntent().getStringExtra("keperluan"));
        statusText.setText(getIntent().getStringExtra("statusdoc"));
        awalEdit.setText(reformat(getIntent().getStringExtra("awal")));
        akhirEdit.setText(reformat(getIntent().getStringExtra("akhir")));
        decisionLayout.setVisibility("review".equals(statuta) ? View.GONE : View.VISIBLE);

        startDateRow.setOnClickListener(v -> {
            if (startPicker != null && !"review".equals(statuta)) startPicker.show();
        });
        endDateRow.setOnClickListener(v -> {
            if (endPicker != null && !"review".equals(statuta)) endPicker.show();
        });
        approveButton.setOnClickListener(v -> decide("1"));
        rejectButton.setOnClickListener(v -> decide("0"));

        contentLayout.setVisibility(View.GONE);
        String token = prefs.getString("token");
        ServiceHrga.getClientHrga().GetSiteRule(token, prefs.getString("district")).enqueue(new IzinRuleCallback(this));
        ServiceHrga.getClientHrga().CheckProfileHrga(token).enqueue(new ProfileLeaveCallback(this));
        ServiceHrga.getClientHrga().getListRS(token).enqueue(new RsResponseCallback(this));
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        ServiceMtbu.getClientHrga().ReadListDokterMtbu(token).enqueue(new MtbuDoctorListCallback(this, progressDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The list's dd-MMM-yyyy day as yyyy-MM-dd, the form the pickers write and the decision sends. */
    private static String reformat(String day) {
        if (TextUtils.isEmpty(day)) return "";
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(day));
        } catch (Exception e) {
            return day;
        }
    }

    /** The start picker from its earliest day. */
    public void updateStartDate(long minDate) {
        startPicker = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, (view, year, month, day) -> {
            awalCalendar.set(year, month, day);
            ViewUtils.setFormattedDate(awalCalendar, new SimpleDateFormat("yyyy-MM-dd", Locale.US), awalEdit);
            // a new start clears the end, whose picker then runs from it
            akhirEdit.setText("");
            updateEndDate(awalCalendar.getTimeInMillis());
        }, awalCalendar.get(Calendar.YEAR), awalCalendar.get(Calendar.MONTH), awalCalendar.get(Calendar.DAY_OF_MONTH));
        startPicker.getDatePicker().setMinDate(minDate);
    }

    /** The end picker from its earliest day. */
    public void updateEndDate(long minDate) {
        endPicker = new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, (view, year, month, day) -> {
            akhirCalendar.set(year, month, day);
            ViewUtils.setFormattedDate(akhirCalendar, new SimpleDateFormat("yyyy-MM-dd", Locale.US), akhirEdit);
        }, akhirCalendar.get(Calendar.YEAR), akhirCalendar.get(Calendar.MONTH), akhirCalendar.get(Calendar.DAY_OF_MONTH));
        endPicker.getDatePicker().setMinDate(minDate);
    }

    /** The permit's days, its first and last day counted. */
    public final int days() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long span = format.parse(akhirEdit.getText().toString()).getTime() - format.parse(awalEdit.getText().toString()).getTime();
            return (int) (span / (24L * 60 * 60 * 1000)) + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** An approval ("1") keeps the permit within the rule's days and needs a note; a rejection ("0") does not. */
    public final void decide(final String isapprove) {
        String error = "";
        if (ViewUtils.isEditTextEmpty(awalEdit)) error = "Please input Awal Ijin";
        else if (ViewUtils.isEditTextEmpty(akhirEdit)) error = "Please input Akhir Ijin";
        else if (isapprove.equals("1") && days() > limitDays) error = "Izin paling lama " + limitDays + " hari";
        else if (isapprove.equals("1") && ViewUtils.isEditTextEmpty(catatanEdit)) error = "Please input Catatan";
        if (!TextUtils.isEmpty(error)) {
            ApiContainer.showErrorDialog(this, error);
            return;
        }
        ApiContainer.showProblemBanner(this, "Confirm", isapprove.equals("1") ? "Approve permohonan izin ini?" : "Reject permohonan izin ini?",
                "Yes", "No", (SweetAlertDialog dialog) -> {
                    dialog.dismissWithAnimation();
                    sendDecision(isapprove);
                });
    }

    public final void sendDecision(final String isapprove) {
        ClsHrgaMobileOmas izin = new ClsHrgaMobileOmas();
        izin.pid = pid;
        izin.kode = kode;
        izin.awal = awalEdit.getText().toString();
        izin.akhir = akhirEdit.getText().toString();
        izin.nama_dokter = doctorNameEdit.getText().toString();
        izin.catatan_atasan = catatanEdit.getText().toString();
        izin.persetujuan = isapprove.equals("1") ? "true" : "false";
        DateFormatter.showProgress(this, "Loading...");
        ServiceMtbu.getClientHrga().UpdateApprovalIzin(prefs.getString("token"), izin, statuta, isapprove).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null && response.body().status) {
                    ApiContainer.showSuccessWithCallback(HrgaPermohonanIzinMTBUReview.this, response.body().message, dialog -> finish());
                } else if (response.isSuccessful() && response.body() != null) {
                    ApiContainer.showErrorDialog(HrgaPermohonanIzinMTBUReview.this, response.body().message);
                } else {
                    ApiContainer.showRetryDialog(HrgaPermohonanIzinMTBUReview.this, v -> sendDecision(isapprove));
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dismissProgress();
                ApiContainer.showRetryDialog(HrgaPermohonanIzinMTBUReview.this, v -> sendDecision(isapprove));
            }
        });
    }

    private static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
