/*
 * Shows the signed-in user's bus bookings and controls the button that starts a new booking.
 * loadBookings fetches the bookings for the stored token and username, keeps them in bookings,
 * shows them through a new BisAdapter and then requests the roster date. onCreate also asks once
 * whether booking is currently available, handing the activity to MyBookCanBookCallback. A tap on
 * the floating button runs checkBooking when bookingState is 1 and otherwise shows a warning that
 * names cutoffTime; checkBooking's reply goes to MyBookStatusCallback. The static helpers take the
 * activity as an argument to open TransportBookingBerangkatPulang or show the already-booked
 * alert.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.ApiContainer;
import app.transport.callback2.MyBookStatusCallback;
import app.transport.callback2.MyBookDateCallback;
import app.transport.callback2.MyBookCanBookCallback;
import app.transport.adapter2.BisAdapter;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportMyBook extends AppCompatActivity {

    public RecyclerView recyclerView;
    public BisAdapter adapter;
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout helpLayout, filterLayout;
    public SessionChecker tracker;
    public SharedPreferences preferences;

    public View filterView, searchView;
    public EditText searchField;

    public Date lastUpdated;

    public FloatingActionButton filterFab;
    public ImageView expandIcon;

    /**
     * Appended to the warning the floating button shows when bookingState is not 1.
     */
    public String cutoffTime;

    /**
     * Null until the first successful response, then replaced by each later one, including an
     * empty list; the floating button reads it through hasItems.
     */
    public List<ClsVwTransportTrans> bookings;
    public String bookingDate;

    //[Start] Cek Berangkat Pulang yang sudah Booking
    public Integer bookingState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transport_my_book);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        String header = intent.getStringExtra("header");

        final androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("My Booking");
        }

        // Initialised before any tap is possible, because concatenating a null String would put
        // the text null into the warning.
        cutoffTime = "";

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpContainer = findViewById(R.id.lnr_bantuan_kacamata_n);

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button refreshButton = findViewById(R.id.btn_try_again);
        // Retry reruns the same load that onCreate and onResume use.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBookings();
            }
        });

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);

        filterFab = findViewById(R.id.fab_filter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        searchField = findViewById(R.id.edt_search);
        searchView = findViewById(R.id.v_search);

        filterView = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);

        // Set before any tap because bookingState==1 unboxes the Integer and would throw a
        // NullPointerException if it were null.
        bookingState = 0;
        // Together with the call in onResume, this sends two booking requests when the screen
        // first starts.
        loadBookings();

        // Sent once per creation and not on resume; MyBookCanBookCallback receives this activity
        // for the reply.
        ApiContainer.createAuthService().getBookingAvailability(preferences.getString("token", ""))
                .enqueue(new MyBookCanBookCallback(this));



        tracker = new SessionChecker(TransportMyBook.this);
        tracker.checkSessionExpired();

        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both branches act alike, so only bookingState decides: 1 sends checkBooking, and
                // any other value, 0 included, shows the warning with cutoffTime.
                if(hasItems(TransportMyBook.this, bookings)){
                    if(bookingState==1){
                        checkBooking(TransportMyBook.this);
                    }else {
                        ApiContainer.showAlertPlain(TransportMyBook.this, "Warning","Silakan lakukan booking Bis diatas jam " + cutoffTime, R.drawable.ic_alert_outline);
                    }
                }else {
                    if(bookingState==1){ // Case < 1
                        checkBooking(TransportMyBook.this);

                    }else {
                        ApiContainer.showAlertPlain(TransportMyBook.this, "Warning","Silakan lakukan booking Bis diatas jam " + cutoffTime, R.drawable.ic_alert_outline);
                    }
                }
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing before the first non-empty load is ignored, and loadBookings does not
                // re-apply the search text to the new adapter.
                if (adapter == null) {
                    return;
                }
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.getItemCount() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);

                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);

                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBookings();
    }

    public void loadBookings() {
        // Hides every state view except progress so an earlier list or error is not shown while
        // the request is pending.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        String userToken = preferences.getString("token", "");
        String userName = preferences.getString("username", "");

        Call<List<ClsVwTransportTrans>> req = ApiContainer.createAuthService().ReadListVwTransportTrans(userToken,userName);

        req.enqueue(
                new Callback<List<ClsVwTransportTrans>>() {
                    @Override
                    public void onResponse(Call<List<ClsVwTransportTrans>> call, Response<List<ClsVwTransportTrans>> response) {
                        if (response.isSuccessful()) {
                            final List<ClsVwTransportTrans> summaryList = response.body();
                            // Stored before the size check so the floating button sees the latest
                            // result, even when it is empty.
                            bookings = summaryList;
                            if (summaryList.size() > 0) {

                                hasItems(TransportMyBook.this, bookings);
                                if (bookings.size() > 0) {

                                    // A new adapter replaces the previous one on each non-empty
                                    // load.
                                    adapter = new BisAdapter(TransportMyBook.this, bookings);
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setVisibility(View.VISIBLE);

                                    // The roster date request is sent only after a non-empty list
                                    // is shown.
                                    getRosterDate();

                                } else {
                                    helpLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            } else {
                                // An empty list shows the no-data view and leaves the list hidden.
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            progressLayout.setVisibility(View.GONE);
                        } else {
                            // A non-2xx response is shown as no data rather than as a connection
                            // failure.
                            noDataLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsVwTransportTrans>> call, Throwable t) {
                        // Only this path shows the failed-connection view, from which the retry
                        // button reloads.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
        );

    }

    public void getRosterDate() {
        // Sends the same request as the route screen's roster date, but MyBookDateCallback
        // receives this activity for the reply.
        ApiContainer.createAuthService().ReadTransportTransBook(preferences.getString("token", ""), preferences.getString("username", ""))
                .enqueue(new MyBookDateCallback(this));
    }

    /**
     * Null and empty lists both give false, and a list with one or more entries gives true; the
     * boxed result is never null.
     */
    public static Boolean hasItems(TransportMyBook book, List items){
        Boolean results = false;
        if(items!=null){
            if(items.size()>0){
                results = true;
            }
        }
        return results;
    }

    /**
     * Reads username and token from the activity's preferences; any exception thrown while
     * building or enqueueing the request is dropped, so the tap then shows nothing.
     */
    public static void checkBooking(TransportMyBook book){

        try{
            String userName = book.preferences.getString("username", "");

            ApiContainer.createAuthService().getIsHasInputTransport(book.preferences.getString("token", ""), userName)
                    .enqueue(new MyBookStatusCallback(book));
        }catch (Exception e){

        }
    }

    /**
     * Starts TransportBookingBerangkatPulang from the given activity with no extras.
     */
    public static void openBookingActivity(TransportMyBook context){
        context.startActivity(new Intent(context, TransportBookingBerangkatPulang.class));
    }

    /**
     * Shows a fixed warning that a ticket for tomorrow has already been booked.
     */
    public static void showAlreadyBookedAlert(TransportMyBook context ){
        ApiContainer.showAlertPlain(context,"Perhatian","Anda Sudah Memesan tiket untuk besok.", R.drawable.ic_alert_outline);
    }
}
