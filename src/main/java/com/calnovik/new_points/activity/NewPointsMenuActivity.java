package com.calnovik.new_points.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsMenuNewPoint;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.meeting.adapter2.MenuAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The QC and SS menu of New Points (written from MenuAdapter and MenuClickListener, whose host is in no file
 * and named by none, so the name is this project's): the menu the server maps (GetMainMenuNewpoins) as a grid
 * in MenuAdapter, whose rows open their screen through ModuleLauncher with the row's name as header.
 */
public class NewPointsMenuActivity extends AppCompatActivity {

    public MenuAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout loadingLayout, failedLayout;
    public TextView tvFailedDesc, tvFailedCode;
    public Button btnTryAgain;
    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_new_points_menu);
        prefs = new SecurePreferences(this);

        recyclerView = findViewById(com.calnovik.onepama.new_points.R.id.rv_menu);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tvFailedDesc = findViewById(R.id.tv_failed_desc);
        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, ApiContainer.nullToBlank(getIntent().getStringExtra("header")));
        }

        adapter = new MenuAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        btnTryAgain.setOnClickListener(v -> getMenu());
        getMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /** Loads the mapped menu; a refused or failed call shows the failed panel with its code. */
    public void getMenu() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ServiceNewPoints.getClientNewPoints().getMappingeMenu(prefs.getString("token")).enqueue(new Callback<ClsMenuNewPoint>() {
            @Override
            public void onResponse(Call<ClsMenuNewPoint> call, Response<ClsMenuNewPoint> response) {
                loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    adapter.menuItems.clear();
                    adapter.menuItems.addAll(response.body().getDataList());
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    if (response.body() != null) tvFailedDesc.setText(ApiContainer.nullToBlank(response.body().getRemarks()));
                    ApiContainer.setErrorCode(NewPointsMenuActivity.this, response.isSuccessful() ? 500 : response.code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(Call<ClsMenuNewPoint> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(NewPointsMenuActivity.this, 522, tvFailedCode);
            }
        });
    }
}
