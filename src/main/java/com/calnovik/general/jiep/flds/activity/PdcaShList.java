/*
 * Lists records fetched from the server for the district, period range and status passed in the
 * launching intent, with a search box that filters the shown rows. onCreate reads those extras and
 * sets up the views. onResume, which also runs when returning from another screen, shows the
 * loading view and requests the list again, handing the reply to PdcaShListListener along with
 * this activity. no_data switches between the empty view and the list and shows the row count.
 */
package com.calnovik.general.jiep.flds.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.safety.adapter.PdcaShListAdapter;
import app.core.general.flds.pdca.listeners.PdcaShListListener;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.flds.model.ClsPdcaSh;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class PdcaShList extends AppCompatActivity {

    public EditText searchField;
    public RecyclerView recyclerView;

    public LinearLayout noDataLayout, loadingLayout, failedLayout;
    public TextView countView;

    public List<ClsPdcaSh> items = new ArrayList<>();

    public PdcaShListAdapter adapter;

    public SecurePreferences prefs;

    public String header, periode, distrik, periodeSampai, statusPica;

    /**
     * A size of 0 shows the empty view and hides the list, and any positive size does the reverse.
     * countView always gets the size; for example, 3 rows show "3".
     */
    public void no_data(int size){
        if(size > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else{
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        countView.setText(String.valueOf(size));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdca_sh_list);

        prefs = new SecurePreferences(this);

        // getStringExtra gives null for a missing extra, and these values go into the request
        // unchanged.
        header = getIntent().getStringExtra("header");
        periode = getIntent().getStringExtra("periode");
        periodeSampai = getIntent().getStringExtra("periode_sampai");
        distrik = getIntent().getStringExtra("distrik");
        statusPica = getIntent().getStringExtra("status_pica");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.lnr_no_data);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        searchField = findViewById(R.id.edt_search);
        countView = findViewById(R.id.tv_count);

        recyclerView = findViewById(R.id.rv_list_data);
        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // when items change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change builds a new filter over adapter and runs it on the whole
                // current search text, not just the typed characters.
                new PdcaShListAdapter.PdcaShListFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextWatcher calls afterTextChanged after onTextChanged, so this reads
                // adapter.items after the filter call has run.
                no_data(adapter.items.size());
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

        // Views are reset before each request so that an earlier failure message or stale list is
        // hidden during the reload.
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // onCreate has already set the token source and the intent parameters, and they are passed
        // in the order the API call declares: district, period start, period end, status.
        ApiClient.getApi().getPDCA_SH(prefs.getString("token"), distrik, periode, periodeSampai, statusPica).enqueue(new PdcaShListListener(PdcaShList.this));
    }
}
