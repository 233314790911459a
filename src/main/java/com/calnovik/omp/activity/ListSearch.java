/*
 * Lists every stored mechanic for picking, with live text filtering. Earlier choices arrive as one
 * comma-separated string in the "mechanic_pilihan" extra; each entry is compared with the "nrp -
 * name" text of every mechanic, and matching mechanics are marked checked before the adapter is
 * built. The "activity" extra is passed to MechanicAdapter unchanged. While the user types, the
 * adapter is filtered, and the empty view follows the filtered item count.
 */
package com.calnovik.omp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_r_mechanic;

import app.backlog.list.MechanicAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListSearch extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to the same screen.
     */
    public static ListSearch instance;

    public RelativeLayout noDataLayout;
    public RecyclerView listView;
    public String headerTitle, callerActivity, selectedMechanics;
    public List<tbl_r_mechanic> mechanics = new ArrayList<>();
    /**
     * Entries are in the "nrp - name" form used for matching.
     */
    public List<String> selectedNrps = new ArrayList<>();
    public MechanicAdapter adapter;

    public EditText searchEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_search);

        instance = this;

        callerActivity = getIntent().getStringExtra("activity");
        headerTitle = getIntent().getStringExtra("header");
        selectedMechanics = getIntent().getStringExtra("mechanic_pilihan");

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        noDataLayout = findViewById(R.id.no_data);
        listView = findViewById(R.id.rv_list_data);
        searchEdit = findViewById(R.id.edt_search);

        listView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManagerData = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManagerData);

        if (!TextUtils.isEmpty(selectedMechanics)) {
            // Turning ", " into "," makes both separators split alike; for example "1 - A, 2 - B"
            // yields "1 - A" and "2 - B".
            String cleaned = selectedMechanics.replace(", ", ",");
            selectedNrps = new ArrayList<>(Arrays.asList(cleaned.split(",")));
        }

        // Every mechanic row is loaded at once, with no paging.
        mechanics = SugarRecord.listAll(tbl_r_mechanic.class);
        if (selectedNrps.size() > 0 && mechanics.size() > 0) {
            // Each mechanic is checked against every chosen entry; the checked mark is set only on
            // the loaded objects and is not saved.
            for (int i = 0; i < mechanics.size(); i++) {
                for (int j = 0; j < selectedNrps.size(); j++) {
                    if(selectedNrps.get(j).equals(mechanics.get(i).getNrp() + " - " + mechanics.get(i).getName())){
                        mechanics.get(i).setIschecked(1);
                    }
                }
            }
        }

        adapter = new MechanicAdapter(this, mechanics, callerActivity);
        listView.setAdapter(adapter);
        // The first empty-view state comes from the full unfiltered count.
        no_data(mechanics.size());

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on each change; afterTextChanged filters the same text again with a
                // listener for the result.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter can run apart from this call, so the count is read once it completes.
                adapter.getFilter().filter(editable, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The empty view follows the size of adapter.items once filtering has
                        // ended.
                        no_data(adapter.items.size());
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops an older screen that is destroyed late from clearing a newer screen's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void no_data(int count) {
        // A count of zero shows the empty view and hides the list.
        if (count > 0) {
            noDataLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar up arrow closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
