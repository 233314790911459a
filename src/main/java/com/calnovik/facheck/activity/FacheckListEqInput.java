/*
 * Lists every stored tbl_t_facheck_eq row and narrows it with a search box. An empty-state layout
 * replaces the list whenever nothing is left to show. onCreate loads the whole table once, binds
 * an EquipAdapter, and sets the first empty state. Each text change then runs the adapter's
 * filter, and no_data is re-evaluated when the filter finishes. The title comes from the "header"
 * extra, and the Up button closes the screen.
 */
package com.calnovik.facheck.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.facheck.adapter.EquipAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_eq;

import java.util.ArrayList;
import java.util.List;

public class FacheckListEqInput extends AppCompatActivity {

    public LinearLayout emptyLayout;
    public RecyclerView listView;
    public List<tbl_t_facheck_eq> records = new ArrayList<>();
    public EquipAdapter adapter;
    public EditText searchEdit;
    public String header;

    /**
     * Shows exactly one of the two views: any count above zero shows the list and hides the empty
     * layout, while zero shows the empty layout instead. For example, a search leaving 3 matches
     * shows the list, and one leaving 0 shows the empty panel.
     */
    public void no_data(int length){
        if (length > 0){
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_list_eq_input);

        // Null when the launcher sends no "header" extra, which leaves the action bar without a
        // title text.
        header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar _actionBar = getSupportActionBar();

        if(_actionBar != null){
            _actionBar.setDisplayHomeAsUpEnabled(true);
            _actionBar.setDisplayShowHomeEnabled(true);
            _actionBar.setTitle(header);
        }

        emptyLayout = findViewById(R.id.lnr_no_data);
        searchEdit = findViewById(R.id.edt_search);
        listView = findViewById(R.id.rv_list_data_gl_evnetra);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // No WHERE clause, so every stored equipment row is listed, not one loader's.
        records = SugarRecord.listAll(tbl_t_facheck_eq.class);
        adapter = new EquipAdapter(FacheckListEqInput.this, records);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The first empty state uses the unfiltered row count, before any search text exists.
        no_data(records.size());

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering goes through the adapter's filter, and the filtered result is what
                // adapter.items holds afterwards; the empty state is refreshed once it is published.
                adapter.getFilter().filter(s, resultCount -> no_data(adapter.items.size()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // android.R.id.home is the Up arrow enabled above; finish closes this screen, and any
            // other item falls through to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
