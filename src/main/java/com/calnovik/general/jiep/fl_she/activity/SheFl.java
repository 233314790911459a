/*
 * Loads the signed-in user's profile and reference tables from the API, stores them locally, and
 * shows a menu whose entries depend on the profile's GP value. onCreate binds every view and click
 * handler first and only then calls loadProfile. The asynchronous callback fills the header texts,
 * replaces the local year, month, coaching, recommendation and inspection tables with the server
 * lists, and shows or hides each menu entry. The three layouts failedLayout, progressLayout and
 * pageLayout work as one state switch: loading, failure and loaded each leave exactly one of them
 * visible. Most menu entries start another activity and pass it a display title in "menu" and a
 * numeric string in "idmenu".
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.TBL_R_COACHING;
import com.calnovik.onepama.table.general.TBL_R_INSPEKSI;
import com.calnovik.onepama.table.general.TBL_R_MONTHS;
import com.calnovik.onepama.table.general.TBL_R_RECOMANDASI_SANKSI;
import com.calnovik.onepama.table.general.TBL_R_YEARS;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SheFl extends AppCompatActivity {
    public SecurePreferences prefs;
    /**
     * Exactly one of these three is visible at a time, set by loadProfile and its callback;
     * pageLayout holds the header texts and the menu.
     */
    public RelativeLayout failedLayout, progressLayout, pageLayout;
    public TextView nrpText, namaText, infoText, distrikText, dailyActivityText;

    public Button tryAgainButton;
    /**
     * Menu entries. loadProfile shows or hides each one from the profile's GP value, and the
     * absensi and report IPPA click handlers branch on the stored GP again when tapped.
     */
    public View inspectionView, caoView, jamMengajarView, dailyActivityView, cpSafetyView, cpEnvironmentView, absensiView, reportIppaView, tasklistView, reviewView, assignmentView, addUserView;

    /**
     * Switches to the loading state and requests the profile and reference data with the stored
     * "token" and "nrp" preferences. enqueue returns at once and the result arrives later in the
     * callback. Every view field the callback touches must already be bound, so this may only run
     * after onCreate has looked them all up.
     */
    public final void loadProfile() {
        failedLayout.setVisibility(View.GONE);
        pageLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiClient.getApiService().getAllCysavia(prefs.getString("token"), prefs.getString("nrp")).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // A non-2xx HTTP status falls to the outer else and shows the failure layout.
                if (response.isSuccessful()) {
                    // isSuccessful() alone does not guarantee a body, so a missing one is treated
                    // like status=false.
                    if (response.body() != null && response.body().isStatus()) {

                        // A successful reply without a profile shows the "Maaf anda tidak memiliki
                        // akses" alert and changes no layout, so the layouts stay as loadProfile
                        // left them.
                        if (response.body().getProfile() == null) {
                            ApiContainer.showOkAlert(SheFl.this, "Info", "Maaf anda tidak memiliki akses", R.drawable.ic_info);
                        } else {

                            List<TBL_R_YEARS> year = response.body().getYear();
                            List<TBL_R_MONTHS> month = response.body().getMonth();
                            List<TBL_R_COACHING> coaching = response.body().getCoaching();
                            List<TBL_R_RECOMANDASI_SANKSI> recomendasi = response.body().getRecomendasi();
                            List<TBL_R_INSPEKSI> inspeksiList = response.body().getInspeksiList();

                            ClsFlProfile profile = response.body().getProfile();

                            // The profile fields are written to SecurePreferences under these
                            // keys. The absensi and report IPPA handlers read "gp" back from
                            // preferences, not from this object.
                            prefs.putString2("gp", profile.getGP());
                            prefs.putString2("nama", profile.getNAME());
                            prefs.putString2("distrik", profile.getDISTRIK());
                            prefs.putString2("jabatan", profile.getPOSITION_DESC());
                            prefs.putString2("posisi", profile.getPOSITION_CODE());
                            prefs.putString2("profile", profile.getPROFILE());

                            nrpText.setText(profile.getNRP());
                            namaText.setText(profile.getNAME());
                            infoText.setText(profile.getPOSITION_DESC());
                            distrikText.setText(profile.getDISTRIK());

                            // SAVE MASTER DATA INTO DATABASE
                            SugarRecord.deleteAll(TBL_R_YEARS.class);
                            SugarRecord.deleteAll(TBL_R_MONTHS.class);
                            SugarRecord.deleteAll(TBL_R_COACHING.class);
                            SugarRecord.deleteAll(TBL_R_INSPEKSI.class);
                            SugarRecord.deleteAll(TBL_R_RECOMANDASI_SANKSI.class);
                            // Every table is emptied before the new lists are saved, so after a
                            // reload the local tables hold only the latest server rows rather than
                            // old rows plus new ones. Each saveInTx call writes one list within
                            // its own transaction.
                            SugarRecord.saveInTx(year);
                            SugarRecord.saveInTx(month);
                            SugarRecord.saveInTx(coaching);
                            SugarRecord.saveInTx(recomendasi);
                            SugarRecord.saveInTx(inspeksiList);

                            // Only the path that received a profile reaches the loaded state.
                            failedLayout.setVisibility(View.GONE);
                            pageLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);

                            // The add-user entry is decided apart from the chain below, so for GP
                            // "0" both apply: add user is shown, and the final else hides every
                            // other entry except report IPPA.
                            if (profile.getGP().equals("0")) {
                                addUserView.setVisibility(View.VISIBLE);
                            } else {
                                addUserView.setVisibility(View.GONE);
                            }

                            // GP "1" shows the eight data-entry menus and hides tasklist, review
                            // and assignment. GP "2" keeps daily activity, absensi and report IPPA
                            // and adds those three. Any other value leaves only report IPPA.
                            // dailyActivityText is relabelled only for "1" and "2", so other
                            // values keep whatever text it already had.
                            if (profile.getGP().equals("1")) {
                                inspectionView.setVisibility(View.VISIBLE);
                                caoView.setVisibility(View.VISIBLE);
                                jamMengajarView.setVisibility(View.VISIBLE);
                                dailyActivityView.setVisibility(View.VISIBLE);
                                cpSafetyView.setVisibility(View.VISIBLE);
                                cpEnvironmentView.setVisibility(View.VISIBLE);
                                absensiView.setVisibility(View.VISIBLE);
                                reportIppaView.setVisibility(View.VISIBLE);

                                tasklistView.setVisibility(View.GONE);
                                reviewView.setVisibility(View.GONE);
                                assignmentView.setVisibility(View.GONE);

                                dailyActivityText.setText("Pengisian Daily Activity");
                            } else if (profile.getGP().equals("2")) {

                                inspectionView.setVisibility(View.GONE);
                                caoView.setVisibility(View.GONE);
                                jamMengajarView.setVisibility(View.GONE);
                                dailyActivityView.setVisibility(View.VISIBLE);
                                cpSafetyView.setVisibility(View.GONE);
                                cpEnvironmentView.setVisibility(View.GONE);
                                absensiView.setVisibility(View.VISIBLE);
                                reportIppaView.setVisibility(View.VISIBLE);

                                tasklistView.setVisibility(View.VISIBLE);
                                reviewView.setVisibility(View.VISIBLE);
                                assignmentView.setVisibility(View.VISIBLE);

                                dailyActivityText.setText("Pemberian Daily Activity");

                            } else {
                                inspectionView.setVisibility(View.GONE);
                                caoView.setVisibility(View.GONE);
                                jamMengajarView.setVisibility(View.GONE);
                                dailyActivityView.setVisibility(View.GONE);
                                cpSafetyView.setVisibility(View.GONE);
                                cpEnvironmentView.setVisibility(View.GONE);
                                absensiView.setVisibility(View.GONE);
                                reportIppaView.setVisibility(View.VISIBLE);

                                tasklistView.setVisibility(View.GONE);
                                reviewView.setVisibility(View.GONE);
                                assignmentView.setVisibility(View.GONE);
                            }

                        }

                    } else {
                        // The body is missing or its status is false.
                        failedLayout.setVisibility(View.VISIBLE);
                        pageLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    pageLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // Network errors and bodies that cannot be parsed land here and get the same
                // failure layout as an error status.
                failedLayout.setVisibility(View.VISIBLE);
                pageLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Title passed by the starting activity in the "header" intent extra and shown in the action
     * bar.
     */
    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_she_fl);

        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enables the up arrow; onOptionsItemSelected handles it as android.R.id.home by
            // finishing.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        nrpText = findViewById(com.calnovik.onepama.general.R.id.nrp);
        namaText = findViewById(com.calnovik.onepama.general.R.id.nama);
        infoText = findViewById(butterknife.R.id.info);
        distrikText = findViewById(com.calnovik.onepama.general.R.id.distrik);


        failedLayout = findViewById(com.calnovik.onepama.general.R.id.failled_connect);
        progressLayout = findViewById(com.calnovik.onepama.general.R.id.prgs_master);
        pageLayout = findViewById(com.calnovik.onepama.general.R.id.page);

        tryAgainButton = findViewById(com.calnovik.onepama.general.R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadProfile();
                // loadProfile has already hidden these two and shown the progress layout, so a
                // retry starts in the loading state.
                failedLayout.setVisibility(View.GONE);
                pageLayout.setVisibility(View.GONE);
            }
        });

        inspectionView = findViewById(com.calnovik.onepama.general.R.id.rlt_inspection);
        inspectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inspection, CAO, Jam Mengajar, CP safety and CP environment all open
                // ParameterActivity and differ only in the "menu" title and "idmenu" string they
                // pass.
                Intent intent = new Intent(SheFl.this, ParameterActivity.class);
                intent.putExtra("menu", "Inspeksi");
                intent.putExtra("idmenu", "1");
                startActivity(intent);
            }
        });

        caoView = findViewById(com.calnovik.onepama.general.R.id.rlt_cao);
        caoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SheFl.this, ParameterActivity.class);
                intent.putExtra("menu", "Coaching After Observation");
                intent.putExtra("idmenu", "2");
                startActivity(intent);
            }
        });

        jamMengajarView = findViewById(com.calnovik.onepama.general.R.id.rlt_jam_mengajar);
        jamMengajarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SheFl.this, ParameterActivity.class);
                intent.putExtra("menu", "Jam Mengajar");
                intent.putExtra("idmenu", "3");
                startActivity(intent);
            }
        });

        dailyActivityView = findViewById(com.calnovik.onepama.general.R.id.rlt_daily_activity);
        dailyActivityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Daily activity opens its own parameter screen, ParameterDailyActivity, with
                // idmenu "4".
                Intent intent = new Intent(SheFl.this, ParameterDailyActivity.class);
                intent.putExtra("menu", "Daily Activity Plan");
                intent.putExtra("idmenu", "4");
                startActivity(intent);
            }
        });

        cpSafetyView = findViewById(com.calnovik.onepama.general.R.id.rlt_cp_safety);
        cpSafetyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SheFl.this, ParameterActivity.class);
                intent.putExtra("menu", "CP Safety");
                intent.putExtra("idmenu", "5");
                startActivity(intent);
            }
        });

        cpEnvironmentView = findViewById(com.calnovik.onepama.general.R.id.rlt_cp_environment);
        cpEnvironmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SheFl.this, ParameterActivity.class);
                intent.putExtra("menu", "CP Lingkungan");
                intent.putExtra("idmenu", "6");
                startActivity(intent);
            }
        });

        absensiView = findViewById(com.calnovik.onepama.general.R.id.rlt_absensi);
        absensiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Branches on the GP preference stored by loadProfile. "1" opens
                // ParameterActivity. Any other value opens ParameterAbsenActivity with "activity"
                // set to "AbsensiActivity". loadProfile shows this entry only for GP "1" and "2",
                // so in practice the second branch serves GP "2".
                if(prefs.getString("gp").equals("1")){
                    Intent intent = new Intent(SheFl.this, ParameterActivity.class);
                    intent.putExtra("menu", "Absensi");
                    intent.putExtra("idmenu", "7");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(SheFl.this, ParameterAbsenActivity.class);
                    intent.putExtra("menu", "Absensi");
                    intent.putExtra("idmenu", "7");
                    intent.putExtra("activity", "AbsensiActivity");
                    startActivity(intent);
                }


            }
        });

        reportIppaView = findViewById(com.calnovik.onepama.general.R.id.rlt_reportIPPA);
        reportIppaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // GP "1" and "2" both open ParameterActivity with the same extras. Every other GP,
                // for which report IPPA is the only data menu shown, opens ParameterIPPAActivity.
                if(prefs.getString("gp").equals("1")){
                    Intent intent = new Intent(SheFl.this, ParameterActivity.class);
                    intent.putExtra("menu", "Report IPPA");
                    intent.putExtra("idmenu", "8");
                    startActivity(intent);
                } else if(prefs.getString("gp").equals("2")){

                    Intent intent = new Intent(SheFl.this, ParameterActivity.class);
                    intent.putExtra("menu", "Report IPPA");
                    intent.putExtra("idmenu", "8");
                    startActivity(intent);
                }else  {
                    Intent intent = new Intent(SheFl.this, ParameterIPPAActivity.class);
                    intent.putExtra("menu", "Report IPPA");
                    intent.putExtra("idmenu", "8");
                    startActivity(intent);
                }


            }
        });

        tasklistView = findViewById(com.calnovik.onepama.general.R.id.rlt_tasklist);
        tasklistView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SheFl.this, TasklistActivity.class));
            }
        });

        reviewView = findViewById(com.calnovik.onepama.general.R.id.rlt_review);
        reviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SheFl.this, ReviewActivity.class));
            }
        });

        assignmentView = findViewById(com.calnovik.onepama.general.R.id.rlt_assignmnent);
        assignmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Special assignment reuses ParameterAbsenActivity with "activity" set to
                // "ListSpecialAssignment" instead of "AbsensiActivity".
                Intent intent = new Intent(SheFl.this, ParameterAbsenActivity.class);
                intent.putExtra("menu", "Special Assignment");
                intent.putExtra("idmenu", "9");
                intent.putExtra("activity", "ListSpecialAssignment");
                startActivity(intent);
            }
        });

        addUserView = findViewById(com.calnovik.onepama.general.R.id.rlt_addUser);
        addUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SheFl.this, AddUserActivity.class));
            }
        });

        // Bound before loadProfile runs, because the callback relabels it for GP "1" and "2".
        dailyActivityText = findViewById(com.calnovik.onepama.general.R.id.txtDailyActivity);

        // Runs only on creation and on retry, not on resume, so the menu reflects the profile as
        // it was at creation or at the last retry.
        loadProfile();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The home case still reaches super after calling finish, so the return value is whatever
        // the superclass gives.
        return super.onOptionsItemSelected(item);
    }

}
