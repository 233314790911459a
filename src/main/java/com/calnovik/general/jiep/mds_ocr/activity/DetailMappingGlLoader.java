package com.calnovik.general.jiep.mds_ocr.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderHistory;
import com.calnovik.general.jiep.mds_ocr.model.ClsSubmitGlLoader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_gl_opr;
import com.orm.SugarRecord;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.mapping.adapter.LoaderHistoryAdapter;
import app.mapping.adapter.OprAdapter;
import app.mapping.listener.DetailLoaderCallback;
import app.mapping.listener.DismissDialogListener;
import app.mapping.listener.EditToggleListener;
import app.mapping.listener.LoaderSearchWatcher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One loader's GL mapping (opened from a MappingGlLoader row with the row's fields as extras): the loader,
 * district and shift, the GL fleet it is mapped to and the period; the GL comes from the operator popup
 * (the GLs MappingGlLoader kept in tbl_gl_opr), the dates from date pickers. Below, the loader's earlier
 * GLs of that shift (getHistoryGlLoader). Submit sends the mapping (submitGlLoader); DetailLoaderCallback
 * shows the answer.
 */
public class DetailMappingGlLoader extends AppCompatActivity {

    /** The open screen, which the operator popup's rows fill. */
    public static DetailMappingGlLoader instance;

    public String header, pid, dstrctCode, shift, cnLoader, glFleetNrp, glFleetNama, startDate, endDate;
    public int status;
    public SharedPreferences prefs;
    public RelativeLayout masterLayout, pickGlLayout, pickStartDateLayout, pickEndDateLayout;
    public EditText loaderInput, districtInput, shiftInput, glNrpInput, glNameInput, startDateInput, endDateInput;
    public Button submitButton;
    public LinearLayout historyProgress, historyFailed;
    public View historyNoData;
    public RecyclerView historyList;
    public LoaderHistoryAdapter historyAdapter;
    public List<ClsListMappingGlLoaderHistory> histories = new ArrayList<>();
    public PopupWindow popupWindow;
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_mapping_gl_loader);
        instance = this;
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        dstrctCode = getIntent().getStringExtra("dstrct_code");
        shift = getIntent().getStringExtra("shift");
        cnLoader = getIntent().getStringExtra("cn_loader");
        glFleetNrp = getIntent().getStringExtra("gl_fleet_nrp");
        glFleetNama = getIntent().getStringExtra("gl_fleet_nama");
        startDate = getIntent().getStringExtra("startdate");
        endDate = getIntent().getStringExtra("enddate");
        status = getIntent().getIntExtra("status", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        masterLayout = findViewById(R.id.rlt_master);
        loaderInput = findViewById(R.id.edt_cn_loader);
        districtInput = findViewById(R.id.edt_dstrct_code);
        shiftInput = findViewById(R.id.edt_shift);
        glNrpInput = findViewById(R.id.edt_gl_fleet_nrp);
        glNameInput = findViewById(R.id.edt_gl_fleet_name);
        startDateInput = findViewById(R.id.start_date);
        endDateInput = findViewById(R.id.end_date);
        pickGlLayout = findViewById(R.id.pick_gl_fleet_nrp);
        pickStartDateLayout = findViewById(R.id.pickStartDate);
        pickEndDateLayout = findViewById(R.id.pickEndDate);
        submitButton = findViewById(R.id.btn_submit);
        historyProgress = findViewById(R.id.lnr_prgs_master);
        historyFailed = findViewById(R.id.lnr_failed_connect);
        historyNoData = findViewById(R.id.v_no_data_loader);
        historyList = findViewById(R.id.rv_history);

        loaderInput.setText(cnLoader);
        districtInput.setText(dstrctCode);
        shiftInput.setText(shift);
        // A mapped loader (status 1) shows its GL and period; an unmapped one starts from today.
        if (status == 1) {
            glNrpInput.setText(glFleetNrp);
            glNameInput.setText(glFleetNama);
            startDateInput.setText(startDate);
            endDateInput.setText(endDate);
        } else {
            startDateInput.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        }

        historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = new LoaderHistoryAdapter(this, histories);
        historyList.setAdapter(historyAdapter);

        pickGlLayout.setOnClickListener(v -> showOprPopup());
        pickStartDateLayout.setOnClickListener(v -> pickDate(startDateInput));
        pickEndDateLayout.setOnClickListener(v -> pickDate(endDateInput));
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadHistory());
        submitButton.setOnClickListener(v -> {
            String message = "";
            if (TextUtils.isEmpty(glNrpInput.getText())) {
                message = "Please choose GL Fleet";
            } else if (TextUtils.isEmpty(startDateInput.getText())) {
                message = "Please choose Start Date";
            } else if (TextUtils.isEmpty(endDateInput.getText())) {
                message = "Please choose End Date";
            }
            if (!message.isEmpty()) {
                new SnackbarHelper(DetailMappingGlLoader.this, message, "merah");
            } else {
                submitData();
            }
        });

        loadHistory();
        new SessionChecker(this).checkSessionExpired();
    }

    /** The loader's GLs of this shift, newest first. */
    public void loadHistory() {
        historyProgress.setVisibility(View.VISIBLE);
        historyFailed.setVisibility(View.GONE);
        ApiClient.getMdsApi().getHistoryGlLoader(prefs.getString("token", ""), cnLoader, shift)
                .enqueue(new Callback<List<ClsListMappingGlLoaderHistory>>() {
                    @Override
                    public void onResponse(Call<List<ClsListMappingGlLoaderHistory>> call, Response<List<ClsListMappingGlLoaderHistory>> response) {
                        historyProgress.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            historyFailed.setVisibility(View.VISIBLE);
                            return;
                        }
                        histories.clear();
                        histories.addAll(response.body());
                        historyAdapter.notifyDataSetChanged();
                        historyList.setVisibility(histories.isEmpty() ? View.GONE : View.VISIBLE);
                        historyNoData.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsListMappingGlLoaderHistory>> call, Throwable t) {
                        historyProgress.setVisibility(View.GONE);
                        historyFailed.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** The operator popup: the GLs kept in tbl_gl_opr, searchable; a row fills the GL fields (OprSelectListener). */
    public void showOprPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ImageView close = customView.findViewById(com.calnovik.onepama.R.id.close);
        close.setOnClickListener(new DismissDialogListener(this));
        ImageView search = customView.findViewById(com.calnovik.onepama.R.id.search);
        EditText searchText = customView.findViewById(com.calnovik.onepama.R.id.searchText);
        TextView title = customView.findViewById(com.calnovik.onepama.R.id.txtTitle);
        title.setText("Data GL");

        RecyclerView list = customView.findViewById(com.calnovik.onepama.R.id.rv_gl);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        OprAdapter adapter = new OprAdapter(this, SugarRecord.listAll(tbl_gl_opr.class));
        list.setAdapter(adapter);
        search.setOnClickListener(new EditToggleListener(this, title, searchText));
        searchText.addTextChangedListener(new LoaderSearchWatcher(this, adapter));

        popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
    }

    private void pickDate(final EditText field) {
        new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);
                field.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Sends the mapping as the form shows it; DetailLoaderCallback dismisses the progress and tells the answer. */
    public void submitData() {
        ClsSubmitGlLoader body = new ClsSubmitGlLoader();
        body.setGlmapping_pid(pid);
        body.setCn_loader(cnLoader);
        body.setDstrct_code(dstrctCode);
        body.setShift(shift);
        body.setGl_fleet_nrp(glNrpInput.getText().toString());
        body.setGl_fleet_nama(glNameInput.getText().toString());
        body.setStartdate(startDateInput.getText().toString());
        body.setEnddate(endDateInput.getText().toString());

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiClient.getMdsApi().submitGlLoader(prefs.getString("token", ""), body).enqueue(new DetailLoaderCallback(this, progressDialog));
    }

    /** The failed submit's Try Again: sends the form again. */
    public static void reload(DetailMappingGlLoader loader) {
        loader.submitData();
    }

    /** A refused submit: the server's remarks in a red dialog; the form stays for a correction. */
    public void showDialogIfo(String remarks) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(remarks);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
