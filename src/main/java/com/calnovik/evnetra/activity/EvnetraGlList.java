/*
 * Shows every group leader stored locally in a searchable list, titled from the "header" extra.
 * Typing in the search box runs GlFilter over the adapter, then the empty-state view or the list
 * is shown depending on how many items the adapter is displaying. The up arrow closes the screen.
 */
package com.calnovik.evnetra.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evnetra.adapter.GlListAdapter;
import evnetra.adapter.GlListAdapter.GlFilter;

import com.orm.SugarRecord;
import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listgl;

import java.util.ArrayList;
import java.util.List;

public class EvnetraGlList extends AppCompatActivity {
    public LinearLayout noDataLayout;
    public EditText searchInput;
    public RecyclerView glRecycler;
    public GlListAdapter adapter;
    public List<tbl_t_evnetra_listgl> glItems = new ArrayList<>();
    public String header;

    /**
     * Shows the list when there is at least one item and the no data layout otherwise; zero or a
     * negative count both select the empty state.
     */
    public void no_data(int items_size) {
        if (items_size > 0) {
            noDataLayout.setVisibility(View.GONE);
            glRecycler.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            glRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evnetra_activity_oji_gl_list);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // These calls receive true and the title taken from the "header" extra, which
            // EvnetraCreate sets to "Group Leader".
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(this.header);
        }

        noDataLayout = findViewById(R.id.lnr_no_data);
        searchInput = findViewById(R.id.edt_search);
        glRecycler = findViewById(R.id.rv_list_data_gl_evnetra);

        glRecycler.setHasFixedSize(true);
        glRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // Loads the whole local group-leader table with no ordering or limit.
        glItems = SugarRecord.listAll(tbl_t_evnetra_listgl.class);
        adapter = new GlListAdapter(this, glItems);
        glRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Sets the initial state, so an empty table shows the no data layout before any search.
        no_data(glItems.size());

        searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Runs after onTextChanged has started the filter, and sizes the view from the
                // adapter's displayedItems rather than from glItems.
                no_data(adapter.displayedItems.size());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new GlFilter wraps the adapter on every text change and filters by the full
                // current text.
                new GlFilter(adapter).filter(s);
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Closes the screen on the up arrow; the event still reaches super afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
