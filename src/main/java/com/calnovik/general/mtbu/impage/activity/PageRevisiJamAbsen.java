/*
 * Lets the user revise the check-in and check-out times of one attendance record, identified by
 * the pid extra. onCreate binds the views and queues a fetch of that record, whose response
 * AbsenRevisiCallback handles. It also wires two time pickers that write HH:mm text into the
 * check-in and check-out fields through one shared Calendar. The submit button checks the reason
 * field and asks for confirmation, giving the Yes button to AbsenRevisiSubmitClickListener.
 * submitRevision builds the revision from the fields and posts it behind a progress dialog that
 * AbsenRevisiSubmitCallback receives.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.util.ApiContainer;
import app.listeners.AbsenRevisiCallback;
import app.listeners.AbsenRevisiSubmitCallback;
import app.listeners.AbsenRevisiSubmitClickListener;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class PageRevisiJamAbsen extends AppCompatActivity {

    /**
     * Set once from the intent in onCreate, and null if the launching intent has no pid extra.
     * Both the record fetch and submitRevision read it.
     */
    public String pid;

    public TextView codeText, brandText, brand2Text, toolTypeText, snText;

    public View datePickStart, datePickEnd;
    /**
     * Shared by both time pickers. Each picker opens at the hour and minute last set by either
     * one: choosing 07:30 for check-in makes the check-out picker also start at 07:30.
     */
    public Calendar calendar;
    /**
     * submitRevision reads these as the revision's check-in time, check-out time and reason text
     * at the moment of submitting.
     */
    public EditText checkInEdit, checkOutEdit, reasonEdit;

    public ArrayAdapter<String> spinnerAdapter;
    public Button submitButton;

    public RelativeLayout failedConnectLayout, progressLayout;
    public SessionChecker sessionChecker;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_page_ganti_waktu_manual);
        // The token stored here authorizes both the record fetch and the revision submit.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Revisi Jam Absen");
        }

        Intent iin = getIntent();
        iin.getStringExtra("header");
        pid = iin.getStringExtra("pid");
        iin.getStringExtra("sn");

        RelativeLayout noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        toolTypeText = findViewById(R.id.txtjenistools);
        brandText = findViewById(R.id.txtbrand);
        brand2Text = findViewById(R.id.txtbrand2);
        snText = findViewById(R.id.txtsn);
        codeText = findViewById(R.id.txtcodetools);

        TextView _stdDeviation = findViewById(R.id.txtstandarddeviation);

        datePickStart = findViewById(R.id.datePick1);
        datePickEnd = findViewById(R.id.datePick2);

        calendar = Calendar.getInstance();

        checkInEdit = findViewById(R.id.edtjammasuk);
        checkOutEdit = findViewById(R.id.edtjampulang);

        reasonEdit = findViewById(R.id.edtKeteranganRevisi);

        TextView average = findViewById(R.id.txtaverage);

        submitButton = findViewById(R.id.btn_submit);

        Calendar c = Calendar.getInstance();

        //spinner kode bahaya
        List<String> categoryList = new ArrayList<>();
        categoryList.add("- Pilih Kode Bahaya -");
        categoryList.add("AA");
        categoryList.add("A");
        categoryList.add("B");
        categoryList.add("C");

        spinnerAdapter = new ArrayAdapter<String>(PageRevisiJamAbsen.this, R.layout.temp_item_spinner3, categoryList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        // session checker
        sessionChecker = new SessionChecker(PageRevisiJamAbsen.this);
        sessionChecker.checkSessionExpired();

        // submit revision
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reason is required only when at least one time is filled. With check-in
                // 07:30 and no reason, the warning shows. With both times and the reason empty,
                // the confirmation still opens.
                if (reasonEdit.getText().toString().isEmpty() && (!checkInEdit.getText().toString().equals("") || !checkOutEdit.getText().toString().equals(""))) {
                    ApiContainer.showAlertPlain(PageRevisiJamAbsen.this, "Warning", "Kolom alasan wajib diisi!", com.calnovik.onepama.R.drawable.ic_info);

                } else {
                    // Nothing is sent from this handler. A request can only follow if the user
                    // presses Yes, whose listener is given this activity.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PageRevisiJamAbsen.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Apakah anda yakin ingin mengajukan perubahan revisi absen ini?");
                    confirmDialog.setPositiveButton("Yes", new AbsenRevisiSubmitClickListener(PageRevisiJamAbsen.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        //call api data
        Call<ClsPageATRList> call = ApiContainer.createAuthService().getAbsenbyNRP(prefs.getString("token", ""), pid);
        Log.d("", prefs.getString("nrp", ""));
        // AbsenRevisiCallback receives this activity to work with when the response arrives.
        call.enqueue(new AbsenRevisiCallback(PageRevisiJamAbsen.this));

        datePickStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(PageRevisiJamAbsen.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Only the hour and minute of the shared calendar change. The text uses
                        // the HH:mm pattern whether the picker shows a 12-hour or 24-hour clock.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        checkInEdit.setText(ApiContainer.formatDateText(calendar.getTime(), "HH:mm").toString());
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(PageRevisiJamAbsen.this));
                timePickerDialog.show();
            }
        });

        datePickEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(PageRevisiJamAbsen.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Same steps as the check-in picker, but the result goes only to
                        // checkOutEdit. Both pickers still share the one calendar.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        checkOutEdit.setText(ApiContainer.formatDateText(calendar.getTime(), "HH:mm").toString());
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(PageRevisiJamAbsen.this));
                timePickerDialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back Activity
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the activity explicitly and reads its pid and edit fields when called, so it must run
     * after onCreate has bound them. Whatever text is in the fields at that moment is what gets
     * sent.
     */
    public static void submitRevision(PageRevisiJamAbsen activity) {
        // Only pid, valid_in, valid_out and keterangan_revisi are set. A field left blank goes out
        // as empty text, so revising only check-in sends an empty valid_out.
        ClsPageATRList revisiItem = new ClsPageATRList();

        revisiItem.setPid(activity.pid);
        revisiItem.setValid_in(activity.checkInEdit.getText().toString());
        revisiItem.setValid_out(activity.checkOutEdit.getText().toString());
        revisiItem.setKeterangan_revisi(activity.reasonEdit.getText().toString());

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar exists only after show() has built the dialog's content, which is why
        // the tint is applied after show().
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Both the activity and the dialog go to AbsenRevisiSubmitCallback. This method never
        // dismisses the dialog itself.
        ApiContainer.createAuthService().doJamAbsen(activity.prefs.getString("token", ""), revisiItem).enqueue(new AbsenRevisiSubmitCallback(activity, progressDialog));
    }

    /**
     * Shows a non-cancelable info dialog, so only the Ok button closes it. The message is exactly
     * the text the caller passes.
     */
    public void showDialogIfo(String errMsg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.rejected);
        infoDialog.setCancelable(false);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(errMsg);
        infoDialog.setPositiveButton("Ok", null);
        infoDialog.show();
    }
}
