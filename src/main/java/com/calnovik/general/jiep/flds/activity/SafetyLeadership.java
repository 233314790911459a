/*
 * Shows a safety-leadership summary for one district and period, and keeps local tables in step
 * with the server. Master data (one employee record and the district names) is fetched into local
 * tables when no districts are stored or when the sync menu item is chosen, and the district
 * spinner is then built from those tables. Picking a new district, or picking one right after a
 * master fetch, starts a chain of steps: photos of pending records are uploaded in batches, then
 * the records are submitted, and the server's records and recap rows are stored before the period
 * spinner is built. The mode field records which step of that chain started last, so the retry
 * button can resume it. The summary tiles and the pie slices open SafetyLeadershipList filtered by
 * inspection value.
 */
package com.calnovik.general.jiep.flds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.documents.PieValueFormatter;
import app.safety.adapter.SlRekapAdapter;
import app.core.ui.flds.safety.listeners.ClusterClickListener;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.flds.model.ClsSlData;
import com.calnovik.general.jiep.flds.model.ClsSlMaster;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_data;
import com.calnovik.onepama.table.general.tbl_sl_data_emp;
import com.calnovik.onepama.table.general.tbl_sl_district;
import com.calnovik.onepama.table.general.tbl_sl_rekap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SafetyLeadership extends AppCompatActivity {
    /**
     * Only period starts as an empty string; header and district start null, and district is set
     * when a district is picked in the spinner.
     */
    public String header, district, period = "";
    public Spinner periodSpinner, districtSpinner;
    public List<tbl_sl_rekap> rekapList = new ArrayList<>();
    public List<String> districts = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    /**
     * Queue of photo file names still to upload; uploadPhotos takes batches from its front and may
     * append names the server reports as failed.
     */
    public List<String> photoUrls = new ArrayList<>();
    public SessionChecker syncHelper;
    public SecurePreferences prefs;
    public SlRekapAdapter rekapAdapter;
    public ArrayAdapter<String> districtAdapter, periodAdapter;
    public RecyclerView recyclerRekap;
    public LinearLayout progressLayout, failedLayout, masterLayout, headerLayout, doneLayout, notYetLayout, totalLayout;
    public View headerView;
    public TextView textDone, textNotYet, textTotal;
    public PieChart pieChart;
    public Button buttonTryAgain;
    /**
     * Step started last: 1 master fetch, 2 photo upload, 3 record submit. Each step sets it before
     * sending its request, so after a failure it still names the step that failed.
     */
    public int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_leadership);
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
        masterLayout = findViewById(R.id.lnr_master);
        headerLayout = findViewById(R.id.lnr_header);
        doneLayout = findViewById(R.id.lnr_done);
        notYetLayout = findViewById(R.id.lnr_not_yet);
        totalLayout = findViewById(R.id.lnr_total);
        headerView = findViewById(R.id.v_header);
        periodSpinner = findViewById(R.id.spn_periode);
        districtSpinner = findViewById(R.id.spn_distrik);
        TextView textDistrict = findViewById(R.id.tv_distrik);
        textDone = findViewById(R.id.tv_done);
        textNotYet = findViewById(R.id.tv_not_yet);
        textTotal = findViewById(R.id.tv_total);
        pieChart = findViewById(R.id.pc_data);
        buttonTryAgain = findViewById(R.id.btn_try_again);
        recyclerRekap = findViewById(R.id.rv_list_rekap);
        recyclerRekap.setHasFixedSize(true);
        recyclerRekap.setNestedScrollingEnabled(false);

        LinearLayoutManager rekapManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);
        recyclerRekap.setLayoutManager(rekapManager);

        // retry whichever step failed last
        buttonTryAgain.setOnClickListener(v -> {
            // Any other value, including the initial 0 before any step has run, makes the button
            // retry submitData.
            if (mode == 1) {
                fetchMaster();
            } else {
                if (mode == 2) {
                    uploadPhotos();
                } else {
                    submitData();
                }
            }
        });

        // The three tiles differ only in inspectionvalue: 1 for done, 0 for not yet and 99 for
        // all. SafetyLeadershipList treats any value other than 1 or 0 as no filter. While the
        // total label reads "0", a tap does nothing.
        doneLayout.setOnClickListener(v -> {
            if (!textTotal.getText().toString().equals("0")) {
                Intent intent = new Intent(SafetyLeadership.this,SafetyLeadershipList.class);
                intent.putExtra("header", district + " - " + period);
                // Turns the spinner's "MMM yyyy" month label into the yyyyMM form that
                // SafetyLeadershipList compares with the idperiod column.
                intent.putExtra("idperiod", DateFormatter.convertDate("MMM yyyy","yyyyMM", period));
                intent.putExtra("inspectionvalue", 1);
                startActivity(intent);
            }
        });

        notYetLayout.setOnClickListener(v -> {
            if (!textTotal.getText().toString().equals("0")) {
                Intent intent = new Intent(SafetyLeadership.this,SafetyLeadershipList.class);
                intent.putExtra("header", district + " - " + period);
                intent.putExtra("idperiod", DateFormatter.convertDate("MMM yyyy","yyyyMM", period));
                intent.putExtra("inspectionvalue", 0);
                startActivity(intent);
            }
        });

        totalLayout.setOnClickListener(v -> {
            if (!textTotal.getText().toString().equals("0")) {
                Intent intent = new Intent(SafetyLeadership.this, SafetyLeadershipList.class);
                intent.putExtra("header", district + " - " + period);
                intent.putExtra("idperiod", DateFormatter.convertDate("MMM yyyy", "yyyyMM", period));
                intent.putExtra("inspectionvalue", 99);
                startActivity(intent);
            }
        });
        syncHelper = new SessionChecker(this);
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

        // Neither branch returns early, so the superclass handler still runs after finish or a
        // sync.
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.sync) {
            fetchMaster();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. Stored districts mean a master fetch already
        // succeeded, so only the spinner is rebuilt with mode 0, which syncs only when the picked
        // district differs from the saved one. An empty table starts a full master fetch.
        if (SugarRecord.listAll(tbl_sl_district.class).size() > 0) {
            setupDistrictSpinner(0);
        } else {
            fetchMaster();
        }
    }

    /**
     * First step of the chain. It hides the master and header views while the request runs. On
     * success, progressLayout is not hidden here.
     */
    public final void fetchMaster() {
        mode = 1;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        ApiClient.getService()
                .GetMasterSafetyLeadership(prefs.getString("token"))
                .enqueue(new Callback<ClsSlMaster>() {
                    @Override
                    public void onResponse(Call<ClsSlMaster> call, Response<ClsSlMaster> response) {
                        if (response.isSuccessful()) {
                            ClsSlMaster data = response.body();
                            // A body flagged false shows the server's remarks and the retry
                            // layout; because mode is 1, retry repeats this fetch.
                            if (data.isStatus()) {
                                headerLayout.setVisibility(View.VISIBLE);
                                headerView.setVisibility(View.VISIBLE);
                                // Both tables are emptied before the new rows are saved, so a
                                // district the server no longer sends disappears from the spinner.
                                SugarRecord.deleteAll(tbl_sl_data_emp.class);
                                data.getData_emp().save();
                                SugarRecord.deleteAll(tbl_sl_district.class);
                                for (String d : data.getDistrict()) {
                                    tbl_sl_district temp = new tbl_sl_district();
                                    temp.setDistrict(d);
                                    temp.save();
                                }
                                // Passing 1 makes the next district pick sync pending records even
                                // when the district matches the saved one.
                                setupDistrictSpinner(1);
                            } else {
                                new SnackbarHelper(SafetyLeadership.this, data.getRemarks(), "merah");
                                progressLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsSlMaster> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The mode parameter shadows the field of the same name. The listener below therefore sees the
     * value passed here (0 from onResume, 1 from fetchMaster), not the step currently running.
     */
    public final void setupDistrictSpinner(int mode) {
        districts.clear();
        for (tbl_sl_district d : SugarRecord.listAll(tbl_sl_district.class)) {
            districts.add(d.getDistrict());
        }
        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                district = districts.get(position);
                // a new district or a fresh master sync sends pending data first
                if (TextUtils.isEmpty(prefs.getString("sl_distrik")) || !prefs.getString("sl_distrik").equals(district) || mode == 1) {
                    // Records with status 2 are the ones submitData sends. If any exist, their
                    // photo names are queued and uploaded first; otherwise the submit runs at
                    // once.
                    List<tbl_sl_data> list = SugarRecord.findWithQuery(tbl_sl_data.class,"select * from tblsldata where status = 2");
                    if (list.size() > 0) {
                        photoUrls.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(list.get(i).getPhotourl())) {
                                // The queue is cleared first, so a name left over from an earlier
                                // run is not queued twice.
                                photoUrls.add(list.get(i).getPhotourl());
                            }
                        }
                        // If none of these records has a photo name, the queue is empty, so
                        // uploadPhotos sends a batch with no files and on success moves straight
                        // on to submitData.
                        uploadPhotos();
                    } else {
                        submitData();
                    }
                } else {
                    // The same district picked again with mode 0: nothing is sent, and only the
                    // period spinner is rebuilt from stored data.
                    setupPeriodSpinner(SafetyLeadership.this);
                }
                // The district is saved after the branch, so the comparison above used the
                // previous pick.
                prefs.putString2("sl_distrik",district);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        // Restores the district picked last, looked up by name in the list just built.
        if (!TextUtils.isEmpty(prefs.getString("sl_distrik"))) {
            districtSpinner.setSelection(districts.indexOf(prefs.getString("sl_distrik")));
        }
    }

    /**
     * Second step of the chain. It sends one batch per call and starts the next batch from the
     * success callback, so batches go one after another.
     */
    public final void uploadPhotos() {
        mode = 2;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ArrayList<MultipartBody.Part> images = new ArrayList<>();
        // photos are uploaded in batches of at most five
        int limit = photoUrls.size() < 5 ? photoUrls.size() : 5;
        // With 7 queued names, limit is 5 and only the first five are read. Files missing on disk
        // are skipped, so a batch can hold fewer parts than limit.
        for (int i = 0; i < limit; i++) {
            StringBuilder builder = new StringBuilder();
            // Each name is resolved to a file in the 1Pama/SL folder under the public Pictures
            // directory.
            builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            builder.append("/1Pama/SL/");
            String path = builder.append(photoUrls.get(i)).toString();
            File file = new File(path);
            if (file.exists()) {
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                images.add(MultipartBody.Part.createFormData("files", file.getName(), body));
            }
        }
        // The token is sent as a plain-text part alongside the files.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
        ApiClient.getUploadService()
                .uploadSafetyLeadership(token, images)
                .enqueue(new Callback<ClsReturnFoto>() {
                    @Override
                    public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                        if (response.isSuccessful()) {
                            ClsReturnFoto data = response.body();
                            if (data.isStatus()) {
                                // Removes the first limit names, which are the ones read into this
                                // batch, whether or not their files existed.
                                if (photoUrls.size() < 5) {
                                    photoUrls.subList(0, photoUrls.size()).clear();
                                } else {
                                    photoUrls.subList(0, 5).clear();
                                }
                                // Example: a batch of 5 with 2 failed names removes 5 and appends
                                // those 2, so they go out again in a later batch. If all 5 fail,
                                // the size equals limit and nothing is added back.
                                if (data.getFailed_filename().size() > 0 && data.getFailed_filename().size() < limit) {
                                    // Failed files go back on the queue to be retried. A batch that
                                    // fails whole is not queued again, so the queue shrinks.
                                    photoUrls.addAll(data.getFailed_filename());
                                }
                                // submitData runs only once the queue has emptied.
                                if (photoUrls.size() > 0) {
                                    uploadPhotos();
                                } else {
                                    submitData();
                                }
                            } else {
                                // mode stays 2, so retry builds a batch from the front of the
                                // queue as it stands now.
                                new SnackbarHelper(SafetyLeadership.this, data.getRemarks(), "merah");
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

    /**
     * Final step of the chain. It sends every status-2 record with the picked district code, then
     * stores what the server returns.
     */
    public final void submitData() {
        mode = 3;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ClsSlData request = new ClsSlData();
        ClsSlData.syncData submit = request.new syncData();
        List<tbl_sl_data> list = SugarRecord.findWithQuery(tbl_sl_data.class,"select * from tblsldata where status = 2");
        submit.setDstrct_code(district);
        submit.setSafety(list);

        ApiClient.getService()
                .syncSafetyLeadership(prefs.getString("token"), submit)
                .enqueue(new Callback<ClsSlData>() {
                    @Override
                    public void onResponse(Call<ClsSlData> call, Response<ClsSlData> response) {
                        if (response.isSuccessful()) {
                            ClsSlData data = response.body();
                            if (data.isStatus()) {
                                List<String> list_failed = new ArrayList<>();
                                list_failed = data.getList_failed();
                                if (list_failed.size() > 0) {
                                    // keep only the records the server did not accept
                                    String concat = TextUtils.join(",",list_failed).replace("'", "''").replace(",", "','");
                                    // Deletes every local record whose pid is not in the failed
                                    // list, whatever its status, so only the rejected records
                                    // remain.
                                    SugarRecord.executeQuery("delete from tblsldata where pid not in ('" + concat + "')");
                                    new SnackbarHelper(SafetyLeadership.this, data.getRemarks(), "kuning");
                                } else {
                                    SugarRecord.deleteAll(tbl_sl_data.class);
                                    new SnackbarHelper(SafetyLeadership.this, data.getRemarks(), "hijau");
                                }
                                // Records returned by the server are then saved in one transaction
                                // next to any records that were kept.
                                SugarRecord.saveInTx(data.getData());

                                // Recap rows are replaced in full on every successful submit.
                                SugarRecord.deleteAll(tbl_sl_rekap.class);
                                SugarRecord.saveInTx(data.getRekap());
                                masterLayout.setVisibility(View.VISIBLE);
                                setupPeriodSpinner(SafetyLeadership.this);
                            } else {
                                new SnackbarHelper(SafetyLeadership.this, data.getRemarks(), "merah");
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                        // Reached on both branches of a completed response, so the progress layout
                        // hides whether or not the server accepted the data.
                        progressLayout.setVisibility(View.GONE);
                    }
                    @Override
                    public void onFailure(Call<ClsSlData> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Slice values are percentages of total: done 3, not done 1 and total 4 give 75 and 25. Entry
     * 0 is done and entry 1 is not done, and the colour list follows the same order, hijau first
     * and merah second.
     */
    public final void setupPieChart(PieChart pieChart, float done, float notDone, float total) {
        final int[] pieColors = new int[]{getResources().getColor(R.color.hijau), 
            getResources().getColor(R.color.merah)};
        
        ArrayList<PieEntry> yValues = new ArrayList<>();
        yValues.add(new PieEntry(done / total * 100, 0));
        yValues.add(new PieEntry(notDone / total * 100, 1));
        PieDataSet dataSet = new PieDataSet(yValues, "");

        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < pieColors.length; i++) {
            colors.add(pieColors[i]);
        }

        dataSet.setColors(colors);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.4f);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PieValueFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.text1));
        pieChart.setData(data);
        pieChart.invalidate();
        pieChart.setExtraOffsets(20f, 5f, 20f, 5f);
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(true);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.animateXY(1400, 1400);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (!textTotal.getText().toString().equals("0")) {
                    Intent intent = new Intent(SafetyLeadership.this, SafetyLeadershipList.class);
                    intent.putExtra("header", district + " - " + period);
                    intent.putExtra("idperiod", DateFormatter.convertDate("MMM yyyy","yyyyMM", period));
                    // For a pie chart the highlight's x is the entry index, so slice 0 (done)
                    // opens inspectionvalue 1 and slice 1 opens 0.
                    if ((int) h.getX() == 0) {
                        intent.putExtra("inspectionvalue", 1);
                    } else {
                        intent.putExtra("inspectionvalue", 0);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Static, so it works on the activity passed in. Calendar rolls the month back across a year
     * boundary, so in January the second label is December of the year before.
     */
    public static void setupPeriodSpinner(SafetyLeadership leadership) {
        leadership.periods.clear();
        Calendar calendar = Calendar.getInstance();
        // current month followed by the previous month
        leadership.periods.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        calendar.add(Calendar.MONTH, -1);
        leadership.periods.add(DateFormatter.formatDate(calendar.getTime(),"MMM yyyy"));
        leadership.periodAdapter = new ArrayAdapter<>(leadership, R.layout.temp_item_spinner3,
                leadership.periods);
        leadership.periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leadership.periodSpinner.setAdapter(leadership.periodAdapter);
        leadership.periodSpinner.setOnItemSelectedListener(new ClusterClickListener(leadership));
    }
}
