/*
 * Shows one person's daily activity plan list for a date and lets new activities be added to it.
 * onCreate reads the mode and the identity fields, taking them from the intent in "review" mode
 * and from stored preferences otherwise, and builds the adapter over the shared activities list.
 * onResume then calls loadData, which fetches the list with the stored token and switches between
 * the page, no-data and failed-connection views. The add dialog hands its two texts to
 * saveActivity, which posts a new record and leaves the reply to PengisianDailyCallback.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import app.list.adapter.DailyActivityAdapter;
import app.cysavia.callback.PengisianDailyCallback;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianDailyActivity extends AppCompatActivity {

    public Button tryAgainButton;
    public TextView nameText;
    public TextView nrpText;
    public TextView districtText;
    public TextView positionText;
    public TextView activityDateText;
    public TextView achievementText;
    public RecyclerView recyclerView;
    public Button addButton;

    public View pageView;
    public View noDataView;
    public View failedConnectView;
    public View bottomView;
    public Toolbar toolbar;

    /**
     * Single list instance shared with the adapter created in onCreate; loadData refills it in
     * place rather than replacing it, so the adapter keeps reading the same data.
     */
    public List<ClsDailyActivity> activities = new ArrayList<>();
    public SecurePreferences prefs;
    /**
     * date, nrp and district are the query keys for loadData and the fields saveActivity copies
     * into new records; onCreate sets them before the first loadData runs from onResume.
     */
    public String date, nrp, district, mode;
    public String name, position;
    public DailyActivityAdapter adapter;

    /**
     * Static entry that re-runs loadData on a given instance, for code that holds only the
     * activity reference.
     */
    public static void reload(PengisianDailyActivity activity) {
        activity.loadData();
    }

    /**
     * All three content views are hidden first, so only the progress dialog shows while the
     * request runs; each outcome below then makes exactly one of them visible.
     */
    public final void loadData() {
        pageView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().getListPengisianDaily(prefs.getString("token"), date, nrp, district).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // The dismiss is wrapped so that a missing or already closed progress dialog
                // cannot stop the view updates below.
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception e) {}
                // A response without a body, as Retrofit gives for a non-success status, is shown
                // as a connection failure rather than as an empty list.
                if (response.body() == null) {
                    pageView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    return;
                }
                // Clearing before refilling keeps a retry or resume from appending duplicates of
                // earlier results; a null list leaves it empty, which leads to the no-data branch.
                activities.clear();
                if (response.body().getListPengisianDaily() != null) {
                    activities.addAll(response.body().getListPengisianDaily());
                }
                // The achievement text changes only when the daily summary is present; otherwise
                // the previous value stays.
                if (response.body().getDaily() != null) {
                    achievementText.setText(response.body().getDaily().getDAILY_ACHIEVEMENT());
                }
                if (activities.size() > 0) {
                    pageView.setVisibility(View.VISIBLE);
                    failedConnectView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    // The adapter is refreshed only when the page is shown; with zero items the
                    // list stays hidden behind the no-data view.
                    adapter.notifyDataSetChanged();
                } else {
                    pageView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable throwable) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception e) {}
                pageView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengisian_daily);

        prefs = new SecurePreferences(this);
        // mode decides below where the identity fields come from and is also passed to the
        // adapter.
        mode = ApiContainer.valueOrEmpty(getIntent().getStringExtra("mode"));

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("Daily Activity Plan");

        nameText = findViewById(R.id.txtNama);
        nrpText = findViewById(R.id.txtNRP);
        districtText = findViewById(R.id.txtDistrik);
        positionText = findViewById(R.id.txtPosisi);
        activityDateText = findViewById(R.id.txtActivityDate);
        achievementText = findViewById(R.id.txtAchievment);
        recyclerView = findViewById(R.id.recycleView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new DailyActivityAdapter(this, activities, mode);
        recyclerView.setAdapter(adapter);

        noDataView = findViewById(R.id.no_data);
        bottomView = findViewById(R.id.bottom);
        pageView = findViewById(R.id.page);
        failedConnectView = findViewById(R.id.failled_connect);

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PengisianDailyActivity.this);
                // setupDialog is given the window_activity layout and the close id, and its return
                // value is used as the close ImageView, which dismisses without saving.
                ImageView closeImage = (ImageView) ViewUtils.setupDialog(dialog, false, R.layout.window_activity, R.id.close);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                final TextView activityInput = dialog.findViewById(R.id.edtActivity);
                final TextView targetInput = dialog.findViewById(R.id.edtTarget);
                TextView saveButton = dialog.findViewById(R.id.btnSave);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Texts are passed as typed, with no emptiness check, and the dialog
                        // closes at once without waiting for the save result.
                        saveActivity(PengisianDailyActivity.this, activityInput.getText().toString(), targetInput.getText().toString());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Review mode shows another person's plan: identity comes from the intent extras and the
        // bottom bar is hidden. Otherwise the logged-in user's stored values are used and the bar
        // is shown. In both cases date comes from the intent.
        if (mode.equals("review")) {
            date = getIntent().getStringExtra("date");
            nrp = getIntent().getStringExtra("nrp");
            district = getIntent().getStringExtra("distrik");
            name = getIntent().getStringExtra("nama");
            position = getIntent().getStringExtra("jabatan");

            bottomView.setVisibility(View.GONE);
        } else {
            date = getIntent().getStringExtra("date");
            nrp = prefs.getString("nrp");
            district = prefs.getString("distrik");
            name = prefs.getString("nama");
            position = prefs.getString("jabatan");

            bottomView.setVisibility(View.VISIBLE);
        }

        nrpText.setText(nrp);
        nameText.setText(name);
        districtText.setText(district);
        positionText.setText(position);
        // The date extra is expected as yyyy-MM-dd and is shown as day, full month name and year.
        activityDateText.setText(ApiContainer.reformatDate("yyyy-MM-dd", "dd MMMM yyyy", date));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start right after onCreate and on every return to the foreground, so
        // the list is fetched again each time; onCreate itself does not load.
        loadData();
    }

    public static void saveActivity(PengisianDailyActivity activity, String activityName, String target) {
        ClsDailyActivity newActivity = new ClsDailyActivity();
        newActivity.setNRP(activity.nrp);
        newActivity.setDISTRIK(activity.district);
        newActivity.setACTIVITY_DATE(activity.date);
        newActivity.setACTIVITY(activityName);
        newActivity.setTARGET(target);
        // The owner fields come from the screen's nrp, district and date, so in review mode the
        // record belongs to the reviewed person while CREATE_BY is always the logged-in user's
        // stored nrp.
        newActivity.setCREATE_BY(activity.prefs.getString("nrp"));
        ApiContainer.showTitledProgress(activity, "Mohon tunggu", "Menyimpan data...");
        // The reply is handled by PengisianDailyCallback, which receives this activity.
        ApiClient.getService().saveAdditionalDaily(activity.prefs.getString("token"), newActivity)
                .enqueue(new PengisianDailyCallback(activity));
    }

}
