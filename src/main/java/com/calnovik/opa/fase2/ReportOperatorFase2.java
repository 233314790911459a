/*
 * Shows a report page in a WebView whose address and action-bar title come from the launching
 * intent. While a page loads, a progress panel is shown; on a load error, a failure panel with a
 * retry button appears; pulling down reloads the page. setupWebView installs the page callbacks,
 * which switch between those panels through the shared errorUrl field, and links to other hosts
 * are handed to an outside app. A file download from the page either goes to a JavaScript bridge
 * (blob addresses) or is fetched by DownloadFileTask into the public Downloads folder, after which
 * showDownloadOptions offers to open or share it. The fileName and mimeType fields carry one
 * download from the listener to the task and the options sheet, so they only describe the most
 * recent download.
 */
package com.calnovik.opa.fase2;

import android.Manifest;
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
import android.view.Menu;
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

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomOption;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.auth.account.BottomOptionDialog;
import app.WebJsBridge;
import app.caroline.listener.BottomOptionListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class ReportOperatorFase2 extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this activity. It is set from the "urls" extra
     * and used for the first load, retry, refresh and the same-host test for links.
     */
    public static String reportUrl;
    /**
     * Holds the description of the last load error. While non-null, onPageFinished keeps the
     * failure panel instead of the page. Retry and refresh set it back to null.
     */
    public String errorUrl = null;
    public static String headerTitle;

    // Screen Elements
    public SwipeRefreshLayout swipeRefresh;
    public WebView webView;
    public TextView failedCodeText;
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public Button tryAgainButton;
    public RelativeLayout mainLayout;

    // Extra
    public String token;
    public String userId;

    public SecurePreferences preferences;
    public ProgressDialog progressDialog;


    /**
     * Read from the "menu" intent extra; decides whether the history menu item is shown.
     */
    public boolean historyMenuVisible = false;

    /**
     * Called from onCreate before the first load, and again through resetWebView on retry, which
     * installs fresh clients over the old ones.
     */
    public final void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        WebChromeClient webClient = new ReportOperatorFase2.ReportChromeClient(this);
        webView.setWebChromeClient(webClient);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                super.onPageFinished(view, url);

                // errorUrl is non-null once onReceivedError has run and stays so until retry or
                // refresh clears it. That keeps the failure panel up instead of revealing the
                // page.
                if (errorUrl != null) {
                    mainLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                } else {
                    mainLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                }

                // Makes the menu be rebuilt, so onCreateOptionsMenu runs again and re-applies the
                // history item's visibility.
                ReportOperatorFase2.this.invalidateOptionsMenu();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                ReportOperatorFase2.this.invalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only used as a flag that this load failed; the text itself is not shown here.
                errorUrl = description;

                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);

                ApiContainer.setErrorCode(ReportOperatorFase2.this, errorCode, failedCodeText);
                ReportOperatorFase2.this.invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                Uri target = Uri.parse(url);
                // If reportUrl is null, reportHost is null and equalsIgnoreCase returns false, so
                // every link that has a host is opened outside.
                String reportHost = reportUrl != null ? Uri.parse(reportUrl).getHost() : null;
                // A link whose host differs from reportUrl's (case ignored) goes to whatever app
                // handles ACTION_VIEW, and the WebView does not load it. Addresses with no host
                // fall through and load here.
                if (target.getHost() != null && !target.getHost().equalsIgnoreCase(reportHost)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        Log.d("Open External Link", String.valueOf(e.getMessage()));
                    }
                    return true;
                }
                // Same-host links are loaded explicitly, and true tells the WebView not to load
                // them a second time itself.
                webView.loadUrl(url);
                return true;
            }
        });

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public class ReportChromeClient extends WebChromeClient {

        public ReportChromeClient(Context context) {
        }
    }

    /**
     * Steps back through the page history first. Only when there is no history left does it report
     * RESULT_OK and close the activity.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Intent result = new Intent();
            setResult(RESULT_OK);
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Lets this activity use code and resources from Play feature modules that were installed
        // on demand.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(com.calnovik.onepama.opa.R.layout.activity_opa_report_operator_fase2);
        // Encrypted-preference store named "opa_fase2"; token and pid_user are read from it below.
        preferences = new SecurePreferences(ReportOperatorFase2.this, "opa_fase2");

        //Get Storage Permission
        ActivityCompat.requestPermissions(ReportOperatorFase2.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        //Get Data from intent
        reportUrl = getIntent().getStringExtra("urls");
        headerTitle = getIntent().getStringExtra("header");
        historyMenuVisible = getIntent().getBooleanExtra("menu", false);

        //Get extra from preference
        token = preferences.getString("token");
        userId = preferences.getString("pid_user");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(headerTitle);
        }

        // finish() only schedules closing, so the rest of onCreate still runs with the empty
        // address.
        if (TextUtils.isEmpty(reportUrl))
            finish();

        // Initialize Screen Element
        failedCodeText = findViewById(R.id.tv_failed_code);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        webView = findViewById(com.calnovik.onepama.opa.R.id.webView);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        mainLayout = findViewById(com.calnovik.onepama.opa.R.id.main_layout);
        tryAgainButton = findViewById(R.id.btn_try_again);
        // Retry re-installs the clients, then requests the load. errorUrl is cleared right after;
        // the page callbacks run on this same main thread after this handler returns, so they
        // already see null.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetWebView(ReportOperatorFase2.this);
                webView.loadUrl(reportUrl);
                errorUrl = null;
            }
        });

        swipeRefresh = findViewById(com.calnovik.onepama.opa.R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorIconRed, R.color.colorIconGreen,
                R.color.colorIconBlue, R.color.colorIconYellow);
        // The distance is in pixels: the user must pull this far before a refresh fires.
        swipeRefresh.setDistanceToTriggerSync(300);
        // Refresh reloads the report but, unlike retry, keeps the existing clients.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(reportUrl);
                errorUrl = null;
            }
        });

        // Must come before the first loadUrl so that load's start, finish and error callbacks
        // reach the panels.
        setupWebView();
        failedLayout.setVisibility(View.GONE);
        webView.loadUrl(reportUrl);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {


                // Addresses starting with blob are not fetched over the network. Instead, the
                // string built by WebJsBridge.buildBlobScript is loaded into the page.
                if (url.startsWith("blob")) {
                    webView.loadUrl(WebJsBridge.buildBlobScript(url));
                } else {
                    // The name is guessed from the address, the Content-Disposition header and the
                    // MIME type. Open and Share use it later to find the file again.
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    mimeType = mimetype;
                    new DownloadFileTask().execute(url);
                }

            }
        });

        // No cache, so every load fetches fresh content. DOM storage is turned on for page
        // scripts, and the wide viewport with overview mode fits the page to the screen width.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page scripts can reach the WebJsBridge instance under the global name Android.
        webView.addJavascriptInterface(new WebJsBridge(this), "Android");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        MenuItem history = menu.findItem(R.id.history);
        history.setVisible(historyMenuVisible);
        return true;
    }

    /**
     * Home closes the activity. History opens WebViewFase2 with a URL built from
     * ServerConfig.reportUrl; for example, user 42 and token abc give
     * "...DashboardNewOPA/ReportHistory?user=42&token=abc". A missing preference value becomes the
     * text null.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }else if (id == R.id.history) {
                Intent intent = new Intent(ReportOperatorFase2.this, WebViewFase2.class);
                String reportHistory = ServerConfig.reportUrl  + "DashboardNewOPA/ReportHistory?user=" + userId + "&token=";
                intent.putExtra("urls", reportHistory + token);
                intent.putExtra("header", "Report History");
                startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only re-runs setupWebView on the given activity.
     */
    public static void resetWebView(ReportOperatorFase2 reportOperatorFase2) {
        reportOperatorFase2.setupWebView();
    }

    /**
     * Written by the download listener just before the task starts. Read by the task and by both
     * download options.
     */
    public String fileName;
    public String mimeType;

    /**
     * Downloads on a background thread. It returns null on success and "failed" after any
     * exception, and onPostExecute branches on that.
     */
    public class DownloadFileTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... aurl) {
            try {
                URL url = new URL(aurl[0]);
                URLConnection conection = url.openConnection();
                // This connection is used only to read the length; the body is read through
                // url.openStream(), which opens a separate connection.
                conection.connect();

                // This is -1 when the server sends no length, and then no progress is published.
                int lenghtOfFile = conection.getContentLength();

                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                // Saved in the public Downloads folder under the guessed name; an existing file
                // with that name is overwritten.
                File file = new File(destinationFile, fileName);

                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {

                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (lenghtOfFile > 0) {
                            // total is a long, so total * 100 cannot overflow an int; for example,
                            // 51200 of 204800 bytes gives 25.
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        }
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                // Any failure (bad address, network, storage) ends here, and the caller shows
                // "Download failed".
                Log.e("Error: ", String.valueOf(e.getMessage()));
                return "failed";
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Runs on the main thread. It only updates progressDialog when that field has been
            // set.
            if (progressDialog != null) {
                progressDialog.setProgress(Integer.parseInt(progress[0]));
            }
        }

        @Override
        public void onPostExecute(String unused) {
            try {
                if (progressDialog != null) {
                    progressDialog.setProgress(0);
                }
                // Closes the dialog opened in onPreExecute with the same id. Exceptions during the
                // reset and dismiss are ignored so that the result is still handled.
                dismissDialog(0);
            } catch (Exception e) {
            }
            if (unused != null) {
                Toast.makeText(ReportOperatorFase2.this, "Download failed", Toast.LENGTH_SHORT).show();
            } else {
                showDownloadOptions();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts.
            showDialog(0);
        }
    }

    /**
     * Offers two actions for the saved file. The selection is matched by its label, so the texts
     * set here must stay equal to the ones compared in the listener.
     */
    public void showDownloadOptions() {
        ArrayList<ClsBottomOption> data = new ArrayList<>();

        ClsBottomOption open = new ClsBottomOption();
        open.setText("Open");
        open.setDrawableIcon(R.drawable.ic_open_file);

        ClsBottomOption share = new ClsBottomOption();
        share.setText("Share");
        share.setDrawableIcon(R.drawable.ic_share_file);

        data.add(open);
        data.add(share);

        BottomOptionDialog bottomOptionDialog = new BottomOptionDialog();
        bottomOptionDialog.options = data;
        bottomOptionDialog.title = "Download Success";
        bottomOptionDialog.listener = new BottomOptionListener() {
            @Override
            public void onOptionSelected(final BottomOptionDialog dialog, final ClsBottomOption option, final int position) {
                dialog.dismiss();
                if (option.getText().equalsIgnoreCase("Open")) {
                    // Rebuilds the same path the task wrote to, from the current fileName.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                    Uri uri;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = FileProvider.getUriForFile(ReportOperatorFase2.this,
                                "com.calnovik.onepama.fileprovider", file);
                    }
                    Intent fileIntent = new Intent(Intent.ACTION_VIEW);
                    fileIntent.setDataAndType(uri, mimeType);
                    fileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Lets the receiving app read the content URI without holding storage
                    // permission.
                    fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(fileIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("Open File Download", e.getMessage());
                    }
                } else if (option.getText().equalsIgnoreCase("Share")) {
                    File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                    imageFile.setReadable(true, false);
                    Uri uri;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(imageFile);
                    } else {
                        uri = FileProvider.getUriForFile(ReportOperatorFase2.this,
                                "com.calnovik.onepama.fileprovider", imageFile);
                    }

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The file is attached as a stream with the download's MIME type, and the
                    // chooser lets the user pick the target app.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType(mimeType);
                    Intent chooser = Intent.createChooser(shareIntent, "Share");
                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                        Log.d("Share File Download", e.getMessage());
                    }
                }
            }
        };
        // Shown as a fragment; the tag identifies it in the fragment manager.
        bottomOptionDialog.show(getSupportFragmentManager(), "Bottom Option");
    }
}
