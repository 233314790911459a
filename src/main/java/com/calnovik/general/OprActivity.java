/*
 * Shows a web report for a chosen date in a WebView, with loading and error overlays driven by the
 * WebView callbacks. onCreate sets the date field to yesterday and wires both the field and its
 * icon to a date picker seeded with the stored year, month and day. It then installs the WebView
 * clients before loadDateUrl builds the URL from the field and loads it. The retry button
 * reinstalls the clients, reloads the saved url and clears the recorded error. errorMessage is the
 * shared state: onReceivedError sets it, and onPageFinished reads it to choose between the page
 * and the error layout.
 */
package com.calnovik.general;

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

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.net.insecure.ApiUrls;
import app.DateSetListener;
import app.SessionChecker;

import java.util.Calendar;
import java.util.Date;

public class OprActivity extends AppCompatActivity {
    public WebView webView;
    public RelativeLayout loadingLayout, errorLayout;
    public Context context;
    public EditText dateField;
    /**
     * Holds the zero-based month as Calendar returns it, so it can seed DatePickerDialog directly.
     * Only the displayed text adds one.
     */
    public int year;
    public int month;
    public int day;
    public Button retryButton ;
    public String url, errorMessage = null;
    public SessionChecker connectionChecker;

    /**
     * Static helper that opens the picker on the stored date and passes this activity to
     * DateSetListener for the chosen date.
     */
    public static void showDatePicker(OprActivity m){
        new DatePickerDialog(m.context, R.style.DatePickerTheme, new DateSetListener(m), m.year, m.month, m.day).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on hardware acceleration for the window, which matches the hardware layer
        // configureWebView sets last.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.temp_activity_opr);
        context = this;
        webView = findViewById(R.id.webview);
        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout  = findViewById(R.id.failled_connect);
        ImageView dateBtn = findViewById(R.id.button);
        dateField = findViewById(R.id.txt_date);


        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(new Date());
        // Steps back one day. Calendar rolls the month and year over, so on the first of a month
        // it lands on the previous month's last day.
        newCalendar.add(Calendar.DATE, -1);
        year = newCalendar.get(Calendar.YEAR);
        month = newCalendar.get(Calendar.MONTH);
        day = newCalendar.get(Calendar.DAY_OF_MONTH);
        // The field joins day, calendar month and year with empty separators (hidden values, kept),
        // while loadDateUrl splits it on "/": it finds no third part and onCreate stops there.
        int displayMonth = month + 1;
        dateField.setText(new StringBuilder().append(day).append("").append(displayMonth).append("").append(year).toString());

        dateField.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showDatePicker(OprActivity.this);
            }
        });

        dateBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showDatePicker(OprActivity.this);
            }
        });

        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reinstalls the clients before reloading url. errorMessage is cleared after
                // loadUrl returns, but the load runs asynchronously, so this still happens before
                // onPageFinished reads it.
                refreshWebView(OprActivity.this);
                webView.loadUrl(url);
                errorMessage = null;
                errorLayout.setVisibility(View.GONE);
            }
        });

        configureWebView();
        // The error overlay starts hidden until a failed load shows it.
        errorLayout.setVisibility(View.GONE);

        loadDateUrl();

        // Created after the first load is started, and checkSessionExpired runs against this
        // activity.
        connectionChecker = new SessionChecker(this);
        connectionChecker.checkSessionExpired();
    }

    public static void refreshWebView(OprActivity m){
        m.configureWebView();
    }

    /**
     * Adds nothing to WebChromeClient, and the context argument is ignored.
     */
    public class OprChromeClient extends WebChromeClient {
        public OprChromeClient(Context context)
        {

        }
    }

    public final void configureWebView(){
        webView.setWebChromeClient(new OprChromeClient(OprActivity.this));

        // onPageStarted and onPageFinished switch the loading overlay on and off. errorMessage is
        // cleared only by the retry button.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingLayout.setVisibility(View.GONE);
                if (errorMessage != null){
                    webView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }else{
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            // Records the description for onPageFinished to act on and hides the loading overlay
            // right away.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                errorMessage = description;
                loadingLayout.setVisibility(View.GONE);
            }

            // Both branches return true, so the WebView never navigates on its own. The dashboard
            // address opens a fresh OprActivity, and any other link loads into this same view.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals(ApiUrls.reportUrl + "DashboardOPR")) {
                    startActivity(new Intent(OprActivity.this, OprActivity.class));
                    return true;
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
        });

        // The second call wins, leaving the view on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Rebuilds url from scratch on each call, using the field text, which is expected as
     * day/month/year.
     */
    public final void loadDateUrl(){
        url = "";

        String[] date = dateField.getText().toString().split("/");
        String tahun = date[2];
        // Prefixing '0' and keeping the last two characters pads one-digit values: day 7 becomes
        // "07", and month 12 becomes "012" and then "12".
        String bulan = (new StringBuilder()).append('0').append(date[1]).toString();
        String hari = (new StringBuilder()).append('0').append(date[0]).toString();


        String tahunShort =tahun;
        String bulanShort =bulan.substring(bulan.length() - 2);
        String hariShort = hari.substring(hari.length() - 2);

        // Joins year, month and day with no separators, for example the year followed by "12" and
        // "07".
        String changedDate =(new StringBuilder()).append(tahunShort).append(bulanShort).append(hariShort).toString();

        url += changedDate;

        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript, zoom with on-screen controls, and a wide viewport with overview mode let the
        // report fit the screen width and be zoomed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }


}
