/*
 * Shows the maintenance menu, where each tile opens its own activity. In onCreate the tiles are
 * bound and wired before setPrevillage runs, because the asynchronous role reply changes their
 * visibility. setPrevillage sends the token stored in the "opage" preferences and shows or hides
 * the do, approval and history tiles from the three flags in the reply. The create and dashboard
 * tiles are never changed by that reply. The two dialog helpers build non-cancelable info dialogs,
 * and the success one can launch AbsenGeofencing.
 */
package com.calnovik.general.mtbu.maintex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.AbsenGeofencing;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.model.ClsCheckinAreaList;
import com.calnovik.general.mtbu.maintex.activity.MaintexListApprovalMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexListHistoryMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexListMasterMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexListNewMaintenance;
import com.calnovik.general.mtbu.maintex.activity.MaintexSummaryByDeptMgtSystem;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintexMenu extends AppCompatActivity {
    public SharedPreferences pref;
    public View rlt_create_maintenance;
    public View rlt_do_maintenance;
    public View rlt_approval_maintex;
    public View rlt_history_maintenance;
    public View rlt_dashboard;

    public ClsTimesP2H data;
    /**
     * These lists are sent unchanged as the "landmark" and "boundary" extras when the success
     * dialog starts AbsenGeofencing. They start empty and this class adds nothing to them.
     */
    public ArrayList<String> boundLandmark = new ArrayList<>();
    public ArrayList<String> bound = new ArrayList<>();
    /**
     * The date string is formatted once, when the activity instance is created, not on each use.
     */
    public String tgl = ViewUtils.formatNowString("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_menu);
        // setPrevillage reads the "token" entry from these preferences.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        setupActionBar();


        rlt_create_maintenance = findViewById(R.id.rlt_create_maintenance);
        rlt_do_maintenance = findViewById(R.id.rlt_do_maintenance);
        rlt_approval_maintex = findViewById(R.id.rlt_approval_maintenance);
        rlt_history_maintenance = findViewById(R.id.rlt_history_maintenance);
        rlt_dashboard = findViewById(R.id.rlt_dashboard);


        // Each tile starts exactly one activity, with no extras, so the target screens load their
        // own data.
        rlt_create_maintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MaintexMenu.this, com.calnovik.general.mtbu.maintex.activity.MaintexListMasterMaintenance.class));
            }
        });

        rlt_do_maintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MaintexMenu.this, MaintexListNewMaintenance.class));
            }
        });

        rlt_approval_maintex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MaintexMenu.this, MaintexListApprovalMaintenance.class));
            }
        });

        rlt_history_maintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MaintexMenu.this, MaintexListHistoryMaintenance.class));
            }
        });

        rlt_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MaintexMenu.this, MaintexSummaryByDeptMgtSystem.class));
            }
        });

        // This runs after every tile is bound, because the callback calls setVisibility on those
        // views.
        setPrevillage();

    }

    // Shows or hides the menu entries according to the user's roles.
    private void setPrevillage() {

        // If no token is stored, an empty string is sent in its place.
        final Call<ClsMaintex> mCall = ApiContainer.createAuthService().getPrevillage3(
                pref.getString("token", ""));
        mCall.enqueue(new Callback<ClsMaintex>() {
            @Override
            public void onFailure(Call<ClsMaintex> call, Throwable t) {
                ViewUtils.logThrowable(t, "");
            }

            @Override
            public void onResponse(Call<ClsMaintex> call, Response<ClsMaintex> response) {
                // A non-successful HTTP reply leaves every tile as the layout defined it.
                if (response.isSuccessful()) {
                    try {
                        final ClsMaintex iList = response.body();
                        // Each flag is compared through toString() with "true", so a Boolean true
                        // and the text "true" both show the tile. Any other value, such as "false"
                        // or "1", hides it.
                        if(iList.getPelaksana().toString().equals("true")){
                            rlt_do_maintenance.setVisibility(View.VISIBLE);
                        }else{
                            rlt_do_maintenance.setVisibility(View.GONE);
                        }

                        if(iList.getApprover().toString().equals("true")){
                            rlt_approval_maintex.setVisibility(View.VISIBLE);
                        }else{
                            rlt_approval_maintex.setVisibility(View.GONE);
                        }

                        if(iList.getReviewer().toString().equals("true")){
                            rlt_history_maintenance.setVisibility(View.VISIBLE);
                        }else{
                            rlt_history_maintenance.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "");
                    }
                }
            }
        });
    }

    /**
     * Sets the fixed title with the up and home options enabled; this is skipped when the theme
     * has no action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Maintenance Excellent Menu");
        }
    }

    /**
     * Red-topped dialog that back or an outside tap cannot dismiss. Its positive button has no
     * listener, so tapping it only closes the dialog.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("", null);
        dialog.show();
    }


    /**
     * Green-topped counterpart of showDialogIfo. Confirming it starts AbsenGeofencing with
     * absenMode 1 and the boundLandmark and bound lists as extras.
     */
    public void showDialogIfoSuccess(List<ClsCheckinArea> areas, String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("", v -> {
            ClsCheckinAreaList claGroup = new ClsCheckinAreaList();
            claGroup.setArea(areas);

            Intent i = new Intent(MaintexMenu.this, AbsenGeofencing.class);
            i.putExtra("header", "Absensi Geofence Online");
            i.putExtra("absenMode", 1);
            i.putStringArrayListExtra("landmark", boundLandmark);
            i.putStringArrayListExtra("boundary", bound);
            startActivity(i);
        });
        dialog.show();
    }


}
