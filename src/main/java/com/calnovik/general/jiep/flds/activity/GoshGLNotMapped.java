package com.calnovik.general.jiep.flds.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flds.model.ClsGoSHGL;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.safety.adapter.GlListAdapter;

/**
 * "Pilih GL / Instructur": the group leaders of the mapping screen's district and period that are not
 * mapped yet, less those already picked on the GoSH coach's mapping; the search narrows them by NRP and
 * name, and a row maps the group leader to that coach (TaskAdapter).
 */
public class GoshGLNotMapped extends AppCompatActivity {
    public LinearLayout emptyLayout;
    public EditText searchEdit;
    public TextView countText;
    public RecyclerView listView;
    public GlListAdapter adapter;
    public List<ClsGoSHGL> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_weekly_list);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        emptyLayout = findViewById(R.id.lnr_no_data);
        searchEdit = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);
        listView = findViewById(R.id.rv_list_data);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        List<String> picked = new ArrayList<>();
        for (ClsGoSHGL mapped : GoShMappingDetail.instance.mappingList) {
            picked.add(mapped.gl_nrp);
        }
        for (ClsGoSHGL gl : GoShMapping.instance.glItems) {
            if (!picked.contains(gl.gl_nrp)) items.add(gl);
        }
        adapter = new GlListAdapter(this, items);
        listView.setAdapter(adapter);
        emptyLayout.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        countText.setText(String.valueOf(items.size()));

        searchEdit.addTextChangedListener(new TextWatcher() {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
