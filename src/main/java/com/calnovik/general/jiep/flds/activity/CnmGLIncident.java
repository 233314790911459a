/*
 * Shows a pie chart and counts of handled versus open incidents for a district and month, and
 * syncs locally pending incident records with the server. A sync from the menu first uploads the
 * photos of rows with status 2, in batches of at most five, and runs again after each successful
 * batch until the name queue is empty. It then posts those rows with the district code. A
 * successful response replaces the local incident and achievement data and rebuilds the period
 * spinner. syncState records which stage ran last so the retry button resumes there, and the count
 * rows and chart slices open the list screen for the current period and filter.
 */
package com.calnovik.general.jiep.flds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.flds.model.ClsCnmGLIncident;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident_ach;
import com.calnovik.onepama.table.general.tbl_sl_district;

import app.text.ViewUtils;
import app.SessionChecker;
import app.documents.PieValueFormatter;
import app.auth.account.DateFormatter;
import app.safety.adapter.AchievementAdapter;
import app.flds.listeners.GlIncidentDistrictListener;
import app.flds.listeners.GlIncidentPeriodListener;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in public fields so the spinner listener classes and the static initPeriods
 * can read and update them through the activity reference.
 */
public class CnmGLIncident extends AppCompatActivity {

    public SecurePreferences preferences;
    public TextView doneText, notYetText, totalText;
    public LinearLayout progressLayout, failedLayout, masterLayout, doneLayout, notYetLayout, totalLayout;
    public Button tryAgainButton;
    public PieChart chart;
    public Spinner periodSpinner, districtSpinner;
    public RecyclerView listView;

    public String header;
    /**
     * distrikCode and period hold the current spinner choices; period is a "MMM yyyy" label and is
     * converted to yyyyMM before it is passed on.
     */
    public String distrikCode, period = "";
    /**
     * 1 while the photo stage runs, 2 while the incident stage runs; it stays at the last stage
     * started, so a failure leaves it pointing at the stage to retry.
     */
    public int syncState;
    public SessionChecker syncHelper;

    public AchievementAdapter achievementAdapter;
    public List<tbl_cnm_gl_incident_ach> achievements = new ArrayList<>();

    /**
     * photoUrls is the queue of photo file names still to upload; uploadPhotos takes its batches
     * from the front.
     */
    public List<String> districtNames = new ArrayList<>(), periodNames = new ArrayList<>(), photoUrls = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter, periodAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_gl_incident);

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);

        LinearLayout headerLayout = findViewById(R.id.lnr_header);
        doneLayout = findViewById(R.id.lnr_done);
        notYetLayout = findViewById(R.id.lnr_not_yet);
        totalLayout = findViewById(R.id.lnr_total);

        View headerView = findViewById(R.id.v_header);
        periodSpinner = findViewById(R.id.spn_periode);
        districtSpinner = findViewById(R.id.spn_distrik);
        TextView distrikText = findViewById(R.id.tv_distrik);

        doneText = findViewById(R.id.tv_done);
        notYetText = findViewById(R.id.tv_not_yet);
        totalText = findViewById(R.id.tv_total);

        chart = findViewById(R.id.pc_data);
        tryAgainButton = findViewById(R.id.btn_try_again);

        listView = findViewById(R.id.rv_list_achievement);
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed photo batch retries photos with the queue as it stands; any other
                // value, including the initial 0, goes straight to the incident upload.
                if(syncState == 1){
                    uploadPhotos();
                }else{
                    uploadIncidents();
                }
            }
        });

        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list screen is opened only when the total count is not "0", so an empty
                // period never opens an empty list.
                if(!ViewUtils.textEquals(totalText,"0")){
                    Intent intent = new Intent(CnmGLIncident.this, CnmGLIncidentList.class);
                    intent.putExtra("header", distrikCode + " - " + period);
                    // The list screen filters on the yyyyMM form of the period, so the "MMM yyyy"
                    // label must be converted first.
                    String period_ = DateFormatter.convert("MMM yyyy", "yyyyMM", period);
                    intent.putExtra("idperiod", period_);
                    intent.putExtra("type", "done");
                    startActivity(intent);
                }
            }
        });
        notYetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ViewUtils.textEquals(totalText,"0")){
                    Intent intent = new Intent(CnmGLIncident.this, CnmGLIncidentList.class);
                    intent.putExtra("header", distrikCode + " - " + period);
                    String period_ = DateFormatter.convert("MMM yyyy", "yyyyMM", period);
                    intent.putExtra("idperiod", period_);
                    intent.putExtra("type", "not_yet");
                    startActivity(intent);
                }
            }
        });
        totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ViewUtils.textEquals(totalText,"0")){
                    Intent intent = new Intent(CnmGLIncident.this, CnmGLIncidentList.class);
                    intent.putExtra("header", distrikCode + " - " + period);
                    String period_ = DateFormatter.convert("MMM yyyy", "yyyyMM", period);
                    intent.putExtra("idperiod", period_);
                    // An empty type makes the list screen show every incident of the period, with
                    // no solution filter.
                    intent.putExtra("type", "");
                    startActivity(intent);
                }
            }
        });

        syncHelper = new SessionChecker(this);
        // The session check runs once per creation, after all views and listeners are set up.
        syncHelper.checkSessionExpired();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        // The refresh menu item is the only entry point into the two-stage sync.
        if (id == R.id.sync) {
            startSync();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void startSync() {
        // Rows with status 2 are the ones still waiting to be sent; uploadIncidents reruns the
        // same query, so rows marked in between are sent as well.
        List<tbl_cnm_gl_incident> incidents = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where status = 2");
        if (incidents.size() > 0) {
            photoUrls.clear();
            for (int i = 0; i < incidents.size(); i++) {
                // Rows without a photo name add nothing to the queue but are still posted by the
                // incident stage.
                if (!TextUtils.isEmpty(incidents.get(i).getPhotourl())) {
                    // photoUrls is cleared first, so a second sync while names are still
                    // queued does not add them again as duplicates.
                    photoUrls.add(incidents.get(i).getPhotourl());
                }
            }
            // Photos go before the incident records whenever there are pending rows; without
            // pending rows the incident call still runs and pulls fresh server data.
            uploadPhotos();
        } else {
            uploadIncidents();
        }
    }

    public final void uploadIncidents(){

        syncState = 2;

        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        // The master view stays hidden until a successful response brings it back.
        masterLayout.setVisibility(View.GONE);
        
        List<tbl_cnm_gl_incident> incidents = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where status = 2");

        ClsCnmGLIncident incidentModel = new ClsCnmGLIncident();
        ClsCnmGLIncident.syncData syncData = incidentModel.new syncData();
        syncData.setDstrct_code(distrikCode);
        syncData.setCnm_gl_incident(incidents);

        // The token stored in SecurePreferences authenticates the call; the body carries the
        // district code and the pending rows.
        ApiClient.getService().syncCnMGLIncident(preferences.getString("token"), syncData).enqueue(new Callback<ClsCnmGLIncident>() {
            @Override
            public void onResponse(Call<ClsCnmGLIncident> call, Response<ClsCnmGLIncident> response) {
                // Progress is hidden on every response, while the failed view appears only when
                // the HTTP call or the server status fails.
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ClsCnmGLIncident data = response.body();
                    // A false status shows the remarks in red and offers the retry button, with
                    // local data left untouched.
                    if (data.isStatus()) {
                        List<String> failed = new ArrayList<>();
                        failed = data.getList_failed();
                        if (failed.size() > 0) {
                            // Keep only the incidents the server reported as failed, bound as query arguments
                            SugarRecord.executeQuery("delete from tblcnmglincident where pid not in (" + TextUtils.join(",", Collections.nCopies(failed.size(), "?")) + ")", failed.toArray(new String[0]));
                            new SnackbarHelper(CnmGLIncident.this, data.getRemarks(), "kuning");
                        } else {
                            // With no failures every local incident row is removed before the
                            // server copy is saved.
                            SugarRecord.deleteAll(tbl_cnm_gl_incident.class);
                            new SnackbarHelper(CnmGLIncident.this, data.getRemarks(), "hijau");
                        }

                        // Simpan Data Master
                        SugarRecord.saveInTx(data.getCnm_gl_incident());

                        // Simpan Data Achievement
                        SugarRecord.deleteAll(tbl_cnm_gl_incident_ach.class);
                        // Achievement rows are always cleared and fully replaced from this
                        // response.
                        SugarRecord.saveInTx(data.getCnm_gl_incident_ach());

                        masterLayout.setVisibility(View.VISIBLE);
                        // The period spinner is rebuilt only after fresh data is stored.
                        initPeriods(CnmGLIncident.this);
                    } else {
                        new SnackbarHelper(CnmGLIncident.this, data.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsCnmGLIncident> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }                                                         
        });
    }

    public final void uploadPhotos() {

        syncState = 1;

        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        // parts collects the multipart file parts for this batch; the master view is hidden while
        // uploading.
        ArrayList parts = ViewUtils.setVisibilityEmptyList(masterLayout, View.GONE);

        // The batch size is capped at five; for example seven queued names give a batch of 5 and
        // then a batch of 2.
        final int iterates = photoUrls.size() < 5 ? photoUrls.size() : 5;

        for (int i = 0; i < iterates; i++) {
            String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/1Pama/FLDS/CnmGLIncident/" + photoUrls.get(i);
            File file = new File(filepath);

            // Names whose file is missing are skipped here but still leave the queue after a
            // successful batch, since removal below counts positions and not sent files.
            if(file.exists()){
                ViewUtils.addFilePart(file, "files", RequestBody.create(MediaType.parse("multipart/form-data"), file), parts);
            }
        }

        // The token is sent as a plain-text multipart field next to the files.
        RequestBody requestToken = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));

        ApiClient.getUploadService().uploadCnmGlIncident(requestToken, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                if (response.isSuccessful()) {
                    ClsReturnFoto data = response.body();
                    if (data.isStatus()) {
                        // Below five the batch covered the whole queue; otherwise exactly the
                        // first five names, the ones just sent, are cut from the front.
                        if (photoUrls.size() < 5) {
                            ViewUtils.removeTail(photoUrls, 0);
                        } else {
                            photoUrls.subList(0, 5).clear();
                        }

                        List<String> failed = data.getFailed_filename();
                        // Names the server could not store go back on the end of the queue and are
                        // sent again in a later batch, unless the whole batch was rejected; so the
                        // queue shrinks on every pass and the incident sync runs once it is empty.
                        if (failed.size() > 0 && failed.size() < iterates) {
                            photoUrls.addAll(failed);
                        }

                        if (photoUrls.size() <= 0) {
                            // An empty queue moves on to the incident stage; otherwise the next
                            // batch is sent at once, from inside this callback.
                            uploadIncidents();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        // A rejected batch leaves the queue unchanged, so retry resends the same
                        // names.
                        new SnackbarHelper(CnmGLIncident.this, data.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // The district list is rebuilt from the local district table on every resume, so rows
        // saved while the screen was away show up.
        Iterator iterator = ViewUtils.clearAndListAll(districtNames, tbl_sl_district.class);
        while (iterator.hasNext()) {
            tbl_sl_district district = (tbl_sl_district) iterator.next();
            districtNames.add(district.getDistrict());
        }

        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districtNames);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new GlIncidentDistrictListener(this, 0));

        // The district stored under "weekly_cnm_distrik" is selected again by name, so it must
        // match a district entry exactly.
        if (!TextUtils.isEmpty(preferences.getString("weekly_cnm_distrik"))) {
            String distrik = preferences.getString("weekly_cnm_distrik");
            districtSpinner.setSelection(districtNames.indexOf(distrik));
        }
    }

    /**
     * Static and given the activity, so code outside this class can rebuild the period spinner
     * too.
     */
    public static void initPeriods(CnmGLIncident f) {
        f.periodNames.clear();
        Calendar calendar = Calendar.getInstance();
        // The helper adds labels to periodNames while moving the calendar; the next lines add one
        // more label for the month the calendar then points at.
        ViewUtils.addDateAndAdvance(calendar, "MMM yyyy", f.periodNames, 2, -1);
        String add = DateFormatter.format(calendar.getTime(), "MMM yyyy");
        f.periodNames.add(add);
        f.periodAdapter = new ArrayAdapter<>(f, R.layout.temp_item_spinner3, f.periodNames);
        f.periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        f.periodSpinner.setAdapter(f.periodAdapter);
        // Choosing a period hands control to GlIncidentPeriodListener with this activity.
        f.periodSpinner.setOnItemSelectedListener(new GlIncidentPeriodListener(f));
    }

    /**
     * Slice values are percentages of total: done 3, not_yet 1, total 4 give 75 and 25. The floats
     * are divided as they are, so a total of 0 yields non-finite values.
     */
    public final void showChart(final PieChart chart, final float done, final float not_yet, final float total) {
        final int[] colors = new int[]{getResources().getColor(R.color.hijau), getResources().getColor(R.color.merah)};

        List<PieEntry> values = new ArrayList<>();
        // The done slice is added first and so has x index 0; the click handler below depends on
        // this order.
        values.add(new PieEntry((done / total) * 100, 0));
        PieDataSet dataSet = ViewUtils.addEntryAndCreatePieSet(values, new PieEntry((not_yet / total) * 100, 1), values, "");

        ArrayList<Integer> colorsSet = new ArrayList<>();
        // The loop body is empty: the update step passes colors[i] to the helper and assigns its
        // return value to i, giving green for done and red for not yet in slice order.
        for (int i = 0; i < colors.length; i = ViewUtils.addAndSum(colors[i], colorsSet, i, 1)) {
        }
        dataSet.setColors(colorsSet);

        // Values are drawn outside the slices.
        final PieData data = ViewUtils.buildPieData(dataSet, PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5f, 0.4f, dataSet);
        data.setValueFormatter(new PieValueFormatter(chart));
        data.setValueTextSize(11);
        data.setValueTextColor(getResources().getColor(R.color.text1));

        chart.setData(data);
        chart.invalidate();
        chart.setExtraOffsets(20f, 5f, 20f, 5f);
        ViewUtils.configurePieChart(chart, true, false, true, false);
        chart.setDrawHoleEnabled(true);
        chart.animateXY(1400, 1400);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                if(!ViewUtils.textEquals(totalText,"0")) {
                    Intent intent = new Intent(CnmGLIncident.this, CnmGLIncidentList.class);
                    intent.putExtra("header", distrikCode + " - " + period);
                    String period_ = DateFormatter.convert("MMM yyyy", "yyyyMM", period);
                    intent.putExtra("idperiod", period_);
                    // Index 0 is the done slice and index 1 the not-yet slice, matching the order
                    // the entries were added.
                    int x = (int) highlight.getX();
                    if (x == 0) {
                        intent.putExtra("type", "done");
                    } else {
                        intent.putExtra("type", "not_yet");
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }
}
