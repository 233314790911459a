/*
 * Shows a weekly CNM summary for one district and month, and syncs locally stored reports with the
 * server. In onResume the district spinner is refilled from the local district table, and a
 * district saved in preferences is selected again. The refresh menu item calls syncWithServer. It
 * first uploads the photo files of every row with status 2, up to five per request, and then posts
 * those rows. A successful post prunes the local rows, stores the returned GoSh solutions and
 * achievements, and rebuilds the period spinner. The mode field records which of the two steps the
 * try-again button repeats.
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

import androidx.appcompat.app.ActionBar;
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
import com.calnovik.general.jiep.flds.model.ClsCnmWeekly;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_district;
import com.calnovik.onepama.table.general.tbl_weekly_cnm;
import com.calnovik.onepama.table.general.tbl_weekly_cnm_achievement;

import app.data.remote.api.ApiClient;
import app.auth.account.DateFormatter;
import app.documents.PieValueFormatter;
import app.flds.listeners.WeeklyDistrictListener;
import app.flds.listeners.WeeklyPeriodListener;
import app.safety.adapter.WeeklyAchievementAdapter;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import com.orm.SugarRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CnmWeekly extends AppCompatActivity {

    public TextView tvDone, tvNotYet, tvTotal;
    public PieChart pieChart;
    public RecyclerView rvAchievement;
    public WeeklyAchievementAdapter achievementAdapter;

    public LinearLayout layoutProgress, layoutFailed, layoutMaster;
    public LinearLayout layoutDone, layoutNotYet, layoutTotal;
    public Button btnTryAgain;
    public Spinner spnPeriod, spnDistrict;
    public ArrayAdapter<String> districtAdapter, periodAdapter;
    public List<tbl_weekly_cnm_achievement> achievements = new ArrayList<>();
    public List<String> districts = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    public List<String> photoPaths = new ArrayList<>();
    public SessionChecker loader;

    public SecurePreferences prefs;

    /**
     * period holds the spinner label in "MMM yyyy" form and starts empty; it is converted to the
     * six-digit "yyyyMM" form only when it is passed to CnmWeeklyList.
     */
    public String header, period = "", dstrctCode;
    // 1 = uploading photos, 2 = uploading data
    public int mode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_weekly);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        layoutProgress = findViewById(R.id.lnr_prgs_master);
        layoutFailed = findViewById(R.id.lnr_failed_connect);
        layoutMaster = findViewById(R.id.lnr_master);
        LinearLayout layout = findViewById(R.id.lnr_header);
        layoutDone = findViewById(R.id.lnr_done);
        layoutNotYet = findViewById(R.id.lnr_not_yet);
        layoutTotal = findViewById(R.id.lnr_total);
        findViewById(R.id.v_header);

        spnPeriod = findViewById(R.id.spn_periode);
        spnDistrict = findViewById(R.id.spn_distrik);
        TextView tvDistrict = findViewById(R.id.tv_distrik);
        tvDone = findViewById(R.id.tv_done);
        tvNotYet = findViewById(R.id.tv_not_yet);
        tvTotal = findViewById(R.id.tv_total);
        pieChart = findViewById(R.id.pc_data);
        btnTryAgain = findViewById(R.id.btn_try_again);

        rvAchievement = findViewById(R.id.rv_list_achievement);
        rvAchievement.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls together with its parent layout instead of
        // scrolling on its own.
        rvAchievement.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAchievement.setLayoutManager(linearLayoutManager);



        // Repeats whichever step set mode last: photo upload for 1, row sync for 2.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 1) {
                    uploadPhotos();
                } else {
                    uploadData();
                }
            }
        });
        layoutDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A total shown as the text "0" means there is nothing to list, so the tap is
                // ignored; the same check guards the other tiles and the pie slices.
                if (!tvTotal.getText().toString().equals("0")) {
                    Intent intent = new Intent(CnmWeekly.this, CnmWeeklyList.class);
                    intent.putExtra("header", dstrctCode + " - " + period);
                    // Converts the spinner label to the year-month id that CnmWeeklyList binds in
                    // its queries.
                    intent.putExtra("idperiod", DateFormatter.convert("MMM yyyy", "yyyyMM", period));
                    intent.putExtra("type", "done");
                    startActivity(intent);
                }
            }
        });
        layoutNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvTotal.getText().toString().equals("0")) {
                    Intent intent = new Intent(CnmWeekly.this, CnmWeeklyList.class);
                    intent.putExtra("header", dstrctCode + " - " + period);
                    intent.putExtra("idperiod", DateFormatter.convert("MMM yyyy", "yyyyMM", period));
                    intent.putExtra("type", "not_yet");
                    startActivity(intent);

                }
            }
        });
        layoutTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvTotal.getText().toString().equals("0")) {
                    Intent intent = new Intent(CnmWeekly.this, CnmWeeklyList.class);
                    intent.putExtra("header", dstrctCode + " - " + period);
                    intent.putExtra("idperiod", DateFormatter.convert("MMM yyyy", "yyyyMM", period));
                    // An empty type makes CnmWeeklyList load every row of the period, whatever its
                    // solution state.
                    intent.putExtra("type", "");
                    startActivity(intent);
                }
            }
        });

        loader = new SessionChecker(this);
        // Runs once the views are set up, so a session check that acts on the screen finds it
        // built.
        loader.checkSessionExpired();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button also falls through to super after finish.
        if (id == android.R.id.home)
            finish();
        if (id == R.id.sync)
            syncWithServer();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt and the adapter replaced on every resume, so districts synced since
        // the last visit appear.
        districts.clear();
        for (tbl_sl_district dis : SugarRecord.listAll(tbl_sl_district.class)) {
            districts.add(dis.getDistrict());
        }

        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDistrict.setAdapter(districtAdapter);
        spnDistrict.setOnItemSelectedListener(new WeeklyDistrictListener(this, 0));
        // Reselects the district stored under "weekly_cnm_distrik" by looking up its name in the
        // freshly built list.
        if (!TextUtils.isEmpty(prefs.getString("weekly_cnm_distrik"))) {
            spnDistrict.setSelection(districts.indexOf(prefs.getString("weekly_cnm_distrik")));
        }

    }

    /**
     * Static and handed the activity, so it can be called from the sync callback with
     * CnmWeekly.this. Its only caller here runs after a successful sync.
     */
    public static void initPeriodSpinner(CnmWeekly activity) {
        activity.periods.clear();
        Calendar calendar = Calendar.getInstance();

        // current month, then the previous month
        activity.periods.add(DateFormatter.format(calendar.getTime(), "MMM yyyy"));
        // Calendar.add rolls the year back when needed, so in January the second entry is December
        // of the year before.
        calendar.add(Calendar.MONTH, -1);
        activity.periods.add(DateFormatter.format(calendar.getTime(), "MMM yyyy"));

        activity.periodAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, activity.periods);
        activity.periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.spnPeriod.setAdapter(activity.periodAdapter);
        // The listener is attached after the adapter is set, so it reacts to the spinner's
        // selection of the new list.
        activity.spnPeriod.setOnItemSelectedListener(new WeeklyPeriodListener(activity));
    }

    /**
     * Builds the photo queue from the photourl of each status 2 row and skips empty ones. If such
     * rows exist but none has a photo, uploadPhotos still sends one request with no file parts and
     * goes on to uploadData when that succeeds. With no status 2 rows at all, it posts the data
     * directly.
     */
    public final void syncWithServer() {

        // photoPaths is cleared here, so entries still queued from an earlier interrupted sync
        // are not queued twice.
        List<tbl_weekly_cnm> report = SugarRecord.findWithQuery(tbl_weekly_cnm.class, "select * from tblweeklycnm where status = 2");
        photoPaths.clear();
        if (report.size() > 0) {
            for (int i = 0; i < report.size(); i++) {
                if (!TextUtils.isEmpty(report.get(i).getPhotourl())) {
                    photoPaths.add(report.get(i).getPhotourl());
                }
            }

            uploadPhotos();

        } else {
            uploadData();
        }
    }

    public final void uploadData() {
        // Setting mode first means a failure anywhere below makes try-again resend the data, not
        // the photos.
        mode = 2;
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailed.setVisibility(View.GONE);
        layoutMaster.setVisibility(View.GONE);

        ClsCnmWeekly callback = new ClsCnmWeekly();
        ClsCnmWeekly.syncData data = callback.new syncData();
        // The rows are queried again here, not taken from syncWithServer, because this also runs
        // from try-again and from the end of the photo loop.
        List<tbl_weekly_cnm> report = SugarRecord.findWithQuery(tbl_weekly_cnm.class, "select * from tblweeklycnm where status = 2");
        data.setDstrct_code(dstrctCode);
        data.setCnm_weekly(report);

        Call<ClsCnmWeekly> call = ApiClient.getService().syncCnMWeekly(prefs.getString("token"), data);
        call.enqueue(new Callback<ClsCnmWeekly>() {
            @Override
            public void onResponse(Call<ClsCnmWeekly> call, Response<ClsCnmWeekly> response) {
                // The progress view is hidden in each response branch, and the branch then shows
                // either the master or the failed layout.
                layoutProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ClsCnmWeekly callback = response.body();
                    if (callback.isStatus()) {
                        List<String> failed_ids = new ArrayList<>();
                        failed_ids = callback.getList_failed();
                        // The join and replace build a quoted SQL list: ids A and B become "A,B",
                        // then "A','B", giving pid not in ('A','B'). Single quotes are doubled
                        // before the commas are expanded. Only the rows the server rejected are
                        // kept.
                        if (failed_ids.size() > 0) {
                            //hapus yang sudah terinput
                            SugarRecord.executeQuery("delete from tblweeklycnm where pid not in ('"
                                    + TextUtils.join(",", failed_ids).replace("'", "''").replace(",", "','")
                                    + "')");
                            new SnackbarHelper(CnmWeekly.this, callback.getRemarks(), "kuning");
                        } else {
                            // Removes every row in the table, not just the status 2 rows that were
                            // sent.
                            SugarRecord.deleteAll(tbl_weekly_cnm.class);
                            new SnackbarHelper(CnmWeekly.this, callback.getRemarks(), "hijau");
                        }

                        // Simpan GoSh Solution terbaru
                        SugarRecord.saveInTx(callback.getCnm_gosh());

                        // simpan achievement dari CNM
                        SugarRecord.deleteAll(tbl_weekly_cnm_achievement.class);
                        SugarRecord.saveInTx(callback.getCnm_achievement());

                        layoutMaster.setVisibility(View.VISIBLE);
                        // The master layout and the period spinner are restored only on this path;
                        // every failure path leaves the failed layout with try-again visible.
                        initPeriodSpinner(CnmWeekly.this);
                    } else {
                        new SnackbarHelper(CnmWeekly.this, callback.getRemarks(), "merah");
                        layoutFailed.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutFailed.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsCnmWeekly> call, Throwable t) {

                layoutFailed.setVisibility(View.VISIBLE);
                layoutProgress.setVisibility(View.GONE);

            }
        });
    }

    public final void uploadPhotos() {
        // Marks the photo step so that try-again restarts the upload from the current queue head.
        mode = 1;
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailed.setVisibility(View.GONE);

        layoutMaster.setVisibility(View.GONE);
        ArrayList<MultipartBody.Part> arrayListPart = new ArrayList<>();

        // upload at most 5 photos per request
        final int maxLoop = photoPaths.size() < 5 ? photoPaths.size() : 5;
        for (int i = 0; i < maxLoop; i++) {
            // Each queue entry is a bare file name, resolved under the public Pictures directory
            // in the /1Pama/FLDS/GoShCnm/ folder.
            String compressedFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + "/1Pama/FLDS/GoShCnm/" + photoPaths.get(i);
            File imageFile = new File(compressedFilePath);

            // A missing file is left out of the request but still dropped from the queue after a
            // successful response, so it is never retried.
            if (imageFile.exists()) {
                RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                arrayListPart.add(MultipartBody.Part.createFormData("files", imageFile.getName(), surveyBody));
            }
        }

        // The token is sent as a text/plain multipart field alongside the files.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

        Call<ClsReturnFoto> callReturnFoto = ApiClient.getUploadService().uploadCnmWeekly(token, arrayListPart);
        callReturnFoto.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                if (response.isSuccessful()) {
                    ClsReturnFoto result = response.body();

                    if (result.isStatus()) {
                        // Drops the same first min(size, 5) entries that this batch covered.
                        if (photoPaths.size() < 5) {
                            photoPaths.subList(0, photoPaths.size()).clear();
                        } else {
                            photoPaths.subList(0, 5).clear();
                        }

                        // With 7 queued and 2 of the first 5 failing, the queue becomes 2
                        // remaining plus 2 re-queued, 4 in total. If all 5 fail, nothing is
                        // re-queued and the queue is left with 2.
                        if (result.getFailed_filename().size() > 0 && result.getFailed_filename().size() < maxLoop) {
                            // Filenames the server reports as failed are appended to the end of
                            // the queue and retried in later batches. A batch rejected whole is not
                            // queued again, so the queue shrinks on every pass.
                            photoPaths.addAll(result.getFailed_filename());
                        }

                        // The queue is empty once every photo has been accepted or rejected in a
                        // whole batch. Only then are the rows synced.
                        if (photoPaths.size() <= 0) {
                            uploadData();
                        } else {
                            // Each batch starts the next one from its own callback, so only one
                            // upload is in flight at a time.
                            uploadPhotos();
                        }

                    } else {
                        new SnackbarHelper(CnmWeekly.this, result.getRemarks(), "merah");
                        layoutFailed.setVisibility(View.VISIBLE);
                        layoutProgress.setVisibility(View.GONE);
                    }
                } else {
                    layoutFailed.setVisibility(View.VISIBLE);
                    layoutProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                layoutFailed.setVisibility(View.VISIBLE);
                layoutProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Slice values are percentages of total: done 3, notyet 1, total 4 gives 75 and 25. A total of
     * 0 makes both float divisions NaN.
     */
    public final void setupPieChart(PieChart chart, float done, float notyet, float total) {
        int[] mColors = {
                getResources().getColor(R.color.hijau),
                getResources().getColor(R.color.merah)
        };
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();

        // The second PieEntry argument is only attached data. Slice order, green first and red
        // second, is what ties entry 0 to done and entry 1 to not yet.
        yVals1.add(new PieEntry((done / total) * 100, 0));
        yVals1.add(new PieEntry((notyet / total) * 100, 1));
        PieDataSet dataSet = new PieDataSet(yVals1, "");

        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : mColors) colors.add(c);
        dataSet.setColors(colors);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.4f);
        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PieValueFormatter(chart));
        data.setValueTextSize(11);
        data.setValueTextColor(getResources().getColor(R.color.text1));
        chart.setData(data);

        chart.invalidate();
        chart.setExtraOffsets(20, 5, 20, 5);

        // The values already sum to 100, so the percent display shows them unchanged.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setRotationEnabled(true);
        chart.getLegend().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        // The animation redraws the chart on every frame, so the offsets and flags set after
        // invalidate still take effect.
        chart.animateXY(1400, 1400);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (!tvTotal.getText().toString().equals("0")) {
                    Intent intent = new Intent(CnmWeekly.this, CnmWeeklyList.class);
                    intent.putExtra("header", dstrctCode + " - " + period);
                    intent.putExtra("idperiod", DateFormatter.convert("MMM yyyy", "yyyyMM", period));
                    // For a pie chart, the highlight's x is the slice index, so 0 is the done
                    // slice and any other index is not yet.
                    int selected = (int) h.getX();
                    if (selected == 0) {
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
