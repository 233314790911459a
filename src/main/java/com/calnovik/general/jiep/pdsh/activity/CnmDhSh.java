package com.calnovik.general.jiep.pdsh.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.inspection.adapter.CnmAdapter;
import pdsh.listeners.CnmDhShDistrictListener;
import pdsh.listeners.CnmDhShPeriodListener;
import pdsh.listeners.SlShMasterCallback;

import com.calnovik.general.jiep.pdsh.model.ClsPdshCnm;
import com.calnovik.general.jiep.pdsh.model.ClsPdshMaster;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_pdsh_cnm;
import com.calnovik.onepama.table.general.tbl_pdsh_district;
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
 * The coaching and mentoring of the section heads by their department head (PDSH "CnM DH to SH"): per
 * district and month the counts of done (a solution given), not yet and all records of tbl_pdsh_cnm,
 * and the records in CnmAdapter's rows (searched; a row opens its CnmDhShForm). A new or changed
 * district uploads the pending records' photos and syncs them (ServicePDSH/SyncCnM_DHtoSH); so do the
 * swipe and Coba lagi.
 */
public class CnmDhSh extends AppCompatActivity {
    public SecurePreferences prefs;
    public String districtCode, period = "";
    public List<String> districts = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    public Spinner districtSpinner, periodSpinner;
    public int syncCount, resumeCount;
    public TextView doneView, notYetView, totalView;
    public EditText searchEdit;
    public LinearLayout progressLayout, failedLayout, masterLayout, noDataLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView listView;
    public CnmAdapter adapter;

    /** The pending (status 2) records' photos kept on the phone go up first, then the records. */
    public static void uploadPending(CnmDhSh sh) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (tbl_pdsh_cnm row : SugarRecord.find(tbl_pdsh_cnm.class, "status = 2")) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + CnmDhShForm.PHOTO_FOLDER + row.getPhotourl());
            if (!TextUtils.isEmpty(row.getPhotourl()) && file.exists()) {
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        }
        sh.progressLayout.setVisibility(View.VISIBLE);
        sh.failedLayout.setVisibility(View.GONE);
        sh.masterLayout.setVisibility(View.GONE);
        if (parts.isEmpty()) {
            sh.sendSync();
            return;
        }
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), sh.prefs.getString("token"));
        ApiClient.getUploadService().uploadCnmDhSh(token, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(@NonNull Call<ClsReturnFoto> call, @NonNull Response<ClsReturnFoto> response) {
                ClsReturnFoto returned = response.body();
                if (response.isSuccessful() && returned != null && returned.isStatus()) {
                    sh.sendSync();
                    return;
                }
                if (returned != null) new SnackbarHelper(sh, returned.getRemarks(), "merah");
                sh.failed();
            }

            @Override
            public void onFailure(@NonNull Call<ClsReturnFoto> call, @NonNull Throwable t) {
                sh.failed();
            }
        });
    }

    public void failed() {
        progressLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        failedLayout.setVisibility(View.VISIBLE);
    }

    public void sendSync() {
        ClsPdshCnm.Sync sync = new ClsPdshCnm.Sync();
        sync.setDstrct_code(districtCode);
        sync.setCnm_dhtosh(SugarRecord.find(tbl_pdsh_cnm.class, "status = 2"));
        ApiClient.getService().syncCnmDhToSh(prefs.getString("token"), sync).enqueue(new Callback<ClsPdshCnm.ReturnSync>() {
            @Override
            public void onResponse(@NonNull Call<ClsPdshCnm.ReturnSync> call, @NonNull Response<ClsPdshCnm.ReturnSync> response) {
                ClsPdshCnm.ReturnSync returned = response.body();
                if (!response.isSuccessful() || returned == null) {
                    failed();
                    return;
                }
                if (!returned.isStatus()) {
                    new SnackbarHelper(CnmDhSh.this, returned.getRemarks(), "merah");
                    failed();
                    return;
                }
                // Records the server refused stay pending; every other one is replaced by the server's.
                List<String> listFailed = returned.getList_failed() == null ? new ArrayList<>() : returned.getList_failed();
                if (listFailed.isEmpty()) {
                    SugarRecord.deleteAll(tbl_pdsh_cnm.class);
                } else {
                    StringBuilder placeholders = new StringBuilder();
                    for (int i = 0; i < listFailed.size(); i++) placeholders.append(i == 0 ? "?" : ",?");
                    SugarRecord.deleteAll(tbl_pdsh_cnm.class, "pid not in (" + placeholders + ")", listFailed.toArray(new String[0]));
                }
                SugarRecord.saveInTx(returned.getCnm_dhtosh());
                new SnackbarHelper(CnmDhSh.this, returned.getRemarks(), listFailed.isEmpty() ? "hijau" : "kuning");
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                refreshCounts();
            }

            @Override
            public void onFailure(@NonNull Call<ClsPdshCnm.ReturnSync> call, @NonNull Throwable t) {
                failed();
            }
        });
    }

    /** The month's counts and records, as kept. */
    public void refreshCounts() {
        masterLayout.setVisibility(View.VISIBLE);
        String idPeriod = DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", period);
        List<tbl_pdsh_cnm> rows = SugarRecord.find(tbl_pdsh_cnm.class, "idperiod = ?", idPeriod);
        int done = 0;
        for (tbl_pdsh_cnm row : rows) {
            if (!TextUtils.isEmpty(row.getSolution())) done++;
        }
        doneView.setText(String.valueOf(done));
        notYetView.setText(String.valueOf(rows.size() - done));
        totalView.setText(String.valueOf(rows.size()));
        adapter = new CnmAdapter(this, rows);
        listView.setAdapter(adapter);
        adapter.getFilter().filter(searchEdit.getText().toString(), count -> showList());
    }

    public void showList() {
        noDataLayout.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_dh_sh);
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        refreshLayout = findViewById(R.id.csr_master);
        districtSpinner = findViewById(R.id.spn_distrik);
        periodSpinner = findViewById(R.id.spn_periode);
        doneView = findViewById(R.id.tv_done);
        notYetView = findViewById(R.id.tv_not_yet);
        totalView = findViewById(R.id.tv_total);
        searchEdit = findViewById(R.id.edt_search);
        listView = findViewById(R.id.rv_list_data);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        new SessionChecker(this).checkSessionExpired();

        for (tbl_pdsh_district row : SugarRecord.listAll(tbl_pdsh_district.class)) {
            districts.add(row.getDistrict());
        }
        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new CnmDhShDistrictListener(this));
        if (districts.isEmpty()) {
            loadPdshMaster();
        } else if (districts.contains(prefs.getString("cnmdhs_distrik"))) {
            districtSpinner.setSelection(districts.indexOf(prefs.getString("cnmdhs_distrik")));
        }

        Calendar calendar = Calendar.getInstance();
        periods.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        calendar.add(Calendar.MONTH, -1);
        periods.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        period = periods.get(0);
        ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new CnmDhShPeriodListener(this));

        refreshLayout.setOnRefreshListener(() -> uploadPending(this));
        findViewById(R.id.btn_try_again).setOnClickListener(v -> {
            if (districts.isEmpty()) loadPdshMaster();
            else uploadPending(this);
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s, found -> showList());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The PDSH master (employee row, menu, districts), as SlSh loads it while no district is kept. */
    public void loadPdshMaster() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ApiClient.getService().getMasterPdsh(prefs.getString("token")).enqueue(new Callback<ClsPdshMaster>() {
            @Override
            public void onResponse(@NonNull Call<ClsPdshMaster> call, @NonNull Response<ClsPdshMaster> response) {
                progressLayout.setVisibility(View.GONE);
                if (SlShMasterCallback.keep(CnmDhSh.this, response, failedLayout)) {
                    districts.addAll(response.body().getDistrict());
                    districtAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsPdshMaster> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the form: its draft or submitted record counts.
        if (resumeCount++ > 0) {
            refreshCounts();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
