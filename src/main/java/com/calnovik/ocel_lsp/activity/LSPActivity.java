package com.calnovik.ocel_lsp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.callbacks.LspMenuCallback;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.MenuAdapter;
import app.lsp.adapter.MyTaskAdapter;
import app.lsp.adapter.PermissionProfileAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_my_permissionReturn;
import com.calnovik.ocel_lsp.model.ClsMenuLSP;
import com.calnovik.ocel_lsp.model.ClsMenuLSPReturn;
import com.calnovik.ocel_lsp.model.ClsMyTask;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The LSP module's hub: the user's permission profile (picked once from the profiles the server grants,
 * kept as "lsp_profile" for the module's screens, changed by tapping it), the module's menu tiles for that
 * profile and the task card that profiles 0 and 2 show.
 */
public class LSPActivity extends AppCompatActivity {

    /** The open hub, which the profile picker's rows (ProfileSelectListener) apply their choice to. */
    public static LSPActivity instance;

    public SecurePreferences prefs;
    public String token;
    public TextView profileText;
    public CardView myTaskCard;
    public RecyclerView rvMenu, rvMyTask;
    public View noDataMyTask;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public Dialog permissionDialog;
    public List<ClsMenuLSP> menuItems = new ArrayList<>();
    public MenuAdapter menuAdapter;
    public List<ClsMyTask> myTasks = new ArrayList<>();
    public MyTaskAdapter myTaskAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsp);
        instance = this;
        prefs = new SecurePreferences(this);
        token = prefs.getString("token");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header") != null ? getIntent().getStringExtra("header") : "LSP");
        }

        profileText = findViewById(R.id.tv_profile);
        myTaskCard = findViewById(R.id.cv_my_task);
        rvMenu = findViewById(R.id.rv_menu);
        rvMyTask = findViewById(R.id.rv_my_task);
        noDataMyTask = findViewById(R.id.no_data_my_task);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);

        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        rvMyTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        profileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPermission();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String profile = prefs.getString("lsp_profile");
                if (TextUtils.isEmpty(profile)) {
                    loadPermission();
                } else {
                    loadMenu(profile);
                }
            }
        });

        // A profile chosen before is applied again; without one the user picks it first.
        String profile = prefs.getString("lsp_profile");
        if (TextUtils.isEmpty(profile)) {
            myTaskCard.setVisibility(View.GONE);
            loadPermission();
        } else {
            profileText.setText(prefs.getString("lsp_profile_desc"));
            myTaskCard.setVisibility(profile.equals("0") || profile.equals("2") ? View.VISIBLE : View.GONE);
            loadMenu(profile);
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /** Asks for the user's profiles and opens the picker; each row applies its profile (ProfileSelectListener). */
    public void loadPermission() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceLSP.getClientLSP().get_my_permission(token).enqueue(new Callback<ClsGet_my_permissionReturn>() {
            @Override
            public void onResponse(Call<ClsGet_my_permissionReturn> call, Response<ClsGet_my_permissionReturn> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus() && response.body().getData() != null && response.body().getData().size() > 0) {
                        showPermissionDialog(response.body());
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        new SnackbarHelper(LSPActivity.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(LSPActivity.this, "Gagal Get Data Profile", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_my_permissionReturn> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(LSPActivity.this, "Gagal Get Data Profile", "merah");
            }
        });
    }

    public void showPermissionDialog(ClsGet_my_permissionReturn permissions) {
        permissionDialog = new Dialog(this);
        permissionDialog.setContentView(R.layout.dialog_lsp_my_permission);
        RecyclerView list = permissionDialog.findViewById(R.id.rv_my_permission);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(new PermissionProfileAdapter(this, permissions.getData()));
        permissionDialog.show();
    }

    /** The menu tiles and the tasks of the given profile. */
    public void loadMenu(String profile) {
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        rvMenu.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().GetMenu(token, profile).enqueue(new Callback<ClsMenuLSPReturn>() {
            @Override
            public void onResponse(Call<ClsMenuLSPReturn> call, Response<ClsMenuLSPReturn> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        menuItems = response.body().getData() != null ? response.body().getData() : new ArrayList<ClsMenuLSP>();
                        menuAdapter = new MenuAdapter(LSPActivity.this, menuItems);
                        rvMenu.setAdapter(menuAdapter);
                        rvMenu.setVisibility(menuItems.size() > 0 ? View.VISIBLE : View.GONE);
                        noDataLayout.setVisibility(menuItems.size() > 0 ? View.GONE : View.VISIBLE);
                        // the task rows (MyTaskAdapter), whose tap opens the task's form (MenuClickListener)
                        new LspMenuCallback(LSPActivity.this).onResponse(call, response);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        new SnackbarHelper(LSPActivity.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(LSPActivity.this, "Gagal Get Data Menu", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsMenuLSPReturn> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(LSPActivity.this, "Gagal Get Data Menu", "merah");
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
