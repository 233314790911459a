/*
 * Shows the AIGIS menu screen: it loads its layout, reads the token and username from the "opage"
 * shared preferences, and wires six tiles to other activities. While the tiles are being wired,
 * two Retrofit calls run in the background, one fetching a ClsTimesP2H record for the stored
 * username and tgl into the data field, and one fetching a ClsWOSPrevilage record. The options
 * menu offers up navigation and a sync that hands off to TimesSyncHelper. Two dialog helpers show
 * info messages; the success variant opens AbsenGeofencing with the landmark and boundary lists.
 */
package com.calnovik.general.mtbu.aigis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.calnovik.general.AbsenGeofencing;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsCheckinAreaList;
import com.calnovik.general.mtbu.aigis.activity.AigisMyCreate;
import com.calnovik.general.mtbu.aigis.activity.AigisMyJob;
import com.calnovik.general.mtbu.aigis.activity.AigisNilaiPerTanggal;
import com.calnovik.general.mtbu.aigis.activity.AigisReviewJob;
import com.calnovik.general.mtbu.aigis.activity.AigisRosterPerTanggal;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.times.listener.TimesSyncHelper;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AigisMenu extends AppCompatActivity {

    //Panggilan Shared Preference
    public SharedPreferences pref;
    /**
     * Six tiles looked up in onCreate; each id must exist in activity_aigis_menu, or
     * setOnClickListener throws on the null view findViewById returns.
     */
    public View rlt_create_aigis, rlt_create_finding, rlt_my_job, rlt_review_job, rlt_roster_security, rlt_nilai_security;


    /**
     * Both lists are sent to AbsenGeofencing as the "landmark" and "boundary" extras by
     * showDialogIfoSuccess.
     */
    public ArrayList<String> boundLandmark = new ArrayList<>();
    public ArrayList<String> bound = new ArrayList<>();
    /**
     * Formatted once when the activity object is created and reused as the date argument of
     * readData, so it does not change while the instance lives.
     */
    public String tgl = new SimpleDateFormat("").format(new Date());
    /**
     * Stays null until a successful readData response arrives, and a successful response may still
     * carry a null body, so readers must null-check it.
     */
    public ClsTimesP2H data;

    /**
     * Token and username fall back to empty strings when absent; the request is enqueued, so this
     * returns at once and the callback runs later.
     */
    private void readData() {

        String token = pref.getString("token", "");
        String username = pref.getString("username", "");
        ApiContainer.createAuthService().GetTimesP2HCheckListTodayByNRPAsRemarksAzure(token, username, tgl, "", "").enqueue(new Callback<ClsTimesP2H>() {

            @Override
            public void onFailure(Call<ClsTimesP2H> call, Throwable t) {
                Log.e("", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<ClsTimesP2H> call, Response<ClsTimesP2H> response) {
                // Non-successful HTTP responses are dropped without a log or dialog; only an
                // exception thrown in the block below reaches the user.
                if (response.isSuccessful()) {
                    try {
                        data = response.body();

                    } catch (Exception e) {
                        Log.d("", String.valueOf(e.getMessage()));
                        // Retrofit on Android delivers callbacks on the main thread, so showing a
                        // dialog from here is permitted.
                        showDialogIfo("");
                    }
                }
            }
        });
    }



    /**
     * Requests the privilege record with the stored token; failures are only logged.
     */
    private void setPrevillage() {
        String token = pref.getString("token", "");
        ApiContainer.createAuthService().getPrivilege(token).enqueue(new Callback<ClsWOSPrevilage>() {
            @Override
            public void onFailure(Call<ClsWOSPrevilage> call, Throwable t) {
                Log.e("", String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<ClsWOSPrevilage> call, Response<ClsWOSPrevilage> response) {
                if (response.isSuccessful()) {
                    try {
                        ClsWOSPrevilage data = response.body();
                    } catch (Exception e) {
                        Log.d("", String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }



    /**
     * pref must be assigned before readData and setPrevillage run, since both read the token from
     * it; setContentView must precede the findViewById calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aigis_menu);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        setupActionBar();

        rlt_create_aigis = findViewById(R.id.rlt_create_aigis);
        rlt_create_finding = findViewById(R.id.rlt_create_finding);
        rlt_my_job = findViewById(R.id.rlt_my_job);
        rlt_review_job = findViewById(R.id.rlt_review_job);
        rlt_roster_security = findViewById(R.id.rlt_roster_security);
        rlt_nilai_security = findViewById(R.id.rlt_nilai_security);

        // Started before the listeners are set, but it is asynchronous, so the tiles respond
        // whether or not data has arrived.
        readData();

        rlt_create_aigis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AigisMenu.this, AigisMyCreate.class));
            }
        });

        rlt_create_finding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AigisMenu.this, AigisMyCreate.class));
            }
        });

        rlt_my_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AigisMenu.this, AigisMyJob.class);
                // Each of the four list screens gets the extra "kode" set to 0; the two create
                // tiles pass no extras.
                i.putExtra("kode", 0);
                startActivity(i);
            }
        });

        rlt_review_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AigisMenu.this, AigisReviewJob.class);
                i.putExtra("kode", 0);
                startActivity(i);
            }
        });

        rlt_roster_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AigisMenu.this, AigisRosterPerTanggal.class);
                i.putExtra("kode", 0);
                startActivity(i);
            }
        });

        rlt_nilai_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AigisMenu.this, AigisNilaiPerTanggal.class);
                i.putExtra("kode", 0);
                startActivity(i);
            }
        });

        setPrevillage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    /**
     * Handles up navigation by finishing and the sync item by calling TimesSyncHelper.syncMaster;
     * in every case it still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.sync ) {
            TimesSyncHelper helper = new TimesSyncHelper(this);
            helper.syncMaster();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getSupportActionBar returns null when the theme has no action bar, so the guard avoids a
     * crash there.
     */
    public void setupActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setTitle("AIGIS Menu");
        }
    }

    /**
     * Builds a non-cancelable dialog, so a back press or an outside tap does not dismiss it; the
     * positive button gets no listener of its own.
     */
    public void showDialogIfo(String mesage) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(mesage);
        dialog.setPositiveButton("", null);
        dialog.show();
    }

    /**
     * listItem is final because the click listener reads it after this method has returned.
     */
    public void showDialogIfoSuccess(final List<ClsCheckinArea> listItem, String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClsCheckinAreaList c = new ClsCheckinAreaList();
                c.setArea(listItem);

                // The extra keys header, absenMode, landmark and boundary must stay in step with
                // whatever AbsenGeofencing reads.
                Intent aigis = new Intent(AigisMenu.this, AbsenGeofencing.class);
                aigis.putExtra("header", "Absensi Geofence Online");
                aigis.putExtra("absenMode", 1);
                aigis.putStringArrayListExtra("landmark", boundLandmark);
                aigis.putStringArrayListExtra("boundary", bound);

                startActivity(aigis);
            }
        });
        dialog.show();
    }
}
