/*
 * Shows a list screen that requests a GL list from the auth service with the stored token, then
 * switches between a RecyclerView and a no-data layout. onCreate reads the intent, wires the views
 * and queues the request with a ListPrmCallback that receives this activity and its public fields.
 * It then checks the five local lists to pick the first view. A text watcher filters through the
 * adapter field and checks visibility again once filtering ends. Back navigation and the close
 * menu item both finish the screen with a slide-down exit.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.util.ApiContainer;
import app.mapping.adapter2.PrmListAdapter;
import app.wos.callback.ListPrmCallback;
import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class WosListPRMBaru extends AppCompatActivity {

    public SessionChecker activityLoader;
    public SharedPreferences appPreferences;
    public RecyclerView recyclerView;
    public PrmListAdapter adapter;
    public EditText searchEdit;
    /**
     * The five lists start empty, and this class only reads them: the first empty-state check
     * treats the screen as empty only when all five are empty.
     */
    public List<tbl_prm_road> roads = new ArrayList<>();
    public List<tbl_prm_egi> egis = new ArrayList<>();
    public List<tbl_prm_unit> units = new ArrayList<>();
    public List<tbl_prm_woreference> woReferences = new ArrayList<>();
    public List<tbl_prm_roaster> roasters = new ArrayList<>();
    public String headerTitle;
    public RelativeLayout noDataLayout;

    /**
     * Runs when the framework creates the activity, before onCreate and before any view exists.
     */
    public WosListPRMBaru() {
        ViewUtils.initialize();
    }

    @Override
    public void onBackPressed() {
        // Calling overridePendingTransition straight after finish animates this close: the screen
        // below stays still while this one slides down.
        finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_list_prm);

        // The "opage" preferences hold the token sent with the list request below; without a
        // stored token the given default is sent.
        appPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");
        // These extras are read but their return values are dropped, so they do not change this
        // screen.
        getIntent().getStringExtra("list_type");
        getIntent().getIntExtra("shift", 0);
        getIntent().getIntExtra("i_wo_class", 0);
        getIntent().getStringExtra("s_segmen_jalan");
        getIntent().getIntExtra("type_activity", 0);
        getIntent().getStringExtra("s_egi");
        getIntent().getStringExtra("s_unit");
        getIntent().getStringExtra("s_woreference");
        getIntent().getStringExtra("s_shift1");
        getIntent().getStringExtra("s_shift2");
        getIntent().getStringExtra("s_shift3");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is a fixed string and does not use headerTitle.
            actionBar.setTitle("List GL");
        }

        noDataLayout = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.rv_list_prm);
        searchEdit = findViewById(R.id.edt_search);
        ImageView cancelButton = findViewById(R.id.img_cancel);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Both views start hidden until the check below picks one.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // enqueue is asynchronous, so the callback runs after onCreate returns, and the check
        // below sees the lists as they are now, not the response.
        ApiContainer.createAuthService().readListGL(appPreferences.getString("token", "")).enqueue(new ListPrmCallback(this));

        // Example: on a fresh instance all five sizes are 0, so the no-data layout shows; a single
        // road (roads.size() == 1) would show the list instead.
        if (roads.size() <= 0 && egis.size() <= 0 && units.size() <= 0 && woReferences.size() <= 0 && roasters.size() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips filtering until the adapter is set; the field starts null and is
                // not assigned anywhere in this class.
                if (adapter == null) {
                    return;
                }
                // Filtering finishes asynchronously; the listener then reuses afterTextChanged,
                // whose body never reads its argument, so passing null does not change the result.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        afterTextChanged(null);
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, and again once the filter completes, and reads the adapter's
                // items to choose between the list and the no-data view.
                if (adapter == null) {
                    return;
                }
                if (adapter.items.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        activityLoader = new SessionChecker(this);
        // The session check runs last, after the request is already queued.
        activityLoader.checkSessionExpired();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id comes from com.calnovik.onepama.R, not the R class used for the layout and menu.
        // A match goes through onBackPressed so the close animation applies, and the event still
        // reaches super.
        if (item.getItemId() == com.calnovik.onepama.R.id.close_more)//Menangkap id yang dipilih
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
