package com.calnovik.onepama.jiep.sim.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.sim.api.ServiceSim;
import com.calnovik.onepama.jiep.sim.models.ClsResponseSIM;
import com.calnovik.onepama.jiep.sim.models.ClsSim;
import com.google.android.material.tabs.TabLayout;

import app.sim.adapter.MenuAdapter;
import app.sim.adapter.TabPagerAdapter;
import app.sim.fragment.WoTodayFragment;
import app.sim.fragment.WoVacantFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static app.util.ApiContainer.setErrorCode;

/**
 * Written from its callers (in no file of the first commit): the SIM module's menu. It shows the caller and the
 * module's menu of his position (ServiceSIM/GetMaster, MenuAdapter: an entry opens its link through
 * ModuleLauncher) over the LWO tabs Today and Vacant (WoTodayFragment, WoVacantFragment, TabPagerAdapter), whose
 * rows without GL open SimAssignLWOGL.
 */
public class SimMenu extends AppCompatActivity {
    public SecurePreferences securePreferences;
    public LinearLayout lnrProgress, lnrFailedConnect, lnrMaster;
    public TextView tvFailedCode, tvName, tvPosition;
    public Button btnTryAgain;
    public RecyclerView rvMenu;
    public MenuAdapter menuAdapter;
    public List<ClsSim.ClsMenu> menus = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_menu);
        securePreferences = new SecurePreferences(this);

        lnrProgress = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrMaster = findViewById(R.id.lnr_master);
        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);
        tvName = findViewById(R.id.tv_name);
        tvPosition = findViewById(R.id.tv_position);
        rvMenu = findViewById(R.id.rv_menu);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new MenuAdapter(this, menus);
        rvMenu.setAdapter(menuAdapter);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        adapter.addFragment(new WoTodayFragment(), "Today");
        adapter.addFragment(new WoVacantFragment(), "Vacant");
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager, false);

        btnTryAgain.setOnClickListener(v -> loadData());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            String header = getIntent().getStringExtra("header");
            actionBar.setTitle(header == null ? "SIM" : header);
        }
        loadData();
    }

    public final void loadData() {
        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        ServiceSim.getClientSIM().GetMaster(securePreferences.getString("token")).enqueue(new Callback<ClsResponseSIM>() {
            @Override
            public void onResponse(Call<ClsResponseSIM> call, Response<ClsResponseSIM> response) {
                if (response.body() == null || !response.body().isStatus()) {
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    setErrorCode(SimMenu.this, response.body() == null ? response.code() : 500, tvFailedCode);
                    lnrProgress.setVisibility(View.GONE);
                    return;
                }
                ClsSim.ClsUser user = response.body().getUser();
                if (user != null) {
                    tvName.setText(user.getNrp() + " - " + user.getName());
                    tvPosition.setText(user.getPos_title() + " / " + user.getDept_desc() + " / " + user.getDstrct_code());
                }
                menus.clear();
                if (response.body().getMenu() != null) menus.addAll(response.body().getMenu());
                menuAdapter.notifyDataSetChanged();
                lnrMaster.setVisibility(View.VISIBLE);
                lnrProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsResponseSIM> call, Throwable t) {
                lnrProgress.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                setErrorCode(SimMenu.this, 522, tvFailedCode);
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
