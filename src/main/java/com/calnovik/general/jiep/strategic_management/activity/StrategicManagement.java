/*
 * Shows a menu screen that, on creation and on each retry or pull-to-refresh, fetches one master
 * record from a remote service and fills a greeting header and a menu list from it. onCreate must
 * bind every view before its final GetData call, because GetData and its callback use those fields
 * directly. GetData switches between layouts: the progress layout while the call runs, then either
 * the master layout (holding the menu list or the no-data panel) or the failed panel. Each
 * successful response replaces the employee, district-code and menu fields wholesale.
 */
package com.calnovik.general.jiep.strategic_management.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.strategic_management.model.ClsSmMaster;
import com.calnovik.general.model.ClsDataEmp;
import com.calnovik.onepama.adapter.AdapterSubMenu;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsSubMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StrategicManagement extends AppCompatActivity {

    /**
     * Set to the most recent instance in onCreate and cleared in onDestroy when it still points at
     * the instance being destroyed.
     */
    public static StrategicManagement instance;
    public SecurePreferences securePreferences;

    /**
     * Stored copy of the "header" extra; it is null when the launching intent carried no such
     * extra.
     */
    public String headerTitle;

    public RelativeLayout masterLayout;
    public LinearLayout progressLayout, noDataLayout, failedLayout;
    public CustomSwipeToRefresh swipeRefresh;

    /**
     * These start as empty placeholders so that reads before the first successful response see no
     * null; each successful response replaces all three.
     */
    public ClsDataEmp dataEmp = new ClsDataEmp();
    public List<String> dstrctCodes = new ArrayList<>();
    public List<ClsSubMenu> menus = new ArrayList<>();

    public RecyclerView menuRecycler;
    public AdapterSubMenu subMenuAdapter;

    public Button tryAgainButton;

    public TextView greetingText, nameText, nrpText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategic_management);

        securePreferences = new SecurePreferences(this);

        String title = getIntent().getStringExtra("header");
        headerTitle = title;

        //SET NAMA TOOLBAR
        ActionBar actionBar = getSupportActionBar();
        // When the theme provides no support action bar, this is skipped and the title is not
        // shown.
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }

        instance = this;
        masterLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);

        tryAgainButton = findViewById(R.id.btn_try_again);

        swipeRefresh = findViewById(R.id.csr_master);

        menuRecycler = findViewById(R.id.rv_main_menu);

        greetingText = findViewById(R.id.tv_ucapan);
        nameText = findViewById(R.id.tv_nama);
        nrpText = findViewById(R.id.tv_nrp);

        // A fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
        // change.
        menuRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = ViewUtils.configureNestedLinearLayout(menuRecycler, false, LinearLayoutManager.VERTICAL, false);
        menuRecycler.setLayoutManager(layoutManager);

        // Retry and pull-to-refresh both run GetData unchanged, and each run starts a new request.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });

        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });

        // The session check runs before the first fetch starts; its effect is defined in
        // SessionChecker.
        new SessionChecker(StrategicManagement.this).checkSessionExpired();

        GetData();
    }

    /**
     * Starts an asynchronous request authenticated with the stored "token" preference and returns
     * at once. Retrofit on Android delivers the callback on the main thread, which is why the
     * callback can change views directly.
     */
    public final void GetData() {
        // Hiding the failed and master layouts first keeps stale content and an old error from
        // showing beside the spinner during a retry.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        Call<ClsSmMaster> master = ApiClient.getService().GetMasterSMISME(securePreferences.getString("token"));

        master.enqueue(new Callback<ClsSmMaster>() {
            @Override
            public void onResponse(Call<ClsSmMaster> call, Response<ClsSmMaster> response) {
                // Every response, whatever its outcome, clears both the full-screen progress and
                // the swipe spinner, so either trigger ends in a settled state.
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                if (response.isSuccessful()) {
                    ClsSmMaster resp = response.body();

                    // An HTTP success can still carry status false; that case shows the server's
                    // remarks instead of data.
                    if (resp.isStatus()) {

                        dataEmp = resp.getData_emp();
                        dstrctCodes = resp.getDstrct_code();
                        menus = resp.getMenu();

                        greetingText.setText(ApiContainer.greetingForTime());
                        nameText.setText(ApiContainer.toTitleCase(dataEmp.getName(), "N/A"));
                        // Builds "<nrp> - <position title>" and passes "N/A" as the fallback to
                        // each helper; with nrp 123, the line starts "123 - " and continues with
                        // the title as toTitleCase returns it.
                        nrpText.setText(ApiContainer.firstNonEmpty(dataEmp.getNrp(), "N/A") + " - " + ApiContainer.toTitleCase(dataEmp.getPos_title(), "N/A"));

                        // Each success builds a fresh adapter, so the list shows the latest
                        // response; an empty menu shows the no-data panel instead.
                        if (menus.size() > 0){
                            subMenuAdapter = new AdapterSubMenu(StrategicManagement.this, menus);
                            menuRecycler.setAdapter(subMenuAdapter);
                            subMenuAdapter.notifyDataSetChanged();
                            menuRecycler.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            menuRecycler.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // The master layout is shown for both the menu case and the empty-menu
                        // case; only this branch makes it visible again after GetData hid it.
                        masterLayout.setVisibility(View.VISIBLE);

                    } else {
                        // With status false the master layout stays hidden from GetData, so the
                        // user sees the snackbar and the failed panel with its retry button.
                        new SnackbarHelper(StrategicManagement.this, resp.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx response keeps the earlier data fields as they were but leaves
                    // them hidden.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsSmMaster> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                // Network or conversion failures end in the same failed panel as a bad response,
                // but without a message.
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the call still falls through to the superclass, whose
        // return value is passed back.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
