/*
 * Shows the manpower monitoring home screen. It fetches a master record from the remote API using
 * the stored session token, then fills in a time-based greeting, the employee's name, nrp and
 * profile, and a menu list. Every load goes through loadMaster. loadMaster switches to the
 * progress layout, and when the reply arrives it shows the master layout (with the menu list or
 * the no-data layout) or the failed-connection layout. The employee's pica-creator flag and
 * profile are copied into CompensationState for later screens. When the activity is started with a
 * positive current_tab extra, the first successful load forwards straight to EmpCompensation on
 * that tab.
 */
package com.calnovik.general.jiep.manpower_monitoring.activity;

import android.content.Intent;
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

import app.auth.account.AlertHelper;
import app.hc.dashboard.adapter.SubMenuAdapter;
import app.manpower.monitor.CompensationState;
import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsMaster;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsMenu;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ManpowerMonitoring extends AppCompatActivity
{
    public RelativeLayout masterLayout;
    public LinearLayout progressLayout,noDataLayout,failedConnectLayout;
    public Button tryAgainButton;
    public RecyclerView mainMenuList;
    public TextView greetingText,nameText,nrpText,profileText;
    public SubMenuAdapter menuAdapter;
    /**
     * Replaced by the reply's menu list on each successful load, together with districts and
     * periods; only menus is passed on, to the adapter.
     */
    public List<ClsMenu> menus = new ArrayList<>();
    public SessionChecker connectionChecker;
    public List<String> districts = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    public SecurePreferences preferences;
    public String header;
    /**
     * Tab index requested by the launching intent. Any value above zero forwards to
     * EmpCompensation once, after which it is reset to 0.
     */
    public int currentTab;
    /**
     * Static handle set to the most recently created instance; it is cleared when that instance
     * is destroyed.
     */
    public static ManpowerMonitoring instance;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manpower_mon);
        preferences = new SecurePreferences(ManpowerMonitoring.this);

        instance = this;
        header = getIntent().getStringExtra("header");
        // Defaults to 0 when the extra is absent, which means no forwarding.
        currentTab = getIntent().getIntExtra("current_tab", 0);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, header);
        }

        masterLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        mainMenuList = findViewById(R.id.rv_main_menu);
        greetingText = findViewById(R.id.tv_ucapan);
        nameText = findViewById(R.id.tv_nama);
        nrpText = findViewById(R.id.tv_nrp);
        profileText  = findViewById(R.id.tv_profile);

        mainMenuList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureNestedLinearLayout(mainMenuList, false, LinearLayout.VERTICAL, false);
        mainMenuList.setLayoutManager(linearLayoutManager);

        // Retry runs the full load again. Its showProgress(true) call hides the failed-connection
        // layout while the request is in flight.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMaster();
            }
        });

        connectionChecker = new SessionChecker(ManpowerMonitoring.this);
        // The session check runs before the first master request is sent.
        connectionChecker.checkSessionExpired();

        loadMaster();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onResume also runs right after onCreate, so a fresh start sends a second master request.
     * Each return to this screen reloads the data.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadMaster();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points to this instance. Destroying an older instance
        // after a newer one was created leaves the newer handle in place.
        if (instance == this)
        {
            instance = null;
        }
        super.onDestroy();
    }

    public void loadMaster()
    {
        showProgress(true);

        // Uses the token stored under "token". The call is queued asynchronously, and Retrofit on
        // Android delivers the callbacks on the main thread, so they can touch views.
        Call<ClsMaster> getCall = ApiClient.getApiService().getMasterManpower(preferences.getString("token"));
        getCall.enqueue(new Callback<ClsMaster>() {
            @Override
            public void onResponse(Call<ClsMaster> call, Response<ClsMaster> response) {
                // showProgress(false) leaves the master and failed layouts hidden, so each branch
                // below must make the right one visible.
                showProgress(false);

                if(response.isSuccessful())
                {
                    ClsMaster clsMaster = response.body();
                    if(clsMaster.isStatus())
                    {
                        masterLayout.setVisibility(View.VISIBLE);
                        menus = clsMaster.getMenu();
                        districts = clsMaster.getDistrict();
                        periods = clsMaster.getPeriode();

                        greetingText.setText(ApiContainer.greetingForTime());

                        // When no employee data comes back, the labels show N/A and
                        // CompensationState keeps whatever values it held before.
                        if(clsMaster.getData_emp() != null)
                        {
                            nameText.setText(clsMaster.getData_emp().getName());
                            nrpText.setText(clsMaster.getData_emp().getNrp());
                            profileText.setText(clsMaster.getData_emp().getProfile());
                            CompensationState.isCreatorPica = clsMaster.getData_emp().getIs_creator_pica();
                            CompensationState.profile = clsMaster.getData_emp().getProfile();
                        }
                        else
                        {
                            nameText.setText("N/A");
                            nrpText.setText("N/A");
                            profileText.setText("N/A");
                        }

                        // An empty menu hides the list and shows the no-data layout, while the
                        // master layout with the greeting stays visible.
                        if(clsMaster.getMenu().size() > 0)
                        {
                            // A new adapter is built on each load because menus now refers to a
                            // different list object.
                            menuAdapter = new SubMenuAdapter(ManpowerMonitoring.this, menus);
                            mainMenuList.setAdapter(menuAdapter);
                            menuAdapter.notifyDataSetChanged();
                            mainMenuList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        }
                        else
                        {
                            mainMenuList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Open the compensation screen directly on the requested tab
                        if(currentTab > 0) {
                            Intent intent = new Intent(ManpowerMonitoring.this, EmpCompensation.class);
                            intent.putExtra("header", "Employee Compensation");
                            intent.putExtra("current_tab", currentTab);
                            // Reset before launching so that the onResume reload on return does
                            // not open the screen again. For example, current_tab 2 forwards on
                            // the first load; the next load sees 0 and stays here.
                            currentTab = 0;
                            startActivity(intent);
                        }
                    }
                    else
                    {
                        // The HTTP call succeeded but the server reported failure. Its remarks are
                        // shown in an alert, and the retry layout is revealed.
                        new AlertHelper(ManpowerMonitoring.this, clsMaster.getRemarks(), "merah");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    // A non-2xx HTTP reply shows the retry layout without an alert; network errors
                    // do the same in onFailure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsMaster> call, Throwable t) {
                showProgress(false);

                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * With true, it also hides stale content and any earlier error. With false, it only hides the
     * spinner and leaves the choice of layout to the caller.
     */
    void showProgress(boolean aShow)
    {
        if(aShow)
        {
            progressLayout.setVisibility(View.VISIBLE);
            failedConnectLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);
        }
        else
        {
            progressLayout.setVisibility(View.GONE);
        }
    }
}
