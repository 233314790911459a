package com.calnovik.general.jiep.mds_ocr.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsArea;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.mapping.adapter.AreaAdapter;
import app.mapping.listener.AreaCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the areas of one category for a section head setting (ServiceZentaNor/GetArea).
 * Written from its callers: DetailSettingSectHead opens it with the extra "header" and "category_area";
 * AreaCallback fills it and AreaAdapter's rows check boxes keep DetailSettingSectHead's area pids and text.
 */
public class AreaList extends AppCompatActivity {

    public SecurePreferences prefs;
    public SessionChecker sessionHelper;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public EditText searchEdit;
    public TextView countText;
    public RecyclerView recyclerView;
    public List<ClsArea> areas = new ArrayList<>();
    public AreaAdapter adapter;
    public String header, categoryArea;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_list);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        categoryArea = getIntent().getStringExtra("category_area");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.rv_list_data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });

        load();

        sessionHelper = new SessionChecker(this);
        sessionHelper.checkSessionExpired();
    }

    public void load() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiClient.getMdsApi().getArea(prefs.getString("token"), categoryArea).enqueue(new AreaCallback(this));
    }

    /** Shows the list, or the no-data view when totalRecord is zero, and the count. */
    public void no_data(int totalRecord) {
        if (totalRecord > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        countText.setText(String.valueOf(totalRecord));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
