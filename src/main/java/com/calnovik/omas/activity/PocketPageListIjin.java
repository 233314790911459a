/*
 * Lists permit requests in either review or approval mode, chosen by the launching intent's "mode"
 * extra. The token and username come from the private "opage" preferences. On every resume, and on
 * retry, the state views are reset to progress and ReadPocketPageListIjin is enqueued. Its reply
 * goes to a PocketPageCallback that is handed this activity. The search box filters the adapter
 * field once it is non-null and shows the no-data view when nothing matches.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.onepama.omas.R;

import app.omas.ui.PageIjinAdapter;
import app.omas.ui.PocketPageCallback;

public class PocketPageListIjin extends AppCompatActivity {

    public Button addButton;
    public RecyclerView listRecycler;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;

    public PageIjinAdapter adapter;
    public EditText searchView;
    public LinearLayout list_container;
    public SharedPreferences preferences;
    public String username,mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pocket_page_list_ijin);
        addButton = findViewById(R.id.btn_add);
        addButton.setVisibility(View.GONE);
        // Application-context preferences named "opage"; a missing username or token is read as an
        // empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        username = preferences.getString("username","");
        String header = getIntent().getStringExtra("header");
        mode=getIntent().getStringExtra("mode");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The launching intent must carry a "mode" extra, since a missing one throws here.
            // Values other than review and approval keep the default title.
            if(mode.equals("review")) {
                actionBar.setTitle("Pocket List Review Ijin");
            }else if (mode.equals("approval")){
                actionBar.setTitle("Pocket List Approval Ijin");
            }
        }
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button retryButton = findViewById(R.id.btn_try_again);
        // Retry repeats the same reset and request as onResume, so both paths leave the screen in
        // the same loading state.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noDataLayout.setVisibility(View.GONE);
                listRecycler.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ServiceMtbu.getClientMtbu().ReadPocketPageListIjin(preferences.getString("token","")).enqueue(new PocketPageCallback(PocketPageListIjin.this));
            }
        });
        listRecycler = findViewById(R.id.rv_pkh);
        listRecycler.setHasFixedSize(true);
        listRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        listRecycler.setNestedScrollingEnabled(false);

        searchView = findViewById(R.id.edt_search);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is not set in this class, so typing before PocketPageCallback assigns it
                // is ignored.
                if (adapter == null) return;
                adapter.getFilter().filter(s, filteredCount -> {
                    // displayedItems is read only after the filter publishes its result. Text that
                    // matches no row shows the no-data view, and clearing it again hides the view
                    // if rows return.
                    if(adapter.displayedItems.size()>0){
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nrp = searchView.getText().toString();

            }
        });
    }
    /** The gender that an Indonesian KTP number (NIK) tells: its birth day (digits 7-8) is counted from 41 for a woman. */
    public String getGender(String ktp) {
        // Null, shorter than eight characters, or non-digits at those places give an empty string.
        // For example, "12345645" has "45" at indexes 6 to 7, which is above 40, so it gives
        // Perempuan; "12345615" gives Laki-laki.
        if (ktp == null || ktp.length() < 8 || !ktp.substring(6, 8).matches("\\d\\d")) return "";
        return Integer.parseInt(ktp.substring(6, 8)) > 40 ? "Perempuan" : "Laki-laki";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        noDataLayout.setVisibility(View.GONE);
        listRecycler.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Reloads on every resume, including the first after onCreate, with the view state reset
        // to progress first.
        ServiceMtbu.getClientMtbu().ReadPocketPageListIjin(preferences.getString("token","")).enqueue(new PocketPageCallback(this ));
    }
}
