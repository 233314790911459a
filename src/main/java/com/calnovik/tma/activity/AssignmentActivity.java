package com.calnovik.tma.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.table.tma.tbl_tma_assignment;
import com.calnovik.onepama.tma.R;
import com.orm.query.Select;

import app.adapter4.TmaAssignmentAdapter;

/**
 * The assignee picker that TaskDetailActivity starts for a result: the TMA crew of the district that the TMA home's
 * sync keeps (tbl_tma_assignment) in TmaAssignmentAdapter's rows (name; nrp - position), the one already chosen
 * ("nrp") checked, narrowed by the search (AssignmentFilter); a row hands back its "nrp" and "name"
 * (AssignmentPickListener) and closes the picker.
 */
public class AssignmentActivity extends AppCompatActivity {

    public EditText searchInput;
    public RecyclerView list;
    public TmaAssignmentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tma_picker);
        setTitle("Select Assignee");
        searchInput = findViewById(R.id.et_picker_search);
        list = findViewById(R.id.rv_picker);
        adapter = new TmaAssignmentAdapter(this, Select.from(tbl_tma_assignment.class).orderBy("name asc").list(), getIntent().getStringExtra("nrp"));
        ((TextView) findViewById(R.id.tv_picker_empty)).setVisibility(adapter.allItems.isEmpty() ? View.VISIBLE : View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
