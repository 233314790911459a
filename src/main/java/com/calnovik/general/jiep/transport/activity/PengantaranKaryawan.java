/*
 * Loads the driver's roster for the current shift each time the screen resumes and shows the
 * assigned unit, the day and the available routes. getMyRoster saves the values the start request
 * needs: the unit number and transit id go into static fields of ApiContainer, and the session id
 * goes into the "opage" preferences. If a trip is still pending, it jumps straight to
 * DetailTrayekActivity. Otherwise the user picks a route from a TripListDialog, and swipeGo checks
 * that the route and both saved ids are present before sending them, with a timestamp, to start
 * the trip.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.feature.transport.ui.dialog.TripListDialog;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.general.jiep.transport.model.ClsRosterReturn;
import com.calnovik.general.jiep.transport.model.ClsTrayek;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class PengantaranKaryawan extends AppCompatActivity {

    public LinearLayout trayekLayout;
    public TextView unitText, dayText, trayekText;
    public TripListDialog tripListDialog;
    public SecurePreferences securePreferences;
    public SharedPreferences pagePreference;
    public SharedPreferences.Editor prefsEditor;
    public RelativeLayout contentLayout, noDataLayout, failedLayout, loader_layout;
    public Button tryAgainButton;
    public List<ClsTrayek> trayeks = new ArrayList<>();
    // Empty until a route is picked, so that a start without one meets the screen's own rule.
    public String selectedTrayek = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    /**
     * Works out the shift from the device clock and requests the roster for it. The View argument
     * is not read, so callers pass null.
     */
    public void getMyRoster(View v) {
        String currentDateTimeString = DateFormatter.getCurrentDateTime();
        // Two-digit hour right after the date part
        String hours = currentDateTimeString.substring(currentDateTimeString.indexOf(" ") + 1, (currentDateTimeString.indexOf(" ") + 3));
        String shift;
        // Hours 00–02 and 16–23 map to shift 2, and 03–15 map to shift 1. For example, "<date>
        // 16:05:00" gives hours "16", so the shift is "2", while "08" gives "1".
        if (Integer.parseInt(hours) < 3 || Integer.parseInt(hours) > 15) {
            shift = "2";
        } else {
            shift = "1";
        }

        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        loader_layout.setVisibility(View.VISIBLE);

        String token = securePreferences.getString("token");


        ApiContainer.createTransmanService().getMyRoster(token, shift).enqueue(new Callback<ClsRosterReturn>() {
            @Override
            public void onFailure(Call<ClsRosterReturn> call, Throwable throwable) {
                loader_layout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsRosterReturn> call, Response<ClsRosterReturn> response) {
                loader_layout.setVisibility(View.GONE);

                // A null body leaves every layout hidden, since only the loader was visible and it
                // is now gone; the non-2xx status itself is not checked.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // The unit number and transit id are kept in ApiContainer's static apiKey
                        // and baseUrl, which swipeGo checks and sends.
                        ApiContainer.apiKey = response.body().getNomor_lambung();
                        ApiContainer.baseUrl = response.body().getCurrent_transit_id();
                        // The session id is saved in the "opage" preferences so swipeGo can read
                        // it back when it builds the start request.
                        prefsEditor.putString("session_id", response.body().getSession_id());
                        prefsEditor.apply();

                        // A pending trip skips route selection: the trip's route id goes into
                        // ApiContainer.cachedTitle and the detail screen opens in place of this
                        // one.
                        if (response.body().isAda_pending()) {
                            ApiContainer.cachedTitle = response.body().getTrayek_id();
                            startActivity(new Intent(PengantaranKaryawan.this, DetailTrayekActivity.class));
                            finish();
                        } else {
                            contentLayout.setVisibility(View.VISIBLE);
                            setData(response.body().getNomor_lambung(),
                                    response.body().getDay_work_at(),
                                    response.body().getShift());
                            // The list is cleared and refilled rather than replaced, so a dialog
                            // that was given this same list object sees the new routes.
                            trayeks.clear();
                            trayeks.addAll(response.body().getTrayek());

                        }
                    } else {
                        ApiContainer.showErrorAlert(
                                PengantaranKaryawan.this, "Info",
                                response.body().getRemarks(),
                                R.drawable.ic_info);
                    }
                }
            }
        });

    }

    void setData(String unit, int dayAt, int shift) {
        if (!unit.isEmpty()) {
            unitText.setText(unit);
        }
        if (!String.valueOf(dayAt).isEmpty()) {
            // Produces text such as "Shift 2 Hari ke 5" for shift 2 and day 5.
            dayText.setText("Shift " + shift + " Hari ke " + String.valueOf(dayAt));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_main_transport);

        securePreferences = new SecurePreferences(this);


        // Private app-wide preferences shared by getMyRoster, which writes the session id, and
        // swipeGo, which reads it.
        pagePreference = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        prefsEditor = pagePreference.edit();

        contentLayout = findViewById(com.calnovik.onepama.general.R.id.rlt_content);
        noDataLayout = findViewById(com.calnovik.onepama.general.R.id.no_data);
        failedLayout = findViewById(com.calnovik.onepama.general.R.id.failled_connect);
        loader_layout = findViewById(com.calnovik.onepama.general.R.id.prgs_master);
        trayekLayout = findViewById(com.calnovik.onepama.general.R.id.ll_trayek);
        unitText = findViewById(com.calnovik.onepama.general.R.id.txv_unit);
        dayText = findViewById(com.calnovik.onepama.general.R.id.txv_day);
        tryAgainButton = findViewById(com.calnovik.onepama.general.R.id.btn_try_again);
        trayekText = findViewById(com.calnovik.onepama.general.R.id.tvTrayek);

        // Retry runs the same roster request that onResume makes.
        tryAgainButton.setOnClickListener(view -> getMyRoster(null));

        trayekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only after a roster load has filled the route list.
                if (trayeks.size() > 0) {
                    tripListDialog = new TripListDialog(PengantaranKaryawan.this);
                    tripListDialog.trayekList = trayeks;
                    tripListDialog.show(getSupportFragmentManager(), "ShowListTrayek");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the roster, the pending-trip check and the saved ids
        // current after returning from other screens.
        getMyRoster(null);
    }


    public void swipeGo(View v) {
        // The checks run in order and only the first missing value is reported. apiKey and baseUrl
        // become non-empty only after getMyRoster has stored them.
        if (selectedTrayek.isEmpty()) {
            ApiContainer.showAlertOrThrow(PengantaranKaryawan.this, "Info",
                    "Anda belum memilih trayek!",
                    R.drawable.ic_info);
        } else if (ApiContainer.apiKey.isEmpty()) {
            ApiContainer.showAlertOrThrow(PengantaranKaryawan.this, "Info",
                    "Nomor lambung belum tersedia, refresh dan coba lagi.",
                    R.drawable.ic_info);
        } else if (ApiContainer.baseUrl.isEmpty()) {
            ApiContainer.showAlertOrThrow(PengantaranKaryawan.this, "Info",
                    "Transit id belum tersedia, refresh dan coba lagi.",
                    R.drawable.ic_info);
        } else {
            String currentDateTimeString = DateFormatter.getCurrentDateTime();
            ApiContainer.showTitledLoading(this, "Mohon tunggu", "Mengirim data...");
            String token = securePreferences.getString("token");
            // The timestamp turns its space into "T", so "<date> 08:30:00" is sent as
            // "<date>T08:30:00". The session id falls back to an empty string if none has been
            // saved.
            ApiContainer.createTransmanService().swipeGo(token, ApiContainer.apiKey, ApiContainer.baseUrl,
                    currentDateTimeString.replace(" ", "T"), selectedTrayek, pagePreference.getString("session_id", ""))
                    .enqueue(new Callback<ClsRosterReturn>() {
                        @Override
                        public void onFailure(Call<ClsRosterReturn> call, Throwable throwable) {
                            ApiContainer.dismissProgress();
                            ApiContainer.showAlertOrThrow(PengantaranKaryawan.this, "Info",
                                    "Gagal mengirim data, coba lagi.",
                                    R.drawable.ic_info);
                        }

                        @Override
                        public void onResponse(Call<ClsRosterReturn> call, Response<ClsRosterReturn> response) {
                            ApiContainer.dismissProgress();
                            // On a 2xx response with a true status, the detail screen replaces
                            // this one. A false status shows the server's remarks, and a non-2xx
                            // status shows the HTTP status message.
                            if (response.isSuccessful()) {
                                if (response.body().isStatus()) {
                                    startActivity(new Intent(PengantaranKaryawan.this, DetailTrayekActivity.class));
                                    finish();
                                } else {
                                    ApiContainer.showAlertOrThrow(PengantaranKaryawan.this, "Info",
                                            "" + response.body().getRemarks(),
                                            R.drawable.ic_info);
                                }
                            } else {
                                ApiContainer.showAlertOrThrow(PengantaranKaryawan.this, "Info",
                                        response.raw().message(),
                                        R.drawable.ic_info);
                            }
                        }
                    });
        }


    }
}
