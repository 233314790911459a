/*
 * Books a round trip by bus for the signed-in user, with a departure leg and a return leg on one
 * chosen date. onCreate sets that date to tomorrow and calls loadDropdowns, which fills the shift
 * and location spinners from the server and then requests the departure and return bus lists. Each
 * request passes the activity to a callback class, and the static hooks at the end chain a bus
 * choice to its seat list and then to its pid. The steps share state through public fields: prefs
 * (token, district, username), tanggal, the spinners, and pidBerangkat/pidPulang. Submitting shows
 * a confirmation dialog, and submitBooking posts both legs only when both pids are non-empty.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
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

import com.calnovik.general.mtbu.bis.model.ClsTransportLokasi;
import com.calnovik.general.mtbu.bis.model.ClsTransportShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportShiftDomisili;
import com.calnovik.general.mtbu.bis.model.ClsTransportTransBook;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.text.ViewUtils;
import app.transport.callback2.DetailActionClickListener;
import app.transport.callback2.DetailBookingBerangkatCallback;
import app.transport.callback2.DetailBookingCallback;
import app.transport.callback2.DetailPidCallback;
import app.transport.callback2.DetailResultCallback;
import app.transport.callback2.DetailReturnPidCallback;
import app.transport.callback2.DetailSeatListCallback;
import app.transport.callback2.ReturnSeatListCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportDetailBerangkatPulang extends AppCompatActivity {

    /**
     * Opened from the private "opage" file in onCreate; the keys read here are "token", "district"
     * and "username", each falling back to "" when missing.
     */
    public SharedPreferences prefs;
    public SessionChecker sessionChecker;
    public ArrayAdapter<String> adapterKodeBahaya, adapterPulang, seatAdapter;
    public Spinner spinnerBisBerangkat, spinnerBisPulang,spinnerShift,spinnerDomisili, spinnerSeatBerangkat,spinnerSeatPulang;
    /**
     * Rebuilt by submitBooking on every call, so after it runs it holds exactly two entries:
     * departure first, then return.
     */
    public List<ClsTransportTransBook> bookings = new ArrayList<>();
    public TextView txtTglAwal,txtScheduleBerangkat, txtKapasitasBerangkat,txtTerisiBerangkat,txtSisaBerangkat ;

    public TextView txtSchedulePulang, txtKapasitasPulang,txtTerisiPulang,txtSisaPulang ;
    public Button btnSubmit;

    /*form input*/

    public RelativeLayout layoutPickStartDate;
    /**
     * The date the picker opens on. It starts at the current moment, not the tomorrow shown in
     * txtTglAwal, and after a pick it keeps the picked day so the picker reopens there.
     */
    public Calendar calendar;

    /**
     * An empty string means no pid is known for that leg. onCreate resets both to "", and
     * submitBooking refuses to send while either is still "".
     */
    public String pidBerangkat,pidPulang;

    /**
     * Date as yyyyMMdd; it is sent with every bus, seat and pid request and stored in both
     * bookings.
     */
    public String tanggal;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_detail_berangkat_pulang);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        String pid = getIntent().getStringExtra("pid");
        String sn = getIntent().getStringExtra("sn");

        RelativeLayout nodata = findViewById(R.id.no_data);

        // Both pids start empty, so submitting before pids arrive gives the "route not available"
        // warning instead of a booking with blank pids.
        pidPulang = "";
        pidBerangkat = "";

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Booking Bis & LV");
        }

        /*MESSAGE ERROR LOADING*/
        RelativeLayout failled = findViewById(R.id.failled_connect);
        RelativeLayout prgs = findViewById(R.id.prgs_master);

        TextView jenis_tools = findViewById(R.id.txtjenistools);
        TextView brand = findViewById(R.id.txtbrand);
        TextView serial_number = findViewById(R.id.txtsn);
        TextView code_tools = findViewById(R.id.txtcodetools);

        /* SEAT */

        spinnerBisBerangkat = (Spinner) findViewById(R.id.spn_bis_berangkat); /* BIS BRG (PILIH) */
        spinnerBisPulang = (Spinner) findViewById(R.id.spn_bis_pulang);/* BIS PLG  (PILIH) */

        spinnerSeatBerangkat = (Spinner) findViewById(R.id.spn_seat_berangkat);/* SEAT BRG */
        spinnerSeatPulang = (Spinner) findViewById(R.id.spn_seat_pulang);/* SEAT PLG */

        spinnerShift = (Spinner) findViewById(R.id.spn_shift);/* SHIFT */
        spinnerDomisili = findViewById(R.id.spn_domisili);

        txtScheduleBerangkat = findViewById(R.id.txt_schedule_berangkat);
        txtKapasitasBerangkat = findViewById(R.id.txt_kapasitas_berangkat);
        txtTerisiBerangkat = findViewById(R.id.txt_terisi_berangkat);
        txtSisaBerangkat = findViewById(R.id.txt_sisa_berangkat);

        txtSchedulePulang = findViewById(R.id.txt_schedule_pulang);
        txtKapasitasPulang = findViewById(R.id.txt_kapasitas_pulang);
        txtTerisiPulang = findViewById(R.id.txt_terisi_pulang );
        txtSisaPulang = findViewById(R.id.txt_sisa_pulang);
        TextView standard = findViewById(R.id.txtstandarddeviation);
        TextView correction = findViewById(R.id.txtcorrection);
        TextView txtaverage = findViewById(R.id.txtaverage);

        txtTglAwal = findViewById(R.id.txttglawal);
        btnSubmit = findViewById(R.id.btn_submit);

        /*FORM INPUT BUKA*/

        layoutPickStartDate = findViewById(R.id.pickStartDate);
        calendar = Calendar.getInstance();


        List<String> kodeBahaya = ViewUtils.listOfFive("- Pilih Kode Bahaya -",
                "AA","A","B","C");

        adapterKodeBahaya = new ArrayAdapter<String>(TransportDetailBerangkatPulang.this, R.layout.temp_item_spinner3, kodeBahaya);
        adapterKodeBahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        sessionChecker = new SessionChecker(TransportDetailBerangkatPulang.this);

        sessionChecker.checkSessionExpired();


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValid returns true, so the confirmation shows on every click. The "Yes" button
                // hands this activity to DetailActionClickListener, and "No" just closes the
                // dialog.
                if (isValid(TransportDetailBerangkatPulang.this)) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TransportDetailBerangkatPulang.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Booking Bis & LV");
                    dialog.setPositiveButton("Yes", new DetailActionClickListener(TransportDetailBerangkatPulang.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        // The default date is tomorrow. Calendar.add rolls over month and year ends, so the last
        // day of a month becomes the first day of the next.
        Date newdate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(newdate);
        c.add(Calendar.DATE, 1);
        Date currentDatePlusOne = c.getTime();

        // One date, two forms: dd-MMM-yyyy for the label and yyyyMMdd for tanggal, which the
        // requests carry.
        String formattedDate = DateFormatter.format(currentDatePlusOne, "dd-MMM-yyyy");
        String formatDt = DateFormatter.format(currentDatePlusOne, "yyyyMMdd");
        txtTglAwal.setText(formattedDate);
        tanggal = formatDt.toString();

        layoutPickStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DatePickerDialog(TransportDetailBerangkatPulang.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, like Calendar.MONTH, so month is stored
                        // without adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US fixes the month abbreviation to English and the digits to
                        // ASCII, whatever the device language; the yyyyMMdd string below depends
                        // on this.
                        DateFormat newdt_st = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        String formattedDate = newdt_st.format(calendar.getTime());
                        txtTglAwal.setText(formattedDate);

                        /*PRINT API*/
                        SimpleDateFormat olddt_st = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        String formatDt = olddt_st.format(calendar.getTime());
                        tanggal = formatDt.toString();
                        // Rebuilds the shift and location lists and, through them, the bus lists,
                        // so the later requests use the new tanggal.
                        loadDropdowns();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Runs after tanggal is set, so the first bus requests ask for tomorrow.
        loadDropdowns();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen. The call still falls through to super and
        // returns its result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Not cancelable, so the user must press "Ok"; used when the shift/location request fails.
     */
    public void showDialogIfo(String text) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    public final void loadDropdowns()
    {

        // Only the token is sent; the shift and location lists do not depend on tanggal. Retrofit
        // on Android runs these callbacks on the main thread, so the spinners can be set directly.
        ApiContainer.createAuthService().ReadListShiftLokasi(this.prefs.getString("token","")).enqueue(new Callback<ClsTransportShiftDomisili>()
        {
            @Override
            public void onResponse(Call<ClsTransportShiftDomisili> call, Response<ClsTransportShiftDomisili> response)
            {
                // A non-2xx response shows nothing and leaves the spinners as they were.
                if (response.isSuccessful())
                {
                    ClsTransportShiftDomisili item_res = response.body();
                    List<ClsTransportLokasi> lokasi_res = item_res.getLokasi();
                    List<ClsTransportShift> shift_res = item_res.getShift();
                    try {
                        ArrayList<String> jamTS_SL = new ArrayList<String>();
                        ArrayList<String> jamTS_SF = new ArrayList<String>();

                        // Duplicates are dropped in first-seen order: locations A, B, A give the
                        // list [A, B]. An empty list leaves the domisili spinner with its old
                        // adapter.
                        if (lokasi_res.size() > 0) {
                            for (ClsTransportLokasi item : lokasi_res) {
                                if (!jamTS_SL.contains(item.getLokasi()))
                                    jamTS_SL.add(item.getLokasi());
                            }
                            // A new adapter on every load, so after a date change the spinner
                            // starts again from the first entry.
                            ArrayAdapter<String> adapterSL = new ArrayAdapter<String>(TransportDetailBerangkatPulang.this, R.layout.temp_item_spinner3, jamTS_SL);
                            adapterSL.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spinnerDomisili.setAdapter(adapterSL);
                        }
                        // Both listeners and the initial bus loads sit inside this block. If the
                        // shift list is empty, no buses are requested, even when locations
                        // arrived.
                        if (shift_res.size() > 0) {
                            for (ClsTransportShift item2 : shift_res) {
                                if (!jamTS_SF.contains(item2.getShift()))
                                    jamTS_SF.add(item2.getShift());
                            }

                            ArrayAdapter<String> adapterSF = new ArrayAdapter<String>(TransportDetailBerangkatPulang.this, R.layout.temp_item_spinner3, jamTS_SF);
                            adapterSF.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spinnerShift.setAdapter(adapterSF);
                            // A change of shift or location reloads both bus lists. The shift is
                            // not sent in the bus requests, but it is sent in the seat and pid
                            // requests that follow.
                            spinnerShift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    loadBusBerangkat(TransportDetailBerangkatPulang.this);
                                    loadBusPulang(TransportDetailBerangkatPulang.this);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            spinnerDomisili.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    loadBusBerangkat(TransportDetailBerangkatPulang.this);
                                    loadBusPulang(TransportDetailBerangkatPulang.this);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                            // Loads the buses once for the first shift and location, without
                            // waiting for a selection event.
                            loadBusBerangkat(TransportDetailBerangkatPulang.this);
                            loadBusPulang(TransportDetailBerangkatPulang.this);
                        }

                    }catch (Exception e) { ViewUtils.logDebugException(e,"error"); }


                }
            }

            // A failed request is reported to the user, and the dropdowns stay as they were.
            @Override
            public void onFailure(Call<ClsTransportShiftDomisili> call, Throwable t)
            {
                showDialogIfo("Gagal memuat data shift dan domisili. Silakan pilih tanggal kembali untuk mencoba lagi.");
            }
        });
    }

    /**
     * Gate for the submit button's confirmation dialog; as written it returns true.
     */
    public static boolean isValid(TransportDetailBerangkatPulang activity) {
        boolean valid = true;
        return valid;
    }

    /**
     * Departure buses for tanggal, the district from prefs and the selected location. The spinner
     * must already have a selected item, since toString is called on it.
     * DetailBookingBerangkatCallback receives the activity to handle the reply.
     */
    public static void loadBusBerangkat(TransportDetailBerangkatPulang activity)
    {

        ApiContainer.createAuthService().readDataBerangkat(activity.prefs.getString("token",""),
                activity.tanggal, activity.prefs.getString("district",""),activity.spinnerDomisili.getSelectedItem().toString())
                .enqueue(new DetailBookingBerangkatCallback(activity));
    }

    /**
     * Same parameters as the departure request, but a different endpoint, with
     * DetailBookingCallback handling the reply.
     */
    public static void loadBusPulang(TransportDetailBerangkatPulang activity)
    {
        ApiContainer.createAuthService().getDataPulangBis(activity.prefs.getString("token",""),
                activity.tanggal, activity.prefs.getString("district",""),activity.spinnerDomisili.getSelectedItem().toString())
                .enqueue(new DetailBookingCallback(activity));
    }

    /**
     * Adds the shift and the selected departure bus to the bus request's parameters. The shift,
     * location and bus spinners must all have a selected item. DetailSeatListCallback handles the
     * reply.
     */
    public static void loadSeatBerangkat(TransportDetailBerangkatPulang activity) {

        ApiContainer.createAuthService().readListSeatBerangkat(activity.prefs.getString("token",""),
                activity.tanggal,activity.spinnerShift.getSelectedItem().toString(),activity.prefs.getString("district",""),
                activity.spinnerDomisili.getSelectedItem().toString(),activity.spinnerBisBerangkat.getSelectedItem().toString())
                .enqueue(new DetailSeatListCallback(activity));
    }

    /**
     * Return-leg version of loadSeatBerangkat, keyed on the return bus spinner and handled by
     * ReturnSeatListCallback.
     */
    public static void loadSeatPulang(TransportDetailBerangkatPulang activity)
    {

        ApiContainer.createAuthService().readListSeatPulang(activity.prefs.getString("token",""),
                activity.tanggal,activity.spinnerShift.getSelectedItem().toString(),activity.prefs.getString("district",""),
                activity.spinnerDomisili.getSelectedItem().toString(),activity.spinnerBisPulang.getSelectedItem().toString())
                .enqueue(new ReturnSeatListCallback(activity));
    }

    /**
     * Asks for the departure pid of the selected bus. The bus text comes before tanggal here,
     * unlike the seat calls. DetailPidCallback receives the activity.
     */
    public static void loadDetailBerangkat(TransportDetailBerangkatPulang activity)
    {

        ApiContainer.createAuthService().ReadTransportTransPidBerangkat(activity.prefs.getString("token",""),
                activity.spinnerBisBerangkat.getSelectedItem().toString(),activity.tanggal,
                activity.spinnerShift.getSelectedItem().toString(),
                activity.spinnerDomisili.getSelectedItem().toString())
                .enqueue(new DetailPidCallback(activity));
    }

    /**
     * Return-leg pid for the selected return bus, with the same parameter order as
     * loadDetailBerangkat, handled by DetailReturnPidCallback.
     */
    public static void loadDetailPulang(TransportDetailBerangkatPulang activity)
    {

        ApiContainer.createAuthService().ReadTransportTransPidPulang(activity.prefs.getString("token",""),
                activity.spinnerBisPulang.getSelectedItem().toString(),activity.tanggal,
                activity.spinnerShift.getSelectedItem().toString(),
                activity.spinnerDomisili.getSelectedItem().toString())
                .enqueue(new DetailReturnPidCallback(activity));
    }

    public static void submitBooking(TransportDetailBerangkatPulang activity) {
        // Cleared first, so repeated confirmations never send more than the two current legs.
        activity.bookings.clear();
        ClsTransportTransBook booking = new ClsTransportTransBook();
        booking.setDistrict(activity.prefs.getString("district",""));
        booking.setBis(activity.spinnerBisBerangkat.getSelectedItem().toString());
        booking.setKursi_no(activity.spinnerSeatBerangkat.getSelectedItem().toString());
        booking.setNrp(activity.prefs.getString("username",""));
        booking.setTanggal(activity.tanggal);
        booking.setShift(activity.spinnerShift.getSelectedItem().toString());
        booking.setPid_trans(activity.pidBerangkat);
        // jamberangkat gets the same bus spinner text as bis; no separate time value is read here.
        booking.setJamberangkat(activity.spinnerBisBerangkat.getSelectedItem().toString());
        activity.bookings.add(booking);

        // The return leg reuses the variable but is a new object, so the departure entry already
        // in the list is not changed.
        booking = new ClsTransportTransBook();
        booking.setDistrict(activity.prefs.getString("district",""));
        booking.setBis(activity.spinnerBisPulang.getSelectedItem().toString());
        booking.setKursi_no(activity.spinnerSeatPulang.getSelectedItem().toString());
        booking.setNrp(activity.prefs.getString("username",""));
        booking.setTanggal(activity.tanggal);
        booking.setShift(activity.spinnerShift.getSelectedItem().toString());
        booking.setPid_trans(activity.pidPulang);
        booking.setJamberangkat(activity.spinnerBisPulang.getSelectedItem().toString());
        activity.bookings.add(booking);

        // Both pids are required. When either is missing, the two bookings stay in the list but
        // are never sent, and only the warning appears.
        if (!activity.pidBerangkat.equals("") && !activity.pidPulang.equals("")) {

            ProgressDialog progress = new ProgressDialog(activity);
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
            // The spinner is recoloured after show(), because the dialog's progress view exists
            // only from then on.
            ProgressBar spinner = progress.findViewById(android.R.id.progress);
            spinner.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            // Sends both legs in one request. The progress dialog goes to DetailResultCallback
            // together with the activity.
            ApiContainer.createAuthService().insertBooking(activity.prefs.getString("token",""), activity.bookings).enqueue(new DetailResultCallback(activity,progress));
        } else {
            // Shown when pidBerangkat or pidPulang is still empty; no request is made.
            ApiContainer.showAlertPlain(activity, "Warning", "Rute keberangkatan tidak tersedia!", com.calnovik.onepama.R.drawable.ic_info);
        }
    }

    /** A departure bus picked: its seats are loaded (then its pid, see onSeatsLoaded). */
    public static void onDepartureBusSelected(TransportDetailBerangkatPulang activity) {
        loadSeatBerangkat(activity);
    }

    /** A return bus picked: its seats are loaded (then its pid, see onReturnSeatListLoaded). */
    public static void onReturnBusSelected(TransportDetailBerangkatPulang activity) {
        loadSeatPulang(activity);
    }

    /** The departure bus's seats are in the spinner: the departure pid of that bus is asked for. */
    public static void onSeatsLoaded(TransportDetailBerangkatPulang activity) {
        loadDetailBerangkat(activity);
    }

    /** The return bus's seats are in the spinner: the return pid of that bus is asked for. */
    public static void onReturnSeatListLoaded(TransportDetailBerangkatPulang activity) {
        loadDetailPulang(activity);
    }

    /** "Yes" on the confirmation: both legs are booked. */
    public static void launchDialogConfirmation(TransportDetailBerangkatPulang activity) {
        submitBooking(activity);
    }
}
