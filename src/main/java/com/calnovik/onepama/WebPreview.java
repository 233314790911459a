/*
 * Opens a web page given in the "urls" extra inside a WebView, adding the session token, user pid
 * and device to the query string. The title comes from a "header" query parameter or extra, and a
 * "showHeader" value of "1" hides the toolbar. PageClient intercepts special link prefixes, sends
 * links to other hosts outside the app and drives the loading, content and failure panels.
 * onReceivedError and onPageFinished share the errorCode field: the first records a code, the
 * second shows it and clears it. Back and the toolbar's up arrow step through web history before
 * leaving.
 */
package com.calnovik.onepama;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;

import app.core.ui.common.DistrictClickListener;
import app.auth.account.ModuleLauncher;

/**** Web Preview ****/
public class WebPreview extends AppCompatActivity{
public Toolbar toolbar;
public WebView webView;
public LinearLayout loadingLayout, failedLayout;
public TextView failedCodeText;
public Button tryAgainButton;
public SecurePreferences prefs;
/**
 * currentUrl starts as the full URL with the appended parameters and then follows in-app
 * navigation; refresh and retry load it.
 */
public String pageTitle, errorCode, currentUrl, showHeader;
public SwipeRefreshLayout refreshLayoutPreview;
public RelativeLayout masterRelativeLayout;

    @Override
    public void onBackPressed() {
        // Web history is walked first, so back only closes the screen at the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_preview);
        prefs = new SecurePreferences(this);
        String urls = getIntent().getStringExtra("urls");
        String view = app.util.ApiContainer.textOrEmpty(getIntent().getStringExtra("header"));
        // Without a URL the screen closes; the return stops the remaining setup from running on a
        // null value.
        if (TextUtils.isEmpty(urls)) {
            finish();
            return;
        }
        Uri uri = Uri.parse(urls);
        String viewUri = app.util.ApiContainer.textOrEmpty(uri.getQueryParameter("header"));
        String showHeaderUri = uri.getQueryParameter("showHeader");
        // The query parameter wins over the extra; an empty query value falls back to the extra.
        pageTitle = !TextUtils.isEmpty(viewUri) ? viewUri : view;
        showHeader = app.util.ApiContainer.textOrEmpty(showHeaderUri);
        StringBuilder sb = new StringBuilder(urls);
        // The separator depends on whether a query already exists: "page" becomes
        // "page?token=T&user=U&device=android", and "page?a=1" becomes
        // "page?a=1&token=T&user=U&device=android".
        sb.append(urls.contains("?") ? "&" : "?").append("token=");
        sb.append(prefs.getString("token")).append("&user=");
        currentUrl = sb.append(prefs.getString("pid_user")).append("&device=android").toString();
        toolbar = findViewById(R.id.toolbar);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        TextView failedDescriptionText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        masterRelativeLayout = findViewById(R.id.rlt_master);
        webView = findViewById(R.id.myWebView);
        refreshLayoutPreview = findViewById(R.id.swipeRefresh);
        // The comparison ignores case; any other value, including empty, shows the toolbar with
        // the title and an up arrow.
        if (showHeader.equalsIgnoreCase("1")) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(pageTitle);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
                ab.setTitle(pageTitle);
            }
        }
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads currentUrl, which after in-app navigation is the last page rather than
                // the starting one.
                webView.loadUrl(currentUrl);
                failedLayout.setVisibility(View.GONE);
            }
        });
        /*property refresh swipe*/
        refreshLayoutPreview.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);
        // The user must pull 500 pixels before a refresh fires.
        refreshLayoutPreview.setDistanceToTriggerSync(500);
        refreshLayoutPreview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(currentUrl);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollBarEnabled(false);
        // Page scripts reach this object as the global "Android", which needs the JavaScript
        // setting enabled above.
        webView.addJavascriptInterface(new DistrictClickListener(this), "Android");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setEnableSmoothTransition(true);

        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.loadUrl(currentUrl);
        webView.setWebViewClient(new PageClient());
    }

    public class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // Links starting with "tableau" are swallowed: returning true makes the WebView ignore
            // them.
            if (urls.startsWith("tableau")) {
                return true;
            } else if (urls.startsWith("http://gotoactivity")) {
                Uri uri = Uri.parse(urls);
                // These links never load; the parsed URI is handed to ModuleLauncher with this
                // activity, and the page stays where it is.
                new ModuleLauncher().launch(WebPreview.this, uri);
                return true;
            } else if (urls.startsWith("http://startactivityresult")) {
                Uri.parse(urls);
                Activity activity = WebPreview.this;
                // Ends the screen with RESULT_OK and a "success" extra of true for whoever started
                // it for a result.
                Intent intent = new Intent();
                intent.putExtra("success", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return true;
            }
            // Only pages of the host this screen was opened on load here, with the "Android" bridge
            Uri target = Uri.parse(urls);
            // Compared against the host of the original extra, not of the current page; links with
            // no host stay inside.
            String pageHost = Uri.parse(getIntent().getStringExtra("urls")).getHost();
            if (target.getHost() != null && !target.getHost().equalsIgnoreCase(pageHost)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    // If no app can open the link, it is only logged and dropped.
                    Log.d("Open External Link", String.valueOf(e.getMessage()));
                }
                return true;
            }
            // Remembered only for pages that load here, and stored as given, without the token
            // parameters added in onCreate.
            currentUrl = urls;
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String urls, Bitmap favicon) {
            loadingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            // The content panel stays hidden until onPageFinished decides between content and
            // failure.
            masterRelativeLayout.setVisibility(View.GONE);
            Uri uri = Uri.parse(urls);
            String headerUri = uri.getQueryParameter("header");
            if (!TextUtils.isEmpty(headerUri)) {
                // A missing or empty header keeps the previous title.
                toolbar.setTitle(headerUri);
            }
            super.onPageStarted(view, urls, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            refreshLayoutPreview.setRefreshing(false);
            // errorCode is null at first and empty after clearing; both count as no error during
            // this load.
            if (TextUtils.isEmpty(errorCode)) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                masterRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                masterRelativeLayout.setVisibility(View.GONE);
                failedCodeText.setText("Error Code: " + errorCode);
                errorCode = "";
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCodes, String description, String failingUrl) {
            // Kept as text for onPageFinished; a code of -2 shows as "Error Code: -2".
            errorCode = String.valueOf(errorCodes);
            loadingLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCodes, description, failingUrl);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the up arrow through onBackPressed, so it also steps back through web
            // history.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
