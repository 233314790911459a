/*
 * Shows, for a month picked in the period spinner, how many locally stored SL rows have a result
 * and how many don't, as three counters, a pie chart and a recap list. The user can push pending
 * rows to the server by swiping to refresh or by pressing retry. startSync collects the photo
 * names of rows with status 2 into photoPaths, the work list shared with the upload callbacks.
 * uploadPhotos sends up to five files per request and calls itself until that list is empty, then
 * hands over to sendSync. sendSync posts the pending rows, replaces the local row and recap tables
 * with the server's reply, and ends in loadSummary, which rebuilds every count and view from the
 * database. Tapping a counter or a pie slice opens SlShList for the same period, with a type that
 * picks which rows it lists.
 */
package com.calnovik.general.jiep.pdsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import com.github.mikephil.charting.formatter.PercentFormatter;
import app.inspection.adapter.SlRekapAdapter;
import pdsh.listeners.SlShDistrictListener;
import pdsh.listeners.SlShMasterCallback;
import pdsh.listeners.SlShPeriodListener;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.pdsh.model.ClsPdshSl;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_pdsh_district;
import com.calnovik.onepama.table.general.tbl_pdsh_sl;
import com.calnovik.onepama.table.general.tbl_pdsh_sl_rekap;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlSh extends AppCompatActivity {

    /**
     * Recap rows for the shown period, reloaded from tblpdshslrekap by loadSummary and handed to a
     * new SlRekapAdapter each time.
     */
    public List<tbl_pdsh_sl_rekap> rekapRows = new ArrayList<>();
    public SlRekapAdapter rekapAdapter;
    public TextView doneView, notYetView, totalView;
    public PieChart pieChart;
    public List<String> districts = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    public Spinner districtSpinner, periodSpinner;
    public ArrayAdapter<String> districtAdapter, periodAdapter;
    /**
     * Sent with every sync and used in the SlShList header text; it is only read in this file.
     */
    public String districtCode;
    /**
     * Month label in "MMM yyyy" form; onCreate sets it to the current month, and every query
     * converts it to a "yyyyMM" idperiod key.
     */
    public String header, period = "";
    /**
     * resumeCount lets onResume skip the first resume that follows onCreate.
     */
    public int resumeCount, initCount;
    /**
     * Names of photos still to upload, relative to the SlSh pictures folder; uploadPhotos consumes
     * it from the front in chunks of five.
     */
    public List<String> photoPaths = new ArrayList<>();
    public CustomSwipeToRefresh refreshLayout;
    public LinearLayout masterLayout, progressLayout, failedLayout, notYetLayout, totalLayout, doneLayout;
    public SecurePreferences prefs;
    public Button retryButton;
    public View noDataView;
    public RecyclerView rekapList;

    // Pending records with photos upload their photos first, then the records are synced
    public static void startSync(SlSh parent) {
        // Status 2 marks rows still waiting to be sent; sendSync selects the same rows again, so
        // this query only decides whether photos go first.
        List<tbl_pdsh_sl> unSynced = SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where status = 2");
        if (unSynced.size() > 0) {
            parent.photoPaths.clear();
            for (int x = 0; x < unSynced.size(); x++)
                if (!TextUtils.isEmpty(unSynced.get(x).getPhotourl()))
                    parent.photoPaths.add(unSynced.get(x).getPhotourl());
            // Even when no pending row has a photo name, photoPaths is empty and uploadPhotos
            // still sends one request with no file parts before moving on to sendSync.
            parent.uploadPhotos();
        } else
            parent.sendSync();
    }

    public final void loadSummary() {
        // The three counts come from separate queries on the same idperiod key, so each refresh
        // runs three scans of tblpdshsl.
        int total = SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where idperiod = '" + DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period) + "'").size();
        // The done test excludes both null and empty strings, so a row with an empty slresult is
        // counted only in notYet, and done + notYet equals total.
        int done = SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where (slresult is not null and slresult <> '') and idperiod = '" + DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period) + "'").size();
        int notYet = SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where (slresult is null or slresult = '') and idperiod = '" + DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period) + "'").size();
        // With no rows, 1, 0, 1 is passed instead of the real zeros, because 0/0 in
        // setupPieChart's float division would give NaN. The chart then shows a full done slice
        // while the counters below still read 0.
        if (total > 0)
            setupPieChart(pieChart, done, notYet, total);
        else
            setupPieChart(pieChart, 1, 0, 1);
        doneView.setText(String.valueOf(done));
        notYetView.setText(String.valueOf(notYet));
        totalView.setText(String.valueOf(total));

        // The old list is cleared before being replaced with the query result, so an adapter still
        // holding it empties too.
        rekapRows.clear();
        rekapRows = SugarRecord.findWithQuery(tbl_pdsh_sl_rekap.class, "select * from tblpdshslrekap where idperiod = '" + DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period) + "'");
        if (rekapRows.size() > 0) {
            rekapList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // A new adapter is built on each call, rather than refilling the old one, because
            // rekapRows now points to a different list.
            rekapAdapter = new SlRekapAdapter(SlSh.this, rekapRows);
            rekapList.setAdapter(rekapAdapter);
            rekapAdapter.notifyDataSetChanged();
        } else {
            rekapList.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The progress layout stays up until the callback runs; both success and failure paths hide it
     * and stop the refresh spinner.
     */
    public final void sendSync() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ClsPdshSl.Sync postData = new ClsPdshSl.Sync();
        // Only status 2 rows are posted, but a fully successful reply below deletes every local
        // row, whatever its status.
        List<tbl_pdsh_sl> dataJson = SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where status = 2");
        postData.setDstrct_code(districtCode);
        postData.setSl_sh(dataJson);
        // The call is asynchronous. Retrofit delivers both callbacks on the main thread on
        // Android, which is what allows the views to be touched inside them.
        ApiClient.getService().syncSafetyLeadershipSh(prefs.getString("token"), postData).enqueue(new Callback<ClsPdshSl.ReturnSync>() {
            @Override
            public void onResponse(@NonNull Call<ClsPdshSl.ReturnSync> call, @NonNull Response<ClsPdshSl.ReturnSync> response) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    ClsPdshSl.ReturnSync returnedData = response.body();
                    // A successful HTTP reply can still carry status false, which shows the
                    // remarks and the failed layout without touching local data.
                    if (returnedData.isStatus()) {
                        List<String> listFailed = new ArrayList<>();
                        listFailed = returnedData.getList_failed();
                        // Rows named in list_failed stay in the table to be sent again; every
                        // other local row is dropped before the server's copy is saved.
                        if (listFailed.size() > 0) {
                            // Keep only the records the server reported as failed
                            StringBuilder placeholders = new StringBuilder();
                            // Builds one bound parameter per failed pid, so for three failures the
                            // clause becomes "pid not in (?,?,?)".
                            for (int i = 0; i < listFailed.size(); i++)
                                placeholders.append(i == 0 ? "?" : ",?");
                            // Binding the pids as arguments keeps any character inside a pid from
                            // breaking the statement.
                            SugarRecord.deleteAll(tbl_pdsh_sl.class, "pid not in (" + placeholders + ")", listFailed.toArray(new String[0]));
                            new SnackbarHelper(SlSh.this,
                                    returnedData.getRemarks(),
                                    "kuning");
                        } else {
                            SugarRecord.deleteAll(tbl_pdsh_sl.class);
                            new SnackbarHelper(SlSh.this,
                                    returnedData.getRemarks(),
                                    "hijau");
                        }

                        // The server's rows are saved after the delete, so a record that exists in
                        // both places ends up as the server's version rather than the old local
                        // copy.
                        SugarRecord.saveInTx(returnedData.getSl_sh());

                        // The recap table is replaced as a whole, not merged, so it holds only
                        // what this reply returned.
                        SugarRecord.deleteAll(tbl_pdsh_sl_rekap.class);
                        SugarRecord.saveInTx(returnedData.getRekap());

                        masterLayout.setVisibility(View.VISIBLE);
                        // masterLayout is shown again before the counts are rebuilt from the
                        // freshly saved tables.
                        loadSummary();
                    } else {
                        new SnackbarHelper(SlSh.this,
                                returnedData.getRemarks(),
                                "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-2xx replies leave local data untouched, so a retry sends the same
                    // pending rows again.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsPdshSl.ReturnSync> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    // Uploads the pending photos in batches of five
    public final void uploadPhotos() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        List<MultipartBody.Part> photosPart = new ArrayList<>();
        masterLayout.setVisibility(View.GONE);
        // Caps the batch at five: with 12 names the calls send 5, 5, then 2, each call after
        // removing the previous batch.
        int limit = photoPaths.size() < 5 ? photoPaths.size() : 5;
        for (int i = 0; i < limit; i++) {
            // Files are looked up under the public Pictures directory in the 1Pama/PDSH/SlSh
            // folder; a name whose file is missing is skipped but still removed from the list
            // after a successful reply.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/1Pama/PDSH/SlSh/" + photoPaths.get(i);
            File file = new File(path);
            if (file.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every file goes under the same "files" form field, and the server reports back
                // the names it could not store.
                photosPart.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
            }
        }
        // The token travels as a plain-text multipart part rather than as a header, as the upload
        // service expects.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
        ApiClient.getUploadService().uploadSlsh(token, photosPart).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(@NonNull Call<ClsReturnFoto> call, @NonNull Response<ClsReturnFoto> response) {
                if (response.isSuccessful()) {
                    ClsReturnFoto returnedData = response.body();
                    if (returnedData.isStatus()) {
                        // Removes exactly the batch just sent from the front of the list; with
                        // fewer than five left, that batch was the whole list.
                        if (photoPaths.size() < 5)
                            photoPaths.clear();
                        else
                            photoPaths.subList(0, 5).clear();

                        // Names the server rejected are appended to the end, so they are retried
                        // after the rest; while it keeps rejecting them, the loop keeps calling
                        // itself.
                        if (returnedData.getFailed_filename().size() > 0)
                            photoPaths.addAll(returnedData.getFailed_filename());
                        // The recursion ends only when photoPaths is empty, and sendSync then runs
                        // in the same callback chain.
                        if (photoPaths.size() > 0) {
                            uploadPhotos();
                        } else {
                            sendSync();
                        }
                    } else {
                        // On a rejected upload, the pending rows are not sent at all and
                        // photoPaths keeps the unsent names, but startSync rebuilds that list on
                        // the next try.
                        new SnackbarHelper(SlSh.this,
                                returnedData.getRemarks(),
                                "merah");
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsReturnFoto> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sl_sh);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        LinearLayout headerLayout = findViewById(R.id.lnr_header);
        masterLayout = findViewById(R.id.lnr_master);
        doneLayout = findViewById(R.id.lnr_done);
        notYetLayout = findViewById(R.id.lnr_not_yet);
        totalLayout = findViewById(R.id.lnr_total);

        periodSpinner = findViewById(R.id.spn_periode);
        districtSpinner = findViewById(R.id.spn_distrik);
        pieChart = findViewById(R.id.pc_data);
        doneView = findViewById(R.id.tv_done);
        notYetView = findViewById(R.id.tv_not_yet);
        totalView = findViewById(R.id.tv_total);
        refreshLayout = findViewById(R.id.csr_master);

        noDataView = findViewById(R.id.v_no_data);
        rekapList = findViewById(R.id.rv_rekap);
        retryButton = findViewById(R.id.btn_try_again);

        rekapList.setHasFixedSize(true);
        rekapList.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rekapList.setLayoutManager(llm);

        SessionChecker check = new SessionChecker(this);
        // Runs before any local table is read, so the session check comes first.
        check.checkSessionExpired();

        period = DateFormatter.currentDate("MMM yyyy");

        districts.clear();
        // Districts come from the local table; when it is empty, the master request below fetches
        // them and the spinner starts with no items.
        Iterator iterator = SugarRecord.listAll(tbl_pdsh_district.class).iterator();

        while (iterator.hasNext()) {
            tbl_pdsh_district district = (tbl_pdsh_district) iterator.next();
            districts.add(district.getDistrict());
        }

        // The districts and the employee row come from the PDSH master, loaded while none are kept.
        if (districts.isEmpty()) {
            progressLayout.setVisibility(View.VISIBLE);
            masterLayout.setVisibility(View.GONE);
            // SlShMasterCallback receives this activity and is responsible for the district data
            // this screen uses once the request returns.
            ApiClient.getService().getMasterPdsh(prefs.getString("token")).enqueue(new SlShMasterCallback(this));
        }

        // The adapter wraps the districts list itself, so items added to that list later appear
        // once the adapter is told that the data changed.
        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new SlShDistrictListener(this));
        // Restores the district name stored under slsh_distrik by its position in the list.
        if (!TextUtils.isEmpty(prefs.getString("slsh_distrik")))
            districtSpinner.setSelection(districts.indexOf(prefs.getString("slsh_distrik")));

        // Current month and the month before
        periods.clear();
        Calendar calendar = Calendar.getInstance();
        // The first entry is the current month, matching the initial value of period, and the
        // second is the month before.
        periods.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        calendar.add(Calendar.MONTH, -1);
        periods.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        periodAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        // Period changes are handled by SlShPeriodListener, which receives this activity to act on
        // its fields.
        periodSpinner.setOnItemSelectedListener(new SlShPeriodListener(this));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the whole chain, photos included, rather than only the step that
                // failed.
                startSync(SlSh.this);
            }
        });

        refreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startSync(SlSh.this);
            }
        });

        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list only when the last shown total is not "0", so an empty period
                // does not lead to an empty screen.
                if (!totalView.getText().toString().equals("0")) {
                    Intent goList = new Intent(SlSh.this, SlShList.class);
                    // SlShList shows this text as its title and uses the idperiod key to query;
                    // "done" selects rows whose slresult is set.
                    goList.putExtra("header", districtCode + " - " + period);
                    goList.putExtra("idperiod", DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period));
                    goList.putExtra("type", "done");
                    startActivity(goList);
                }
            }
        });

        notYetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!totalView.getText().toString().equals("0")) {
                    Intent goList = new Intent(SlSh.this, SlShList.class);
                    goList.putExtra("header", districtCode + " - " + period);
                    goList.putExtra("idperiod", DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period));
                    goList.putExtra("type", "not_yet");
                    startActivity(goList);
                }
            }
        });

        totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!totalView.getText().toString().equals("0")) {
                    Intent goList = new Intent(SlSh.this, SlShList.class);
                    goList.putExtra("header", districtCode + " - " + period);
                    goList.putExtra("idperiod", DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period));
                    // An empty type matches neither branch in SlShList, so all rows for the period
                    // are listed.
                    goList.putExtra("type", "");
                    startActivity(goList);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate and does not load the summary. Every
        // later one, such as returning from SlShList, reloads the counts from the database.
        if (resumeCount > 0) {
            loadSummary();
        } else {
            resumeCount++;
        }
    }

    /**
     * Expects total above zero; loadSummary makes sure of this with its 1, 0, 1 fallback.
     */
    public final void setupPieChart(PieChart pc, float done, float notYet, float total) {
        int[] backColor = new int[]{
                getResources().getColor(R.color.hijau),
                getResources().getColor(R.color.merah)
        };

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Slice values are percentages: done 3 and notYet 1 of total 4 give 75 and 25. Entry order
        // fixes index 0 as done and index 1 as not yet.
        entries.add(new PieEntry(done / total * 100, 0));
        entries.add(new PieEntry(notYet / total * 100, 1));
        PieDataSet dataSet = new PieDataSet(entries, "");

        // Colours are applied in entry order, so the first colour paints the done slice and the
        // second the not-yet slice.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : backColor) {
            colors.add(c);
        }
        dataSet.setColors(colors);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.4f);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter(pc));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(getResources().getColor(R.color.text1));

        pc.setData(pieData);
        pc.invalidate();
        pc.setExtraOffsets(20, 5, 20, 5);
        // With percent mode on, the chart rescales values against their sum; as the entries
        // already add to 100, the labels match them.
        pc.setUsePercentValues(true);
        pc.getDescription().setEnabled(false);
        pc.setRotationEnabled(true);
        pc.getLegend().setEnabled(false);
        pc.setDrawHoleEnabled(true);
        pc.animateXY(1400, 1400);

        // A new listener replaces the previous one on each call, so repeated refreshes don't stack
        // click handlers.
        pc.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (!totalView.getText().toString().equals("0")) {
                    Intent goList = new Intent(SlSh.this, SlShList.class);
                    goList.putExtra("header", districtCode + " - " + period);
                    goList.putExtra("idperiod", DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period));
                    // The highlight's x is the entry index, so 0 opens the done list and 1 opens
                    // the not-yet list.
                    if ((int) h.getX() == 0)
                        goList.putExtra("type", "done");
                    else
                        goList.putExtra("type", "not_yet");
                    startActivity(goList);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }
}
