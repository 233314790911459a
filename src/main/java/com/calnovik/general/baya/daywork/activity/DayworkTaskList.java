package com.calnovik.general.baya.daywork.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_vw_tasklist;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.daywork.adapter.TaskAdapter;

/**
 * The daywork approval list, written from its callers (TaskAdapter's rows cast their context to it and read its
 * securePreferences; ApproveClickListener, RejectClickListener, RejectToggleClickListener, TaskDetailClickListener):
 * the timesheets waiting on the phone's daywork task view (tbl_dw_vw_tasklist); each row can be approved, rejected
 * with a note, or opened in DayworkItemDetail.
 */
public class DayworkTaskList extends AppCompatActivity {

    public SecurePreferences securePreferences;
    public RecyclerView recyclerView;
    public TextView noDataView;
    public TaskAdapter adapter;
    public List<tbl_dw_vw_tasklist> tasks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywork_task_list);
        securePreferences = new SecurePreferences(this);

        String header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header != null ? header : getString(R.string.daywork_task));
        }

        recyclerView = findViewById(R.id.rv_dw_task);
        noDataView = findViewById(R.id.tv_dw_no_task);

        tasks = SugarRecord.listAll(tbl_dw_vw_tasklist.class);
        adapter = new TaskAdapter(this, new ArrayList<>(tasks));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showList();
    }

    private void showList() {
        boolean empty = adapter.getItemCount() == 0;
        noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
