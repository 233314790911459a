/*
 * Shows one of three meeting lists, chosen by the "type_api" intent extra: "mom_notulen" and
 * "mom_pic" request ClsNotulen data, while "mom_presensi" requests presensi data. onCreate reads
 * the extras, wires retry and swipe refresh to GetData, runs the session check and starts the
 * first load. Responses go to NotulenCallback or PresensiCallback, each given this activity. The
 * search box filters whichever adapter field matches typeApi. no_data switches between the list
 * and the no-data layout and writes the resulting count.
 */
package com.calnovik.general;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.NotulenCallback;
import app.PresensiCallback;
import app.SessionChecker;
import app.core.main.strategic.mom.adapter.NotulenAdapter;
import app.core.main.strategic.mom.adapter.PresensiAdapter;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.jiep.strategic_management.model.ClsDataEmp;
import com.calnovik.general.jiep.strategic_management.model.ClsNotulen;
import com.calnovik.general.jiep.strategic_management.model.ClsPresensi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

public class ListGeneral extends AppCompatActivity {

    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public Button retryButton;
    public EditText searchEdit;
    public TextView countText;
    public RecyclerView recyclerView;
    /**
     * Filled from intent extras in onCreate. typeApi must not be null, because GetData and the
     * text watcher call equals on it.
     */
    public String headerTitle, deptCode, dstrctCode, periode, typeApi;
    /**
     * Its getString takes only the key, unlike the SharedPreferences calls elsewhere.
     */
    public SecurePreferences preferences;
    public CustomSwipeToRefresh swipeRefresh;
    /**
     * Only one of the two adapters is read, depending on typeApi. Neither is assigned in this
     * class.
     */
    public NotulenAdapter notulenAdapter;
    public PresensiAdapter presensiAdapter;
    public List<ClsDataEmp> employeeData = new ArrayList<>();
    public List<ClsPresensi> presensiData = new ArrayList<>();

    /**
     * Static entry point shared by the retry button and swipe refresh; it reloads through GetData.
     */
    public static void reload(ListGeneral context) {
        context.GetData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_general);

        preferences = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        deptCode = getIntent().getStringExtra("dept_code");
        dstrctCode = getIntent().getStringExtra("dstrct_code");
        periode = getIntent().getStringExtra("periode");
        // Selects the API and adapter path: "mom_notulen", "mom_pic" or "mom_presensi".
        typeApi = getIntent().getStringExtra("type_api");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);

        searchEdit = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);

        retryButton = findViewById(R.id.btn_try_again);

        swipeRefresh = findViewById(R.id.csr_master);

        recyclerView = findViewById(R.id.rv_list_data);
        // Set once here, and later loads only change the visible views.
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(ListGeneral.this);
            }
        });

        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(ListGeneral.this);
            }
        });

        // Runs the session check before the first load.
        new SessionChecker(this).checkSessionExpired();

        GetData();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try{
                    // Filtering finishes through the listener, which reads the adapter's itemList
                    // size rather than the count argument. Other typeApi values are ignored, and
                    // any exception, for example from an adapter not yet set, is swallowed.
                    if (typeApi.equals("mom_notulen") || typeApi.equals("mom_pic")) {
                        notulenAdapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                            @Override
                            public void onFilterComplete(int count) {
                                no_data(notulenAdapter.itemList.size());
                            }
                        });
                    } else if (typeApi.equals("mom_presensi")) {
                        presensiAdapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                            @Override
                            public void onFilterComplete(int count) {
                                no_data(presensiAdapter.itemList.size());
                            }
                        });
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try{
                    if (typeApi.equals("mom_notulen") || typeApi.equals("mom_pic")) {
                        // Runs after the filter call, but filtering may finish asynchronously, so
                        // the filter listener above updates the count again once results arrive.
                        no_data(notulenAdapter.itemList.size());
                    } else if (typeApi.equals("mom_presensi")) {
                        // Same count refresh for the presensi adapter.
                        no_data(presensiAdapter.itemList.size());
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows only the progress layout, then sends the request that matches typeApi. For an
     * unrecognised value no request is sent and progress stays visible.
     */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);

        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        if (typeApi.equals("mom_notulen") || typeApi.equals("mom_pic")) {
            // The outer condition guarantees that one of the two branches below assigns call
            // before enqueue.
            Call<ClsNotulen> call = null;

            if (typeApi.equals("mom_notulen")) {
                // Minutes use both deptCode and dstrctCode, PIC only dstrctCode, and presensi
                // periode plus dstrctCode.
                call = ApiClient.getService().GetNotulen(preferences.getString("token"), deptCode, dstrctCode);
            } else if (typeApi.equals("mom_pic")) {
                call = ApiClient.getService().GetPIC(preferences.getString("token"), dstrctCode);
            }

            call.enqueue(new NotulenCallback(ListGeneral.this));
        } else if (typeApi.equals("mom_presensi")) {
            ApiClient.getService()
                    .GetPresensiMobile(preferences.getString("token"), periode, dstrctCode)
                    .enqueue(new PresensiCallback(ListGeneral.this));
        }
    }

    /**
     * A count above zero shows the list and hides the no-data layout; zero does the reverse. The
     * count is always written, so an empty filter result displays "0". Progress and failed layouts
     * are left as they are.
     */
    public void no_data(int count) {
        if (count > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        countText.setText(String.valueOf(count));
    }
}
