package com.calnovik.general.jiep.three_ci.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_oji_gl;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The group leaders an OJI can observe (tbl_oji_gl, from the 3CI master sync), searchable by NRP, name or
 * position; the one tapped fills the GL of the OJI form that opened this list (OjiCreate.currentInstance)
 * and the list closes.
 */
public class OjiGlList extends AppCompatActivity {

    public List<tbl_oji_gl> allItems = new ArrayList<>();
    public List<tbl_oji_gl> shownItems = new ArrayList<>();
    public EditText searchField;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oji_gl_list);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        searchField = findViewById(R.id.edt_search);
        noDataLayout = findViewById(R.id.lnr_no_data);
        recyclerView = findViewById(R.id.rv_oji_gl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        allItems = SugarRecord.listAll(tbl_oji_gl.class);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_oji_gl_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                tbl_oji_gl gl = shownItems.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_header)).setText(gl.getNAME());
                ((TextView) holder.itemView.findViewById(R.id.tv_info)).setText(gl.getNRP() + " - " + gl.getPOSITION_DESC());
                holder.itemView.findViewById(R.id.cb_check).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(view -> pick(gl));
            }

            @Override
            public int getItemCount() {
                return shownItems.size();
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString());
            }
        });
        show("");
    }

    public void show(String search) {
        String wanted = search.toLowerCase(Locale.ROOT).trim();
        shownItems = new ArrayList<>();
        for (tbl_oji_gl gl : allItems) {
            String text = (gl.getNRP() + " " + gl.getNAME() + " " + gl.getPOSITION_DESC()).toLowerCase(Locale.ROOT);
            if (wanted.isEmpty() || text.contains(wanted)) shownItems.add(gl);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        noDataLayout.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void pick(tbl_oji_gl gl) {
        OjiCreate form = OjiCreate.currentInstance;
        if (form != null) {
            form.glNrpField.setText(gl.getNRP());
            form.glNameField.setText(gl.getNAME());
            form.glPositionField.setText(gl.getPOSITION_DESC());
            form.positionPid = gl.getPOSITION_PID();
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
