/*
 * Lists the locally stored safety-leadership records of one period, narrowed by the inspection
 * value passed from SafetyLeadership, with a search box that filters through the adapter. The
 * records are read again from the table on every resume and a new adapter is built, then any text
 * already in the search box is applied again. The empty-state layout and the count label follow
 * the list size: first the query result, then each filter result.
 */
package com.calnovik.general.jiep.flds.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.safety.adapter.SlListAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_sl_data;

import java.util.ArrayList;
import java.util.List;

public class SafetyLeadershipList extends AppCompatActivity {
    public LinearLayout emptyLayout;
    public EditText searchEdit;
    public TextView countText;
    public RecyclerView recyclerData;
    public List<tbl_sl_data> items = new ArrayList<>();
    public SlListAdapter adapter;
    public String title, periodId;
    public int inspectionValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_leadership_list);
        title = getIntent().getStringExtra("header");
        periodId = getIntent().getStringExtra("idperiod");
        // When the extra is absent, 0 is used, which shows the records not yet inspected.
        inspectionValue = getIntent().getIntExtra("inspectionvalue",0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }
        emptyLayout = findViewById(R.id.lnr_no_data);
        searchEdit = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);
        recyclerData = findViewById(R.id.rv_list_data);
        recyclerData.setHasFixedSize(true);

        recyclerData.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is only created in onResume, which applies any text set before then.
                if (adapter != null) {
                    filterList(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is updated once the filter publishes its results.
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 1 = inspected, 0 = not yet inspected, anything else = all
        if (inspectionValue == 1) {
            // Inspected means an inspection value above zero; a value of zero or below counts as
            // not yet inspected.
            String query = "select * from tblsldata where inspectionvalue > 0 and idperiod = ?";
            // String.valueOf turns a missing idperiod extra into the text "null" instead of
            // passing null.
            items = SugarRecord.findWithQuery(tbl_sl_data.class, query, String.valueOf(periodId));
        } else {
            if (inspectionValue == 0) {
                String query = "select * from tblsldata where inspectionvalue <= 0 and idperiod = ?";
                items = SugarRecord.findWithQuery(tbl_sl_data.class, query, String.valueOf(periodId));
            } else {
                String query = "select * from tblsldata where idperiod = ?";
                items = SugarRecord.findWithQuery(tbl_sl_data.class,query, String.valueOf(periodId));
            }
        }
        // A new adapter is built on each resume, so records changed while the screen was away are
        // shown.
        adapter = new SlListAdapter(this, items);
        recyclerData.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        no_data(items.size());
        // Applies search text that is still in the box, so the list and the count match it.
        if (searchEdit.getText().length() > 0) {
            filterList(searchEdit.getText());
        }
    }

    private void filterList(CharSequence s) {
        // The filter publishes its results later. The count is then taken from the adapter's
        // filtered items, not from the count argument.
        adapter.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                no_data(adapter.items.size());
            }
        });
    }

    /**
     * A size of zero shows the empty layout instead of the list; the label shows the given size in
     * both cases.
     */
    public void no_data(int size) {
        if (size > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerData.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerData.setVisibility(View.GONE);
        }
        countText.setText(String.valueOf(size));
    }
}
