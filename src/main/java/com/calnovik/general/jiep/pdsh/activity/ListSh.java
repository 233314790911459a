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

import app.inspection.adapter.GlOprAdapter;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_pdsh_gl_opr;
import com.orm.SugarRecord;

/**
 * The section-head pick of OjcForm: the district's section heads kept by the OJC master
 * (tbl_pdsh_gl_opr) in GlOprAdapter's rows, searched by NRP, name or position; a tapped row is handed
 * back under "data" (ResultClickListener).
 */
public class ListSh extends AppCompatActivity {
    public GlOprAdapter adapter;
    public TextView countView;
    public LinearLayout noDataLayout;
    public RecyclerView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sl_sh_list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        countView = findViewById(R.id.tv_count);
        noDataLayout = findViewById(R.id.lnr_no_data);
        listView = findViewById(R.id.rv_list_data);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GlOprAdapter(this, SugarRecord.listAll(tbl_pdsh_gl_opr.class));
        listView.setAdapter(adapter);
        showCount();
        ((EditText) findViewById(R.id.edt_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        showCount();
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
    }

    public void showCount() {
        countView.setText(String.valueOf(adapter.items.size()));
        noDataLayout.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
