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

import com.calnovik.onepama.table.tma.tbl_tma_delay;
import com.calnovik.onepama.tma.R;
import com.orm.query.Select;

import app.adapter4.DelayAdapter;

/**
 * The delay picker that LogTimeActivity starts for a result: the delay codes the TMA home's sync keeps
 * (tbl_tma_delay) in DelayAdapter's rows, the one already chosen ("code") checked, narrowed by the search
 * (DelayFilter); a row hands back its "code" and "desc" (AssignmentClickListener) and closes the picker.
 */
public class DelayActivity extends AppCompatActivity {

    public EditText searchInput;
    public RecyclerView list;
    public DelayAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tma_picker);
        setTitle("Select Delay");
        searchInput = findViewById(R.id.et_picker_search);
        list = findViewById(R.id.rv_picker);
        adapter = new DelayAdapter(this, Select.from(tbl_tma_delay.class).orderBy("delaycode asc").list(), getIntent().getStringExtra("code"));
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
