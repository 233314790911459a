package com.calnovik.general.jiep.pdsh.activity;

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

import app.SessionChecker;
import app.inspection.adapter.SlListAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_pdsh_sl;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the rows of one period, filtered by the "type" extra: "done", "not_yet", or anything else
 * for all rows.
 */
public class SlShList extends AppCompatActivity {

    public LinearLayout noDataLayout;
    public RecyclerView listView;
    public SlListAdapter adapter;
    public EditText searchEdit;
    public TextView countView;
    public String header, periodId, type;
    public List<tbl_pdsh_sl> records = new ArrayList<>();

    /**
     * Shows either the empty view or the list, and writes the count shown beside it.
     */
    public void no_data(int count) {
        if (count > 0) {
            noDataLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        countView.setText(String.valueOf(count));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sl_sh_list);

        header = getIntent().getStringExtra("header");
        periodId = getIntent().getStringExtra("idperiod");
        type = getIntent().getStringExtra("type");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.lnr_no_data);
        searchEdit = findViewById(R.id.edt_search);
        countView = findViewById(R.id.tv_count);
        listView = findViewById(R.id.rv_list_data);

        listView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL
                , false);
        listView.setLayoutManager(llm);

        SessionChecker check = new SessionChecker(this);
        check.checkSessionExpired();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is first set in onResume, but restoring saved text fires this watcher
                // before then, so there is nothing to filter yet.
                if (adapter == null) return;
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int filtered) {
                        no_data(adapter.items.size());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering may finish on a later pass, so the count read here can still show the
                // previous filter's result until the filter completes and updates it.
                if (adapter == null) return;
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

        // type must be present in the intent, because a missing extra would throw here. The done
        // and not-yet queries split rows on whether slresult holds a non-empty value.
        if (type.equals("done"))
            records = SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where (slresult is not null and slresult <> '') and idperiod = ?", periodId);
        else if (type.equals("not_yet"))
            records = SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where (slresult is null or slresult = '') and idperiod = ?", periodId);
        else
            records = SugarRecord.findWithQuery(tbl_pdsh_sl.class, "select * from tblpdshsl where idperiod = ?", periodId);


        // The query runs again on each resume, so any change made while away shows up, and the
        // search text still in the box is applied to the new list.
        adapter = new SlListAdapter(SlShList.this, records);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        no_data(records.size());
        adapter.getFilter().filter(searchEdit.getText(), filtered -> no_data(adapter.items.size()));
    }
}
