/*
 * Activity that shows a menu of tiles, each opening another maintenance screen. onCreate opens the
 * shared preferences, sets the title, binds six tile views and starts the readData request. It
 * then attaches the click handlers and starts setPrevillage. Both requests are asynchronous
 * Retrofit calls whose results come back later on callbacks, so the tiles respond whether or not
 * any response has arrived yet. showDialogIfoSuccess is a separate path that starts
 * AbsenGeofencing with the boundLandmark and bound lists.
 */
package com.calnovik.general.mtbu.maintenance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.calnovik.general.AbsenGeofencing;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsCheckinAreaList;
import com.calnovik.general.mtbu.maintenance.activity.Maintenance;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceMyJob;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceNilaiPerTanggal;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceReviewJob;
import com.calnovik.general.mtbu.maintenance.activity.MaintenanceRosterPerTanggal;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.general.mtbu.wos.model.ClsWOSPrevilage;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceMenu extends AppCompatActivity {

    /**
     * The six tile views bound in onCreate. Each one gets its own click listener there.
     */
    public View rlt_create_maintenance, rlt_create_finding, rlt_my_job, rlt_review_job, rlt_nilai_security, rlt_roster_security;
    /**
     * boundLandmark and bound are sent as the landmark and boundary string-list extras when the
     * success dialog's button starts AbsenGeofencing.
     */
    public ArrayList<String> boundLandmark = new ArrayList<String>();
    public ArrayList<String> bound = new ArrayList<String>();
    public SharedPreferences pref;
    /**
     * Stays null until a successful readData response assigns it. It stays null after an HTTP
     * error or a network failure too, so any reader must handle null.
     */
    public ClsTimesP2H data;
    /**
     * Evaluated once when the instance is constructed. Every readData call from this instance
     * reuses that same value.
     */
    public String tgl = ViewUtils.formatNowString("");

    /**
     * Sends the stored token, the username, tgl and two empty strings. Non-success HTTP responses
     * fall through silently, and only a successful body is stored in data.
     */
    private void readData() {
        ApiContainer.createAuthService().GetTimesP2HCheckListTodayByNRPAsRemarksAzure(pref.getString("token", ""), pref.getString("username", ""),
                tgl,
                "",
                "").enqueue(new Callback<ClsTimesP2H>() {
            @Override
            public void onResponse(Call<ClsTimesP2H> call, Response<ClsTimesP2H> response) {
                if (response.isSuccessful()) {
                    try {
                        data = response.body();
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "");
                        showDialogIfo("");

                    }
                }
            }

            @Override
            public void onFailure(Call<ClsTimesP2H> call, Throwable t) {
                // Network failures are only logged. The menu keeps working and data is left as it
                // was.
                ViewUtils.logException(t, "");
            }
        });
    }

    /**
     * Requests privileges using only the stored token. Failures are logged and change no screen
     * state.
     */
    private void setPrevillage() {
        ApiContainer.createAuthService().getPrivilege(pref.getString("token", ""))
                .enqueue(new Callback<ClsWOSPrevilage>() {
                    @Override
                    public void onResponse(Call<ClsWOSPrevilage> call, Response<ClsWOSPrevilage> response) {
                        if (response.isSuccessful()) {
                            try {
                                ClsWOSPrevilage data = response.body();
                            } catch (Exception e) {
                                ViewUtils.logDebugException(e, "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsWOSPrevilage> call, Throwable t) {
                        ViewUtils.logException(t, "");
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_menu);

        // Opened before readData and setPrevillage run, because both read the token from it.
        // Calling either one earlier would dereference a null pref.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        setupActionBar();

        rlt_create_maintenance = findViewById(R.id.rlt_create_maintenance);
        rlt_create_finding = findViewById(R.id.rlt_create_finding);
        rlt_my_job = findViewById(R.id.rlt_my_job);
        rlt_review_job = findViewById(R.id.rlt_review_job);
        rlt_roster_security = findViewById(R.id.rlt_roster_security);
        rlt_nilai_security = findViewById(R.id.rlt_nilai_security);

        // Started before the listeners are attached. The response lands on a callback later, so
        // nothing in the click handlers waits on it.
        readData();

        rlt_create_maintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MaintenanceMenu.this, Maintenance.class));
            }
        });

        // Launches the same Maintenance screen as the create-maintenance tile, with no extras.
        rlt_create_finding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MaintenanceMenu.this, Maintenance.class));
            }
        });

        rlt_my_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goProfricie = new Intent(MaintenanceMenu.this, MaintenanceMyJob.class);
                // kode is 0 for all four list screens. MaintenanceMyJob reads it with a default of
                // 100, so opening that screen without this extra gives 100 instead.
                goProfricie.putExtra("kode", 0);
                startActivity(goProfricie);
            }
        });

        rlt_review_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goProfricie = new Intent(MaintenanceMenu.this, MaintenanceReviewJob.class);
                goProfricie.putExtra("kode", 0);
                startActivity(goProfricie);
            }
        });

        rlt_roster_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goProfricie = new Intent(MaintenanceMenu.this, MaintenanceRosterPerTanggal.class);
                goProfricie.putExtra("kode", 0);
                startActivity(goProfricie);
            }
        });

        rlt_nilai_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goProfricie = new Intent(MaintenanceMenu.this, MaintenanceNilaiPerTanggal.class);
                goProfricie.putExtra("kode", 0);
                startActivity(goProfricie);
            }
        });

        // Runs after every listener is in place. Its result does not enable or hide any tile.
        setPrevillage();
    }

    /**
     * The title is applied only when the theme supplies a support action bar. Without one this
     * silently does nothing.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Maintenance Menu");
        }
    }

    /**
     * setCancelable(false) means the back key and outside touches do not close this dialog.
     */
    public void showDialogIfo(String dtx) {
        new LovelyStandardDialog(MaintenanceMenu.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(dtx)
                .setPositiveButton("", null)
                .show();
    }

    /**
     * The positive button starts AbsenGeofencing with a fixed header, absenMode 1, and the current
     * contents of boundLandmark and bound. The area argument goes into a ClsCheckinAreaList built
     * inside the click handler.
     */
    public void showDialogIfoSuccess(List<ClsCheckinArea> area, String dtx) {
        new LovelyStandardDialog(MaintenanceMenu.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Info")
                .setMessage(dtx)
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClsCheckinAreaList dt = new ClsCheckinAreaList();
                        dt.setArea(area);


                        Intent intent = new Intent(MaintenanceMenu.this, AbsenGeofencing.class);
                        intent.putExtra("header", "Absensi Geofence Online");
                        intent.putExtra("absenMode", 1);
                        intent.putStringArrayListExtra("landmark", boundLandmark);
                        intent.putStringArrayListExtra("boundary", bound);
                        startActivity(intent);
                    }
                })
                .show();
    }
}
