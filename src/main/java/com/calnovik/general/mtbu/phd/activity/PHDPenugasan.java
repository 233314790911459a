/*
 * Shows a task summary for the signed-in user. onCreate sets up the views and shows today's day,
 * weekday and month. It shows or hides the approval section from the first stored
 * phdUserPrevillage row. loadTasks runs on every onResume, on pull-to-refresh and on the retry
 * button. It switches to the progress view, fetches the task list with the stored token, replaces
 * the local phdTugas table with the reply, and fills the counters from local counts. Tapping the
 * follow-up section opens the first stored task whose nrppic and nrp both equal the username.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.phd.phdTugas;
import com.calnovik.onepama.table.phd.phdUserPrevillage;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PHDPenugasan extends AppCompatActivity {

    public RelativeLayout
            masterLayout,
            progressLayout,
            failedConnectLayout,
            relaxLayout;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout
            scoreLayout,
            noTaskLayout,
            followUpLayout,
            approvalFollowUpLayout;
    public TextView
            scoreText,
            dateText,
            dayText,
            monthText,
            countS1Text,
            countApprovalText;
    public Button tryAgainButton;

    public SharedPreferences preferences;
    /**
     * First stored privilege row. Its approval flag alone decides whether the approval section
     * shows.
     */
    public phdUserPrevillage
            userPrivilege;
    public String header;
    public SessionChecker connectionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_penugasan);

        // The caller's "header" extra becomes the action bar title.
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        preferences = this.getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        masterLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        relaxLayout = findViewById(R.id.relax);
        scoreLayout = findViewById(R.id.lnr_score);
        noTaskLayout = findViewById(R.id.no_task);
        scoreText = findViewById(R.id.score);
        dateText = findViewById(R.id.tgl);
        dayText = findViewById(R.id.day);
        monthText = findViewById(R.id.mounth);
        countS1Text = findViewById(R.id.count_s1);
        countApprovalText = findViewById(R.id.count_approval);
        followUpLayout = findViewById(R.id.lnr_follow_up);
        approvalFollowUpLayout = findViewById(R.id.lnr_approval_followup);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Takes whichever privilege row listAll returns first, without filtering by user.
        userPrivilege = SugarRecord.listAll(phdUserPrevillage.class).get(0);

        if (userPrivilege.isApproval_follow_up()) {
            approvalFollowUpLayout.setVisibility(View.VISIBLE);
        } else {
            approvalFollowUpLayout.setVisibility(View.GONE);
        }

        // Locale.US keeps weekday and month names in English whatever the device language. The "d"
        // pattern prints the day without a leading zero, as 5 rather than 05.
        SimpleDateFormat sdf_tgl = new SimpleDateFormat("d", Locale.US);
        SimpleDateFormat sdf_day = new SimpleDateFormat("EEEE", Locale.US);
        SimpleDateFormat sdf_month = new SimpleDateFormat("MMMM yyyy", Locale.US);
        SimpleDateFormat sdf_time = new SimpleDateFormat("hh:mm aaa", Locale.US);

        try {

            Date d = new Date();
            String tgl = sdf_tgl.format(d);
            dateText.setText(tgl);

            String day = sdf_day.format(d);
            dayText.setText(day);

            String month = sdf_month.format(d);
            monthText.setText(month);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        followUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same username is bound to both nrppic and nrp. Only the first match opens,
                // and with no match the tap does nothing.
                List<phdTugas> tugass = SugarRecord.find(phdTugas.class,"nrppic=? and nrp=?",preferences.getString("username",""),preferences.getString("username",""));
                if (tugass.size()>0) {
                    Intent intent = new Intent(PHDPenugasan.this, PHDActionTugas.class);
                    intent.putExtra("header", "Proses Tugas");
                    intent.putExtra("pid", tugass.get(0).getPid());
                    startActivity(intent);
                }
            }
        });

        // The approval section's tap handler does nothing.
        approvalFollowUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the whole load, which hides the failure view again first.
                loadTasks();
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks();
            }
        });

        // Session check runs once, after all views and listeners are set up.
        connectionChecker = new SessionChecker(this);
        connectionChecker.checkSessionExpired();

    }

    /**
     * Resets the screen to just the progress view before the request. The callbacks then decide
     * whether the content or the failure view appears.
     */
    public void loadTasks() {
        relaxLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        ApiContainer.createAuthService().doGetListTugasDrivers(preferences.getString("token", ""))
                .enqueue(new Callback<phd_mtbu_ReturnValue>() {

                    @Override
                    public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
                        // On a network failure the failure view with its retry button shows, and
                        // the refresh spinner stops.
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
                        progressLayout.setVisibility(View.GONE);

                        // When there is no body or status is false, the failure view is shown
                        // so the user can retry.
                        if (response.body() != null && response.body().isStatus()) {
                            List<phdTugas> tugass =  response.body().getTugas();
                            // A null task list leaves the stored table untouched, so the counts
                            // below come from earlier data. An empty but non-null list clears it.
                            if (tugass != null){
                                // Deleting before saving makes the table mirror the latest reply
                                // instead of piling up duplicates. saveInTx writes all rows in one
                                // transaction.
                                SugarRecord.deleteAll(phdTugas.class);
                                SugarRecord.saveInTx(tugass);
                            }

                                // All counters come from the local table, not from the reply. For
                                // example, 3 stored rows, 2 with both nrppic and nrp equal to the
                                // user and 1 with another nrp, give total 3, S1 2 and approval 1.
                                int count = (int)SugarRecord.count(phdTugas.class);
                                int countS1 = (int)SugarRecord.count(phdTugas.class,"nrppic=? and nrp=?", new String[]{preferences.getString("username", ""), preferences.getString("username", "")});
                                int countApproval = (int)SugarRecord.count(phdTugas.class,"nrp<>?", new String[]{preferences.getString("username", "")});

                                if ( count > 0) {
                                    scoreLayout.setVisibility(View.VISIBLE);
                                    noTaskLayout.setVisibility(View.GONE);
                                    scoreText.setText(String.valueOf(count));
                                    countS1Text.setText(String.valueOf(countS1));
                                    countApprovalText.setText(String.valueOf(countApproval));
                                } else {
                                    scoreLayout.setVisibility(View.GONE);
                                    noTaskLayout.setVisibility(View.VISIBLE);
                                    countS1Text.setText(String.valueOf(countS1));
                                    countApprovalText.setText(String.valueOf(countApproval));
                                }


                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);

                        } else {
                            // The content view stays hidden here, so only the failure view and its
                            // retry button are visible.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }

                        // Runs for both outcomes, so the pull-to-refresh spinner always stops once
                        // a reply arrives.
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume gives the first fetch after onCreate and refreshes the counts
        // when a task screen closes.
        loadTasks();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the menu.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
