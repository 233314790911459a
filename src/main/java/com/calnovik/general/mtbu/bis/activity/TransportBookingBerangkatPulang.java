/*
 * Lets a user book an outbound leg and a return leg for one date, where each spinner choice
 * fetches the options for the next level over the network. Opening the screen or picking a date
 * loads shifts and locations. Those choices load each leg's times, a time loads that leg's buses,
 * and a bus loads its capacity details. Each loader first clears the levels below it. The static
 * loaders pass the activity to callback classes, which share its public fields: the date, the two
 * route ids, the seat type and the bookings list. submitBooking builds both legs and sends them in
 * one request.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovik.general.mtbu.bis.model.ClsTransportLokasi;
import com.calnovik.general.mtbu.bis.model.ClsTransportShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportShiftDomisili;
import com.calnovik.general.mtbu.bis.model.ClsTransportTransBook;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.transport.callback2.BookingBisSpinnerCallback;
import app.transport.callback2.BookingBisSpinnerListenerCallback;
import app.transport.callback2.BookingCapacityCallback;
import app.transport.callback2.BookingCheckCallback;
import app.transport.callback2.BookingJamberangkatCallback;
import app.transport.callback2.BookingJamberangkatLogCallback;
import app.transport.callback2.BookingOperatorCallback;
import app.transport.callback2.BookingPulangDetailCallback;
import app.transport.callback2.BookingQuotaCallback;
import app.transport.callback2.BookingResultCallback;
import app.transport.callback2.BookingRouteDetailCallback;
import app.transport.callback2.BookingSeatListCallback;
import app.transport.callback2.BookingSeatSpinnerCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps every view reference and all booking state in public fields, so the static loaders and the
 * callback classes that receive the activity can read and write them.
 */
public class TransportBookingBerangkatPulang extends AppCompatActivity {

    public SharedPreferences preferences;
    public Spinner spinnerBisBerangkat, spinnerBisPulang, spinnerSeatBerangkat, spinnerSeatPulang, spinnerDomisili, spinnerJamBerangkat, spinnerJamPulang, spinnerShift;
    /**
     * Holds two entries after submitBooking: the departure leg first and the return leg second. It
     * is cleared on each call, so pressing submit twice still sends two entries, not four.
     */
    public List<ClsTransportTransBook> bookings = new ArrayList<ClsTransportTransBook>();
    /**
     * Route ids for the two legs. onCreate sets both to empty and nothing else in this class
     * assigns them, so submitBooking sends nothing until both have been filled from outside.
     */
    public String pidBerangkat, pidPulang;
    /**
     * Compared with 1 in submitBooking. A value of 1 marks both legs as seated (isduduk true); any
     * other value, including the initial 0, marks them not seated.
     */
    public Integer seatType;
    public SessionChecker networkHelper;
    public RelativeLayout pickStartDateLayout;
    public TextView tglAwalText,scheduleBerangkatText,schedulePulangText,kuotaBerangkatText,kuotaPulangText,kapasitasBerangkatText,kapasitasPulangText,terisiBerangkatText,terisiPulangText,sisaBerangkatText,sisaPulangText;
    /**
     * Holds the date last chosen in the picker and sets the picker's opening day. onCreate leaves
     * it at the current date, not tomorrow, because the tomorrow calculation uses a separate local
     * Calendar.
     */
    public Calendar calendar;
    public ArrayAdapter<String> dangerCodeAdapter,pulangAdapter;
    public Button submitButton;
    /**
     * Booking date as yyyyMMdd, sent with the schedule, bus, capacity and seat requests but not
     * the quota ones. It must be set before the first loader runs, and onCreate does this by
     * filling in tomorrow.
     */
    public String tanggalBooking;
    /**
     * One dialog shared by every loader and by the submit check. Each caller applies the same
     * message and spinner style before showing it, and touching outside never closes it.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_booking_berangkat_pulang);

        // The token, district and username sent by every request come from this private
        // preferences file. A missing key is read as an empty string, not null.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        String pid = getIntent().getStringExtra("pid");
        String sn = getIntent().getStringExtra("sn");

        final RelativeLayout no_data = findViewById(R.id.no_data);
        pidBerangkat = "";
        pidPulang = "";
        // Until the operator answer sets seatType, any booking built is marked as not seated.
        seatType = 0;

        // Configure the action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Booking Bis & LV");
        }

        final RelativeLayout failled_connect = findViewById(R.id.failled_connect);
        final RelativeLayout prgs_master = findViewById(R.id.prgs_master);

        final TextView txtjenistools = findViewById(R.id.txtjenistools);
        final TextView txtbrand = findViewById(R.id.txtbrand);
        final TextView txtsn = findViewById(R.id.txtsn);
        final TextView txtcodetools = findViewById(R.id.txtcodetools);

        spinnerBisBerangkat = findViewById(R.id.spn_bis_berangkat);
        spinnerBisPulang = findViewById(R.id.spn_bis_pulang);
        spinnerSeatBerangkat = findViewById(R.id.spn_seat_berangkat);
        spinnerSeatPulang = findViewById(R.id.spn_seat_pulang);
        spinnerDomisili = findViewById(R.id.spn_domisili);
        spinnerJamBerangkat = findViewById(R.id.spn_jam_berangkat);
        spinnerJamPulang = findViewById(R.id.spn_jam_pulang);
        spinnerShift = findViewById(R.id.spn_shift);

        scheduleBerangkatText = findViewById(R.id.txt_schedule_berangkat);
        kapasitasBerangkatText = findViewById(R.id.txt_kapasitas_berangkat);
        terisiBerangkatText = findViewById(R.id.txt_terisi_berangkat);
        sisaBerangkatText = findViewById(R.id.txt_sisa_berangkat);

        schedulePulangText = findViewById(R.id.txt_schedule_pulang);
        kapasitasPulangText = findViewById(R.id.txt_kapasitas_pulang);
        terisiPulangText = findViewById(R.id.txt_terisi_pulang);
        sisaPulangText = findViewById(R.id.txt_sisa_pulang);

        final TextView txtstandarddeviation = findViewById(R.id.txtstandarddeviation);
        final TextView txtcorrection = findViewById(R.id.txtcorrection);
        final TextView txtaverage = findViewById(R.id.txtaverage);

        tglAwalText = findViewById(R.id.txttglawal);

        //btn
        submitButton = findViewById(R.id.btn_submit);

        //date picker
        pickStartDateLayout = findViewById(R.id.pickStartDate);
        calendar = Calendar.getInstance();

        kuotaBerangkatText = findViewById(R.id.txt_kuota_berangkat);
        kuotaPulangText = findViewById(R.id.txt_kuota_pulang);

        progressDialog = new ProgressDialog(this);

        //spinner Kode bahaya
        List<String> dangerCode = new ArrayList<String>(Arrays.asList("- Pilih Kode Bahaya -","AA","A","B","C"));
        dangerCodeAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, dangerCode);
        dangerCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        // Whether the user books as an operator (seatType) is requested once on create, before the session check runs.
        ApiContainer.createAuthService().getBookingAvailability(preferences.getString("token", "")).enqueue(new BookingOperatorCallback(this));

        networkHelper = new SessionChecker(this);
        networkHelper.checkSessionExpired();

        // The picker opens on the field calendar's day, so after one choice it reopens on that
        // same day.
        pickStartDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(TransportBookingBerangkatPulang.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only year, month and day change; whatever time of day the calendar held
                        // stays, and neither format below uses it.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the month abbreviation in English whatever the device
                        // language is.
                        String myFormat = "dd-MMM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        tglAwalText.setText(sdf.format(calendar.getTime()));

                        // The compact eight-digit yyyyMMdd form is what the requests receive.
                        // Setting it and then reloading shifts and locations makes every later
                        // request use the new date.
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        tanggalBooking = sdf2.format(calendar.getTime()).toString();

                        //spinner
                        loadShiftDomisili();

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        });

        // Tomorrow is the default booking date. A local Calendar moved one day ahead supplies both
        // the displayed dd-MMM-yyyy text and the yyyyMMdd value, while the field calendar stays on
        // today.
        Date date = new Date();
        //getting the calender instance
        Calendar calendar = Calendar.getInstance(); //instance of the calender
        //setting the date to the calender
        calendar.setTime(date);
        //adding a day to calender
        calendar.add(Calendar.DATE, 1);
        Date tomorrow_short = calendar.getTime(); //date with the day added
        String myFormat = "dd-MMM-yyyy";
        String tomorrow = DateFormatter.format(tomorrow_short, myFormat); //how you can get tomorrow's date as string
        String tempBooking = DateFormatter.format(tomorrow_short, "yyyyMMdd"); //how you can get tomorrow's date as string
        tglAwalText.setText(tomorrow);
        // With the date set, the first shift and location load can start. Retrofit delivers its
        // response on the main thread only after onCreate returns, so the listeners registered
        // below are already in place when it is handled.
        tanggalBooking = tempBooking.toString();

        //SPINNER DOMISILI
        loadShiftDomisili();

        //HANDLER SPINNER DOMISILI
        spinnerDomisili.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new location makes both legs' times stale, so both schedules are reloaded.
                // Each reload first clears that leg's time, bus and seat spinners.
                loadScheduleBerangkat(TransportBookingBerangkatPulang.this);
                loadSchedulePulang(TransportBookingBerangkatPulang.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //HANDLER SPINNER SHIFT
        spinnerShift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new shift also reloads both legs, because the shift is sent with each schedule
                // request together with the location.
                loadScheduleBerangkat(TransportBookingBerangkatPulang.this);
                loadSchedulePulang(TransportBookingBerangkatPulang.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //HANDLER SPINNER JAM BERANGKAT
        spinnerJamBerangkat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a departure time fetches the buses for that time. Any exception thrown
                // while building the request is caught and ignored.
                try {
                    loadSeatBerangkat(TransportBookingBerangkatPulang.this);
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //HANDLER SPINNER JAM PULANG
        spinnerJamPulang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same for the return leg: the chosen return time fetches its buses, and
                // exceptions are ignored.
                try {
                    loadSeatPulang(TransportBookingBerangkatPulang.this);
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //HANDLER SPINNER KENDARAAN BERANGKAT
        spinnerBisBerangkat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a departure bus requests that bus's capacity details for the current
                // time and location. Exceptions are ignored here as well.
                try {
                    loadBusBerangkat(TransportBookingBerangkatPulang.this);
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //HANDLER SPINNER KENDARAAN PULANG
        spinnerBisPulang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Return-leg counterpart: a chosen return bus requests its capacity details.
                try {
                    loadBusPulang(TransportBookingBerangkatPulang.this);
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //HANDLER BUTTON SUBMIT
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer kuotaBerangkat,kuotaPulang;

                // Both quotas are parsed inside one try, so if either text fails both fall back to
                // 1000. For example, "7" and "-" give 1000 and 1000, and the check below passes.
                try {
                    kuotaBerangkat = Integer.valueOf(kuotaBerangkatText.getText().toString());
                    kuotaPulang = Integer.valueOf(kuotaPulangText.getText().toString());
                }catch (Exception e){
                    kuotaBerangkat = 1000;
                    kuotaPulang = 1000;
                }

                // The submit goes on only when both quotas are 1 or more. For example, 5 and 0
                // shows the quota warning and sends nothing.
                if (kuotaBerangkat >=1 && kuotaPulang >=1){
                    progressDialog.setMessage("Please Wait....");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    // The chosen departure seat and route id go to a seat check first; no booking
                    // is sent from here. If building the request throws, for instance because
                    // there is no seat selection, the user is told to go back and reload and the
                    // dialog closes.
                    try {
                        ApiContainer.createAuthService().getIsHasSeatedTransport(preferences.getString("token",""),spinnerSeatBerangkat.getSelectedItem().toString(),pidBerangkat).enqueue(new BookingCheckCallback(TransportBookingBerangkatPulang.this));
                    }catch (Exception e){
                        Toast.makeText(TransportBookingBerangkatPulang.this,"Back dan reload booking anda!",Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }else {
                    String title = "Warning";
                    String message = "Pastikan kuota departemen tersedia!";
                    ApiContainer.showAlertPlain(TransportBookingBerangkatPulang.this,
                            title, message, com.calnovik.onepama.R.drawable.ic_info);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. The event still passes to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the departure leg below the location and shift level by clearing the time, bus and
     * seat spinners and the four detail texts. It then asks for departure times using date,
     * district, location and shift. Both the location and shift spinners need a selection because
     * their items are read directly. BookingJamberangkatCallback receives the answer along with
     * this activity.
     */
    public static void loadScheduleBerangkat(TransportBookingBerangkatPulang activity) {
        activity.spinnerBisBerangkat.setAdapter(null);
        activity.spinnerSeatBerangkat.setAdapter(null);
        activity.spinnerJamBerangkat.setAdapter(null);

        activity.scheduleBerangkatText.setText("");
        activity.kapasitasBerangkatText.setText("");
        activity.terisiBerangkatText.setText("");
        activity.sisaBerangkatText.setText("");

        activity.progressDialog.setMessage("Please Wait....");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();

        ApiContainer.createAuthService().ReadDataBerangkatNew(activity.preferences.getString("token",""),activity.tanggalBooking
                ,activity.preferences.getString("district",""),activity.spinnerDomisili.getSelectedItem().toString(),activity.spinnerShift.getSelectedItem().toString())
                .enqueue(new BookingJamberangkatCallback(activity));

    }

    /**
     * Mirror of loadScheduleBerangkat for the return leg, using ReadDataPulangNew and
     * BookingJamberangkatLogCallback. The two legs are reset and requested independently, so their
     * answers can arrive in either order.
     */
    public static void loadSchedulePulang(TransportBookingBerangkatPulang activity) {
        activity.spinnerBisPulang.setAdapter(null);
        activity.spinnerSeatPulang.setAdapter(null);
        activity.spinnerJamPulang.setAdapter(null);

        activity.schedulePulangText.setText("");
        activity.kapasitasPulangText.setText("");
        activity.terisiPulangText.setText("");
        activity.sisaPulangText.setText("");

        activity.progressDialog.setMessage("Please Wait....");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
        ApiContainer.createAuthService().ReadDataPulangNew(activity.preferences.getString("token",""),activity.tanggalBooking
                ,activity.preferences.getString("district",""),activity.spinnerDomisili.getSelectedItem().toString(),activity.spinnerShift.getSelectedItem().toString())
                .enqueue(new BookingJamberangkatLogCallback(activity));
    }

    /**
     * Runs when a departure time is chosen. It keeps the time spinner, clears the bus and seat
     * spinners and the detail texts, then asks for the departure buses. This request sends the
     * selected time where the schedule request sent the shift. BookingBisSpinnerCallback handles
     * the result.
     */
    public static void loadSeatBerangkat(TransportBookingBerangkatPulang activity) {


        activity.spinnerBisBerangkat.setAdapter(null);
        activity.spinnerSeatBerangkat.setAdapter(null);

        activity.scheduleBerangkatText.setText("");
        activity.kapasitasBerangkatText.setText("");
        activity.terisiBerangkatText.setText("");
        activity.sisaBerangkatText.setText("");

        activity.progressDialog.setMessage("Please Wait....");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();

        ApiContainer.createAuthService().ReadListBisBerangkat(activity.preferences.getString("token",""),activity.tanggalBooking
                ,activity.preferences.getString("district",""),activity.spinnerDomisili.getSelectedItem().toString(),activity.spinnerJamBerangkat.getSelectedItem().toString())
                .enqueue(new BookingBisSpinnerCallback(activity));


    }

    /**
     * Return-leg counterpart, sending the return time and passing the bus list to
     * BookingBisSpinnerListenerCallback.
     */
    public static void loadSeatPulang(TransportBookingBerangkatPulang activity) {


        activity.spinnerBisPulang.setAdapter(null);
        activity.spinnerSeatPulang.setAdapter(null);

        activity.schedulePulangText.setText("");
        activity.kapasitasPulangText.setText("");
        activity.terisiPulangText.setText("");
        activity.sisaPulangText.setText("");

        activity.progressDialog.setMessage("Please Wait....");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();

        ApiContainer.createAuthService().ReadListBisPulang(activity.preferences.getString("token",""),activity.tanggalBooking
                ,activity.preferences.getString("district",""),activity.spinnerDomisili.getSelectedItem().toString(),activity.spinnerJamPulang.getSelectedItem().toString())
                .enqueue(new BookingBisSpinnerListenerCallback(activity));


    }

    /**
     * Runs when a departure bus is chosen. Only the seat spinner and detail texts are cleared,
     * since the time and bus choices still hold. The request carries date, time, district,
     * location and bus, and BookingRouteDetailCallback receives the activity.
     */
    public static void loadBusBerangkat(TransportBookingBerangkatPulang activity) {
        activity.spinnerSeatBerangkat.setAdapter(null);

        activity.scheduleBerangkatText.setText("");
        activity.kapasitasBerangkatText.setText("");
        activity.terisiBerangkatText.setText("");
        activity.sisaBerangkatText.setText("");

        activity.progressDialog.setMessage("Please Wait....");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();

        ApiContainer.createAuthService().readBusCapacity(activity.preferences.getString("token",""),activity.tanggalBooking,activity.spinnerJamBerangkat.getSelectedItem().toString()
                ,activity.preferences.getString("district",""),activity.spinnerDomisili.getSelectedItem().toString(),activity.spinnerBisBerangkat.getSelectedItem().toString())
                .enqueue(new BookingRouteDetailCallback(activity));

    }

    /**
     * Return-leg counterpart, using ReadKapasitasBisPulang with the return time and bus and
     * handing the answer to BookingPulangDetailCallback.
     */
    public static void loadBusPulang(TransportBookingBerangkatPulang activity) {
        activity.spinnerSeatPulang.setAdapter(null);

        activity.schedulePulangText.setText("");
        activity.kapasitasPulangText.setText("");
        activity.terisiPulangText.setText("");
        activity.sisaPulangText.setText("");

        activity.progressDialog.setMessage("Please Wait....");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();

        ApiContainer.createAuthService().ReadKapasitasBisPulang(activity.preferences.getString("token",""),activity.tanggalBooking,activity.spinnerJamPulang.getSelectedItem().toString()
                ,activity.preferences.getString("district",""),activity.spinnerDomisili.getSelectedItem().toString(),activity.spinnerBisPulang.getSelectedItem().toString())
                .enqueue(new BookingPulangDetailCallback(activity));

    }



    /**
     * "-" marks the quota as pending until BookingQuotaCallback answers. Submit treats that
     * text as unparsable and falls back to the default.
     */
    public static void loadKuotaBerangkat(TransportBookingBerangkatPulang activity){
        activity.kuotaBerangkatText.setText("-");
        // The quota is looked up by location and departure time only, without the booking date or
        // district.
        ApiContainer.createAuthService().ReadKuotaBerangkat(activity.preferences.getString("token",""),activity.spinnerDomisili.getSelectedItem().toString()
                ,activity.spinnerJamBerangkat.getSelectedItem().toString()).enqueue(new BookingQuotaCallback(activity));
    }

    /**
     * Same pending marker for the return quota, which is answered by BookingCapacityCallback.
     */
    public static void loadKuotaPulang(TransportBookingBerangkatPulang activity){
        activity.kuotaPulangText.setText("-");
        // Keyed the same way, on location and return time only.
        ApiContainer.createAuthService().readTransportKuotaPulang(activity.preferences.getString("token",""),activity.spinnerDomisili.getSelectedItem().toString()
                ,activity.spinnerJamPulang.getSelectedItem().toString()).enqueue(new BookingCapacityCallback(activity));

    }

    /**
     * Non-cancelable info dialog whose only button refetches shifts and locations and refills
     * those two spinners.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              loadShiftDomisili();
            }
        });
        dialog.show();
    }

    /**
     * Shows the shared dialog, tints its spinner, then fetches shifts and locations in one
     * response. findViewById finds the progress bar only because show() has just built the
     * dialog's views.
     */
    public final void loadShiftDomisili(){
        progressDialog.setMessage("Please Wait....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().ReadListShiftLokasi(preferences.getString("token","")).enqueue(new Callback<ClsTransportShiftDomisili>() {
            @Override
            public void onFailure(Call<ClsTransportShiftDomisili> call, Throwable t) {
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ClsTransportShiftDomisili> call, Response<ClsTransportShiftDomisili> response) {
                final Response<ClsTransportShiftDomisili> shiftDomisili = response;
                // A successful response leaves the dialog showing. This method dismisses it only
                // on failure, a non-success status or an exception.
                if (shiftDomisili.isSuccessful()){
                    ClsTransportShiftDomisili collection = shiftDomisili.body();
                    // The location and shift lists may hold repeats. Both are reduced to distinct
                    // values in first-seen order, so shifts 1, 2, 1 become 1, 2.
                    final List<ClsTransportLokasi> domisili_data = collection.getLokasi();
                    final List<ClsTransportShift> shift_data = collection.getShift();

                    ArrayAdapter adapter;
                    try {
                        ArrayList<String> ArrapDomisili = new ArrayList<String>();

                        ArrayList<String> ArrapShift = new ArrayList<String>();

                        // distinct shifts fill the shift spinner
                        if (shift_data.size() > 0) {
                            for (ClsTransportShift datas : shift_data) {
                                // contains scans the kept list, so each value costs one pass over
                                // the values collected so far.
                                if (ArrapShift.contains(datas.getShift())) {
                                    continue;
                                }else{
                                    ArrapShift.add(datas.getShift());
                                }
                            }

                            adapter = new ArrayAdapter<String>(TransportBookingBerangkatPulang.this, R.layout.temp_item_spinner3, ArrapShift);
                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            // The new adapter replaces every earlier shift entry. When the list is
                            // empty this block is skipped and the old entries remain.
                            spinnerShift.setAdapter(adapter);
                        }

                        // distinct locations fill the domisili spinner
                        if (domisili_data.size() > 0) {
                            for (ClsTransportLokasi datas : domisili_data) {
                                if (ArrapDomisili.contains(datas.getLokasi())) {
                                    continue;
                                }else{
                                    ArrapDomisili.add(datas.getLokasi());
                                }
                            }

                            adapter = new ArrayAdapter<String>(TransportBookingBerangkatPulang.this, R.layout.temp_item_spinner3, ArrapDomisili);
                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spinnerDomisili.setAdapter(adapter);
                        }

                    } catch (final Exception e) {
                        // An exception while reading the lists, such as a null body or list,
                        // closes the dialog and is only logged.
                        progressDialog.dismiss();
                        Log.d("error",e.getMessage().toString());
                    }


                }else {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Static entry point for code that holds only the activity reference, in the same form as the
     * other static loaders.
     */
    public static void reloadShiftDomisili(TransportBookingBerangkatPulang activity) {
        activity.loadShiftDomisili();
    }

    /**
     * Builds two bookings from the current selections, departure first and return second, and
     * puts both in the activity's bookings list in place of earlier ones. That list is sent as the
     * request body. The status strings "berangkat" and "pulang" mark each leg.
     */
    public static void submitBooking(TransportBookingBerangkatPulang activity) {
        activity.bookings.clear();

        ClsTransportTransBook booking = new ClsTransportTransBook();

        // Both legs get the same seated flag, taken from seatType.
        if (activity.seatType == 1){
            booking.setIsduduk(true);
        }else {
            booking.setIsduduk(false);
        }

        // Each leg reads its bus, seat and time straight from its spinners, so all six spinners
        // need a selection when this runs.
        String BerangkatBis = activity.spinnerBisBerangkat.getSelectedItem().toString() != null ? activity.spinnerBisBerangkat.getSelectedItem().toString() : "";
        String BerangkatSeat = activity.spinnerSeatBerangkat.getSelectedItem().toString() != null ? activity.spinnerSeatBerangkat.getSelectedItem().toString() : "";
        String BerangkatJam = activity.spinnerJamBerangkat.getSelectedItem().toString() != null ? activity.spinnerJamBerangkat.getSelectedItem().toString() : "";

        // District and username come from preferences and the date from tanggalBooking; shift is
        // sent empty in both legs.
        booking.setDistrict(activity.preferences.getString("district",""));
        booking.setBis(BerangkatBis);
        booking.setKursi_no(BerangkatSeat);
        booking.setNrp(activity.preferences.getString("username",""));
        booking.setTanggal(activity.tanggalBooking);
        booking.setShift("");
        booking.setPid_trans(activity.pidBerangkat);
        booking.setJamberangkat(BerangkatJam);
        booking.setStatus("berangkat");
        activity.bookings.add(booking);

        booking = new ClsTransportTransBook();

        if (activity.seatType == 1){
            booking.setIsduduk(true);
        }else {
            booking.setIsduduk(false);
        }

        String PulangBis = activity.spinnerBisPulang.getSelectedItem().toString() != null ? activity.spinnerBisPulang.getSelectedItem().toString() : "";
        String PulangSeat = activity.spinnerSeatPulang.getSelectedItem().toString() != null ? activity.spinnerSeatPulang.getSelectedItem().toString() : "";
        String PulangJam = activity.spinnerJamPulang.getSelectedItem().toString() != null ? activity.spinnerJamPulang.getSelectedItem().toString() : "";

        booking.setDistrict(activity.preferences.getString("district",""));
        booking.setBis(PulangBis);
        booking.setKursi_no(PulangSeat);
        booking.setNrp(activity.preferences.getString("username",""));
        booking.setTanggal(activity.tanggalBooking);
        booking.setShift("");
        booking.setJamberangkat(PulangJam);
        booking.setPid_trans(activity.pidPulang);
        booking.setStatus("pulang");
        activity.bookings.add(booking);

        // Both route ids must be non-empty. Otherwise the warning is shown and nothing is sent,
        // though the two bookings stay in the list until the next call clears them.
        if (!activity.pidBerangkat.equals("") && !activity.pidPulang.equals("")){
            // A separate dialog from the shared one is created here and passed to
            // BookingResultCallback along with the activity.
            final ProgressDialog prgss = new ProgressDialog(activity);
            prgss.setMessage("Loading...");
            prgss.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            prgss.show();


            ProgressBar progressBar = prgss.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // Besides the two bookings as the body, the request carries the location and both
            // times again.
            ApiContainer.createAuthService().InsertBookingNew(activity.preferences.getString("token",""),activity.bookings,activity.spinnerDomisili.getSelectedItem().toString()
                    ,activity.spinnerJamBerangkat.getSelectedItem().toString(),activity.spinnerJamPulang.getSelectedItem().toString()).enqueue(new BookingResultCallback(activity, prgss));

        }else {
            String title = "Warning";
            String message = "Rute keberangkatan tidak tersedia!";
            ApiContainer.showAlertPlain(activity,
                    title, message, com.calnovik.onepama.R.drawable.ic_info);
        }
    }

    /**
     * Shows the same text the submit handler shows when the seat check request cannot be built.
     */
    public static void showReloadMessage(TransportBookingBerangkatPulang activity) {
        Toast.makeText(activity,"Back dan reload booking anda!",Toast.LENGTH_LONG).show();
    }

    /**
     * Asks for the departure bus's seat list by date, time, district, location and bus, handing it
     * to BookingSeatSpinnerCallback. Unlike the other loaders, it clears nothing and does not show
     * the dialog.
     */
    public static void loadBookedSeatsBerangkat(TransportBookingBerangkatPulang activity){
        ApiContainer.createAuthService().readListSeatBerangkat(activity.preferences.getString("token",""),activity.tanggalBooking
                ,activity.spinnerJamBerangkat.getSelectedItem().toString(),activity.preferences.getString("district","")
                ,activity.spinnerDomisili.getSelectedItem().toString()
                ,activity.spinnerBisBerangkat.getSelectedItem().toString()).enqueue(new BookingSeatSpinnerCallback(activity));
    }

    /**
     * Return-leg counterpart, sending the return time and bus and answered by
     * BookingSeatListCallback, also without the dialog.
     */
    public static void loadCapacityPulang(TransportBookingBerangkatPulang activity) {
        ApiContainer.createAuthService().readListSeatPulang(activity.preferences.getString("token",""),activity.tanggalBooking
                ,activity.spinnerJamPulang.getSelectedItem().toString(),activity.preferences.getString("district","")
                ,activity.spinnerDomisili.getSelectedItem().toString()
                ,activity.spinnerBisPulang.getSelectedItem().toString()).enqueue(new BookingSeatListCallback(activity));
    }

    /**
     * Shows the non-cancelable dialog and a toast together. Pressing Ok in the dialog refetches
     * shifts and locations.
     */
    public static void showSeatTakenWarning(TransportBookingBerangkatPulang activity) {
        String alertTitle = "Kursi telah di pesan , mohon memesan kursi lain";
        activity.showDialogIfo(alertTitle);
        Toast.makeText(activity,"Mohon Memilih Seat lain!",Toast.LENGTH_LONG).show();
    }
}
