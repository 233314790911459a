/*
 * Hosts one in-app browser screen that loads the address passed in the "urls" extra and routes
 * each link it follows. Links to Maps, to report, file and document viewer pages, to downloads and
 * to a result-return address are handled in shouldOverrideUrlLoading, and other addresses on the
 * own hosts load in place. Page callbacks toggle between a progress layout, the WebView and a
 * failure layout through the shared errorMessage field. Downloads run in FileDownloadTask, which
 * writes to the public Downloads folder and shows FileOpenDialog with the fileName and mimeType
 * fields that the routing code set just before.
 */
package com.calnovik.omas.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.omas.ui.FileOpenDialog;
import app.callbacks.ServerConfig;
import app.WebJsBridge;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class WebViewActivity_omas extends AppCompatActivity {

    /**
     * Built by onCreateDialog for id 0 and updated by FileDownloadTask, so it is only non-null
     * once a download has started.
     */
    public ProgressDialog downloadDialog;
    public WebView webView;
    /**
     * fileName and mimeType are set by whichever code starts a download and read later by
     * showBottomSheet, so a second download started before the first ends overwrites both.
     */
    public String fileName;
    public String mimeType;
    public String token;
    public String pidUser;
    public String initialUrl;
    /**
     * Starts as "" rather than null so the startsWith check in onResume works before any link has
     * been followed.
     */
    public String currentUrl = "";
    public String pageHeader;
    /**
     * Null means the last load had no error; onReceivedError sets it and only the try-again button
     * clears it, so later successful pages still show the failure layout until then.
     */
    public String errorMessage = null;
    public RelativeLayout progressLayout, failedConnectLayout;
    public SharedPreferences prefs;
    public Button tryAgainButton;

    /**
     * Passes the file of the last finished download to the bottom sheet under the keys "file_name"
     * and "type_file".
     */
    public void showBottomSheet() {
        // Membuat objek BottomSheetFragment
        FileOpenDialog bottomSheetFragment = new FileOpenDialog();

        // Menampilkan Bottom Sheet
        bottomSheetFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

        // Membuat Bundle yang berisi nilai yang ingin Anda kirim ke Bottom Sheet
        Bundle bundle = new Bundle();
        bundle.putString("file_name", fileName);
        bundle.putString("type_file", mimeType);
        bottomSheetFragment.setArguments(bundle);
    }

    public class CustomChromeClient extends WebChromeClient {
        /**
         * The context argument is ignored, so this client behaves as a plain WebChromeClient.
         */
        public CustomChromeClient(Context context) {
        }
    }

    /**
     * Runs from onCreate and again from restartWebView, installing fresh client objects each time;
     * the download listener and the JavaScript bridge are added only in onCreate.
     */
    public final void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new CustomChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Replaces the spinner with either the page or the failure layout, depending on
                // whether onReceivedError ran during this load.
                progressLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);

                if (errorMessage != null) {
                    webView.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);

                } else {
                    webView.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                }
                // Dashboard pages opened with header "-" (see the DashboardJarvis branch below) or
                // with no header take the loaded page's title as the action bar title.
                if (url.startsWith(ServerConfig.ApiUrls.reportUrl + "DashboardJarvis/")) {
                    if (TextUtils.isEmpty(pageHeader) || pageHeader.equalsIgnoreCase("-")) {
                        pageHeader = view.getTitle().toString();
                        ActionBar actionbar = getSupportActionBar();
                        if (actionbar != null) {
                            actionbar.setDisplayHomeAsUpEnabled(true);
                            actionbar.setDisplayShowHomeEnabled(true);
                            actionbar.setTitle(pageHeader);
                        }
                    }
                }
                invalidateOptionsMenu();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hides the WebView for the whole load, so a failed page is never shown;
                // onPageFinished decides what becomes visible.
                progressLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only records the error; the switch to the failure layout happens in
                // onPageFinished, which runs after this callback for the same load.
                errorMessage = description;
                progressLayout.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Maps links open only in the Maps app; if it is not installed the link is
                // swallowed and nothing happens.
                if (url.startsWith("https://www.google.co.id/maps")) {
                    Uri gmmIntentUri = Uri.parse(url);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }
                    return true;
                } else if (url.startsWith(ServerConfig.ApiUrls.reportUrl + "UploadGLetter/")) {
                    Intent i = new Intent(WebViewActivity_omas.this, WebViewActivity_omas.class);
                    i.putExtra("urls", ServerConfig.ApiUrls.docsViewerUrl + url);
                    i.putExtra("header", "Preview");
                    startActivity(i);

                } else if (url.startsWith(ServerConfig.ApiUrls.reportUrl + "ExportRobotic/")) {

                    // Export pages open in a new instance with no "header" extra, so its action
                    // bar title starts as null.
                    Intent i = new Intent(WebViewActivity_omas.this, WebViewActivity_omas.class);
                    i.putExtra("urls", url);
                    startActivity(i);

                } else if (url.startsWith(ServerConfig.ApiUrls.fileBaseUrl + "Preview")) {
                    Intent i = new Intent(WebViewActivity_omas.this, WebViewActivity_omas.class);
                    i.putExtra("urls", ServerConfig.ApiUrls.docsViewerUrl + url);
                    i.putExtra("header", "Preview");
                    startActivity(i);

                } else if (url.startsWith(ServerConfig.ApiUrls.fileBaseUrl + "DownloadImage")) {
                    // The file name is the text after the last '/', e.g.
                    // ".../DownloadImage/photo.jpg" gives "photo.jpg".
                    fileName = url.substring(url.lastIndexOf('/') + 1);
                    mimeType = "image/*";
                    new FileDownloadTask().execute(url);

                } else if (url.startsWith(ServerConfig.ApiUrls.fileBaseUrl + "DownloadPdf")) {
                    // A fixed PDF type is set here, whereas the download listener below takes the
                    // type reported by the WebView.
                    fileName = url.substring(url.lastIndexOf('/') + 1);
                    mimeType = "application/pdf";
                    new FileDownloadTask().execute(url);

                } else if (url.startsWith("http://startactivityresult")) {
                    Uri sharingUrisMail = Uri.parse(url);

                    Intent data = new Intent();
                    data.putExtra("success", true);
                    // Finish the activity to trigger onActivityResult in the parent activity
                    WebViewActivity_omas.this.setResult(Activity.RESULT_OK, data);
                    WebViewActivity_omas.this.finish();

                } else if (url.startsWith(ServerConfig.ApiUrls.fileBaseUrl + "UploadJarvis/")) {
                    Intent i = new Intent(WebViewActivity_omas.this, WebViewActivity_omas.class);
                    i.putExtra("urls", ServerConfig.ApiUrls.docsViewerUrl + url);
                    i.putExtra("header", "Preview");
                    startActivity(i);

                } else if (url.startsWith(ServerConfig.ApiUrls.reportUrl + "DashboardJarvis/")) {
                    Intent i = new Intent(WebViewActivity_omas.this, WebViewActivity_omas.class);
                    // The "-" header makes the new instance take its title from the page once it
                    // finishes loading.
                    i.putExtra("header", "-");
                    i.putExtra("urls", url);
                    startActivity(i);

                } else if (!isOwnPage(url)) {
                    // Pages of other sites open in the browser, away from the "Android" bridge
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.d("Open External Link", String.valueOf(e.getMessage()));
                    }

                } else {
                    // Remembered so the try-again button and onResume act on the last own page,
                    // not the initial address.
                    currentUrl = url;
                    webView.loadUrl(currentUrl);
                }

                return true;
            }
        });

        // Only the last call takes effect, leaving the WebView on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first and leaves the screen only when there is
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token and user id saved in the "opage" preferences are read here, and onResume uses
        // them.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_web_view_omas);

        // Asks for storage write access up front, since FileDownloadTask writes into the public
        // Downloads folder; request code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        initialUrl = getIntent().getStringExtra("urls");
        pageHeader = getIntent().getStringExtra("header");
        token = prefs.getString("token", "");
        pidUser = prefs.getString("pid_user", "");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(pageHeader);
        }

        // Closes at once when no address was passed, before any view is looked up or any listener
        // is set.
        if (TextUtils.isEmpty(initialUrl)) {
            finish();
            return;
        }

        TextView codeHeader = findViewById(R.id.code_error);
        failedConnectLayout = findViewById(R.id.failled_connect);
        webView = findViewById(R.id.webView);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reload the last visited URL, or the initial one if none was visited
                restartWebView();

                // The load is only queued here, and onPageStarted runs after this handler returns,
                // so clearing errorMessage below still happens before the new load can record an
                // error.
                if (!TextUtils.isEmpty(currentUrl)) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.loadUrl(initialUrl);
                }

                errorMessage = null;
                failedConnectLayout.setVisibility(View.GONE);
            }
        });

        setupWebView();
        failedConnectLayout.setVisibility(View.GONE);

        // Initial addresses for previews and uploaded files are wrapped in the document viewer
        // prefix, matching how the routing branches wrap them when they open links.
        if (initialUrl.startsWith(ServerConfig.ApiUrls.fileBaseUrl + "Preview") || initialUrl.startsWith(ServerConfig.ApiUrls.reportUrl + "UploadGLetter") || initialUrl.startsWith(ServerConfig.ApiUrls.fileBaseUrl + "UploadJarvis")) {
            webView.loadUrl(ServerConfig.ApiUrls.docsViewerUrl + initialUrl);
        } else {
            webView.loadUrl(initialUrl);
        }

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

                // Blob addresses exist only inside the page and cannot be fetched with
                // URLConnection, so a script built by WebJsBridge is run in the page instead.
                if (url.startsWith("blob")) {
                    String jsCode = WebJsBridge.buildBlobScript(url);
                    webView.loadUrl(jsCode);
                } else {
                    fileName = url.substring(url.lastIndexOf('/') + 1);
                    // The qualified name is needed because the listener's mimeType parameter hides
                    // the field of the same name.
                    WebViewActivity_omas.this.mimeType = mimeType;
                    new FileDownloadTask().execute(url);
                }

            }
        });

        // These settings are applied after the first loadUrl call; the WebView reads them when
        // that queued load actually runs.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Exposes a WebJsBridge to page scripts under the name "Android".
        webView.addJavascriptInterface(new WebJsBridge(this), "Android");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the CNM dashboard with the stored token and user id, e.g. token "t" and user "p"
        // give reportUrl + "DashboardCNM?token=t&user=p". This direct loadUrl does not go through
        // shouldOverrideUrlLoading, so currentUrl keeps the operator-list address and each later
        // resume repeats the reload.
        if (currentUrl.startsWith(ServerConfig.ApiUrls.reportUrl + "GetListOperator?")) {
            webView.loadUrl(ServerConfig.ApiUrls.reportUrl + "DashboardCNM?token=" + token + "&user=" + pidUser);
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                downloadDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
                downloadDialog.setMessage("File is Downloading. Please wait...");
                downloadDialog.setIndeterminate(false);
                downloadDialog.setMax(100);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                downloadDialog.setCancelable(true);
                downloadDialog.show();
                return downloadDialog;
            default:
                return null;
        }
    }

    /** Whether the address is on the report, file or document viewer host this screen opens, or has no host. */
    private boolean isOwnPage(String url) {
        // A null host, as with "about:blank", counts as own, and host names are compared without
        // regard to case.
        String host = Uri.parse(url).getHost();
        return host == null || host.equalsIgnoreCase(Uri.parse(ServerConfig.ApiUrls.reportUrl).getHost())
                || host.equalsIgnoreCase(Uri.parse(ServerConfig.ApiUrls.fileBaseUrl).getHost())
                || host.equalsIgnoreCase(Uri.parse(ServerConfig.ApiUrls.docsViewerUrl).getHost());
    }

    private void restartWebView() {
        // Re-applies the WebView settings and clients
        setupWebView();
    }

    /**
     * Lets the finally block close streams that may be null or already closed without a second
     * exception.
     */
    private void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            Log.e("Error: ", "Failed to close stream", e);
        }
    }

    /**
     * Takes one address, and returns the saved file's absolute path on success or null on any
     * failure; onPostExecute uses that to pick between the bottom sheet and a toast.
     */
    public class FileDownloadTask extends AsyncTask<String,String,String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The activity calls onCreateDialog only the first time id 0 is shown and reuses that
            // dialog afterwards, which is why onPostExecute resets its progress.
            showDialog(0);
        }

        @Override
        public String doInBackground(String... fileUrl) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(fileUrl[0]);
                URLConnection conexion = url.openConnection();
                // Only used to read the reported length; the bytes are read through the separate
                // stream opened by openStream below.
                conexion.connect();
                // Get file size
                int lengthOfFile = conexion.getContentLength();

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                // Download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // The file is saved under the name taken from the address, and an existing file
                // with that name is overwritten.
                File pdfFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

                // Output stream

                File file = new File(pdfFolder, fileName);


                output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lengthOfFile > 0) {
                        // The long product avoids int overflow on large files, e.g. 512 bytes of
                        // 2048 gives 25; with no reported length no progress is published and the
                        // bar stays at 0.
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // A non-null path is the success signal for onPostExecute.
                return file.getAbsolutePath();
            } catch (Exception e) {
                // Any failure, from a bad address to a missing storage folder, ends here and
                // yields null.
                Log.e("Error: ", e.getMessage());
            } finally {
                // Covers the case where an exception left the streams open; after a normal run
                // they are already closed, and closing them again has no effect.
                closeQuietly(output);
                closeQuietly(input);
            }


            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            downloadDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // Resets the shared dialog so the next download, which reuses it, starts its bar
                // at 0.
                downloadDialog.setProgress(0);
                dismissDialog(0);
                if (result != null) {
                    // Opens the bottom sheet with the fileName and mimeType fields, which the last
                    // started download set.
                    showBottomSheet();
                } else {
                    Toast.makeText(WebViewActivity_omas.this, "Download failed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen outright instead of stepping back through the page
        // history as the back button does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
