/*
 * Shows the details of one bus trip and the seat bookings on it, and lets the user confirm a
 * booking. onCreate reads the trip values from the launching Intent, puts them in the header views
 * and calls loadBookings. loadBookings fetches the bookings for that date, bus, origin and
 * departure time and binds them to a SeatBookingAdapter. The confirmation and info dialog methods
 * are public and are not called from this class; dismissing the success dialog with Ok reloads the
 * booking list. The static instance field points at the live activity from onCreate until its
 * onDestroy.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.transport.adapter2.SeatBookingAdapter;
import app.transport.callback2.BookingConfirmCallback;
import app.transport.callback2.BookingSeatConfirmCallback;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.bis.model.ClsTransportDetailBooking;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportDetailBooking extends AppCompatActivity {

    /**
     * Layout panels for the empty, failed-connection and loading states.
     */
    RelativeLayout no_data, failled_connect, prgs_master;

    public TextView textOrigin, textDestination, textDate, textCapacity, textOccupied, textSchedule, textBus,textRemaining ;
    public RecyclerView rv_pkh;
    LinearLayoutManager horizontalLayoutManager;

    /**
     * App-wide preferences file "opage". The login username and the token sent with each request
     * made here are read from it.
     */
    public SharedPreferences opage;
    /**
     * Rebuilt on each successful, non-empty load; stays null until the first one.
     */
    public SeatBookingAdapter adapter;
    List<ClsTransportDetailBooking> listnya = new ArrayList<>();

    /**
     * Static handle to this screen that other classes can reach. It is set in onCreate and cleared
     * in onDestroy.
     */
    public static TransportDetailBooking instance;

    /**
     * Trip values copied from Intent extras in onCreate; a missing extra leaves its field null.
     * tanggal, bis, dari and jamberangkat form the query for loadBookings. username comes from
     * preferences instead.
     */
    public String bis, pid_route, tanggal, dari, tujuan, kapasitas, terisi, sisa, jamberangkat, jamtiba, username;

    public TextView txt_bis;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_detail_booking);
        // Preferences are opened first because username is read from them below and loadBookings
        // needs the token.
        opage = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        bis = getIntent().getStringExtra("bis");
        pid_route = getIntent().getStringExtra("pid_route");
        tanggal = getIntent().getStringExtra("tanggal");
        dari = getIntent().getStringExtra("dari");
        // Published while onCreate runs, before loadBookings starts its request.
        instance = this;
        tujuan = getIntent().getStringExtra("tujuan");
        kapasitas = getIntent().getStringExtra("kapasitas");
        username = opage.getString("username", "");
        terisi = getIntent().getStringExtra("terisi");
        sisa = getIntent().getStringExtra("sisa");
        jamberangkat = getIntent().getStringExtra("jamberangkat");
        jamtiba = getIntent().getStringExtra("jamtiba");

        textBus = findViewById(R.id.txt_bis);
        textDate = findViewById(R.id.txt_tanggal);
        textCapacity = findViewById(R.id.txt_kapasitas);
        textOccupied = findViewById(R.id.txt_terisi);
        textRemaining = findViewById(R.id.txt_sisa);
        textSchedule = findViewById(R.id.txt_schedule);
        textOrigin = findViewById(R.id.txt_dari);
        textDestination = findViewById(R.id.txt_tujuan);

        textBus.setText(bis);
        textDate.setText(tanggal);
        textCapacity.setText(kapasitas);
        textOccupied.setText(terisi);
        textRemaining.setText(sisa);
        textSchedule.setText(jamberangkat);
        textOrigin.setText(dari);
        textDestination.setText(tujuan);

        Log.d("TESTING BARCODE", "FP22   01");

        no_data = findViewById(R.id.no_data);

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            ViewUtils.configureActionBarWithTitle(mActionBar, true, true, "Detail Booking");
        }

        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        // Same view as textBus. The adapter receives its displayed text, not the bis field.
        txt_bis = findViewById(R.id.txt_bis);


        rv_pkh = findViewById(R.id.rv_pkh);
        horizontalLayoutManager = ViewUtils.configureLinearLayoutManager(rv_pkh, true, LinearLayoutManager.VERTICAL, false);
        rv_pkh.setLayoutManager(horizontalLayoutManager);
        // With nested scrolling off, the list scrolls with its parent rather than on its own.
        rv_pkh.setNestedScrollingEnabled(false);

        TextView txt_jam_berangkat = findViewById(R.id.txt_jam_berangkat);
        TextView txt_jam_tiba = findViewById(R.id.txt_jam_tiba);

        EditText edt_driver_nrp = findViewById(R.id.edt_driver_nrp);

        EditText edt_driver_nama = findViewById(R.id.edt_driver_nama);

        Calendar cal = Calendar.getInstance();


        // The first fetch runs as soon as the views are bound.
        loadBookings();

    }


    /**
     * Hides the list and the failure panel, then fetches asynchronously; Retrofit delivers the
     * callbacks on the main thread, so the views are touched directly. A successful non-empty body
     * replaces the adapter and an empty one keeps the list hidden. An unsuccessful HTTP status
     * changes nothing further, and a network failure shows the failure panel. Each call repeats
     * the whole cycle with a fresh adapter.
     */
    public void loadBookings() {
        rv_pkh.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);

        Call<List<ClsTransportDetailBooking>> call = ApiContainer.createAuthService()
                .GetTransportDetailBooking(opage.getString("token", ""), tanggal,  bis,dari, jamberangkat);
        call.enqueue(new Callback<List<ClsTransportDetailBooking>>() {
            @Override
            public void onResponse(Call<List<ClsTransportDetailBooking>> call, Response<List<ClsTransportDetailBooking>> response) {

                if (response.isSuccessful()) {
                    final List<ClsTransportDetailBooking> data = response.body();
                    if (data.size() > 0) {

                        // The adapter gets this activity, the rows, the bus text shown in the
                        // header and the logged-in username; the listener overrides nothing.
                        adapter = new SeatBookingAdapter(TransportDetailBooking.this, data,
                                txt_bis.getText().toString(), username, new SeatBookingAdapter.SeatSelectListener() {
                        });
                        rv_pkh.setAdapter(adapter);
                        rv_pkh.setVisibility(View.VISIBLE);
                    } else {
                        rv_pkh.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ClsTransportDetailBooking>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Asks the user to confirm the booking identified by barcodeID. Yes starts a getIsDuduk
     * request with "-" in both trailing slots and shows a spinner dialog; No just closes the
     * prompt.
     */
    public void showConfirmation(String message, final String barcodeID) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Confirmation");


                ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(message);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog)
                .setPositiveButton("Yes", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing here dismisses the spinner; it is handed to
                        // BookingConfirmCallback together with this activity.
                        ProgressDialog dialog = new ProgressDialog(TransportDetailBooking.this);
                        dialog.setMessage("Loading...");
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                        dialog.show();

                        // Looked up only after show(), because the dialog creates its views when
                        // it is first shown.
                        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
                        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                        ApiContainer.createAuthService()
                                .getIsDuduk(opage.getString("token", ""), barcodeID, "-","-")
                                .enqueue(new BookingConfirmCallback(TransportDetailBooking.this, dialog));
                    }
                }).setNegativeButton("No", null);


        baseDialog.show();

    }

    /**
     * Same flow as showConfirmation, but the two trailing request values are cut from dates and
     * the result goes to BookingSeatConfirmCallback. dates must have at least five characters: its
     * first four fill one slot and everything from index 5 on fills the other. For example,
     * "ABCD-EF" yields "ABCD" and "EF", skipping the character at index 4.
     */
    public void showConfirmationWithDates(String message, final String barcodeID, String month, String year, final String dates) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Confirmation");


                ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(message);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog)
                .setPositiveButton("Yes", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProgressDialog dialog = new ProgressDialog(TransportDetailBooking.this);
                        dialog.setMessage("Loading...");
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                        dialog.show();

                        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
                        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                        ApiContainer.createAuthService()
                                .getIsDuduk(opage.getString("token", ""), barcodeID,dates.substring(0,4),dates.substring(5))
                                .enqueue(new BookingSeatConfirmCallback(TransportDetailBooking.this, dialog));
                    }
                }).setNegativeButton("No", null);


        baseDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so a newer instance created before this
        // one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Non-cancelable error notice; it closes only through Ok and triggers nothing else.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        baseDialog
                .setTopColorRes(R.color.rejected)
                .setCancelable(false);

        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

                ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Info");

                ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(message);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog)
                .setPositiveButton("Ok", null);

        baseDialog.show();

    }


    /**
     * Non-cancelable success notice. Pressing Ok fetches the bookings again, so the list is
     * refreshed once the user acknowledges it.
     */
    public void showDialogIfoSuccess(String message) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        baseDialog
                .setTopColorRes(R.color.approved)
                .setCancelable(false);

        baseDialog.setIcon(R.drawable.temp_ic_sentiment_white);

                ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Info");

                ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(message);

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBookings();
                    }
                });

        baseDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar Up arrow closes this screen; the event still goes to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
