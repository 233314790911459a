package com.calnovik.general;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.QuavatraListCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.quavatra.activity.QuavatraDashboard;
import com.calnovik.onepama.general.R;

import h.x.i.q6.quavatra.detail.TopBuzerAdapter;

/**
 * The Quavatra menu: the points whose buzzer sounded last (ReadListTopBuzer, QuavatraListCallback; the search box
 * filters them by report time) and the button that opens the dashboard (QuavatraDashboard).
 */
public class QuavatraMenu extends AppCompatActivity {
    public TopBuzerAdapter sectionAdapter;
    public RecyclerView sectionList;
    public EditText searchBox;
    public View dashboardButton;
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavatra_menu);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Quavatra");
        }
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        dashboardButton = findViewById(R.id.rlt_quavatra_dashboard);
        dashboardButton.setOnClickListener(view -> startActivity(new Intent(this, QuavatraDashboard.class)));
        searchBox = findViewById(R.id.edt_search);
        sectionList = findViewById(R.id.rv_section);
        sectionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        sectionList.setNestedScrollingEnabled(false);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (sectionAdapter != null) sectionAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ApiContainer.createAuthService().readListTopBuzer(prefs.getString("token", ""))
                .enqueue(new QuavatraListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
