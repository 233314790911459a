/*
 * Fetches privacy policy text from the server and shows it as HTML, with a loading panel, a
 * failure panel and pull-to-refresh. onCreate styles the status bar, titles the action bar from
 * the "header" extra, binds views and routes both the swipe gesture and the try-again button
 * through reload to loadData, then calls loadData once. loadData puts the screen into its loading
 * state and enqueues an asynchronous Retrofit call carrying the stored "token" and "pid_user". The
 * callback hides the loading panel, stops the refresh spinner and then shows either the body text
 * or the failure panel with an error code. Views must be bound before loadData runs, because it
 * touches them at once.
 */
package com.calnovik.onepama;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsPrivacyPolicy;

import app.text.ViewUtils;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicy extends AppCompatActivity {

    //CLASS VARIABLES
    public SecurePreferences securePreferences;

    //VIEW
    public LinearLayout loadingLayout, failedConnectLayout;
    /**
     * Its refresh listener calls reload; both callbacks in loadData stop its spinner, so the
     * spinner ends on success, on an HTTP error and on a network failure.
     */
    public CustomSwipeToRefresh swipeRefresh;
    public TextView failedDesc, failedCode, bodyText;
    public Button tryAgainButton;

    /**
     * Read from the "header" intent extra, which is null when the caller leaves it out; it is
     * passed unchanged to the action bar helper.
     */
    public String headerTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        //---------STATUS BAR STYLE---------//
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setSystemUiVisibility replaces the whole flag set, so from API 23 (M) this call leaves
        // only the light-status-bar flag, which gives dark icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        //---------END OF STATUS BAR STYLE---------//

        securePreferences = new SecurePreferences(this);

        //DATA INTENT
        headerTitle = getIntent().getStringExtra("header");

        //--------SETUP ACTION BAR--------//
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar; the title setup is
        // then skipped.
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);
        }
        //--------END OF SETUP ACTION BAR--------//

        //INIT
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        swipeRefresh = findViewById(R.id.csr_master);
        failedDesc = findViewById(R.id.tv_failed_desc);
        failedCode = findViewById(R.id.tv_failed_code);
        bodyText = findViewById(R.id.tv_body);
        tryAgainButton = findViewById(R.id.btn_try_again);

        //COLORS
        ApiContainer.setRefreshColors(swipeRefresh);

        //LISTENER
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() { reload(PrivacyPolicy.this); }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(PrivacyPolicy.this);
            }
        });

        // The first load runs only after every view and listener exists, because loadData and its
        // callbacks use those fields directly.
        loadData();
    }

    /**
     * Each call resets the panels (loading shown, failure and body hidden) and enqueues a new
     * request, so it can be run again after a failure.
     */
    public final void loadData(){
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);

        bodyText.setVisibility(View.GONE);

        // The description goes back to the generic failure text on every load, while failedCode is
        // written only by the callbacks.
        failedDesc.setText(getResources().getString(R.string.failed_desc));

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they may touch views directly.
        Call<ClsPrivacyPolicy> call = ApiContainer.createAppService().getPrivacyPolicy(securePreferences.getString("token"), securePreferences.getString("pid_user"));
        call.enqueue(new Callback<ClsPrivacyPolicy>() {
            @Override
            public void onResponse(Call<ClsPrivacyPolicy> call, Response<ClsPrivacyPolicy> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                ClsPrivacyPolicy clsPrivacyPolicy = response.body();

                // A 2xx status with a null body is treated as a failure, the same as any non-2xx
                // status.
                if(response.isSuccessful() && clsPrivacyPolicy != null){
                    bodyText.setVisibility(View.VISIBLE);

                    // Html.fromHtml parses the detail as markup, so tags in the server text are
                    // rendered, not shown literally.
                    String dataDetail = ApiContainer.nullToBlank(clsPrivacyPolicy.getDetail());
                    bodyText.setText(Html.fromHtml(dataDetail));
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    // The HTTP status from the raw OkHttp response, for example 401 or 500, is
                    // passed with the failedCode view to ApiContainer.setErrorCode.
                    ApiContainer.setErrorCode(PrivacyPolicy.this, response.raw().code(), failedCode);
                }
            }

            @Override
            public void onFailure(Call<ClsPrivacyPolicy> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                failedConnectLayout.setVisibility(View.VISIBLE);
                // onFailure has no HTTP status because no response arrived (no network or a
                // timeout, for example), so the fixed value 522 is passed instead.
                ApiContainer.setErrorCode(PrivacyPolicy.this, 522, failedCode);
            }
        });
    }

    /**
     * Shared entry point for the swipe listener and the try-again button; it only forwards to
     * loadData on the given activity.
     */
    public static void reload(PrivacyPolicy activity){
        activity.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the action bar's home/up button, and pressing it closes this
        // screen; the super call still runs for every item.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
