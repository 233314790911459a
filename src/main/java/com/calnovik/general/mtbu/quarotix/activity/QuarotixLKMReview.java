/*
 * Shows an editable lost-time review form whose fields start with the current date and time and
 * are then overwritten by values passed in the launching intent. The date and time pickers write
 * back into the text fields. Each time change recomputes the duration text through
 * GetSelisihWaktu, which parses both HH:mm strings and returns the gap in decimal hours.
 * Submitting checks that a delay code is present and that the stop time is later than the start
 * time; submitLostTime then posts a record through the authenticated API behind a progress spinner
 * and hands the reply to LkmReviewSaveCallback. A full-screen code picker popup is wired to
 * callback classes that receive this activity, and popupState records that it was opened so back
 * presses can be ignored.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quarotix.callback.EditToggleClick;
import app.quarotix.callback.LkmReviewDismissClick;
import app.quarotix.callback.LkmReviewResetClick;
import app.quarotix.callback.LkmReviewSaveCallback;
import app.quarotix.callback.LkmReviewTextWatcher;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class QuarotixLKMReview extends AppCompatActivity {

    /**
     * Private "opage" preferences, read when submitting for the district and the auth token.
     */
    public SharedPreferences prefs;

    /**
     * String flag: onCreate sets it to "0" and opening the code popup sets it to "1"; only "1"
     * makes onBackPressed ignore the back key.
     */
    public String popupState;
    /**
     * onCreate sets this to "S06", which does not match the "S07" night-shift branch in
     * GetSelisihWaktu.
     */
    public String shiftId;
    public EditText edtWorkOrder;
    public EditText edtJamStart, edtRemark, edtTglAwal, edtJamStop, edtDurasi, edtTrouble, edtActivities, edtEquipNo;
    public Button btnSubmit;
    public RelativeLayout pickWaktuStart, pickWaktuStop, rltMaster, datePick;

    public RelativeLayout pickKode;
    /**
     * Both time pickers share calTime, so either picker opens at whichever time was last chosen in
     * either one; calDate holds the chosen report date.
     */
    public Calendar calTime, calDate;

    public PopupWindow popupWindow;
    public EditText edtKode, edtAdj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_input_lkm_review);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent();
        // Passed to every GetSelisihWaktu call made from this screen.
        shiftId = "S06";
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "LKM Review");
        }

        datePick = findViewById(R.id.datePick1);
        edtTglAwal = findViewById(R.id.edttglawal);

        // Default date text shown until a date is picked or the intent supplies one.
        String strDate = ViewUtils.formatNowString("dd-MMM-yyyy");
        String strDateKey = ViewUtils.formatNowString("yyyyMMdd");
        edtTglAwal.setText(strDate);
        strDateKey.toString();
        // The listener reads calDate, which is assigned further down in onCreate; it only runs on
        // a click after onCreate has finished, so calDate is set by then.
        datePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(QuarotixLKMReview.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calDate.set(Calendar.YEAR, year);
                        calDate.set(Calendar.MONTH, monthOfYear);
                        calDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Locale.US keeps the month abbreviation in English whatever the device
                        // language is.
                        edtTglAwal.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calDate.getTime()));
                    }
                }
                        , calDate.get(Calendar.YEAR)
                        , calDate.get(Calendar.MONTH)
                        , calDate.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });

        /*dapatkan data master*/
        rltMaster = findViewById(R.id.rlt_master);

        edtWorkOrder = findViewById(R.id.edt_work_order);
        edtRemark = findViewById(R.id.edt_remark);
        edtAdj = findViewById(R.id.edt_adj);
        edtTrouble = findViewById(R.id.edt_trouble);
        edtActivities = findViewById(R.id.edt_activities);
        edtEquipNo = findViewById(R.id.edt_equip_no);
        edtJamStart = findViewById(R.id.edt_jam_start);
        edtJamStop = findViewById(R.id.edt_jam_stop);
        edtDurasi = findViewById(R.id.edt_durasi);
        btnSubmit = findViewById(R.id.btn_submit);
        edtKode = findViewById(R.id.edt_kode);
        pickKode = findViewById(R.id.pick_kode);
        pickWaktuStart = findViewById(R.id.pickWaktuStart);
        pickWaktuStop = findViewById(R.id.pickWaktuStop);
        calTime = Calendar.getInstance();
        calDate = Calendar.getInstance();
        Date c = new Date();
        popupState = "0";

        // Start and stop both get the same current minute, so the first computed duration is
        // "0.0".
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.US);
        String formattedDate = df.format(c);
        edtJamStart.setText(formattedDate);
        edtJamStop.setText(formattedDate);

        String strDuration = GetSelisihWaktu(edtJamStart.getText().toString(), edtJamStop.getText().toString(), shiftId);
        edtDurasi.setText(strDuration);

        pickWaktuStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(QuarotixLKMReview.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Writes into the shared calTime, so the stop picker will next open at
                        // this start time too.
                        calTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calTime.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateTextB(calTime, "HH:mm", edtJamStart);

                        // Recomputed after every pick, so the duration field follows the latest
                        // start and stop text.
                        String strDuration = GetSelisihWaktu(edtJamStart.getText().toString(), edtJamStop.getText().toString(), shiftId);
                        edtDurasi.setText(strDuration);

                    }
                }
                        , calTime.get(Calendar.HOUR_OF_DAY)
                        , calTime.get(Calendar.MINUTE)
                        , android.text.format.DateFormat.is24HourFormat(QuarotixLKMReview.this)
                ).show();
            }
        });

        pickWaktuStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(QuarotixLKMReview.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Shares calTime with the start picker, which reopens at this stop time.
                        calTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calTime.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateTextB(calTime, "HH:mm", edtJamStop);

                        String strDuration = GetSelisihWaktu(edtJamStart.getText().toString(), edtJamStop.getText().toString(), shiftId);
                        edtDurasi.setText(strDuration);
                    }
                }
                        , calTime.get(Calendar.HOUR_OF_DAY)
                        , calTime.get(Calendar.MINUTE)
                        , android.text.format.DateFormat.is24HourFormat(QuarotixLKMReview.this)
                ).show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the hour from characters 0–1 and the minute from characters 3–4, so the
                // text must have exactly the HH:mm layout; shorter or non-numeric text throws here
                // before any check runs.
                Integer iStartHour = Integer.parseInt(edtJamStart.getText().toString().substring(0, 2));
                Integer iStartMinute = Integer.parseInt(edtJamStart.getText().toString().substring(3, 5));

                Integer iStopHour = Integer.parseInt(edtJamStop.getText().toString().substring(0, 2));
                Integer iStopMinute = Integer.parseInt(edtJamStop.getText().toString().substring(3, 5));

                // The delay code field must be filled before the time check runs.
                if (!ViewUtils.textEquals(edtKode, "")) {
                    // Start and stop are compared as times on one day: 08:15→09:00 and 08:15→08:40
                    // pass, while 08:15→08:15 (equal) and 22:00→02:00 (across midnight) are
                    // rejected with the warning.
                    if (iStopHour > iStartHour) {
                        submitLostTime(QuarotixLKMReview.this);
                    } else if (iStopHour == iStartHour && iStopMinute > iStartMinute) {
                        submitLostTime(QuarotixLKMReview.this);
                    } else {
                        ApiContainer.showAlert(QuarotixLKMReview.this, "Warning", "Pastikan Jam Akhir lebih besar dari Jam Awal!",
                                com.calnovik.onepama.R.drawable.ic_info);
                    }
                } else {
                    ApiContainer.showAlert(QuarotixLKMReview.this, "Warning", "Pastikan Kode delay diisi!",
                            com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });

        pickKode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks the popup as open so onBackPressed stops closing the activity.
                popupState = "1";

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                // The popup fills the whole window and is anchored on rltMaster below.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView close = popupView.findViewById(R.id.close);
                ImageView search = popupView.findViewById(R.id.search);
                EditText searchText = popupView.findViewById(R.id.searchText);
                ImageView check = popupView.findViewById(R.id.check);
                TextView txtTitle = popupView.findViewById(R.id.txtTitle);
                txtTitle.setText("Pilih Unit");
                RecyclerView rv_gl = popupView.findViewById(R.id.rv_gl);
                rv_gl.setLayoutManager(new LinearLayoutManager(QuarotixLKMReview.this, LinearLayoutManager.VERTICAL, false));

                // The close, check and search-text handlers each receive this activity and work on
                // its fields, such as popupWindow and popupState.
                close.setOnClickListener(new LkmReviewDismissClick(QuarotixLKMReview.this));
                // Receives the title and search field so it can switch between them.
                search.setOnClickListener(new EditToggleClick(QuarotixLKMReview.this, txtTitle, searchText));
                check.setOnClickListener(new LkmReviewResetClick(QuarotixLKMReview.this));


                searchText.addTextChangedListener(new LkmReviewTextWatcher(QuarotixLKMReview.this));


                popupWindow.showAtLocation(rltMaster, Gravity.CENTER, 0, 0);
            }
        });


        //ambil data input dari intent

        String a_Tanggal = getIntent().getStringExtra("tanggal");
        String a_Start = getIntent().getStringExtra("start");
        String a_Stop = getIntent().getStringExtra("stop");

        String a_Nowo = getIntent().getStringExtra("nowo");
        String a_Equipno = getIntent().getStringExtra("equipno");
        String a_Trouble = getIntent().getStringExtra("trouble");
        String a_Activities = getIntent().getStringExtra("activities");
        String a_Duration = getIntent().getStringExtra("duration");
        String a_Adj = getIntent().getStringExtra("adj");
        String a_Remark = getIntent().getStringExtra("remark");

        // The intent values replace the defaults set above, including the duration computed
        // earlier. A missing extra arrives as null, which a TextView shows as empty text, and an
        // empty start or stop makes the submit parsing throw.
        edtTglAwal.setText(a_Tanggal);
        edtJamStart.setText(a_Start);
        edtJamStop.setText(a_Stop);

        edtEquipNo.setText(a_Equipno);
        edtTrouble.setText(a_Trouble);
        edtActivities.setText(a_Activities);
        edtDurasi.setText(a_Duration);
        edtAdj.setText(a_Adj);
        edtWorkOrder.setText(a_Nowo);
        edtRemark.setText(a_Remark);

    }

    /**
     * Returns the absolute gap between two HH:mm strings in decimal hours as text, e.g. start
     * "08:00" and stop "09:30" give 5400 seconds, so "1.5". Both strings are parsed onto the same
     * day, so the order of start and stop does not change the result.
     */
    public static String GetSelisihWaktu(String varStart, String varStop, String shiftid) {
        Integer shour = Integer.parseInt(varStop.substring(0, 2));
        Integer smenit = Integer.parseInt(varStop.substring(3, 5));
        Integer bhour = Integer.parseInt(varStart.substring(0, 2));
        Integer bmenit = Integer.parseInt(varStart.substring(3, 5));
        // For "S07" with a stop hour before noon, the stop hour gets 12 added and the start hour
        // gets 12 subtracted, e.g. start 20:30 and stop 02:15 become "8:30" and "14:15", giving
        // 5.75 hours. The minutes are written without zero padding.
        if (shiftid.equals("S07")) {
            if (shour < 12) {
                varStop = (shour + 12) + ":" + smenit.toString();
                varStart = (bhour - 12) + ":" + bmenit.toString();
            }

        }
        String xhours = "";
        if (!TextUtils.isEmpty(varStart)) {
            DateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date date = new Date();
            try {
                // If the stop text fails to parse, date keeps the current moment; against a start
                // time parsed onto the epoch day the gap is far beyond 30 days, so the result
                // stays empty.
                date = dateFormat.parse(varStop);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                Date ai = dateFormat.parse(varStart);
                // Each DateDiff call truncates to whole units, so a 90-minute gap gives 5400
                // seconds, 90 minutes, 1 hour and 0 days.
                double dblSeconds = QuarotixLKMReview.DateDiff(ai, date, TimeUnit.SECONDS);
                double dblMinutes = QuarotixLKMReview.DateDiff(ai, date, TimeUnit.MINUTES);
                double dblHours = QuarotixLKMReview.DateDiff(ai, date, TimeUnit.HOURS);
                double dblDays = QuarotixLKMReview.DateDiff(ai, date, TimeUnit.DAYS);

                // Absolute values make a stop earlier than the start produce the same positive
                // duration as the reversed pair.
                if (dblSeconds < 0) {
                    dblSeconds = dblSeconds * -1;
                }
                if (dblMinutes < 0) {
                    dblMinutes = dblMinutes * -1;
                }
                if (dblHours < 0) {
                    dblHours = dblHours * -1;
                }
                if (dblDays < 0) {
                    dblDays = dblDays * -1;
                }
                // spans longer than 30 days leave the result empty
                if (dblSeconds < 60) {
                    xhours = String.valueOf(dblSeconds / 3600);

                } else if (dblMinutes < 60) {
                    xhours = String.valueOf(dblSeconds / 3600);

                } else if (dblHours <= 24) {
                    xhours = String.valueOf(dblSeconds / 3600);

                } else if (dblDays <= 30) {
                    xhours = String.valueOf(dblSeconds / 3600);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return xhours;
    }

    /**
     * Subtracts start from end in milliseconds and converts to the requested unit with truncation
     * toward zero, so 90,000 ms in MINUTES is 1; the result is negative when end is before start.
     */
    public static long DateDiff(Date startDate, Date endDate, TimeUnit unit) {
        long diffInMillies = endDate.getTime() - startDate.getTime();
        return unit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    /**
     * Static and given the activity so it can read the screen's fields and preferences. Only the
     * district, start, stop and code are set on the model; the date, work order and other fields
     * are not sent.
     */
    public static void submitLostTime(QuarotixLKMReview activity) {
        ClsTimesTLostTime model = new ClsTimesTLostTime();

        // An empty string is used when no district has been stored.
        model.setDistrict(activity.prefs.getString("district", ""));
        model.setAwal(activity.edtJamStart.getText().toString());
        model.setKode(activity.edtKode.getText().toString());
        model.setAkhir(activity.edtJamStop.getText().toString());
        model.setProduksiKode(null);

        // The dialog is passed to the save callback together with the activity, so the reply is
        // handled there once the asynchronous request completes.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        ((ProgressBar) ViewUtils.showProgressDialog(dialog, ProgressDialog.STYLE_SPINNER, android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // enqueue returns at once and the request runs asynchronously; the token defaults to an
        // empty string when none is stored.
        ApiContainer.createAuthService().insertDelay2(activity.prefs.getString("token", ""), model).enqueue(new LkmReviewSaveCallback(activity, dialog));

    }

    /**
     * Shows a non-cancelable info dialog whose only button closes this activity.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", v -> finish());
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * While popupState is "1", back presses are ignored; any other value falls through to the
     * default behaviour, which closes the activity.
     */
    @Override
    public void onBackPressed() {
        //1 = terbuka dan 0 = tertutup
        if (popupState.equals("1")) {

        } else {
            super.onBackPressed();
        }
    }


}
