/*
 * Lists every stored tbl_t_facheck_needcheck row as ClsFacheckNeedCheck entries. Each entry shows
 * fleet, district, NRP, equipment, fatigue hour and its converted form, name, fatigue criterion,
 * shift and date. A search box filters the entries through CheckAdapter, and a no-data panel
 * appears when the filter leaves nothing. loadData is the only place that reads the table. It runs
 * from onCreate, from the try-again button, and from each resume after the first. The items field
 * is the shared list that loadData clears and refills and that every adapter receives.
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

import app.facheck.adapter.CheckAdapter;

import com.orm.query.Select;
import com.calnovik.facheck.model.ClsFacheckNeedCheck;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_needcheck;

import java.util.ArrayList;
import java.util.List;

public class FacheckListNeed extends AppCompatActivity {

    public RecyclerView recyclerView;
    public CheckAdapter adapter;
    public RelativeLayout noDataLayout;
    public Button tryAgainButton;
    public EditText searchEdit;
    List<String> data = new ArrayList<>();
    List<String> list_plan = new ArrayList<>();
    List<String> list_real = new ArrayList<>();
    /**
     * Kept as one list object for the activity's lifetime; loadData refills it rather than
     * replacing it.
     */
    public List<ClsFacheckNeedCheck> items = new ArrayList<>();
    public String header;
    /**
     * Resume counter; the first resume comes straight after onCreate's own load, so only later
     * resumes reload.
     */
    public int resumeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_list_need);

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

        // Wraps the empty list until loadData, called next, binds a filled adapter.
        adapter = new CheckAdapter(FacheckListNeed.this, items);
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
                    public void onFilterComplete(int resultCount) {
                        // The panel is driven by adapter.items after filtering completes;
                        // resultCount is not consulted.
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

        // Rereads the local table; there is no network request behind this button.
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

    public void loadData() {
        // The Select builder with no where clause returns every row of the table.
        List<tbl_t_facheck_needcheck> listNeedCheck = new Select<tbl_t_facheck_needcheck>(tbl_t_facheck_needcheck.class).list();

        // Clearing before the loop keeps a reload from appending a second copy of each row; an
        // empty table leaves the list empty.
        items.clear();
        for (tbl_t_facheck_needcheck f : listNeedCheck) {
            ClsFacheckNeedCheck item = new ClsFacheckNeedCheck();
            item.setFLEET_NO(f.getFLEET_NO());
            item.setDISTRICT(f.getDISTRICT());
            item.setNRP(f.getNRP());
            item.setEQUIP_NO(f.getEQUIP_NO());
            item.setJAM_FATIGUE(f.getJAM_FATIGUE());
            item.setJAM_FATIGUE_CONV(f.getJAM_FATIGUE_CONV());
            item.setNAMA(f.getNAMA());
            item.setKRITERIA_FATIGUE_DESC(f.getKRITERIA_FATIGUE_DESC());
            item.setSHIFT(f.getSHIFT());
            item.setTANGGAL(f.getTANGGAL());
            items.add(item);
        }
        // Each load binds a new CheckAdapter over the refilled list instead of reusing the earlier
        // one.
        adapter = new CheckAdapter(FacheckListNeed.this, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // Example: first resume after onCreate makes the count 1 and skips; returning from another
        // screen makes it 2 and reloads.
        if (resumeCount > 1) {
            loadData();
        }
    }
}
