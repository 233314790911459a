/*
 * Lists revision history entries fetched from the server in a vertical RecyclerView, with loading,
 * failure and empty-state panels. onCreate styles the status bar, titles the action bar from the
 * "header" extra, binds views and routes both pull-to-refresh and the try-again button through
 * reload to loadData. loadData hides everything except the loading panel and enqueues a Retrofit
 * call carrying the stored "token" and "pid_user". When it ends, the callback shows exactly one of
 * three views (the list, the no-data panel or the failure panel) and always stops the refresh
 * spinner. Each successful response replaces revisionList and builds a fresh adapter around it.
 */
package com.calnovik.onepama;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.adapter.AdapterRevisionHistory;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsRevisionHistory;

import app.text.ViewUtils;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RevisionHistory extends AppCompatActivity {

    //CLASS VARIABLES
    public SecurePreferences securePreferences;

    //VIEW
    public LinearLayout loadingLayout, failedConnectLayout, noDataLayout;
    /**
     * The callbacks in loadData set refreshing to false on every outcome, so a swipe never leaves
     * the spinner running.
     */
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * failedDesc is reset to the generic message on every load; failedCode is filled in by
     * ApiContainer.setErrorCode inside the callbacks.
     */
    public TextView failedDesc, failedCode;
    public Button tryAgainButton;

    /**
     * Taken from the "header" intent extra, which is null when the caller leaves it out; it is
     * used only for the action bar title.
     */
    public String headerTitle;

    //ADAPTER
    public AdapterRevisionHistory adapter;

    //OBJECT HOLDER
    public List<ClsRevisionHistory> revisionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revision_history);

        //CLASS VARIABLES
        securePreferences = new SecurePreferences(this);

        //---------STATUS BAR STYLE---------//
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // From API 23 (M) this call replaces the earlier flags with the light-status-bar flag
        // alone, so icons turn dark on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        //---------END OF STATUS BAR STYLE---------//

        //DATA INTENT
        headerTitle = getIntent().getStringExtra("header");

        //--------SETUP ACTION BAR--------//
        ActionBar actionBar = getSupportActionBar();
        // There is no title setup when the theme provides no action bar.
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);
        }
        //--------END OF SETUP ACTION BAR--------//

        //INIT
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        swipeRefresh = findViewById(R.id.csr_master);
        recyclerView = findViewById(R.id.rv_list_data);
        failedDesc = findViewById(R.id.tv_failed_desc);
        failedCode = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);

        //CONFIGURE RECYCLERVIEW
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //LISTENER
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(RevisionHistory.this);
            }
        });

        //COLORS
        ApiContainer.setRefreshColors(swipeRefresh);

        //LISTENER
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() { reload(RevisionHistory.this); }
        });

        // The first load runs after the views, layout manager and listeners are ready, because
        // loadData touches them right away.
        loadData();
    }

    /**
     * Shared by the try-again button and the swipe listener; it only forwards to loadData on the
     * given activity.
     */
    public static void reload(RevisionHistory revisionHistory){
        revisionHistory.loadData();
    }

    /**
     * Every call starts from the same state: only the loading panel is visible. The callback then
     * chooses which of the three result views to show.
     */
    public final void loadData(){
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        failedDesc.setText(getResources().getString(R.string.failed_desc));

        // Retrofit runs the request off the main thread and delivers the callbacks on the Android
        // main thread, so they may update views directly.
        Call<List<ClsRevisionHistory>> call = ApiContainer.createAppService().getRevisionHistory(securePreferences.getString("token"), securePreferences.getString("pid_user"));
        call.enqueue(new Callback<List<ClsRevisionHistory>>() {
            @Override
            public void onResponse(Call<List<ClsRevisionHistory>> call, Response<List<ClsRevisionHistory>> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                // Only a 2xx status counts as success; any other status shows the failure panel
                // with that status code.
                if(response.isSuccessful()){
                    // The response body replaces the field entirely, so the adapter gets the list
                    // object the server call produced, not a copy merged with older data.
                    revisionList = response.body();
                    // With 0 entries the no-data panel is shown, and the RecyclerView stays hidden
                    // from the reset at the start of loadData.
                    if(revisionList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is built on every successful load instead of updating the
                        // old one, so entries from an earlier load never remain.
                        adapter = new AdapterRevisionHistory(RevisionHistory.this, revisionList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else{
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(RevisionHistory.this, response.raw().code(), failedCode);
                }
            }

            // Called when no HTTP response arrived, such as no network or a timeout.
            @Override
            public void onFailure(Call<List<ClsRevisionHistory>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                failedConnectLayout.setVisibility(View.VISIBLE);
                // No status code exists on this path, so the fixed value 522 is passed to
                // setErrorCode instead.
                ApiContainer.setErrorCode(RevisionHistory.this, 522, failedCode);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up button in the action bar closes this screen; other items fall through to the
        // super call.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
