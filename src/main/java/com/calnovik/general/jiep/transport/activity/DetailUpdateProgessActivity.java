/*
 * Shows one breakdown record received as JSON and offers two actions on it. onCreate parses the
 * 'detailData' extra into datum, fills four fields and wires both buttons. The update button
 * forwards datum to DetailFollowUpSaranaActivity with request code 1, and onActivityResult
 * finishes this screen when that screen returns RESULT_OK. The close button opens a popup with
 * date and time pickers. submitCloseBreakdown swaps the form for the progress view and enqueues a
 * close request with the stored token.
 */
package com.calnovik.general.jiep.transport.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.model.ClsCloseBd;
import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.transport.callback.BreakdownCloseListener;
import app.transport.callback.BreakdownCancelListener;
import app.transport.callback.CloseBreakdownCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DetailUpdateProgessActivity extends AppCompatActivity {

    public EditText edtNoLambung, edtNopol, edtJenisUnit, edtSupplier;
    public Button btnUpdate, btnFollow;
    public ClsCloseBd clsCloseBd;
    /**
     * Opened from the 'opage' preferences file in onCreate. submitCloseBreakdown sends its 'token'
     * entry, or an empty string when none is stored.
     */
    public SharedPreferences prefs;
    /**
     * Holds the latest close popup so that a repeat tap and onDestroy can dismiss it, rather than
     * leaving a second window or one that outlives the activity.
     */
    public PopupWindow popupEquipment;
    public LinearLayout viewProggres, llValidation, llMaster;
    public RelativeLayout rltLayout;
    public View viewBg;

    /**
     * Opens a date picker that starts at calendar's date. A pick is stored back into calendar and
     * written to edtKedaluarsa as 'dd MMM yyyy', so reopening with the same calendar starts at the
     * last pick. The bound handed to ViewUtils depends on whether datum has a tanggal_ganti value.
     */
    public void showDatePicker(Calendar calendar, EditText edtKedaluarsa, View v) {
        Date tanggal;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        if(!datum.getTanggal_ganti().isEmpty()){
            tanggal = ApiContainer.parseDate2(datum.getTanggal_ganti(), "yyyy-MM-dd");
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, (view, year, month, dayOfMonth) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtKedaluarsa.setText(sdf.format(calendar.getTime()));
            },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            Calendar dateClick = Calendar.getInstance();
            dateClick.setTime(tanggal);
            // Steps the parsed date back one month. Calendar is lenient by default, so for a
            // January date MONTH -1 becomes December of the prior year. A day the target month
            // lacks overflows forward, for example the 31st of July becomes the 1st of July.
            dateClick.set(Calendar.MONTH, dateClick.get(Calendar.MONTH)-1);

            ViewUtils.setMinDateFromCalendarAndShow(dateClick, datePickerDialog.getDatePicker(), datePickerDialog);
        }else {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, (view, year, month, dayOfMonth) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtKedaluarsa.setText(sdf.format(calendar.getTime()));
            },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            Calendar cal = Calendar.getInstance();
            // datepicker min max date
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
            // With the year already reduced, this is the first day of the current month one year
            // back. A call on the 20th of any month yields the 1st of that month a year earlier.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            ViewUtils.setMinDateFromCalendarAndShow(cal, datePickerDialog.getDatePicker(), datePickerDialog);
        }
    }

    /**
     * Opens a 24-hour picker seeded with hour and minute and writes the pick zero-padded, so 7 and
     * 5 become '07:05'. The caller fixes the seed, so reopening the picker does not start from the
     * last pick.
     */
    public void showTimePicker(final EditText edt, final int hour, final int minute, View v) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme, (view, hourOfDay, minute1) -> edt.setText(String.format("%02d:%02d", hourOfDay, minute1)), hour, minute, true);
        timePickerDialog.show();
    }

    /**
     * Parsed from the 'detailData' extra. It fills the fields, is read by showDatePicker, and is
     * serialized again for the follow-up screen.
     */
    public ClsResponseBreakdownSarana.Datum datum;
    public String detailData;

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Request code 1 belongs to the update button. A RESULT_OK from the follow-up screen
        // closes this screen as well.
        if (requestCode == 1) {
            if (responseCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_update_progess);

        prefs = getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);

        clsCloseBd = new ClsCloseBd();

        try{
            detailData = getIntent().getStringExtra("detailData");
            datum = new Gson().fromJson(detailData, ClsResponseBreakdownSarana.Datum.class);
        }catch(Exception e){
            e.printStackTrace();
        }


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Update Progress Repear");

        edtNoLambung = findViewById(R.id.edt_no_lambung);
        edtNopol = findViewById(R.id.edt_nopol);
        edtJenisUnit = findViewById(R.id.edt_jenis_unit);
        edtSupplier = findViewById(R.id.edt_supplier);
        EditText edtKerusakan = findViewById(R.id.edt_kerusakan);
        btnUpdate = findViewById(R.id.btn_update);
        btnFollow = findViewById(R.id.btn_close);

        viewProggres = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        llMaster = findViewById(R.id.ll_master);


        llValidation = findViewById(R.id.llValidasi);
        rltLayout = findViewById(R.id.rlt_layout);
        viewBg = findViewById(R.id.v_border);


        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Intent intent = new Intent(DetailUpdateProgessActivity.this, DetailFollowUpSaranaActivity.class);
                intent.putExtra("detailData", gson.toJson(datum));
                startActivityForResult(intent, 1);
            }
        });

        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made visible together with the popup; submitCloseBreakdown sets it back to GONE.
                viewBg.setVisibility(View.VISIBLE);


                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.show_close_breakdown, null);
                // Dismisses any popup left from an earlier tap before the field is replaced, so
                // only one popup shows and the field always names the visible one.
                if (popupEquipment != null && popupEquipment.isShowing()) popupEquipment.dismiss();
                popupEquipment = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupEquipment.showAtLocation(rltLayout, Gravity.CENTER, 0, 0);

                EditText edtDate = popupView.findViewById(R.id.edt_tgl);
                EditText edtTime = popupView.findViewById(R.id.edt_jam);
                RelativeLayout layoutTime = popupView.findViewById(R.id.rlt_timePick);
                RelativeLayout layoutDate = popupView.findViewById(R.id.rlt_datePick);

                // One Calendar per popup. The date picker reads its start date from it and writes
                // picks into it, while its current hour and minute seed the time picker.
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                Button btnSubmit = popupView.findViewById(R.id.btn_submit);
                ImageView imgClose = popupView.findViewById(R.id.close);


                layoutDate.setOnClickListener(view -> showDatePicker(calendar, edtDate, view));

                layoutTime.setOnClickListener(view -> showTimePicker(edtTime, hour, minute, view));

                btnSubmit.setOnClickListener(new BreakdownCloseListener(DetailUpdateProgessActivity.this, edtDate, edtTime));
                imgClose.setOnClickListener(new BreakdownCancelListener(DetailUpdateProgessActivity.this));
            }
        });


        edtNoLambung.setText(ApiContainer.nonNullOrEmpty(datum.getNomor_lambung()));
        edtNopol.setText(ApiContainer.nonNullOrEmpty(datum.getNopol()));
        edtJenisUnit.setText(ApiContainer.nonNullOrEmpty(datum.getJenis_unit()));
        edtSupplier.setText(ApiContainer.nonNullOrEmpty(datum.getSupplier()));

    }

    /**
     * Static and taking the activity explicitly, it works only through the activity's public
     * fields. It hides the popup background and the master and validation layouts, then shows the
     * progress layout; nothing here shows them again. The request is enqueued, so the method
     * returns before any response.
     */
    public static void submitCloseBreakdown(DetailUpdateProgessActivity activity, ClsCloseBd mv) {
        activity.viewBg.setVisibility(View.GONE);
        activity.viewProggres.setVisibility(View.VISIBLE);
        activity.llMaster.setVisibility(View.GONE);
        activity.llValidation.setVisibility(View.GONE);

        ApiContainer.createTransmanService().submitCloseBreakdown(activity.prefs.getString("token", ""), mv).enqueue(new CloseBreakdownCallback(activity, mv));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (popupEquipment != null && popupEquipment.isShowing()) popupEquipment.dismiss();
        super.onDestroy();
    }

}
