/*
 * Lists every row of the local tbl_t_facheck_ex table as ClsFacheckEx summaries (fleet, district,
 * location, shift, date, plan, actual, percentage). A search box filters them through
 * ActionHandler, and a no-data panel appears when the filter leaves nothing. loadData is the only
 * place that reads the table. It runs in onCreate, when the try-again button is pressed, and on
 * every resume after the first, so returning from another screen shows current rows. The items
 * list is shared: loadData clears and refills it, and every adapter created here is given that
 * same list.
 */
package com.calnovik.facheck.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.facheck.adapter.ActionHandler;

import com.orm.SugarRecord;
import com.calnovik.facheck.model.ClsFacheckEx;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_ex;

import java.util.ArrayList;
import java.util.List;

public class FacheckListEx extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ActionHandler adapter;
    public RelativeLayout noDataLayout;
    public Button tryAgainButton;
    public EditText searchEdit;
    List<String> data = new ArrayList<>();
    List<String> list_plan = new ArrayList<>();
    List<String> list_real = new ArrayList<>();
    /**
     * Cleared and refilled in place rather than reassigned, so every adapter built here gets the
     * same list object.
     */
    public List<ClsFacheckEx> items = new ArrayList<>();
    public String header;
    /**
     * Counts onResume calls; the first follows onCreate, which has already loaded the data.
     */
    public int resumeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_list_ex);

        SecurePreferences session = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar _actionBar = this.getSupportActionBar();

        if (_actionBar != null) {
            _actionBar.setDisplayHomeAsUpEnabled(true);
            _actionBar.setDisplayShowHomeEnabled(true);
            _actionBar.setTitle(header);
        }

        RelativeLayout myLayout = findViewById(R.id.rlt_master);
        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout loadingLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        View vFilter = findViewById(R.id.v_filter);
        ImageView imgExpand = findViewById(R.id.img_expand);
        View vSearch = findViewById(R.id.v_search);

        recyclerView = findViewById(R.id.rv_mapping_sect);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // This adapter wraps the still-empty list and is replaced by loadData on the next line.
        adapter = new ActionHandler(FacheckListEx.this, items);
        recyclerView.setAdapter(adapter);

        loadData();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int filteredCount) {
                        // Visibility follows the size of adapter.items, not the filteredCount
                        // passed to the listener.
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Reruns the local table read; no network call is involved.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the whole table with no WHERE or ORDER BY and rebuilds items. Clearing first keeps
     * repeated calls (resume, try again) from duplicating rows. An empty table gives an empty
     * list; the no-data panel is not touched here, only by the search listener.
     */
    public void loadData() {
        List<tbl_t_facheck_ex> facheckEx = SugarRecord.findWithQuery(tbl_t_facheck_ex.class, "SELECT * FROM TBLTFACHECKEX");
        items.clear();
        for (tbl_t_facheck_ex f : facheckEx) {
            ClsFacheckEx item = new ClsFacheckEx();
            item.setFLEET_NO(f.getFLEET_NO());
            item.setDISTRICT(f.getDISTRICT());
            item.setLOCATION_DESC(f.getLOCATION_DESC());
            item.setSHIFT(f.getSHIFT());
            item.setTANGGAL(f.getTANGGAL());
            item.setPERCENTAGE(f.getPERCENTAGE());
            item.setPLANNING(f.getPLANNING());
            item.setAKTUAL(f.getAKTUAL());
            items.add(item);
        }
        // A new adapter is bound on each load instead of reusing the one from onCreate.
        adapter = new ActionHandler(FacheckListEx.this, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // For example, onCreate is followed by onResume with count 1, so nothing reloads; coming
        // back from another activity gives count 2 and reloads.
        if (resumeCount > 1) {
            loadData();
        }
    }
}
