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
import com.calnovik.general.jiep.flds.model.ClsGoSh;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_district;
import com.calnovik.onepama.table.general.tbl_sl_cnm_gosh;
import com.calnovik.onepama.table.general.tbl_sl_cnm_achievement;

import app.data.remote.api.ApiClient;
import app.auth.account.DateFormatter;
import app.documents.PieValueFormatter;
import app.flds.listeners.GoShDistrictListener;
import app.flds.listeners.GoShPeriodListener;
import app.safety.adapter.GoShAchievementAdapter;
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
/**
 * CnM GoSH home: for the district picked (the districts the safety leadership master kept) it sends the
 * CnM GoSH records still pending with their photos, keeps the district's records and achievement the
 * backend answers, and shows the period's done / not yet / total, pie chart and achievement per GoSH;
 * the tiles and slices open GoShCnmList. Written from its listeners (GoShDistrictListener,
 * GoShPeriodListener), as CnmWeekly does for the weekly CnM.
 */
public class GoShCnm extends AppCompatActivity {

    public TextView tvDone, tvNotYet, tvTotal;
    public PieChart pieChart;
    public RecyclerView rvAchievement;
    public GoShAchievementAdapter achievementAdapter;

    public LinearLayout layoutProgress, layoutFailed, layoutMaster;
    public LinearLayout layoutDone, layoutNotYet, layoutTotal;
    public Button btnTryAgain;
    public Spinner spnPeriod, spnDistrict;
    public ArrayAdapter<String> districtAdapter, periodAdapter;
    public List<tbl_sl_cnm_achievement> achievements = new ArrayList<>();
    public List<String> districts = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    public List<String> photoPaths = new ArrayList<>();
    public SessionChecker loader;

    public SecurePreferences preferences;

    public String header, period = "", dstrctCode;
    public int mode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_sh_cnm);

        preferences = new SecurePreferences(this);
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
        rvAchievement.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAchievement.setLayoutManager(linearLayoutManager);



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
                if (!tvTotal.getText().toString().equals("0")) {
                    Intent intent = new Intent(GoShCnm.this, GoShCnmList.class);
                    intent.putExtra("header", dstrctCode + " - " + period);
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
                    Intent intent = new Intent(GoShCnm.this, GoShCnmList.class);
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
                    Intent intent = new Intent(GoShCnm.this, GoShCnmList.class);
                    intent.putExtra("header", dstrctCode + " - " + period);
                    intent.putExtra("idperiod", DateFormatter.convert("MMM yyyy", "yyyyMM", period));
                    intent.putExtra("type", "");
                    startActivity(intent);
                }
            }
        });

        loader = new SessionChecker(this);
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

        if (id == android.R.id.home)
            finish();
        if (id == R.id.sync)
            syncWithServer();

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        districts.clear();
        for (tbl_sl_district dis : SugarRecord.listAll(tbl_sl_district.class)) {
            districts.add(dis.getDistrict());
        }

        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDistrict.setAdapter(districtAdapter);
        spnDistrict.setOnItemSelectedListener(new GoShDistrictListener(this, 0));
        if (!TextUtils.isEmpty(preferences.getString("gosh_cnm_distrik"))) {
            spnDistrict.setSelection(districts.indexOf(preferences.getString("gosh_cnm_distrik")));
        }

    }
    public static void initPeriods(GoShCnm activity) {
        activity.periods.clear();
        Calendar calendar = Calendar.getInstance();
        activity.periods.add(DateFormatter.format(calendar.getTime(), "MMM yyyy"));
        calendar.add(Calendar.MONTH, -1);
        activity.periods.add(DateFormatter.format(calendar.getTime(), "MMM yyyy"));

        activity.periodAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, activity.periods);
        activity.periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.spnPeriod.setAdapter(activity.periodAdapter);
        activity.spnPeriod.setOnItemSelectedListener(new GoShPeriodListener(activity));
    }
    public final void syncWithServer() {
        List<tbl_sl_cnm_gosh> report = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where status = 2");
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
        mode = 2;
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailed.setVisibility(View.GONE);
        layoutMaster.setVisibility(View.GONE);

        ClsGoSh callback = new ClsGoSh();
        ClsGoSh.syncData data = callback.new syncData();
        List<tbl_sl_cnm_gosh> report = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where status = 2");
        data.setDstrct_code(dstrctCode);
        data.setCnm_gosh(report);

        Call<ClsGoSh> call = ApiClient.getService().syncCnMGoSH(preferences.getString("token"), data);
        call.enqueue(new Callback<ClsGoSh>() {
            @Override
            public void onResponse(Call<ClsGoSh> call, Response<ClsGoSh> response) {
                layoutProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ClsGoSh callback = response.body();
                    if (callback.isStatus()) {
                        List<String> failed_ids = new ArrayList<>();
                        failed_ids = callback.getList_failed();
                        if (failed_ids.size() > 0) {
                            SugarRecord.executeQuery("delete from tblslcnmgosh where pid not in ('"
                                    + TextUtils.join(",", failed_ids).replace("'", "''").replace(",", "','")
                                    + "')");
                            new SnackbarHelper(GoShCnm.this, callback.getRemarks(), "kuning");
                        } else {
                            SugarRecord.deleteAll(tbl_sl_cnm_gosh.class);
                            new SnackbarHelper(GoShCnm.this, callback.getRemarks(), "hijau");
                        }
                        SugarRecord.saveInTx(callback.getCnm_gosh());
                        SugarRecord.deleteAll(tbl_sl_cnm_achievement.class);
                        SugarRecord.saveInTx(callback.getCnm_achievement());

                        layoutMaster.setVisibility(View.VISIBLE);
                        initPeriods(GoShCnm.this);
                    } else {
                        new SnackbarHelper(GoShCnm.this, callback.getRemarks(), "merah");
                        layoutFailed.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutFailed.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGoSh> call, Throwable t) {

                layoutFailed.setVisibility(View.VISIBLE);
                layoutProgress.setVisibility(View.GONE);

            }
        });
    }

    public final void uploadPhotos() {
        mode = 1;
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailed.setVisibility(View.GONE);

        layoutMaster.setVisibility(View.GONE);
        ArrayList<MultipartBody.Part> arrayListPart = new ArrayList<>();
        final int maxLoop = photoPaths.size() < 5 ? photoPaths.size() : 5;
        for (int i = 0; i < maxLoop; i++) {
            String compressedFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + "/1Pama/FLDS/GoShCnm/" + photoPaths.get(i);
            File imageFile = new File(compressedFilePath);
            if (imageFile.exists()) {
                RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                arrayListPart.add(MultipartBody.Part.createFormData("files", imageFile.getName(), surveyBody));
            }
        }

        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));

        Call<ClsReturnFoto> callReturnFoto = ApiClient.getUploadService().uploadGoSh(token, arrayListPart);
        callReturnFoto.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                if (response.isSuccessful()) {
                    ClsReturnFoto result = response.body();

                    if (result.isStatus()) {
                        if (photoPaths.size() < 5) {
                            photoPaths.subList(0, photoPaths.size()).clear();
                        } else {
                            photoPaths.subList(0, 5).clear();
                        }

                        // A batch rejected whole is not queued again, so the queue shrinks.
                        if (result.getFailed_filename().size() > 0 && result.getFailed_filename().size() < maxLoop) {
                            photoPaths.addAll(result.getFailed_filename());
                        }
                        if (photoPaths.size() <= 0) {
                            uploadData();
                        } else {
                            uploadPhotos();
                        }

                    } else {
                        new SnackbarHelper(GoShCnm.this, result.getRemarks(), "merah");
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
    public final void setupPieChart(PieChart chart, float done, float notyet, float total) {
        int[] mColors = {
                getResources().getColor(R.color.hijau),
                getResources().getColor(R.color.merah)
        };
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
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

        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setRotationEnabled(true);
        chart.getLegend().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        chart.animateXY(1400, 1400);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (!tvTotal.getText().toString().equals("0")) {
                    Intent intent = new Intent(GoShCnm.this, GoShCnmList.class);
                    intent.putExtra("header", dstrctCode + " - " + period);
                    intent.putExtra("idperiod", DateFormatter.convert("MMM yyyy", "yyyyMM", period));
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
