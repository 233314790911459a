/*
 * Shows one approval request passed in through intent extras and sends the approver's approve or
 * reject decision with a remark. onCreate fills the start and end date fields from the "awal" and
 * "akhir" extras and works out the whole-day span between them. When a start date is picked, the
 * end date moves so it keeps that span, and updateLabel rewrites both the display text and the
 * yyyyMMdd copies. Each decision button asks for confirmation, then validateRemark, then
 * submitApproval. submitApproval builds a ClsImPageUpdateApprv from the extras and the remark and
 * sends it with the stored token.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsImPageUpdateApprv;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import app.listeners.UpdateApprovalResponseCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class impageUpdateApproval extends AppCompatActivity {
    public Button btnApprove;
    public Button btnReject;
    public EditText Remark;
    public TextView txtAplikasi;
    public TextView txtModul;
    public TextView txtDeskripsi;
    /**
     * pid, nomor, status, aplikasi, modul and deskripsi are copied from intent extras in onCreate;
     * some are shown and some go into the submitted record.
     */
    public String pid;
    public String nomor;
    public String status;
    public String aplikasi;
    public String modul;
    public String deskripsi;
    public View dp1;
    public View dp2;
    public Calendar myCalendar;
    public Calendar myCalendar2;
    public EditText edttglawal;
    public EditText edttglakhir;
    /**
     * Day span between the original start and end dates. It stays 0 if either date fails to parse.
     */
    public long jumlahhari;
    /**
     * The yyyyMMdd forms of the current start and end dates; updateLabel keeps them in step with
     * the two calendars.
     */
    public String tgllawalcompare;
    public String tglakhircompare;
    public String awal;
    public String akhir;
    /**
     * Set to "True" or "False" when a decision button is clicked, before the confirmation appears.
     */
    public String decision;
    public SharedPreferences prefs;

    public impageUpdateApproval() {

    }

    /**
     * Static helper that closes the given screen for code that holds only a reference to it.
     */
    public static void finishActivity(impageUpdateApproval _this){
        _this.finish();
    }

    @Override
    public void onBackPressed() { finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_impage_approval);
        btnApprove = findViewById(R.id.btn_approve);
        btnReject = findViewById(R.id.btn_reject);
        Remark = findViewById(R.id.TxtRemark);
        txtAplikasi = findViewById(R.id.txtAplikasi);
        txtModul = findViewById(R.id.txtModul);
        txtDeskripsi = findViewById(R.id.txtDeskripsi);
        dp1 = findViewById(R.id.datePick1);
        dp2 = findViewById(R.id.datePick2);
        myCalendar = Calendar.getInstance();
        myCalendar2 = Calendar.getInstance();
        edttglawal = findViewById(R.id.edttglawal);
        edttglakhir = findViewById(R.id.edttglakhir);
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The end date cannot be picked directly; it follows from the start date through the
        // picker on dp1.
        dp2.setVisibility(View.GONE);
        awal = getIntent().getStringExtra("awal");
        akhir = getIntent().getStringExtra("akhir");
        this.edttglawal.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", awal));
        this.edttglakhir.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", akhir));

        // The yyyyMMdd form is used so it can be parsed back into Date values for the span below.
        this.tgllawalcompare = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyyMMdd", awal);
        this.tglakhircompare = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyyMMdd", akhir);
        try {
            Date tglawal = new SimpleDateFormat("yyyyMMdd").parse(this.tgllawalcompare);
            Date tglakhir = new SimpleDateFormat("yyyyMMdd").parse(this.tglakhircompare);
            // Whole days between start and end. Example: 20240101 to 20240111 gives 864000000 ms /
            // 86400000 = 10.
            this.jumlahhari = (tglakhir.getTime() - tglawal.getTime()) / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            // On a parse failure jumlahhari keeps its default of 0, so a picked start date would
            // give the same end date.
            e.printStackTrace();
        }

        Intent preFrom = this.getIntent();
        pid = preFrom.getStringExtra("pid");
        aplikasi = preFrom.getStringExtra("aplikasi");
        modul = preFrom.getStringExtra("modul");
        deskripsi = preFrom.getStringExtra("deskripsi");
        nomor = preFrom.getStringExtra("nomor");
        status = preFrom.getStringExtra("status_app");

        txtAplikasi.setText(aplikasi);
        txtModul.setText(modul);
        txtDeskripsi.setText(deskripsi);

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                decision = "False";
                final AlertDialog.Builder alert = new AlertDialog.Builder(impageUpdateApproval.this);
                alert.setTitle("Konfirm !");
                alert.setMessage("Teruskan untuk reject pengajuan?");
                // The buttons are swapped: the positive button, "Tidak", does nothing, and the
                // negative button, "Iya", goes on with the rejection.
                alert.setPositiveButton("Tidak", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNegativeButton("Iya", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Nothing is sent unless the remark is filled; an empty remark only brings
                        // up the info dialog.
                        if (validateRemark(impageUpdateApproval.this)) submitApproval(impageUpdateApproval.this, false);
                    }
                });
                alert.show();
            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                decision = "True";
                final AlertDialog.Builder alert = new AlertDialog.Builder(impageUpdateApproval.this);
                alert.setTitle("Konfirm !");
                alert.setMessage("Teruskan untuk diapprove?");
                // The same swapped layout as for reject: "Tidak" on the positive button does
                // nothing, and "Iya" on the negative button goes on with the approval.
                alert.setPositiveButton("Tidak", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNegativeButton("Iya", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // The approval is sent with decision true, and only after the remark check
                        // passes.
                        if (validateRemark(impageUpdateApproval.this)) submitApproval(impageUpdateApproval.this, true);
                    }
                });
                alert.show();
            }
        });

        dp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                (new DatePickerDialog(impageUpdateApproval.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear from the picker is zero-based, the same as Calendar.MONTH,
                        // so it can be stored without conversion.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // end date keeps the original span of days after the chosen start date
                        myCalendar2.setTime(myCalendar.getTime());
                        // Calendar.add rolls over into the next month or year. With a span of 10,
                        // picking 25 Dec gives an end date of 4 Jan of the next year.
                        myCalendar2.add(Calendar.DAY_OF_YEAR, Integer.parseInt(String.valueOf(jumlahhari)));
                        updateLabel();
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))).show();
            }
        });

        dp2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                (new DatePickerDialog(impageUpdateApproval.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only myCalendar2 changes here; the end label and tglakhircompare are
                        // rewritten only by updateLabel.
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    }
                }, myCalendar2.get(Calendar.YEAR), myCalendar2.get(Calendar.MONTH), myCalendar2.get(Calendar.DAY_OF_MONTH))).show();
            }
        });
    }

    /**
     * Writes both calendars as display text such as 05-Mar-2024 and as compare strings such as
     * 20240305. Locale.US keeps the month abbreviation in English whatever the device language.
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        this.edttglawal.setText(dateFormat.format(myCalendar.getTime()));
        myFormat = "yyyyMMdd";
        dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        this.tgllawalcompare = dateFormat.format(this.myCalendar.getTime());
        myFormat = "dd-MMM-yyyy";
        dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        this.edttglakhir.setText(dateFormat.format(this.myCalendar2.getTime()));
        myFormat = "yyyyMMdd";
        dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        this.tglakhircompare = dateFormat.format(this.myCalendar2.getTime());
    }

    /**
     * Returns false and shows an info dialog when the remark is empty. A remark made only of
     * spaces counts as filled, because isEmpty does not trim.
     */
    public static boolean validateRemark(impageUpdateApproval _this) {
        boolean required = true;
        if (_this.Remark.getText().toString().isEmpty()) {
            _this.showDialogIfo("Silakan isi Keterangan!");
            required = false;
        }
        return required;
    }

    /**
     * The info dialog cannot be cancelled by tapping outside or pressing back; only "Ok" closes
     * it.
     */
    public void showDialogIfo(String status) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(status);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Builds the decision record at the moment of submission, so the remark is read as it stands
     * after confirmation. approved becomes the record's decision field.
     */
    public static void submitApproval(impageUpdateApproval _this, boolean approved) {
        ClsImPageUpdateApprv post = new ClsImPageUpdateApprv();
        post.setNomor(_this.nomor);
        post.setStatus_app(_this.status);
        post.setModul(_this.modul);
        post.setRemark(_this.Remark.getText().toString());
        post.setPid(_this.pid);
        post.setDecision(approved);

        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(_this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before the request is queued and is passed to
        // UpdateApprovalResponseCallback together with the activity.
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().doInputPageApprovalnya(_this.prefs.getString("token", ""), post)
                .enqueue(new UpdateApprovalResponseCallback(_this, progressDialog));
    }
}
