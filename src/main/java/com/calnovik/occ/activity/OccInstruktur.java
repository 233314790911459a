/*
 * Shows a list of the position-map rows whose pos column equals the "type_task" extra, with the
 * "header" extra as the title. The rows are read once in onCreate through a raw Sugar ORM query.
 * They are then passed, with the task type, to an InspectionCountAdapter on a vertical list, and
 * the Up button closes the screen.
 */
package com.calnovik.occ.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.occ.adapter.InspectionCountAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occposmap;

import java.util.ArrayList;
import java.util.List;

public class OccInstruktur extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the query result in onCreate, so the adapter receives the
     * loaded list, not this initial one.
     */
    public List<tbl_occposmap> positions = new ArrayList<tbl_occposmap>();
    public InspectionCountAdapter adapter;
    public String taskType, header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occ_instruktur);
        header = getIntent().getStringExtra("header");
        taskType = getIntent().getStringExtra( "type_task");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        StringBuilder query = new StringBuilder("SELECT * FROM TBLOCCPOSMAP ");
        query.append("WHERE pos=?");

        // String.valueOf turns a missing extra into the text "null", so the query then matches
        // only rows whose pos is that text instead of throwing.
        positions = SugarRecord.findWithQuery(tbl_occposmap.class,query.toString(),String.valueOf(taskType));

        recyclerView = findViewById(R.id.rv_occ_instruktur);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.VERTICAL,false));

        adapter = new InspectionCountAdapter(this, positions, taskType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up only finishes the activity; the superclass is still called afterwards and supplies
        // the return value.
        if(id == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
