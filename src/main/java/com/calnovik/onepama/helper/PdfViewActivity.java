package com.calnovik.onepama.helper;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.calnovik.onepama.R;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.PdfLoadErrorHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewActivity extends AppCompatActivity{

    public PDFView pdfView;
    public String pdfUrl,headerTitle;
    public boolean secureFlag;
    public LinearLayout notFoundLayout;
    public Button tryAgainButton;
    public LinearLayout progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        //initialization of variables with ID
        pdfView = findViewById(R.id.idPDFView);

        //Get the pdf url set from intent
        pdfUrl = getIntent().getStringExtra("urls");
        headerTitle = getIntent().getStringExtra("header");
        // Defaults to false, so the window stays capturable unless the caller passes true.
        secureFlag = getIntent().getBooleanExtra("status",false);

        notFoundLayout = findViewById(R.id.ll_not_found);
        tryAgainButton = findViewById(R.id.btnTryAgain);
        progressLayout = findViewById(R.id.lnr_prgs_master);

        if(secureFlag) {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while
            // the PDF is shown.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this code the not-found layout becomes visible only after a failed download.
                // Each press builds a new task, since an AsyncTask instance can execute only once.
                notFoundLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);

                new DownloadPdfTask().execute(pdfUrl);

            }
        });
        //Load pdf from storage or cloud
        if (pdfUrl.startsWith("http://") || pdfUrl.startsWith("https://")){
            progressLayout.setVisibility(View.VISIBLE);
            new DownloadPdfTask().execute(pdfUrl);
        }else{
            File file = new File(pdfUrl);
            pdfView.fromSource(new com.github.barteksc.pdfviewer.source.FileSource(file)).load();
        }

        // Show up bar and title
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }
    }

    //This async class would call the pdf url and load it into the PDF view
    public class DownloadPdfTask extends AsyncTask<String, String, InputStream> {

        /** The screen this download fills (its error handler shows the not-found view there). */
        public PdfViewActivity activity() {
            return PdfViewActivity.this;
        }

        @Override
        public InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                // Firebase Performance wraps the connection to record its network metrics; the
                // cast holds for http and https URLs.
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // Only status 200 yields a stream; a 404 or 500, for example, disconnects and
                // returns null, which onPostExecute turns into the not-found view. On success the
                // connection stays open because the returned stream still reads from it.
                if (urlConnection.getResponseCode() == 200) { // the server is responding
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                // Any IOException, such as a failed connect or read, also ends in a null result.
                e.printStackTrace();
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return inputStream;
        }

        @Override
        public void onPostExecute(InputStream inputStream) {
            // Runs on the main thread, so it can touch the views directly.
            if (inputStream != null){
               // On success the error handler is attached before load() starts the load, so render
               // failures reach it.
               PDFView.Configurator bs = pdfView.fromSource(new com.github.barteksc.pdfviewer.source.InputStreamSource(inputStream));
               bs.onError(new PdfLoadErrorHandler(DownloadPdfTask.this));
               progressLayout.setVisibility(View.GONE);
               bs.load();
            }
            else {
                progressLayout.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //Method to return to previous activity on clicking back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity, and the base class still handles the item afterwards and
        // supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            // This ID represents the Home or Up button.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
