package com.calnovik.onepama.jiep.strategic_management_new.activity;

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

import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.AdapterSubMenu;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.strategic_management_new.model.ClsResponseStrategicMgt;
import com.calnovik.onepama.jiep.strategic_management_new.model.ClsStrategicMgt;
import com.calnovik.onepama.model.ClsSubMenu;

import java.util.ArrayList;
import java.util.List;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import strategic.api.StrategicMgtApiFactory;

/**
 * The KPI division hub of the new strategic management: the signed-in employee's header and the
 * module's menu (GetMasterKPIDivisi's data_emp and menu), whose rows open the PM letter and
 * division policy lists through ModuleLauncher.
 */
public class StrategicManagementNew extends AppCompatActivity {

    public SecurePreferences securePreferences;
    public RelativeLayout masterLayout;
    public LinearLayout progressLayout, noDataLayout, failedLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView menuRecycler;
    public TextView greetingText, nameText, nrpText;
    public ClsStrategicMgt.ClsDataEmp dataEmp;
    public List<ClsSubMenu> menus = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategic_management);
        securePreferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, getIntent().getStringExtra("header"));
        }

        masterLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        swipeRefresh = findViewById(R.id.csr_master);
        menuRecycler = findViewById(R.id.rv_main_menu);
        greetingText = findViewById(R.id.tv_ucapan);
        nameText = findViewById(R.id.tv_nama);
        nrpText = findViewById(R.id.tv_nrp);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        menuRecycler.setHasFixedSize(true);
        menuRecycler.setLayoutManager(ViewUtils.configureNestedLinearLayout(menuRecycler, false, LinearLayoutManager.VERTICAL, false));
        tryAgainButton.setOnClickListener(view -> getData());
        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this::getData);

        new SessionChecker(this).checkSessionExpired();
        getData();
    }

    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        StrategicMgtApiFactory.createService().getMasterKpiDivisi(securePreferences.getString("token"))
                .enqueue(new Callback<ClsResponseStrategicMgt>() {
                    @Override
                    public void onResponse(Call<ClsResponseStrategicMgt> call, Response<ClsResponseStrategicMgt> response) {
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        ClsResponseStrategicMgt body = response.body();
                        if (body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                        } else if (body.isStatus()) {
                            dataEmp = body.getData_emp();
                            menus = body.getMenu() == null ? new ArrayList<>() : body.getMenu();
                            greetingText.setText(ApiContainer.greetingForTime());
                            nameText.setText(ApiContainer.toTitleCase(dataEmp.getName(), "N/A"));
                            nrpText.setText(ApiContainer.firstNonEmpty(dataEmp.getNrp(), "N/A") + " - "
                                    + ApiContainer.toTitleCase(dataEmp.getPos_title(), "N/A"));
                            if (menus.size() > 0) {
                                menuRecycler.setAdapter(new AdapterSubMenu(StrategicManagementNew.this, menus));
                                menuRecycler.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                menuRecycler.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            new SnackbarHelper(StrategicManagementNew.this, body.getRemarks(), "merah");
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsResponseStrategicMgt> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
