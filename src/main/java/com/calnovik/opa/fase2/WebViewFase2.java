/*
 * Shows the web page named by the intent extra "urls" in a WebView, under an action bar titled by
 * the "header" extra, and turns page loads and file downloads into UI states. onCreate reads the
 * extras, wires the retry button and swipe-to-refresh, and installs a DownloadListener. It calls
 * setupWebView before the first loadUrl so that the custom WebViewClient sees that load. The
 * client callbacks share errorDescription: onReceivedError sets it, onPageFinished reads it to
 * pick the failure view or the page, and retry and refresh clear it. A download passes its name
 * and MIME type through fileName and mimeType to FileDownloadTask, which saves to the public
 * Downloads folder and then calls showDownloadOptions to open or share the file.
 */
package com.calnovik.opa.fase2;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.BottomOptionDialog;
import app.WebJsBridge;
import app.caroline.listener.BottomOptionListener;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomOption;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * View fields are bound in onCreate before any listener, task or WebView callback that reads them
 * can fire.
 */
public class WebViewFase2 extends AppCompatActivity {

    public LinearLayout failedLayout, progressLayout;
    public Button tryAgainButton;
    public TextView failedCodeText;
    public RelativeLayout mainLayout;
    /**
     * Static, so the value from the most recently created instance is the one that every
     * instance's retry, refresh and link check read.
     */
    public static String pageUrl = null;
    public static String headerTitle = null;
    public SwipeRefreshLayout swipeRefresh;
    public WebView webView;
    public ProgressDialog progressDialog;
    /**
     * Set by the DownloadListener just before a FileDownloadTask starts, then read by that task
     * and by showDownloadOptions. A second download started before the first finishes overwrites
     * both.
     */
    public String fileName, mimeType;
    /**
     * Null means the current load has reported no error.
     */
    public String errorDescription = null;
    public SecurePreferences prefs;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so resources from installed splits are
        // reachable when onCreate inflates the layout.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(com.calnovik.onepama.opa.R.layout.activity_opa_webview_fase2);
        prefs = new SecurePreferences(WebViewFase2.this, "");
        ActivityCompat.requestPermissions(this, new String[] {}, 1);
        //Get URL Value
        pageUrl = getIntent().getStringExtra("urls");
        headerTitle = getIntent().getStringExtra("header");
        prefs.getString("token");
        prefs.getString("pid_user");

        //Add Header
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        if (TextUtils.isEmpty(pageUrl)) finish();
        failedCodeText = findViewById(R.id.tv_failed_code);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        webView = findViewById(com.calnovik.onepama.opa.R.id.webView);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        mainLayout = findViewById(com.calnovik.onepama.opa.R.id.main_layout);
        tryAgainButton = findViewById(R.id.btn_try_again);
        // Retry re-runs setupWebView, which installs new client objects, before reloading pageUrl.
        // loadUrl only starts the load, so clearing errorDescription afterwards still lands before
        // the new onPageFinished.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupWebView();
                webView.loadUrl(pageUrl);
                errorDescription = null;
            }
        });


        swipeRefresh =findViewById(com.calnovik.onepama.opa.R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorIconRed, R.color.colorIconGreen, R.color.colorIconBlue, R.color.colorIconYellow);
        swipeRefresh.setDistanceToTriggerSync(300); //to set trigger distance
        // Refresh reloads without calling setupWebView, so it keeps the client already installed.
        // onPageFinished or onReceivedError stops the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(pageUrl);
                errorDescription = null;
            }
        });

        // Must run before the first loadUrl; otherwise the first load would miss the progress,
        // failure and link handling that setupWebView installs.
        WebViewFase2.this.setupWebView();
        failedLayout.setVisibility(View.GONE);
        webView.loadUrl(pageUrl);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url.startsWith("blob")) {
                    // Blob URLs are handed over to the JavaScript bridge
                    webView.loadUrl(WebJsBridge.buildBlobScript(url));

                } else {
                    // A URL ending in /report.pdf with no Content-Disposition gives the name
                    // report.pdf. The name and MIME type are stored for the task and for the later
                    // Open or Share step, and the URL is the task's only parameter.
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    mimeType =  mimetype;
                    new FileDownloadTask().execute(new String[]{url});

                }
            }
        });
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page scripts see the WebJsBridge object under the global name Android.
        webView.addJavascriptInterface(new WebJsBridge(WebViewFase2.this), "Android");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    /**
     * Raw AsyncTask. onPreExecute shows dialog 0 on the UI thread, doInBackground downloads on a
     * worker thread while publishing percent strings, and onPostExecute dismisses the dialog and
     * reports the result.
     */
    public class FileDownloadTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] strings) {
            // execute was given a String[] as its varargs array, so this Object[] is that same
            // String[] and the cast succeeds. Element 0 is the URL.
            String url = ((String[]) strings)[0];
            try {
                URL mUrl = new URL(url);
                URLConnection connection = mUrl.openConnection();
                connection.connect();

                // This first connection only supplies the length, and the bytes are read later
                // through a second stream from openStream. getContentLength returns -1 when no
                // length is sent, so progress is published only when it is positive.
                int lenghtOfFile = connection.getContentLength();
                File destinationDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                File output = new File(destinationDir, fileName);

                try (InputStream isStream = new BufferedInputStream(mUrl.openStream(), 8192);
                     FileOutputStream osStream = new FileOutputStream(output)) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count = 0;

                    while ((count = isStream.read(data)) != -1) {
                        total += count;
                        if (lenghtOfFile > 0) {
                            // total is a long, so total * 100 cannot overflow an int. For example,
                            // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
                            publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                        }
                        osStream.write(data, 0, count);
                    }

                    osStream.flush();
                }
            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));
                return "failed";
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // Errors here, such as dismissing dialog 0 when it is not showing, are swallowed so
            // the result below is still reported.
            try {
                if (progressDialog != null) {
                    progressDialog.setProgress(0);
                }
                dismissDialog(0);
            } catch (Exception e) {
            }
            if (result != null) {
                Toast.makeText(WebViewFase2.this, "Download failed", Toast.LENGTH_SHORT).show();
            } else {
                showDownloadOptions();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDialog(0);
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // The value is the whole percent built in doInBackground, from 0 to 100, parsed back
            // to an int.
            String progress = ((String[]) values)[0];
            if (progressDialog != null) {
                progressDialog.setProgress(Integer.parseInt(progress));
            }
        }
    }

    /**
     * Adds no overrides and does not keep the context, so the WebView gets default WebChromeClient
     * behaviour.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        public CustomWebChromeClient(Context context) {

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handling button back in toolbar
        int id = item.getItemId();
        // The toolbar up arrow closes the activity instead of going back in WebView history; the
        // item still goes to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onCreate and again on every retry; each call replaces both clients with new
     * instances.
     */
    public final void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebChromeClient(new CustomWebChromeClient(WebViewFase2.this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                super.onPageFinished(view, url);
                if (errorDescription != null) {
                    mainLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                } else {
                    mainLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                }
                invalidateOptionsMenu();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                errorDescription = description;

                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                ApiContainer.setErrorCode(WebViewFase2.this, errorCode, failedCodeText);
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If pageUrl's host is A, a link on host B opens in an outside app, while another
                // page on A, compared ignoring case, loads here. If pageUrl is null, pageHost is
                // null, equalsIgnoreCase returns false, and every link that has a host goes
                // outside.
                Uri target = Uri.parse(url);
                String pageHost = pageUrl != null ? Uri.parse(pageUrl).getHost() : null;
                if (target.getHost() != null && !target.getHost().equalsIgnoreCase(pageHost)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        Log.d("Open External Link", String.valueOf(e.getMessage()));
                    }
                    // Returns true even when no app could take the link, so the WebView does not
                    // load it either.
                    return true;
                }
                // Same-host URLs and URLs without a host are loaded explicitly, and returning true
                // keeps the WebView from also following the navigation itself.
                webView.loadUrl(url);
                return true;
            }
        });
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is nothing
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The listener matches options by their text, so the labels "Open" and "Share" set here must
     * match, ignoring case, the strings checked below.
     */
    public void showDownloadOptions() {
        ArrayList<ClsBottomOption> listDownloadOption = new ArrayList<>();
        ClsBottomOption downloadOpen = new ClsBottomOption();
        downloadOpen.setText("Open");
        downloadOpen.setDrawableIcon(R.drawable.ic_open_file);
        ClsBottomOption downloadShare = new ClsBottomOption();
        downloadShare.setText("Share");
        downloadShare.setDrawableIcon(R.drawable.ic_share_file);
        listDownloadOption.add(downloadOpen);
        listDownloadOption.add(downloadShare);

        BottomOptionDialog optionDownloadFile = new BottomOptionDialog();
        optionDownloadFile.options = listDownloadOption;
        optionDownloadFile.title = "Download Success";
        optionDownloadFile.listener = new BottomOptionListener() {
            @Override
            public void onOptionSelected(BottomOptionDialog bottomOptionDialog, ClsBottomOption clsBottomOption, int i) {
                bottomOptionDialog.dismiss();

                if (clsBottomOption.getText().equalsIgnoreCase("Open")) {
                    // Rebuilds the path FileDownloadTask wrote to, from the Downloads directory
                    // and the shared fileName.
                    File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                    Uri filePath = Uri.fromFile(pdfFile);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                        filePath = Uri.fromFile(pdfFile);
                    }else{
                        filePath = FileProvider.getUriForFile(WebViewFase2.this, "com.calnovik.onepama.fileprovider", pdfFile);
                    }

                    Intent objIntent = new Intent(Intent.ACTION_VIEW);
                    objIntent.setDataAndType(filePath, mimeType);
                    objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Lets the chosen viewer read the content URI.
                    objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(objIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("Open File Download", e.getMessage());
                    }
                } else if (clsBottomOption.getText().equalsIgnoreCase("Share")) {
                    File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS  ), fileName);
                    pdfFile.setReadable(true, false);

                    Uri filePath = Uri.fromFile(pdfFile);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                        filePath = Uri.fromFile(pdfFile);
                    }else{
                        filePath = FileProvider.getUriForFile(WebViewFase2.this, "com.calnovik.onepama.fileprovider", pdfFile);
                    }



                    // EXTRA_STREAM carries the URI, and the stored MIME type lets the chooser
                    // offer matching apps.
                    Intent objShareIntent = new Intent(Intent.ACTION_SEND);
                    objShareIntent.putExtra(Intent.EXTRA_STREAM, filePath);
                    objShareIntent.setType(mimeType);
                    Intent objIntent = Intent.createChooser(objShareIntent, "Share");

                    try {
                        startActivity(objIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("Share File Download", e.getMessage());
                    }
                }
            }
        };
        optionDownloadFile.show(getSupportFragmentManager(), "Bottom Option");
    }
}
