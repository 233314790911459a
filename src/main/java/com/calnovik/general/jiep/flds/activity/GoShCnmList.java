/*
 * Lists the records of one period from the local tblslcnmgosh table and lets the user narrow them
 * with a live text search. onCreate reads the intent extras and wires the views. onResume re-runs
 * the query each time the screen comes to the front and builds a new CnmAdapter from the result.
 * It then re-applies any text still in the search box, so searching depends on the adapter created
 * in onResume. no_data keeps the empty-state layout, the list and the count label in step with
 * whatever total it is given.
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

import app.safety.adapter.CnmAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_sl_cnm_gosh;

import java.util.ArrayList;
import java.util.List;

public class GoShCnmList extends AppCompatActivity {

    /**
     * Filled from the "header", "idperiod" and "type" intent extras; listType "done" or "not_yet"
     * selects a subset in onResume, and any other value selects every row of the period.
     */
    public String header, idPeriod, listType;
    public LinearLayout noDataLayout;
    public EditText searchField;
    public TextView countView;
    public RecyclerView listView;
    public List<tbl_sl_cnm_gosh> items = new ArrayList<>();
    public CnmAdapter adapter;

    /**
     * Shows the list only when total is above zero, otherwise the empty layout; the count label is
     * set in both cases, so an empty result reads "0".
     */
    public void no_data(int total){
        if (total > 0){
            noDataLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else {
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        countView.setText(String.valueOf(total));
    }

    /**
     * Filtering runs asynchronously, so the count is read from adapter.filtered inside the
     * listener, after the results are published, rather than right after filter() returns.
     */
    private void applySearch(CharSequence s) {
        adapter.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                no_data(adapter.filtered.size());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_leadership_list);

        header = getIntent().getStringExtra("header");
        idPeriod = getIntent().getStringExtra("idperiod");
        listType = getIntent().getStringExtra("type");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.lnr_no_data);
        searchField = findViewById(R.id.edt_search);
        countView = findViewById(R.id.tv_count);
        listView = findViewById(R.id.rv_list_data);
        listView.setHasFixedSize(true);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(lm);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applySearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is updated once the filter has published its results.
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A row counts as done only when solution is neither null nor the empty string; a row
        // whose solution is '' lands in "not_yet", as does a null one.
        if (listType.equals("done")){
            items = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where (solution is not null and solution <> '') and idperiod = ?", String.valueOf(idPeriod));
        }else if (listType.equals("not_yet")){
            items = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where (solution is null or solution = '') and idperiod = ?", String.valueOf(idPeriod));
        }else {
            items = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where idperiod = ?", String.valueOf(idPeriod));
        }
        // A new adapter is built on every resume, so the list reflects the table as it stands when
        // the screen returns.
        adapter = new CnmAdapter(this, items);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        no_data(items.size());
        // The new adapter starts unfiltered, so text left in the search box is applied again;
        // without this the list would show every row while the box still held a query.
        if (searchField.getText().length() > 0){
            applySearch(searchField.getText());
        }
    }
}
