/*
 * Lists LRCS agenda entries for the current user and lets the user narrow them with a search box.
 * The list is fetched in loadAgenda on every onResume, from the Try Again button and on a
 * swipe-down. The "aktivitas" extra chooses one of two endpoints. Each load resets the screen to
 * show only the progress view and hands this activity to the callback that handles the response.
 * Typing in the search field runs the adapter's filter and shows the empty-state view when the
 * filtered items are empty.
 */
package com.calnovik.omas.activity;

import static app.text.ViewUtils.configureActionBarWithTitle;
import static app.text.ViewUtils.configureLinearLayoutManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.onepama.omas.R;

import app.omas.ui.LrcsAdapter;
import app.omas.ui.LrcsAgendaCallback;

import java.util.ArrayList;
import java.util.List;

public class ListLRCSAgenda extends AppCompatActivity {
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public String activityType;
    /**
     * An app-private preferences file read for the token and the username with empty-string
     * defaults. If a value is missing, the request is still sent with an empty string.
     */
    public SharedPreferences preferences;

    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;

    public LrcsAdapter lrcsAdapter;
    /**
     * The backing list handed to the adapter when the adapter is created in onCreate.
     */
    public List<ClsLRCS> lrcsList = new ArrayList<>();
    public ArrayAdapter<String> spinnerAdapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_opa_wearable_omas);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");
        // The value "followup" selects the per-NRP read in loadAgenda, and any other value selects
        // the general list.
        activityType = getIntent().getStringExtra("aktivitas");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            configureActionBarWithTitle(ab, true, true, "List LRCS Agenda");
        }

        noDataLayout = findViewById(R.id.no_data);
        TextView txtOpt = findViewById(R.id.txt_opt);
        TextView txtStaff = findViewById(R.id.txt_staff);
        TextView txtTrans = findViewById(R.id.txt_trans);
        TextView txtTotal = findViewById(R.id.txt_total);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retrying after a failed connection goes through the same loadAgenda path as onResume and
        // swipe-down.
        btnTryAgain.setOnClickListener(v -> loadAgenda());

        lrcsAdapter = new LrcsAdapter(this, lrcsList);
        // The assignment inside the argument runs before the call, so recyclerView is already set
        // when the next line uses it.
        LinearLayoutManager manager = configureLinearLayoutManager(recyclerView = findViewById(R.id.rv_pkh), true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        ArrayList<String> shiftList = new ArrayList<>();
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, shiftList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs on every keystroke. The empty-state check runs in the filter
                // listener, once the filter has published its results.
                lrcsAdapter.getFilter().filter(charSequence, count -> {
                    // The check reads adapter.items after the current query's results are published.
                    if(lrcsAdapter.items.size() > 0)noDataLayout.setVisibility(View.GONE); else noDataLayout.setVisibility(View.VISIBLE);
                });
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The refresh spinner cycles through these four colors.
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.operation, com.calnovik.onepama.R.color.financial, com.calnovik.onepama.R.color.human_resource, com.calnovik.onepama.R.color.safety);
        // A pull clears the spinner and reloads the data through the same path as onResume.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            loadAgenda();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, this loads the list on first display and reloads
        // it each time the screen returns to the foreground.
        loadAgenda();
    }

    /**
     * Both endpoints take the same token and username and report to the same callback. Only the
     * "followup" activity type switches to the per-NRP read.
     */
    private void loadAgenda() {
        // Every load starts from the same state, with only the progress view visible, so a list,
        // empty-state or failure view from an earlier load does not show while the new request is
        // pending.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        (activityType.equals("followup")
                ? ServiceMtbu.getClientMtbu().ReadListDataLRCSByNRP(preferences.getString("token", ""), preferences.getString("username", ""))
                : ServiceMtbu.getClientMtbu().ReadListDataLRCS(preferences.getString("token", ""), preferences.getString("username", "")))
                .enqueue(new LrcsAgendaCallback(this));
    }

}
