package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.model.ClsListTrackingTyre;
import com.calnovik.onepama.jiep.distro.model.ClsQtyTrackingTyre;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.distro.adapter2.TrackingTyreAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tyre tracking list (in no file; written from its adapter TrackingTyreAdapter, its row and filter, and DistroApi's
 * getQtyTrackingTyre / getTrackingTyre, which nothing else calls): a district's tyres in the yard, in repair progress
 * and ready for use, counted on three tiles (getQtyTrackingTyre, whose district_code fills the district spinner); the
 * picked tile's tyres listed (getTrackingTyre with the district and the tile's status) and searched as typed by serial,
 * proposal number or package; a row opens the tyre's track (TrackingTyreClickListener). Opened with the extras the
 * distro menu sends: header and district.
 */
public class TrackingTyreActivity extends AppCompatActivity {
    public static final String YARD = "YARD", PROGRESS = "PROGRESS", RFU = "RFU";

    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data, lnr_master, lnr_yard, lnr_progress, lnr_rfu;
    public TextView tv_failed_desc, tv_failed_code, tv_qty_yard, tv_qty_progress, tv_qty_rfu;
    public Button btn_try_again;
    public Spinner sp_district;
    public EditText edt_search;
    public RecyclerView rv_item;
    public TrackingTyreAdapter adapter;
    public List<ClsListTrackingTyre> items = new ArrayList<>();
    public List<String> districts = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    public String header, district, status = PROGRESS;
    public SecurePreferences pref;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distro_tracking_tyre);
        pref = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        if (district == null) district = "";
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        lnr_master = findViewById(R.id.lnr_master);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        btn_try_again = findViewById(R.id.btn_try_again);
        sp_district = findViewById(R.id.sp_district);
        lnr_yard = findViewById(R.id.lnr_yard);
        lnr_progress = findViewById(R.id.lnr_progress);
        lnr_rfu = findViewById(R.id.lnr_rfu);
        tv_qty_yard = findViewById(R.id.tv_qty_yard);
        tv_qty_progress = findViewById(R.id.tv_qty_progress);
        tv_qty_rfu = findViewById(R.id.tv_qty_rfu);
        edt_search = findViewById(R.id.edt_search);
        rv_item = findViewById(R.id.rv_item);

        rv_item.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TrackingTyreAdapter(this, items);
        rv_item.setAdapter(adapter);
        districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, districts);
        sp_district.setAdapter(districtAdapter);
        sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!districts.get(position).equals(district)) {
                    district = districts.get(position);
                    getQty();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        lnr_yard.setOnClickListener(new StatusClick(YARD));
        lnr_progress.setOnClickListener(new StatusClick(PROGRESS));
        lnr_rfu.setOnClickListener(new StatusClick(RFU));
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQty();
            }
        });
        markStatus();
        getQty();
    }

    /** A tile picked: its tyres listed. */
    private class StatusClick implements View.OnClickListener {
        private final String tileStatus;

        StatusClick(String tileStatus) {
            this.tileStatus = tileStatus;
        }

        @Override
        public void onClick(View v) {
            status = tileStatus;
            markStatus();
            getList();
        }
    }

    private void markStatus() {
        lnr_yard.setBackgroundColor(ContextCompat.getColor(this, YARD.equals(status) ? R.color.colorAccent : R.color.white));
        lnr_progress.setBackgroundColor(ContextCompat.getColor(this, PROGRESS.equals(status) ? R.color.colorAccent : R.color.white));
        lnr_rfu.setBackgroundColor(ContextCompat.getColor(this, RFU.equals(status) ? R.color.colorAccent : R.color.white));
    }

    private void failed(String remarks, int code) {
        lnr_failed_connect.setVisibility(View.VISIBLE);
        lnr_master.setVisibility(View.GONE);
        if (remarks != null) {
            new SnackbarHelper(this, remarks, "merah");
            tv_failed_desc.setText(ApiContainer.formatRemarks(remarks));
        }
        ApiContainer.showErrorCode(this, code, tv_failed_code);
        lnr_prgs_master.setVisibility(View.GONE);
    }

    /** The district's counts (and the districts the caller may pick), then the picked tile's list. */
    public void getQty() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        DateFormatter.getService().getQtyTrackingTyre(pref.getString("token"), district).enqueue(new Callback<ClsQtyTrackingTyre>() {
            @Override
            public void onResponse(Call<ClsQtyTrackingTyre> call, Response<ClsQtyTrackingTyre> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    failed(null, response.code());
                    return;
                }
                ClsQtyTrackingTyre qty = response.body();
                if (!qty.isStatus()) {
                    failed(qty.getRemarks(), 500);
                    return;
                }
                tv_qty_yard.setText(String.valueOf(qty.getQty_yard()));
                tv_qty_progress.setText(String.valueOf(qty.getQty_progress()));
                tv_qty_rfu.setText(String.valueOf(qty.getQty_rfu()));
                if (districts.isEmpty() && qty.getDistrict_code() != null) {
                    districts.addAll(qty.getDistrict_code());
                    if (!districts.contains(district)) districts.add(0, district);
                    districtAdapter.notifyDataSetChanged();
                    sp_district.setSelection(districts.indexOf(district));
                }
                getList();
            }

            @Override
            public void onFailure(Call<ClsQtyTrackingTyre> call, Throwable t) {
                failed(null, 522);
            }
        });
    }

    /** The tyres of the district and picked tile, filtered by the typed search. */
    public void getList() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        DateFormatter.getService().getTrackingTyre(pref.getString("token"), district, status).enqueue(new Callback<ClsListTrackingTyre.ClsListTrackingTyreR>() {
            @Override
            public void onResponse(Call<ClsListTrackingTyre.ClsListTrackingTyreR> call, Response<ClsListTrackingTyre.ClsListTrackingTyreR> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    failed(null, response.code());
                    return;
                }
                ClsListTrackingTyre.ClsListTrackingTyreR list = response.body();
                if (!list.isStatus()) {
                    failed(list.getRemarks(), 500);
                    return;
                }
                items.clear();
                if (list.getData() != null) items.addAll(list.getData());
                adapter.filteredItems = items;
                adapter.notifyDataSetChanged();
                adapter.getFilter().filter(edt_search.getText().toString());
                lnr_no_data.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                lnr_master.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsListTrackingTyre.ClsListTrackingTyreR> call, Throwable t) {
                failed(null, 522);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
