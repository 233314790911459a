/*
 * Entry screen of Pertama Online: it loads the user's profile and menu mapping from the server
 * and, when the profile is not empty, shows it in a dialog the back key cannot close. onCreate
 * removes three stored preference keys, binds the views and calls loadProfile. loadProfile runs
 * again from the try-again button and from a swipe refresh, both through the static reload helper.
 * The static instance field points to the live activity so other classes can reach it, and
 * onDestroy clears it.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.subordinate.list.MenuAdapter;
import app.subordinate.list.ProfileAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.pertama_online.model.ClsProfile;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PertamaOnlineActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public LinearLayout progressLayout,failedLayout;
    public TextView failedDesc;
    public Button tryAgainButton;
    public RecyclerView menuList;
    /**
     * Replaced by the menu list from each successful load that has a non-empty profile.
     */
    public List<ClsProfile.Menu> menus = new ArrayList<>();
    public MenuAdapter menuAdapter;
    public String header;
    public CustomSwipeToRefresh swipeRefresh;
    /**
     * Holds the most recently created instance so other classes can reach it; it is cleared when
     * that instance is destroyed.
     */
    public static PertamaOnlineActivity instance;
    /**
     * A new dialog is built on each successful load with a non-empty profile.
     */
    public Dialog permissionDialog;

    public static void reload(PertamaOnlineActivity activity) {
        activity.loadProfile();
    }
    public final void loadProfile() {
        // Each load hides the list and the failed view and shows progress until the callback picks
        // the outcome.
        menuList.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        failedLayout.setVisibility(View.GONE);
        ApiClient.getService().getMappingProfileMenu(preferences.getString("token"))
                .enqueue(new Callback<ClsProfile>() {
                    @Override
                    public void onResponse(Call<ClsProfile> call, Response<ClsProfile> response) {
                        ClsProfile clsProfile = response.body();
                        if (response.isSuccessful()) {

                            if (clsProfile.isStatus()) {
                                // A non-empty profile shows the list and the profile dialog; an
                                // empty one shows an error dialog whose confirm button closes this
                                // screen.
                                if(clsProfile.getProfile().size() > 0) {
                                    menuList.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                    swipeRefresh.setRefreshing(false);
                                    // response.body() is the same object as clsProfile, so the
                                    // dialog lists that response's profile entries.
                                    permissionDialog(response.body().getProfile());
                                    menus = clsProfile.getMenu();
                                } else {
                                    ApiContainer.showErrorDialog(PertamaOnlineActivity.this, "Maaf Anda tidak Memiliki Data Pertama Online", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog d) {
                                            finish();
                                        }
                                    });

                                }
                            } else {
                                // When status is false the progress spinner and swipe refresh are
                                // stopped and the failure layout is shown.
                                progressLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                                failedLayout.setVisibility(View.VISIBLE);
                                failedDesc.setText(ApiContainer.formatText(clsProfile.getRemarks()));
                                ApiContainer.showMessage(PertamaOnlineActivity.this, clsProfile.getRemarks());
                            }

                        } else {

                            // For an HTTP error the failed view appears with the HTTP status
                            // message as a toast-style message.
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.showMessage(PertamaOnlineActivity.this, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsProfile> call, Throwable throwable) {

                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);

                        ApiContainer.showMessage(PertamaOnlineActivity.this, throwable.getMessage());

                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pertama_online);
        preferences = new SecurePreferences(this);
        Intent get = getIntent();
        header = get.getStringExtra("header");

        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(header);
        }
        // Assigned on every create, so instance always refers to the most recently created screen.
        instance = this;
        menuList = findViewById(R.id.rv_menu);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        failedDesc = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        TextView failedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        LinearLayout headerPertamaOnline = findViewById(R.id.lnr_header);
        swipeRefresh = findViewById(R.id.csr_master);
        RelativeLayout rootView = findViewById(R.id.page);

        // These three stored keys are removed each time the screen is created, before the profile
        // is loaded.
        preferences.remove2("nrpPertama");
        preferences.remove2("namaKaryawan");
        preferences.remove2("posision");

        loadProfile();
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(PertamaOnlineActivity.this);
            }
        });
        ApiContainer.setupSwipeRefresh(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(PertamaOnlineActivity.this);
            }
        });

    }
    /**
     * Builds a dialog with no title bar and full screen width that lists each profile string
     * through ProfileAdapter.
     */
    private void permissionDialog(List<String> data) {
        permissionDialog = new Dialog(this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialog_pertama_online);
        // Not cancelable, so the back key does not close the dialog.
        permissionDialog.setCancelable(false);
        permissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(permissionDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        RecyclerView permissionList = permissionDialog.findViewById(R.id.rv_list_my_permission);
        // A vertical, non-reversed list holds one row per profile entry.
        permissionList.setLayoutManager(new LinearLayoutManager(PertamaOnlineActivity.this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>adapterPermission = new ProfileAdapter(PertamaOnlineActivity.this,data);
        permissionList.setAdapter(adapterPermission);
        adapterPermission.notifyDataSetChanged();

        permissionDialog.show();

    }
    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this object, so destroying an older screen does not
        // wipe out a newer instance.
        if (instance == this) instance = null;
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
