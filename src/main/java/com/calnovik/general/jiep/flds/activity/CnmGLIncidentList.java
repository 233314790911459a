/*
 * Lists the incidents of one yyyyMM period, chosen by the type passed in the intent: "done" keeps
 * rows with a non-empty solution, "not_yet" keeps rows whose solution is null or empty, and any
 * other value keeps all rows. onResume queries the local table and builds a fresh adapter, while
 * the search box filters that adapter and refreshes the empty view and count after each edit.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident;

import app.safety.adapter.IncidentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CnmGLIncidentList extends AppCompatActivity {
    public LinearLayout emptyLayout;
    public EditText searchEdit;
    public TextView countText;
    public RecyclerView listView;
    public String header;
    public String period;
    public String type;
    public IncidentAdapter adapter;
    public List<tbl_cnm_gl_incident> incidents = new ArrayList<>();

    /**
     * Shows the list or the empty view depending on whether the count is above zero, and writes
     * the count either way; zero or negative counts both show the empty view.
     */
    public void no_data(int data) {
        if (data > 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        countText.setText(String.valueOf(data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_gl_incident_list);

        header = getIntent().getStringExtra("header");
        // The caller passes the yyyyMM form here, which is matched against the period column.
        period = getIntent().getStringExtra("idperiod");
        // type must be present: onResume calls equals on it, and the summary screen always sends
        // "done", "not_yet" or "".
        type = getIntent().getStringExtra("type");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(header);
        }

        emptyLayout = findViewById(R.id.lnr_no_data);
        searchEdit = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);

        listView = findViewById(R.id.rv_list_data);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke builds a new filter on the current adapter, so it always acts on
                // the adapter made by the latest onResume.
                new IncidentAdapter.IncidentFilter(adapter).filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count follows the filtered items, not the full query result.
                no_data(adapter.items.size());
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
        // Both "done" and "not_yet" treat a null solution and an empty one alike, so every row of
        // the period falls in exactly one of the two groups.
        if (type.equals("done")) {
            incidents = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where (solution is not null and solution <> '') and period = ?", String.valueOf(period));
        } else if (type.equals("not_yet")) {
            incidents = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where (solution is null or solution = '') and period = ?", String.valueOf(period));
        } else {
            incidents = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where period = ?", String.valueOf(period));
        }
        // A new adapter is built on each resume, so the list is reloaded after returning from
        // another screen, and a search from before no longer applies.
        adapter = new IncidentAdapter(CnmGLIncidentList.this, incidents);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        no_data(incidents.size());
    }
}
