/*
 * Lists the locally stored weekly CNM rows for one period, chosen by the intent's type: "done"
 * selects rows with a non-empty solution, "not_yet" selects rows with a null or empty one, and any
 * other value selects all rows. The query and the adapter are rebuilt on every resume. The search
 * box runs the adapter's filter, and no_data switches between the list and the empty view and
 * updates the count shown.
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

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_weekly_cnm;

import com.app.ui.flds.cnm.adapter.WeeklyListAdapter;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class CnmWeeklyList extends AppCompatActivity {

    public RecyclerView rvData;
    public WeeklyListAdapter adapter;

    public List<tbl_weekly_cnm> dataList = new ArrayList<>();

    public LinearLayout layoutNoData;

    public String header, period, type;
    public TextView tvCount;
    public EditText edtSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_weekly_list);


        header = getIntent().getStringExtra("header");
        // Read from the "idperiod" extra, so it holds the six-digit year-month id and not the
        // label shown in the header.
        period = getIntent().getStringExtra("idperiod");
        type = getIntent().getStringExtra("type");

        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        layoutNoData = findViewById(R.id.lnr_no_data);
        edtSearch = findViewById(R.id.edt_search);
        tvCount = findViewById(R.id.tv_count);

        rvData = findViewById(R.id.rv_list_data);

        rvData.setHasFixedSize(true);

        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is created in onResume, which runs before the user can type. The
                // count is taken from the adapter's filteredList instead of the callback's count
                // argument.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        no_data(adapter.filteredList.size());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The done and not_yet queries split on the same condition, so together they cover exactly
        // the rows of the all-rows query.
        if(type.equals("done")) {
            String qry = "select * from tblweeklycnm where (solution is not null and solution <> '') and period = ?";
            dataList = SugarRecord.findWithQuery(tbl_weekly_cnm.class, qry, String.valueOf(period));
        }else if(type.equals("not_yet")){
            String qry = "select * from tblweeklycnm where (solution is null or solution = '') and period = ?";
            dataList = SugarRecord.findWithQuery(tbl_weekly_cnm.class, qry, String.valueOf(period));
        }else{
            String qry = "select * from tblweeklycnm where period = ?";
            dataList = SugarRecord.findWithQuery(tbl_weekly_cnm.class, qry, String.valueOf(period));
        }

        // A new adapter is built on each resume so that rows edited on another screen are
        // re-queried. Any search text still in the box is applied again to the new adapter.
        adapter = new WeeklyListAdapter(CnmWeeklyList.this, dataList);
        rvData.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Shows the unfiltered count first; when search text is present, the filter result below
        // replaces it once the asynchronous filter completes.
        no_data(dataList.size());
        if (edtSearch.getText().length() > 0) {
            adapter.getFilter().filter(edtSearch.getText(), new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int count) {
                    no_data(adapter.filteredList.size());
                }
            });
        }
    }

    /**
     * A size of 0 shows the empty layout and hides the list; the count text is updated in both
     * cases.
     */
    public void no_data(int size) {
        if (size > 0) {
            layoutNoData.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        }
        tvCount.setText(String.valueOf(size));
    }
}
