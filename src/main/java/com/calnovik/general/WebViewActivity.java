/*
 * Hosts one web page, taken from the "urls" intent extra and titled from "header", and decides
 * where each link tapped inside it goes. Navigations run through shouldOverrideUrlLoading: some
 * open native screens or a new copy of this screen, some are wrapped in the document viewer, some
 * start a file download, and addresses on other hosts go to an outside app. Downloads run in
 * FileDownloadTask, which writes to the public Downloads folder behind a managed progress dialog
 * and then opens a bottom sheet. The WebViewClient callbacks switch between the progress, page and
 * error layouts, and a retry button reloads the last address. onCreate must find those layouts
 * before initWebView runs, because the client callbacks use them.
 */
package com.calnovik.general;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.FileDownloadDialog;
import app.SessionChecker;
import app.WebJsBridge;
import app.auth.account.ModuleLauncher;
import app.callbacks.ServerConfig;

import com.calnovik.general.jiep.cnm.activity.CNCOperator;
import com.calnovik.general.jiep.tsmi.activity.TSMIWebView;
import com.calnovik.general.mtbu.ftw.activity.FormListFollowUpPrediksiBandaraReview;
import com.calnovik.general.mtbu.ftw.activity.FormListFollowUpPrediksiFatigue;
import com.calnovik.general.mtbu.impage.activity.impageApproveList;
import com.calnovik.onepama.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * fileName and mimeType are set just before each download starts and are read again when the
 * bottom sheet opens. A second download started before the first one ends overwrites them.
 */
public class WebViewActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    /**
     * These two are static, so every instance shares them. Each instance refills them from its own
     * intent in onCreate and onResume, so the screen created or resumed most recently decides
     * their value.
     */
    public static String currentUrl;
    public static String pageTitle;
    public String fileName;
    public String mimeType;
    public String token;
    public String pidUser;
    public WebView webView;
    public SessionChecker pageLoader;
    public ProgressDialog progressDialog;
    /**
     * Holds the last address handled by shouldOverrideUrlLoading. Because it starts empty, retry
     * falls back to currentUrl and the check in onResume starts out false.
     */
    public String lastUrl = "";
    /**
     * A non-null value means the current load reported an error. It holds the error description
     * that onReceivedError passes in. onPageFinished reads it to pick the layout, and retry sets
     * it back to null.
     */
    public String failedUrl = null;
    public RelativeLayout errorLayout, progressLayout;
    public Button retryButton;

    /**
     * Turns on JavaScript and pinch zoom without on-screen zoom buttons, turns off caching, and
     * installs both clients. It is called again on each retry, which replaces the clients, so
     * webView, progressLayout and errorLayout must already be bound.
     */
    public final void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new CustomChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);

                // onReceivedError records the error before the same load finishes, so by this
                // point failedUrl already decides whether the page or the error layout is shown.
                if (failedUrl != null) {
                    webView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }

                // A Jarvis dashboard opened with an empty header or "-" (as the branch near the
                // end of shouldOverrideUrlLoading sends it) takes the page's own title instead.
                if (url.startsWith(ServerConfig.reportUrl + "DashboardJarvis/") && (TextUtils.isEmpty(pageTitle) || pageTitle.equalsIgnoreCase("-"))) {
                    pageTitle = view.getTitle().toString();
                    // The title is also written back into the intent because onResume reloads
                    // pageTitle from the intent; without this, the next resume would bring back
                    // "-".
                    getIntent().putExtra("header", pageTitle);

                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setDisplayShowHomeEnabled(true);
                        actionBar.setTitle(pageTitle);
                    }
                }

                // Rebuilds the options menu after each change between the loading, page and error
                // states.
                invalidateOptionsMenu();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The page stays hidden behind the progress layout until onPageFinished picks
                // which view to show.
                progressLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only the progress layout is hidden here. The switch to the error layout waits
                // for onPageFinished.
                WebViewActivity.this.failedUrl = description;
                progressLayout.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps the previous address so the outside-link branch can put it back.
                String loadedUrl = lastUrl;
                lastUrl = url;

                // The branches are tested in order and the first match wins. Every branch returns
                // true, so the WebView never loads an address by itself. Anything that should stay
                // in this page is loaded with an explicit loadUrl call.
                if (url.equals(ServerConfig.reportUrl + "DashboardOPR")) {
                    Intent intent = new Intent(WebViewActivity.this, OprActivity.class);
                    WebViewActivity.this.startActivity(intent);
                    return true;
                } else if (url.startsWith("https://www.google.co.id/maps")) {
                    Uri gmmIntentUri = Uri.parse(url);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // If no installed activity matches the package set on the intent, nothing
                    // opens and the tap is simply used up.
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }

                    return true;
                } else if (url.startsWith(ServerConfig.reportUrl + "UploadGLetter/")) {
                    String imageURI = url;
                    Intent imageOpen = new Intent(WebViewActivity.this, WebViewActivity.class);
                    imageOpen.putExtra("urls", ServerConfig.docsViewerUrl + imageURI);
                    imageOpen.putExtra("header", "Preview");
                    startActivity(imageOpen);
                    return true;
                } else if (url.startsWith(ServerConfig.reportUrl + "ExportRobotic/")) {
                    Intent imageOpen = new Intent(WebViewActivity.this, WebViewActivity.class);
                    imageOpen.putExtra("urls", url);
                    imageOpen.putExtra("header", pageTitle);
                    startActivity(imageOpen);
                    return true;
                } else if (url.startsWith(ServerConfig.reportUrl + "GetListOperator?")) {
                    Uri uriUrl = Uri.parse(url);
                    Intent intent = new Intent(WebViewActivity.this, CNCOperator.class);
                    intent.putExtra("status", uriUrl.getQueryParameter("status"));
                    intent.putExtra("period", uriUrl.getQueryParameter("period"));
                    intent.putExtra("flag", uriUrl.getQueryParameter("flag"));
                    // Steps the WebView back one history entry while the native list opens.
                    // onResume later reloads the CNM dashboard because lastUrl now holds this
                    // GetListOperator address.
                    webView.goBack();
                    startActivity(intent);
                    return true;
                } else if (url.startsWith(ServerConfig.fileBaseUrl + "Preview")) {
                    String imageURI = url;
                    Intent imageOpen = new Intent(WebViewActivity.this, WebViewActivity.class);
                    imageOpen.putExtra("urls", ServerConfig.docsViewerUrl + imageURI);
                    imageOpen.putExtra("header", "Preview");
                    startActivity(imageOpen);
                    return true;
                } else if (url.startsWith(ServerConfig.fileBaseUrl + "DownloadImage")) {
                    // The name is the text after the last '/'. For example,
                    // ".../DownloadImage/abc.jpg" gives "abc.jpg". A query string would stay part
                    // of the name.
                    fileName = url.substring(url.lastIndexOf('/') + 1);
                    mimeType = "image/*";
                    //activating asyncTask
                    new FileDownloadTask().execute(new String[]{url});
                    return true;
                } else if (url.startsWith(ServerConfig.fileBaseUrl + "DownloadPdf")) {
                    fileName = url.substring(url.lastIndexOf('/') + 1);
                    mimeType = "application/pdf";
                    //activating asyncTask
                    new FileDownloadTask().execute(new String[]{url});
                    return true;
                } else if (url.contains("GetListApproval?")) {
                    //set URI
                    Uri newUri = Uri.parse(url);

                    //set Intent
                    Intent boi = new Intent(WebViewActivity.this, impageApproveList.class);
                    boi.putExtra("modul", newUri.getQueryParameter("modul"));
                    webView.goBack();
                    startActivity(boi);
                    return true;
                } else if (url.contains("IntentFollowupPrediksiFatigueByTanggal?")) {
                    //set URI
                    Uri newUri = Uri.parse(url);

                    //set Intent
                    Intent boi = new Intent(WebViewActivity.this, FormListFollowUpPrediksiFatigue.class);
                    boi.putExtra("tanggal", newUri.getQueryParameter("tanggal"));
                    boi.putExtra("status", newUri.getQueryParameter("status"));
                    boi.putExtra("site", newUri.getQueryParameter("site"));
                    webView.goBack();
                    startActivity(boi);
                    return true;
                } else if (url.contains("IntentFollowupBandaraByTanggal?")) {
                    //set URI
                    Uri newUri = Uri.parse(url);

                    //set Intent
                    Intent boi = new Intent(WebViewActivity.this, FormListFollowUpPrediksiBandaraReview.class);
                    boi.putExtra("tanggal", newUri.getQueryParameter("tanggal"));
                    boi.putExtra("status", newUri.getQueryParameter("status"));
                    webView.goBack();
                    startActivity(boi);
                    return true;
                } else if (url.startsWith("http://gotoactivity")) {
                    Uri uri = Uri.parse(url);
                    new ModuleLauncher().launch(WebViewActivity.this, uri);
                    return true;
                } else if (url.startsWith("http://startactivityresult")) {
                    Uri uri = Uri.parse(url);
                    Intent result = new Intent();
                    result.putExtra("success", true);
                    // Closes this screen and returns RESULT_OK with success=true to whatever
                    // screen started it for a result.
                    WebViewActivity.this.setResult(Activity.RESULT_OK, result);
                    WebViewActivity.this.finish();
                    return true;
                } else if (url.contains("DashboardSmartD")) {
                    Uri uri = Uri.parse(url);
                    Intent intent;
                    intent = new Intent(WebViewActivity.this, com.calnovik.general.SmartDMap.class);
                    final String unitId = uri.getQueryParameter("equipno");
                    if (unitId != null) {
                        // The unit id is given to SmartDMap through its static field before that
                        // screen starts.
                        SmartDMap.unitId = unitId;
                        WebViewActivity.this.startActivity(intent);
                    } else {
                        // lastUrl already equals this address (it was set at the top of the
                        // method), so a SmartD link with no equipno loads in place, here.
                        webView.loadUrl(lastUrl);
                    }

                    return true;
                } else if (url.startsWith(ServerConfig.fileBaseUrl + "UploadJarvis/")) {
                    String imageURI = url;
                    Intent imageOpen = new Intent(WebViewActivity.this, WebViewActivity.class);
                    imageOpen.putExtra("urls", ServerConfig.docsViewerUrl + imageURI);
                    imageOpen.putExtra("header", "Preview");
                    startActivity(imageOpen);
                    return true;
                } else if (url.startsWith(ServerConfig.reportUrl + "DashboardJarvis/")) {
                    Intent imageOpen = new Intent(WebViewActivity.this, WebViewActivity.class);
                    // A header of "-" makes the new screen take its title from the loaded page, as
                    // done in onPageFinished.
                    imageOpen.putExtra("header", "-");
                    imageOpen.putExtra("urls", url);
                    startActivity(imageOpen);
                    return true;
                } else if (!isOwnPage(url)) {
                    // Pages of other sites open in the browser, away from the "Android" bridge, and are not what try again reloads
                    lastUrl = loadedUrl;
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.d("Open External Link", String.valueOf(e.getMessage()));
                    }
                    return true;
                }
                // Pages on the hosts of this screen fall through to here. lastUrl equals url at
                // this point, so the page loads in this WebView and becomes what retry reloads.
                webView.loadUrl(lastUrl);

                return true;
            }
        });

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /** Whether the address is on the host this screen was opened on, the report, file or document viewer host, or has no host. */
    private boolean isOwnPage(String url) {
        String host = Uri.parse(url).getHost();
        // Host names are compared ignoring case. An address with no host, such as "about:blank",
        // counts as one of this screen's own pages.
        return host == null || host.equalsIgnoreCase(Uri.parse(getIntent().getStringExtra("urls")).getHost())
                || host.equalsIgnoreCase(Uri.parse(ServerConfig.reportUrl).getHost())
                || host.equalsIgnoreCase(Uri.parse(ServerConfig.fileBaseUrl).getHost())
                || host.equalsIgnoreCase(Uri.parse(ServerConfig.docsViewerUrl).getHost());
    }

    /**
     * Asks before leaving the Induksi page. YES calls the superclass onBackPressed, which skips
     * this class's override: no second dialog appears and the screen closes even if the WebView
     * has history.
     */
    public final void showExitConfirmDialog() {
        AlertDialog dialog = new AlertDialog.Builder(WebViewActivity.this, R.style.ProgressDialog)
                .setTitle("Konfirmasi")
                .setMessage("Apakah Anda yakin akan meninggalkan Halaman Induksi ini?\nJika YA, Anda akan diarahkan kembali ke Halaman Presensi Meeting")
                .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WebViewActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton("TIDAK", null)
                .create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                final AlertDialog alertDialog = (AlertDialog) dialogInterface;

                final Button button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                // Runs for 5000 ms with a tick every 100 ms and shows the seconds left, rounded
                // up, on the negative button. For example, 4950 ms left gives toSeconds 4, plus 1,
                // so "(5)"; 50 ms left gives "(1)".
                new CountDownTimer(5000, 100) {
                    @Override
                    public void onTick(long l) {
                        button.setText(String.format(Locale.getDefault(), "%s (%d)", "TIDAK", TimeUnit.MILLISECONDS.toSeconds(l) + 1));
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out, the dialog closes with the same result as pressing
                        // the negative button: the user stays on the page. The isShowing check
                        // avoids acting on a dialog the user has already answered.
                        if (alertDialog.isShowing()) {
                            dialogInterface.dismiss();
                        }
                    }
                }.start();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // On the Induksi page back always asks first, with or without history. Other pages go back
        // in the WebView history and close the screen only when there is none.
        if (webView.canGoBack()) {
            if ("Induksi".equalsIgnoreCase(pageTitle)) {
                showExitConfirmDialog();
            } else {
                webView.goBack();
            }
        } else {
            if ("Induksi".equalsIgnoreCase(pageTitle)) {
                showExitConfirmDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and pid_user read from these preferences default to empty strings. They are
        // used only to build the CNM dashboard address in onResume.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(com.calnovik.onepama.general.R.layout.activity_web_view);

        //ask for permission of WRITE_EXTERNAL_STORAGE
        int requestCode = 1;
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // The storage permission is requested with request code 1 each time the screen is created.
        androidx.core.app.ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{permission}, requestCode);

        currentUrl = getIntent().getStringExtra("urls");
        pageTitle = getIntent().getStringExtra("header");

        token = preferences.getString("token", "");
        pidUser = preferences.getString("pid_user", "");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(pageTitle);
        }

        // A missing or empty address closes the screen at once, before any view is bound or any
        // load starts.
        if (TextUtils.isEmpty(currentUrl)) {
            finish();
            return;
        }

        TextView errorText = findViewById(com.calnovik.onepama.general.R.id.code_error);
        errorLayout = findViewById(com.calnovik.onepama.general.R.id.failled_connect);
        webView = findViewById(com.calnovik.onepama.general.R.id.webView);
        progressLayout = findViewById(com.calnovik.onepama.general.R.id.prgs_master);

        retryButton = findViewById(com.calnovik.onepama.general.R.id.btn_try_again);
        // Reinstalls the clients and reloads the last in-app address, or the starting one if there
        // is none. The new load's callbacks arrive later on the main thread, so clearing failedUrl
        // after loadUrl still happens before onPageFinished.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.initWebView();

                if (!TextUtils.isEmpty(lastUrl))
                    webView.loadUrl(lastUrl);
                else webView.loadUrl(currentUrl);

                failedUrl = null;
                errorLayout.setVisibility(View.GONE);
            }
        });

        //Default Layout
        initWebView();
        errorLayout.setVisibility(View.GONE);

        // Starting addresses for Preview, UploadGLetter and UploadJarvis are wrapped in the
        // document viewer, just like the matching in-page links.
        if (currentUrl.startsWith(ServerConfig.fileBaseUrl + "Preview") ||
                currentUrl.startsWith(ServerConfig.reportUrl + "UploadGLetter") ||
                currentUrl.startsWith(ServerConfig.fileBaseUrl + "UploadJarvis")) {
            webView.loadUrl(ServerConfig.docsViewerUrl + currentUrl);
        } else if (currentUrl.contains("DashboardTSMI")) {
            // TSMI dashboards are handed to TSMIWebView with the same address and header, and this
            // screen finishes. The rest of onCreate still runs.
            Intent intent = new Intent(this, TSMIWebView.class);
            intent.putExtra("urls", currentUrl);
            intent.putExtra("header", pageTitle);
            startActivity(intent);
            finish();
        } else {
            webView.loadUrl(currentUrl);
        }

        //session checker
        pageLoader = new SessionChecker(this);
        pageLoader.checkSessionExpired();

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A blob address is turned into a script by WebJsBridge.buildBlobScript, and that
                // script is loaded into the page instead of being fetched here.
                if (url.startsWith("blob")) {
                    webView.loadUrl(WebJsBridge.buildBlobScript(url));
                } else {
                    fileName = url.substring(url.lastIndexOf('/') + 1);
                    // Other downloads keep the MIME type the WebView reports and take their file
                    // name from the last path segment.
                    mimeType = mimetype;
                    //activating asyncTask
                    new FileDownloadTask().execute(new String[]{url});
                }
            }
        });


        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // DOM storage and the database are turned on for the pages. A wide viewport together with
        // overview mode fits a page to the screen width.
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(new WebJsBridge(this), "Android");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this, com.calnovik.onepama.general.R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("File is Downloading. Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Cancelling only hides the dialog. The download keeps running.
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * A raw AsyncTask. It takes a one-element array holding the address, reports progress as
     * percentage strings, and returns Boolean.TRUE on success or null on failure.
     */
    public class FileDownloadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            InputStream input = null;
            FileOutputStream output = null;

            try {
                // execute receives the String[] itself as its varargs array, which is why params
                // can be cast back to String[].
                URL url = new URL(((String[]) params)[0]);
                URLConnection connection = url.openConnection();
                // The first connection is used only for the length. The bytes come from a second
                // connection opened by openStream. getContentLength returns -1 when the length is
                // unknown.
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                //External directory path to save file
                String folder = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

                // The file is written to the public Downloads folder under fileName.
                // FileOutputStream replaces any existing file with that name.
                File directory = new File(folder);

                // Output stream to write file
                output = new FileOutputStream(new File(directory, fileName));

                byte data[] = new byte[1024];

                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // total is a long, so total*100 cannot overflow an int. For example, 512
                        // of 2048 bytes gives 25. Progress is skipped when the length is unknown.
                        publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // Only this return gives a non-null result, and only a non-null result opens the
                // bottom sheet. Any exception falls through to return null.
                return Boolean.TRUE;

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            } finally {
                try {
                    if (output != null) output.close();
                } catch (Exception ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(((String[]) values)[0]));
        }

        @Override
        public void onPostExecute(Object result) {
            try {
                // Resets progress to 0 so the cached dialog starts empty on the next download.
                // dismissDialog keeps the dialog for reuse.
                progressDialog.setProgress(0);
                dismissDialog(0);
                if (result != null) {
                    showDownloadSheet();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDialog(0);
        }
    }

    /**
     * Passes the name and MIME type held in the fields when the method is called, which means
     * those of the most recent download.
     */
    public void showDownloadSheet() {

        FileDownloadDialog bottomSheetDialog = new FileDownloadDialog();
        bottomSheetDialog.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

        Bundle bundle = new Bundle();
        bundle.putString("file_name", fileName);
        bundle.putString("type_file", mimeType);
        bottomSheetDialog.setArguments(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow uses the same back logic, including the Induksi confirmation and WebView
        // history.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        currentUrl = getIntent().getStringExtra("urls");
        pageTitle = getIntent().getStringExtra("header");
        String url = lastUrl;
        if (url.startsWith(ServerConfig.reportUrl + "GetListOperator?")) {
            webView.loadUrl(ServerConfig.reportUrl + "DashboardCNM?token=" + token + "&user=" + pidUser);
        }
    }

    /**
     * Overrides nothing and ignores the context it is given, so it behaves like a default
     * WebChromeClient.
     */
    public class CustomChromeClient extends WebChromeClient {

        public CustomChromeClient(Context context) {

        }
    }
}
