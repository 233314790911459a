package com.calnovik.general.jiep.cnm.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_operator_cnc;
import com.orm.SugarRecord;

import app.cnm.report.OperatorAdapter;
import cnm.callbacks.CnmOperatorListener;

/**
 * Written from its callers (the CnM blank sheet form, CnmOperatorListener, OperatorPickListener):
 * lists the CnC operators that the CNM screen synced into tbl_operator_cnc; a tap hands the
 * operator's nrp, name, dept and district back to the form as the result and closes the list.
 */
public class CNCOperatorActivity extends AppCompatActivity {

    public OperatorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnc_operator);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Pilih Operator");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView operatorList = findViewById(R.id.rv_list_data);
        operatorList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OperatorAdapter(this);
        adapter.listener = new CnmOperatorListener(this);
        adapter.operators.addAll(SugarRecord.listAll(tbl_operator_cnc.class));
        operatorList.setAdapter(adapter);
        findViewById(R.id.lnr_no_data).setVisibility(adapter.operators.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
