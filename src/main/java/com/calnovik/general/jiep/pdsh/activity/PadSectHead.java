package com.calnovik.general.jiep.pdsh.activity;

import android.os.Bundle;
import android.text.Editable;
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

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.inspection.adapter.PadAdapter;
import pdsh.listeners.PadSectHeadItemListener;
import pdsh.listeners.PadSectHeadSecondListener;
import pdsh.listeners.SlShMasterCallback;

import com.calnovik.general.jiep.pdsh.model.ClsPdshMaster;
import com.calnovik.general.jiep.pdsh.model.ClsPdshPad;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_pdsh_district;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PAD of the section heads (PDSH): per district and month the section heads the server lists
 * (ServicePDSH/GetPAD) in PadAdapter's rows, searched by PadFilter; a row opens its scores per aspect
 * (PadSectHeadDetail). The districts are the PDSH master's, loaded while none are kept.
 */
public class PadSectHead extends AppCompatActivity {
    public SecurePreferences prefs;
    public String district, periode;
    public List<String> districts = new ArrayList<>();
    public List<String> periodes = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    public int resumeCount, loadedFlag;
    public Spinner districtSpinner, periodeSpinner;
    public EditText searchEdit;
    public TextView countView;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public RecyclerView listView;
    public PadAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pad_sect_head);
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        districtSpinner = findViewById(R.id.spn_distrik);
        periodeSpinner = findViewById(R.id.spn_periode);
        searchEdit = findViewById(R.id.edt_search);
        countView = findViewById(R.id.tv_count);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        listView = findViewById(R.id.rv_list_data);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        new SessionChecker(this).checkSessionExpired();

        for (tbl_pdsh_district row : SugarRecord.listAll(tbl_pdsh_district.class)) {
            districts.add(row.getDistrict());
        }
        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new PadSectHeadItemListener(this));

        Calendar calendar = Calendar.getInstance();
        periodes.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        calendar.add(Calendar.MONTH, -1);
        periodes.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        periode = periodes.get(0);
        ArrayAdapter<String> periodeAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, periodes);
        periodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodeSpinner.setAdapter(periodeAdapter);
        periodeSpinner.setOnItemSelectedListener(new PadSectHeadSecondListener(this));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s, filtered -> showCount());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) showCount();
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(v -> start());
        start();
    }

    /** The spinners' first selections only set their values: the first list is asked for here. */
    public void start() {
        if (districts.isEmpty()) {
            progressLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            ApiClient.getService().getMasterPdsh(prefs.getString("token")).enqueue(new Callback<ClsPdshMaster>() {
                @Override
                public void onResponse(@NonNull Call<ClsPdshMaster> call, @NonNull Response<ClsPdshMaster> response) {
                    progressLayout.setVisibility(View.GONE);
                    if (SlShMasterCallback.keep(PadSectHead.this, response, failedLayout)) {
                        districts.addAll(response.body().getDistrict());
                        districtAdapter.notifyDataSetChanged();
                        district = districts.get(0);
                        GetData();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClsPdshMaster> call, @NonNull Throwable t) {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            district = districts.get(districtSpinner.getSelectedItemPosition() < 0 ? 0 : districtSpinner.getSelectedItemPosition());
            GetData();
        }
    }

    public void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        ApiClient.getService().getPad(prefs.getString("token"), district, DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", periode))
                .enqueue(new Callback<ClsPdshPad.ClsGetPad>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsPdshPad.ClsGetPad> call, @NonNull Response<ClsPdshPad.ClsGetPad> response) {
                        progressLayout.setVisibility(View.GONE);
                        ClsPdshPad.ClsGetPad body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                        } else if (!body.isStatus() || body.getPad() == null) {
                            new SnackbarHelper(PadSectHead.this, body.getRemarks(), "merah");
                            failedLayout.setVisibility(View.VISIBLE);
                        } else {
                            adapter = new PadAdapter(PadSectHead.this, body.getPad());
                            listView.setAdapter(adapter);
                            adapter.getFilter().filter(searchEdit.getText().toString(), count -> showCount());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsPdshPad.ClsGetPad> call, @NonNull Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void showCount() {
        countView.setText(String.valueOf(adapter.items.size()));
        noDataLayout.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
