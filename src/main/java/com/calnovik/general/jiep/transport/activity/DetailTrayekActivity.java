/*
 * Runs a driver's active trip: it loads the current trip, shows its route, passengers and seats,
 * counts boarding passengers, and reports each transit or the trip's end. getCurentTrip fetches
 * the trip, and on success applyTripResponse fills the views and starts the minute countdown, then
 * scheduleRefresh posts DetailTrayekRefresher every 10 seconds. The trip ids returned by the
 * server are kept in ApiContainer static fields, and showWarningDialog later copies them into the
 * ClsGo it posts. The "opage" preferences keep the seat count, minutes left, seconds left and the
 * last stop time, so onPause and onResume can carry the countdown across pauses.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsGo;
import com.calnovik.general.jiep.transport.model.ClsRosterCheckin;
import com.calnovik.general.jiep.transport.model.ClsTransportReturn;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import app.transport.adapter.RosterChairAdapter;
import app.transport.adapter.RosterCheckinAdapter;
import app.transport.callback.DetailTrayekRefresher;
import app.transport.callback.ReturnCheckinCallback;
import app.transport.callback.SessionCountdownTimer;
import app.transport.callback.TransportReturnCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTrayekActivity extends AppCompatActivity{
    public RelativeLayout contentLayout, failedConnectLayout, loadingLayout;
    public LinearLayout seatCountLayout, tripDetailLayout, tripLayout;
    public TextView toText, fromText, finishText, startText, seatCounterText, durationText, statusText,
            minuteText, secondText;
    public RecyclerView passengerList, seatList;
    public Button arrivedButton, increaseButton, decreaseButton;

    /**
     * Timer, handler and runnable are public so the callback classes given this activity can reach
     * them. onPause cancels all of them.
     */
    public CountDownTimer countdownTimer;
    public Handler handler;
    public Runnable refreshTask;

    public RosterCheckinAdapter passengerAdapter;
    public RosterChairAdapter seatAdapter;

    /**
     * countdownMillis is the length of the current sub-minute cycle given to
     * SessionCountdownTimer. remainingMinutes mirrors the whole minutes left.
     */
    public int remainingMinutes, countdownMillis;

    public SharedPreferences appPreferences;
    public SharedPreferences.Editor editor;
    public SecurePreferences securePrefs;

    public ClsGo goData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_trayek);
        setTitle("Detail Pengantaran");
        securePrefs = new SecurePreferences(this);
        appPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        editor = appPreferences.edit();

        contentLayout = findViewById(R.id.lnr_content);
        failedConnectLayout= findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        toText = findViewById(R.id.txv_to);
        fromText = findViewById(R.id.txv_from);
        seatCounterText = findViewById(R.id.txv_seatcounter);
        minuteText = findViewById(R.id.txv_estimasi_menit);
        secondText = findViewById(R.id.txv_estimasi_detik);
        passengerList = findViewById(R.id.rcv_penumpang);
        seatList = findViewById(R.id.rcv_detail_kursi);
        arrivedButton = findViewById(R.id.btn_tiba);
        increaseButton = findViewById(R.id.btn_increase);
        decreaseButton = findViewById(R.id.btn_decrease);
        tripLayout = findViewById(R.id.trayek);
        seatCountLayout = findViewById(R.id.lnr_seatcount);
        tripDetailLayout = findViewById(R.id.lnr_trayek_detail);
        startText = findViewById(R.id.txv_start);
        finishText = findViewById(R.id.txv_finish);
        durationText = findViewById(R.id.txv_durasi);
        statusText = findViewById(R.id.txv_status);

        // Resets the counter display and also writes 0 to "int_passenger" before onResume can
        // restore a saved value.
        setSeatCounter(0);
        // A fresh cycle runs 59 seconds. restoreCountdown replaces this when a partial minute was
        // saved.
        countdownMillis = 59000;
        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count lives in the static ApiContainer.counter so the ClsGo built in
                // showWarningDialog reads the same value. It has no upper bound.
                ApiContainer.counter++;
                setSeatCounter(ApiContainer.counter);
            }
        });
        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floors the count at 0. Each tap still rewrites the display and the saved
                // preference.
                if (ApiContainer.counter > 0) {
                    ApiContainer.counter--;
                }
                setSeatCounter(ApiContainer.counter);
            }
        });

        passengerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        seatList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The View argument is unused. onCreate passes null, and the signature matches a View
        // click handler.
        getCurentTrip(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both are null until the first successful trip response, so they are checked before
        // cancelling.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }

        if(countdownTimer != null) {
            countdownTimer.cancel();
        }

        // Stored so restoreCountdown can subtract the time spent paused.
        String currentTime = DateFormatter.now();
        editor.putString("stop_time", currentTime);
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

        // passengerAdapter is only set after a trip response has been shown. On the first resume
        // after onCreate it is still null, so no second refresh loop starts alongside the one
        // scheduled by getCurentTrip.
        if (passengerAdapter != null) {
            handler = new Handler();
            refreshTask = new DetailTrayekRefresher(this);
            handler.postDelayed(refreshTask, 10 * 1000);
        }

        if (appPreferences.contains("int_passenger")) {
            ApiContainer.counter = appPreferences.getInt("int_passenger", 0);
            setSeatCounter(ApiContainer.counter);
        }

        // Restores the countdown only when minutes remain and a stop time exists. With zero
        // minutes the minute text is left as it is.
        if (appPreferences.contains("int_time_left") &&
                appPreferences.getInt("int_time_left", 0) > 0) {
            int minuteLeft = appPreferences.getInt("int_time_left", 0);

            if (minuteLeft > 0 && appPreferences.contains("stop_time")){
                restoreCountdown(minuteLeft);
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
        // Play Core SplitCompat lets this activity load code and resources from installed dynamic
        // feature splits.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    public final void setSeatCounter(int counter) {
        seatCounterText.setText("" + counter);
        editor.putInt("int_passenger", counter);
        editor.apply();
    }

    public void getCurentTrip(View v){
        contentLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // ApiContainer.baseUrl holds the current transit id from the previous response (see
        // applyTripResponse), so each fetch continues from the last transit.
        Call<ClsTransportReturn> call = ApiContainer.createTransmanService().getCurrentTrip(
                securePrefs.getString("token"), ApiContainer.cachedTitle, ApiContainer.baseUrl,
                ApiContainer.apiKey, appPreferences.getString("session_id", ""));
        call.enqueue(new Callback<ClsTransportReturn>() {
            @Override
            public void onFailure(Call<ClsTransportReturn> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsTransportReturn> call, final Response<ClsTransportReturn>
                    response) {
                loadingLayout.setVisibility(View.GONE);
                // The content layouts are shown first, and the null-body branch hides them again.
                // The detail layout stays hidden in every case.
                contentLayout.setVisibility(View.VISIBLE);
                tripLayout.setVisibility(View.VISIBLE);
                seatCountLayout.setVisibility(View.VISIBLE);
                tripDetailLayout.setVisibility(View.GONE);

                // An error response has no body, so it is shown as a failed connection.
                if (response.body() == null) {
                    contentLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                } else if (response.body().isStatus()) {
                    applyTripResponse(DetailTrayekActivity.this, response);
                    scheduleRefresh(DetailTrayekActivity.this);
                } else {
                    // A body with a false status shows the server remarks, and no countdown or
                    // refresh is started.
                    ApiContainer.showAlertOrThrow(DetailTrayekActivity.this,
                            "Info", response.body().getRemarks(),
                            com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    /**
     * Recomputes the countdown after a pause. For example, 5 minutes and 20 seconds stored, with 1
     * minute 30 seconds away, gives diffSeconds 30 and secondLeft -10. That borrows one minute,
     * giving a 50000 ms cycle and 5-1-1 = 3 minutes. Gaps of an hour or more are counted in full.
     * The stop time and second count are then stored again, so a later restore only subtracts
     * time that has passed since this one.
     */
    public final void restoreCountdown(int minuteLeftDb){
        String stopTime = appPreferences.getString("stop_time", "");
        String currentTime = DateFormatter.now();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(stopTime);
            d2 = format.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //in milliseconds
        long diff = d2.getTime() - d1.getTime();

        // Whole minutes and the leftover seconds of the gap. For example, 125000 ms gives 2 and 5.
        long diffMinutes = diff / (60 * 1000);
        long diffSeconds = diff / 1000 % 60;
        int secondsLeftDb = appPreferences.getInt("second_left", 0);

        int minuteLeft;

        // With no saved seconds, the cycle goes back to a full 59 seconds and only whole minutes
        // are subtracted.
        if (secondsLeftDb > 0) {
            int secondLeft = secondsLeftDb - (int) diffSeconds;
            if (secondLeft < 0){
                minuteLeftDb = minuteLeftDb - 1;
                countdownMillis = (60 + secondLeft )* 1000;
            } else {
                countdownMillis = (secondLeft) * 1000;
            }
        } else {
            countdownMillis = 59000;
        }
        // These edits are only committed by the apply() inside startCountdown, which this method
        // always reaches.
        editor.putString("stop_time", currentTime);
        editor.putInt("second_left", countdownMillis / 1000);

        minuteLeft = minuteLeftDb - (int)diffMinutes;
        remainingMinutes = minuteLeft;

        // A negative result, from a pause longer than the time left, is clamped to 0, and at 0
        // startCountdown starts no timer.
        startCountdown(minuteLeft >= 0 ? minuteLeft : 0);
    }

    public final void startCountdown(int duration) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        // At 0 minutes the old timer is still cancelled and the text shows "0 menit", but no new
        // timer starts.
        if (duration > 0) {
            countdownTimer = new SessionCountdownTimer(this, countdownMillis, 100);
            countdownTimer.start();
        }
        minuteText.setText(duration + " menit");
        Log.i("durasi", duration + "");

        // Saving the minute count here is what lets onResume and applyTripResponse choose a
        // restore over a fresh start.
        editor.putInt("int_time_left", duration);
        editor.apply();
    }

    /**
     * Static so callbacks can call it. It replaces the handler and runnable fields, so onPause can
     * only cancel the most recently posted task.
     */
    public static void scheduleRefresh(DetailTrayekActivity ctx) {
        ctx.handler = new Handler();
        ctx.refreshTask = new DetailTrayekRefresher(ctx);
        ctx.handler.postDelayed(ctx.refreshTask, 10 * 1000);
    }

    public static void loadCheckinData(DetailTrayekActivity ctx) {
        ApiContainer.createTransmanService().getCheckIn(ctx.securePrefs.getString("token"),
                ApiContainer.apiKey).enqueue(new ReturnCheckinCallback(ctx));
    }

    public static void applyTripResponse(DetailTrayekActivity ctx,
                                  Response<ClsTransportReturn> response) {
        // A saved countdown with minutes left is resumed. Otherwise the trip duration minus one is
        // used as whole minutes, and the 59-second cycle covers the last minute. For example, a
        // duration of 10 shows "9 menit".
        if (ctx.appPreferences.contains("int_time_left")) {
            int minuteLeft = ctx.appPreferences.getInt("int_time_left", 0);

            if (minuteLeft > 0 && ctx.appPreferences.contains("stop_time")) {
                ctx.restoreCountdown(minuteLeft);
            } else {
                ctx.startCountdown(response.body().getDuration() - 1);
                ctx.remainingMinutes = response.body().getDuration() - 1;
            }
        } else {
            ctx.startCountdown(response.body().getDuration() - 1);
            ctx.remainingMinutes = response.body().getDuration() - 1;
        }

        // Checked before the button is relabelled below. On the reply that turns "Sampai tujuan"
        // into "Selesai" the passenger list is not replaced.
        if (!ctx.arrivedButton.getText().toString().contains("Sampai")) {
            showPassengers(ctx, response.body().getCheckin_data());
        }

        ctx.seatAdapter = new RosterChairAdapter(ctx, response.body().getChair_data());
        ctx.seatList.setAdapter(ctx.seatAdapter);
        ctx.seatAdapter.notifyDataSetChanged();

        String trayek = response.body().getTrip_locations();
        // Splits at the first dash. "A-B-C" gives from "A" and to "B-C", and text with no dash
        // shows "-" on both sides.
        if (trayek.contains("-")) {
            ctx.fromText.setText(trayek.substring(0, trayek.indexOf("-")));
            ctx.toText.setText(trayek.substring(trayek.indexOf("-") + 1));
        } else {
            ctx.fromText.setText("-");
            ctx.toText.setText("-");
        }

        // The button text acts as the trip stage. The server's finish flag sets "Sampai tujuan",
        // and the next reply after that changes it to "Selesai", which OnTransit treats as the end
        // of the trip.
        if (response.body().isNext_isfinish()) {
            ctx.arrivedButton.setBackgroundResource(R.drawable.button_background7);
            ctx.arrivedButton.setText("Sampai tujuan");
        } else if (ctx.arrivedButton.getText().toString().contains("Sampai")) {
            ctx.arrivedButton.setText("Selesai");
        }

        // These static fields are reused as trip state. They hold the current transit id, next
        // transit id, trip locations and finish flag, and showWarningDialog copies them into
        // ClsGo.
        ApiContainer.baseUrl = response.body().getCurrent_transit_id();
        ApiContainer.lastError = response.body().getNext_transit_id();
        ApiContainer.lastTimestamp = response.body().getTrip_locations();
        ApiContainer.isBusy = response.body().isNext_isfinish();
        // The seat count is reset and saved after every applied response, so each transit reports
        // only the passengers counted since it.
        ApiContainer.counter = 0;
        ctx.setSeatCounter(ApiContainer.counter);
    }

    public void OnTransit(View v){
        // "Sampai tujuan" matches the first test, so the finish question appears. Only "Selesai"
        // leaves the screen for PengantaranKaryawan.
        if (arrivedButton.getText().toString().contains("Sampai")) {
            showWarningDialog("Warning", "Anda yakin untuk menyelesaikan perjalanan?");
        } else if(arrivedButton.getText().toString().contains("Selesai")) {
            startActivity(new Intent(DetailTrayekActivity.this, PengantaranKaryawan.class));
            finish();
        } else {
            showWarningDialog("Warning", "Anda yakin untuk transit dan menyimpan data seat count?");
        }
    }

    public static void showPassengers(DetailTrayekActivity ctx, List<ClsRosterCheckin> data) {
        ctx.passengerAdapter = new RosterCheckinAdapter(ctx, data);
        ctx.passengerList.setAdapter(ctx.passengerAdapter);
        ctx.passengerAdapter.notifyDataSetChanged();
    }

    public void showWarningDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ProgressDialog);
        builder.setTitle(title);
        builder.setIcon(R.drawable.temp_ic_error);
        builder.setCancelable(false);
        builder.setMessage(message);

        // Both the transit and finish questions send the same finishTransit request, and
        // next_isfinish from ApiContainer.isBusy tells them apart.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Refreshes stop_time so a later restore measures the pause from the moment of
                // sending.
                String currentTime = DateFormatter.now();
                editor.putString("stop_time", currentTime);
                editor.apply();

                ApiContainer.showTitledLoading(DetailTrayekActivity.this,
                        "Mohon tunggu", "Mengirim data...");
                if (countdownTimer != null) countdownTimer.cancel();
                goData = new ClsGo();
                goData.setCurrent_transit_id(ApiContainer.baseUrl);
                goData.setSwipe_time(DateFormatter.now());
                goData.setNomor_lambung(ApiContainer.apiKey);
                goData.setTrayek_id(ApiContainer.cachedTitle);
                goData.setNext_isfinish(ApiContainer.isBusy);
                goData.setNext_transit_id(ApiContainer.lastError);
                // Sends the counter as it stands now. applyTripResponse resets it to 0 after the
                // next successful trip load.
                goData.setTotal_isi(ApiContainer.counter);
                goData.setTrip_locations(ApiContainer.lastTimestamp);
                goData.setSession_id(appPreferences.getString("session_id", ""));

                ApiContainer.createTransmanService().finishTransit(
                        securePrefs.getString("token"), goData)
                        .enqueue(new TransportReturnCallback(DetailTrayekActivity.this));
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }



}
