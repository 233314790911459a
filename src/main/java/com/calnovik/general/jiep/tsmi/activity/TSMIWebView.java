/*
 * Shows a TSMI web page in a WebView, whose address is built from the "urls" intent extra plus the
 * stored token and user id. onCreate only prepares views and settings. The page is loaded in
 * onResume, which prefers a URL already kept in ApiContainer.baseUrl2 and otherwise stores the
 * built one there. A WebViewClient switches between the progress layout, the page and the retry
 * layout according to errorMessage, and links containing "DashboardTSMI" open CreateTSMIActivity.
 */
package com.calnovik.general.jiep.tsmi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.WebJsBridge;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

public class TSMIWebView extends AppCompatActivity {
    public RelativeLayout failedConnectLayout;
    public LinearLayout historyLayout, createLayout;
    /**
     * Set by onReceivedError and checked by onPageFinished; null means the last load reported no
     * error.
     */
    public String errorMessage;
    public RelativeLayout progressLayout;
    public String url, header;
    public WebView webView;
    public Button tryAgainButton;


    public class ChromeClient extends WebChromeClient {
        public ChromeClient(final Context context) {
            super();
        }
    }



    /**
     * Back walks the page history first and leaves the activity only when there is none.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack())
            webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsmiweb_view);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        url = getIntent().getStringExtra("urls");
        header = getIntent().getStringExtra("header");


        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        final SecurePreferences securePreferences = new SecurePreferences(this);
        final String token = securePreferences.getString("token");
        final String user = securePreferences.getString("pid_user");

        final StringBuilder stringBuilder = new StringBuilder();

        // The helper fills the builder from the intent URL, the token and the query keys. The user
        // id is appended last to form the final address.
        ViewUtils.appendFourNoLog(stringBuilder, this.url, "?token=", token, "&user=");
        url = stringBuilder.append(user).toString();

        failedConnectLayout = findViewById(R.id.failled_connect);
        webView = findViewById(R.id.webView);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);

        historyLayout = findViewById(R.id.lnr_history);
        createLayout = findViewById(R.id.lnr_create);


        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clients are reinstalled and errorMessage is cleared before reloading. If it
                // stayed set, onPageFinished would show the retry layout again even after a good
                // load.
                initWebView();
                errorMessage = null;
                webView.loadUrl(url);
                failedConnectLayout.setVisibility(View.GONE);
            }
        });


        // Both shortcuts close this screen after starting the other one.
        createLayout.setOnClickListener((v) -> {
            startActivity(new Intent(this, CreateTSMIActivity.class));
            finish();

        });

        historyLayout.setOnClickListener((v) -> {
            startActivity(new Intent(this, HistoryTSMI.class));
            finish();

        });

        failedConnectLayout.setVisibility(View.GONE);

        // initWebView enables JavaScript, which pages need in order to call the WebJsBridge
        // registered below as "Android".
        initWebView();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(new WebJsBridge(this), "Android");

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);


    }


    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs after onCreate and on every return, so the page reloads each time the screen comes
     * back.
     */
    public void onResume() {
        super.onResume();

        // A previously stored URL takes precedence over the one built from the intent
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(ApiContainer.baseUrl2)) {
            // With no URL from either source there is nothing to show, so the screen closes.
            finish();
        } else if (!TextUtils.isEmpty(ApiContainer.baseUrl2))
            webView.loadUrl(ApiContainer.baseUrl2);
        else if (!TextUtils.isEmpty(url)) {
            // The value is stored in a static field, so later resumes and later instances load
            // this same address until something resets it.
            ApiContainer.baseUrl2 = url;
            webView.loadUrl(ApiContainer.baseUrl2);
        }
    }

    public final void initWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new ChromeClient(TSMIWebView.this));
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(final WebView webView, final String s) {
                progressLayout.setVisibility(View.GONE);
                super.onPageFinished(webView, s);

                // A load that reported an error still finishes, and this flag decides whether the
                // page or the retry layout is shown.
                if (errorMessage != null) {
                    TSMIWebView.this.webView.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                } else {
                    TSMIWebView.this.webView.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                }
                invalidateOptionsMenu();
            }

            public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                progressLayout.setVisibility(View.VISIBLE);
                // The page stays hidden while it loads, and only the progress layout is shown.
                TSMIWebView.this.webView.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            public void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
                super.onReceivedError(webView, n, s, s2);
                errorMessage = s;
                progressLayout.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            // Returning true stops the WebView from following any link itself. Only URLs
            // containing "DashboardTSMI" lead anywhere, by opening CreateTSMIActivity and closing
            // this screen.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("DashboardTSMI")){
                    startActivity(new Intent(TSMIWebView.this, CreateTSMIActivity.class));
                    finish();
                }

                return true;
            }
        });

        // The second call replaces the first, leaving a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
