/*
 * Shows a web report in a WebView for a date the user picks, starting from yesterday. onCreate
 * computes yesterday into the day, month and year fields and writes it into the date field. It
 * wires the date field and the image button to a DatePickerDialog seeded from those fields, with
 * an OperationDateListener that receives this activity. setupWebView installs clients that switch
 * between the progress, web and error layouts around each page load. loadPage turns the date text
 * into a year-month-day string, builds url from it and loads it. errorMessage links the callbacks:
 * onReceivedError sets it, onPageFinished checks it, and retry clears it.
 */
package com.calnovik.operation.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.net.insecure.ApiUrls;
import operation.date.OperationDateListener;
import com.calnovik.onepama.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.Date;

public class OprActivity extends AppCompatActivity {

    public WebView webView;
    public EditText dateInput;
    public String url;
    /**
     * day, month and year hold the picker's initial date. month uses Calendar's zero-based
     * numbering, where 0 is January, while the displayed text uses month + 1.
     */
    public int day;
    public int month;
    public int year;
    public RelativeLayout progress,errorLayout;
    public Button retryButton;
    public Context context;
    /**
     * A null value means the current load has reported no error; onPageFinished uses this to
     * choose between the web view and the error layout.
     */
    public String errorMessage = null;

    /**
     * The dialog is built on the stored context and opens on the current day, month and year
     * fields. The picked date is handled by OperationDateListener, which is given the activity.
     */
    public static void showDatePicker(OprActivity activity) {
        new DatePickerDialog(activity.context, R.style.DatePickerTheme,
                new OperationDateListener(activity), activity.year, activity.month, activity.day).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on hardware acceleration for this window, so WebView rendering can use the GPU.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(com.calnovik.onepama.operation.R.layout.activity_opr);
        context = this;
        webView = findViewById(com.calnovik.onepama.operation.R.id.webview);
        progress = findViewById(com.calnovik.onepama.operation.R.id.prgs_master);
        errorLayout = findViewById(com.calnovik.onepama.operation.R.id.failled_connect);
        ImageView imageButton = findViewById(com.calnovik.onepama.operation.R.id.button);
        dateInput = findViewById(com.calnovik.onepama.operation.R.id.txt_date);

        // Calendar.add with -1 rolls back across month and year boundaries, so the first day of a
        // month yields the last day of the month before.
        Calendar tahun = Calendar.getInstance();
        tahun.setTime(new Date());
        tahun.add(Calendar.DATE, -1);
        year = tahun.get(Calendar.YEAR);
        month = tahun.get(Calendar.MONTH);
        day = tahun.get(Calendar.DAY_OF_MONTH);

        int cYear = year;
        int cMonth = month+1;
        int cDay = day;

        dateInput.setText(new StringBuilder().append(cDay).append("").append(cMonth).append("").append(cYear).toString());

        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OprActivity.showDatePicker(OprActivity.this);
            }
        });

        // The image button opens the same date picker as tapping the date field.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OprActivity.showDatePicker(OprActivity.this);
            }
        });

        retryButton = findViewById(com.calnovik.onepama.operation.R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clients are reinstalled before the reload. loadUrl returns before the page
                // callbacks run, so clearing errorMessage right after it still happens before
                // onPageFinished for this load.
                OprActivity.reloadPage(OprActivity.this);
                webView.loadUrl(url);
                errorMessage = null;
                errorLayout.setVisibility(View.GONE);
            }
        });

        setupWebView();
        errorLayout.setVisibility(View.GONE);

        loadPage();
    }

    public static void reloadPage(OprActivity activity) {
        activity.setupWebView();
    }

    /**
     * Each call replaces both the WebChromeClient and the WebViewClient, so calling it again from
     * retry does not stack handlers.
     */
    public final void setupWebView() {
        webView.setWebChromeClient(new OprChromeClient(this));


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only records the description and hides progress; whether the error layout
                // replaces the page is decided in onPageFinished.
                super.onReceivedError(view, errorCode, description, failingUrl);
                errorMessage = description;
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String urlFinished, Bitmap favicon) {
                // Hiding the web view while the page loads keeps a half-loaded page off screen
                // until onPageFinished decides what to show.
                super.onPageStarted(view, urlFinished, favicon);
                progress.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String urlFinished) {
                super.onPageFinished(view, urlFinished);
                progress.setVisibility(View.GONE);
                if (errorMessage != null) {
                    webView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                if(url.equals(ApiUrls.reportUrl+"DashboardOPR")){
                    startActivity(new Intent(OprActivity.this,OprActivity.class));
                } else {
                    webView.loadUrl(url);
                }

                return true;
            }
        });

        // When setLayerType is called twice in a row, the second call wins, so the web view ends
        // up with a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * The date text is split on "/" and read as day, month and year at indexes 0, 1 and 2. Text
     * with fewer than three parts throws ArrayIndexOutOfBoundsException at tgl[2].
     */
    public final void loadPage() {
        url = "";
        String[] tgl = dateInput.getText().toString().split("/");
        String tahun = tgl[2];
        // Month and day are zero-padded to two digits and joined after the year
        String bulan = new StringBuilder().append('0').append(tgl[1]).toString();
        String tanggal = new StringBuilder().append('0').append(tgl[0]).toString();

        // Keeping only the last two characters gives the padding: a day of 5 becomes 05 and stays
        // 05, while a month of 11 becomes 011 and is cut back to 11.
        String result = new StringBuilder().append(tahun).append(bulan.substring(bulan.length() - 2)).append(tanggal.substring(tanggal.length() - 2)).toString();
        url = new StringBuilder().append(url).append(result).toString();
        // These settings are applied again on every loadPage call, just before loading.
        // JavaScript, zoom controls and the wide viewport are turned on for the report page.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

    /**
     * Adds no overrides, so it behaves like a plain WebChromeClient.
     */
    public class OprChromeClient extends WebChromeClient {
        public OprChromeClient(Context context) {}
    }

}
