/*
 * Shows the detail screen for one record, chosen by the "intiPID" intent extra, and opens that
 * record's PDF. onCreate binds the views and queues a detail request whose callback is given this
 * activity. It also wires a button that looks for the PDF, named by risalahPath, in a fixed folder
 * of public external storage. A file found there goes straight to a PDF viewer. Otherwise
 * DownloadPdfTask fetches it from the service URL while a progress dialog shows the percentage.
 * currentFileName and keepDownloading are shared by the click handler, the task and the dialog's
 * Cancel button, so the name must be set before the task starts.
 */
package com.calnovik.cdo.views.menu.pustakaRisalah;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.AnggotaSelAdapter;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.pustakaRisalah.AnggotaSel;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;
import ui.pustakarisalah.callbacks.PustakaRisalahDetailCallback;


import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class PustakaRisalahView extends AppCompatActivity {

    /**
     * Opened in onCreate from the "opage" preferences file; its "token" entry goes with the detail
     * request.
     */
    public SharedPreferences prefs;

    public Toolbar toolbar;
    public TextView titleText;
    public TextView intiIdText;
    public TextView judulText;
    public TextView namaSelText;
    public TextView kategoriText;
    public TextView pelatihText;
    public TextView ketuaText;
    public Button viewRisalahButton;
    public TextView startEndL1Text;
    public TextView performanceBeforeText;
    public TextView performanceTargetText;
    public TextView performanceAfterText;

    public TextView problemPerformanceText;
    public TextView startEndL2Text;
    public TextView performanceText;

    public TextView problemPerilakuText;
    public TextView startEndL3Text;
    public TextView bestToBestText;
    public TextView perilakuBeforeText;
    public TextView perilakuTargetText;
    public TextView perilakuAfterText;

    public TextView cmgtBeforeText;
    public TextView cmgtTargetText;
    public TextView cmgtAfterText;

    public TextView changeMgtText;
    public TextView startEndL4Text;
    public TextView objectPerubahanText;
    public TextView targetPerilakuText;
    public EditText langkah2Input;
    public EditText langkah3Input;
    public TextView dateRegistrationText;
    public LinearLayout viewContainer;

    // param
    public String intiPid = "";

    public LinearLayout progressLayout;
    public LinearLayout failedConnectLayout;

    /**
     * Two-column grid whose adapter is built once over anggotaSels, so entries must be added to
     * that same list for the adapter to see them.
     */
    public RecyclerView anggotaSelList;
    public AnggotaSelAdapter adapter;
    public List<AnggotaSel> anggotaSels = new ArrayList<>();

    /**
     * Null until the first download; each DownloadPdfTask replaces it in onPreExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * The Cancel button clears it and the download loop checks it before every read. The click
     * handler sets it back to true before each new download.
     */
    public boolean keepDownloading = true;
    /**
     * Set from risalahPath on each click. The task uses it as the output file name and as the name
     * it opens afterwards.
     */
    public String currentFileName = "";
    /**
     * Read when the button is clicked, and used both as the path query parameter and as the local
     * file name.
     */
    public String risalahPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pustaka_risalah_view);

        toolbar = findViewById(R.id.toolbar);
        this.titleText = findViewById(R.id.tvTittle);
        this.intiIdText = findViewById(R.id.tvintiID);
        this.namaSelText = findViewById(R.id.tvNamaSel);
        this.judulText = findViewById(R.id.tvJudul);
        this.dateRegistrationText = findViewById(R.id.tvDateRegistration);
        this.kategoriText = findViewById(R.id.tvKategori);
        this.viewRisalahButton = findViewById(R.id.btnViewRisalah);
        this.bestToBestText = findViewById(R.id.tvBestToBest);
        this.pelatihText = findViewById(R.id.tvPelatih);
        this.ketuaText = findViewById(R.id.tvKetua);
        TextView notarisText = findViewById(R.id.tvNotaris);
        this.startEndL1Text = findViewById(R.id.tvStartEndL1);
        this.startEndL2Text = findViewById(R.id.tvStartEndL2);
        this.startEndL3Text = findViewById(R.id.tvStartEndL3);
        this.startEndL4Text = findViewById(R.id.tvStartEndL4);

        this.problemPerformanceText = findViewById(R.id.tvProblemPerformanceL1);
        this.problemPerilakuText = findViewById(R.id.tvProblemPerilakuL1);
        this.objectPerubahanText = findViewById(R.id.tvObjectPerubahanL1);
        this.targetPerilakuText = findViewById(R.id.tvTargetPerilakuL1);
        this.changeMgtText = findViewById(R.id.tvChangeMgtL1);
        this.performanceText = findViewById(R.id.tvPerformanceL1);

        this.perilakuBeforeText = findViewById(R.id.tvTPerilakuBefore);
        this.perilakuTargetText = findViewById(R.id.tvTPerilakuTarget);
        this.perilakuAfterText = findViewById(R.id.tvTPerilakuAfter);
        this.cmgtBeforeText = findViewById(R.id.tvCmgtBefore);
        this.cmgtTargetText = findViewById(R.id.tvCmgtTarget);
        this.cmgtAfterText = findViewById(R.id.tvCmgtAfter);
        this.performanceAfterText = findViewById(R.id.tvPerformanceAfter);
        this.performanceBeforeText = findViewById(R.id.tvPerformanceBefore);
        this.performanceTargetText = findViewById(R.id.tvPerformanceTarget);

        this.langkah2Input = findViewById(R.id.tvLangkah2);
        this.langkah3Input = findViewById(R.id.tvLangkah3);

        this.anggotaSelList = findViewById(R.id.rvAnggotaSel);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        LinearLayout noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        this.viewContainer = findViewById(R.id.lView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        anggotaSelList.setLayoutManager(gridLayoutManager);
        adapter = new AnggotaSelAdapter(this, anggotaSels);
        anggotaSelList.setAdapter(adapter);

        Intent intentParam = getIntent();
        // getStringExtra gives null when the extra is absent, and that null is then passed to the
        // detail request.
        intiPid = intentParam.getStringExtra("intiPID");

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        new SecurePreferences(this);

        progressLayout.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));

        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor("#4472c4"));

        this.titleText.setText("Preview Sel");

        // The loading layout stays visible and the failure layout hidden while the request is
        // pending.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);

        // An empty token is sent when none is stored.
        String token = prefs.getString("token", "");
        // The request is queued, not awaited, so the button below is wired before any response
        // arrives.
        ApiCDO.getClient().getDetailPustaka(token, intiPid).enqueue(new PustakaRisalahDetailCallback(this));

        this.viewRisalahButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = PustakaRisalahView.this.risalahPath;

                // Joins appUrl, "ServiceCDO/ViewRisalah?path=" and path; for path "a.pdf" the URL
                // ends in "ViewRisalah?path=a.pdf". The path is appended as is, without encoding.
                String pdfUrl = ViewUtils.appendThree(new StringBuilder(), ApiUrls.appUrl, "ServiceCDO/ViewRisalah?path=", path);

                PustakaRisalahView.this.currentFileName = path;

                Log.d("URL", pdfUrl);
                // The same folder string appears in openPdf and DownloadPdfTask, so all three must
                // change together.
                File file = new File(Environment.getExternalStoragePublicDirectory(
                        "Android/data/com.calnovik.onepama/files/Pdf") + "/" + path);
                if (file.exists()) {
                    PustakaRisalahView.this.openPdf(path);
                } else {
                    // Undoes a false left by an earlier Cancel; without it the new download loop
                    // would stop before its first read.
                    PustakaRisalahView.this.keepDownloading = true;

                    // Without the storage permission this click only asks for it, with request
                    // code 1, and starts no download.
                    if (ContextCompat.checkSelfPermission(PustakaRisalahView.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        new PustakaRisalahView.DownloadPdfTask().execute(new String[]{pdfUrl});
                    } else {
                        ActivityCompat.requestPermissions(PustakaRisalahView.this,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the home button finishes the activity. true is returned for every item, so all
        // items count as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    /**
     * Installs, as the process-wide default for HttpsURLConnection, the socket factory of a new
     * TLS context built with null key and trust managers, which means the platform defaults. Only
     * connections created after the call use it. If init throws, the exception is printed and the
     * previous default stays.
     */
    public static void disableSslChecks(final PustakaRisalahView view) {

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public final void openPdf(String path) {
        File file = new File(Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf") + "/" + path);
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "application/pdf");
        // Lets the receiving viewer read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads urls[0] into the Pdf folder under currentFileName, publishes progress as
     * percentage strings, then opens the file. Its result is always null.
     */
    public class DownloadPdfTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                // This connection supplies only the content length; the body is read through a
                // second connection opened by url.openStream().
                URLConnection connection = url.openConnection();

                disableSslChecks(PustakaRisalahView.this);

                connection.connect();
                // getContentLength returns -1 when the server sends no length.
                int contentLength = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                File directory = new File(Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf").getAbsolutePath());
                if (!directory.exists()) {
                    // mkdirs also creates missing parent folders; its result is ignored.
                    directory.mkdirs();
                }

                File outputFile = new File(directory, PustakaRisalahView.this.currentFileName);
                // FileOutputStream truncates any existing file with this name.
                FileOutputStream output = new FileOutputStream(outputFile);
                byte[] buffer = new byte[4096];
                long total = 0L;

                // The loop ends at end of stream or once Cancel clears keepDownloading. The flag
                // is checked only between reads.
                while (PustakaRisalahView.this.keepDownloading) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    total += (long) read;
                    // The percentage is computed in long so total*100 cannot overflow int. For
                    // example, 8192 bytes of 40960 gives 819200/40960 = 20. onProgressUpdate
                    // parses it back from a string.
                    publishProgress(new String[]{"" + (int) (total * 100L / (long) contentLength)});
                    output.write(buffer, 0, read);
                }

                // A cancelled download leaves no partial file behind
                if (!PustakaRisalahView.this.keepDownloading && outputFile.exists()) {
                    try {
                        outputFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure, such as connecting, reading or writing, is only logged and null is
                // still returned. Unless the task was cancelled, onPostExecute then tries to open
                // whatever file is there.
                ViewUtils.logException(e,  "Error: ");
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread. AsyncTask skips onPostExecute after cancel(true) and calls
            // onCancelled instead, so a cancelled download opens no viewer.
            PustakaRisalahView.this.progressDialog.setProgress(0);
            PustakaRisalahView.this.progressDialog.dismiss();
            PustakaRisalahView.this.openPdf(PustakaRisalahView.this.currentFileName);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is made for each task; -2 below is DialogInterface.BUTTON_NEGATIVE.
            PustakaRisalahView.this.progressDialog = new ProgressDialog(PustakaRisalahView.this, R.style.AppCompatAlertDialogStyle);
            PustakaRisalahView.this.progressDialog.setMessage("Opening file...");
            PustakaRisalahView.this.progressDialog.setIndeterminate(false);
            PustakaRisalahView.this.progressDialog.setMax(100);
            PustakaRisalahView.this.progressDialog.setButton(-2, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PustakaRisalahView.this.keepDownloading = false;
                    // cancel(true) may interrupt the worker thread, but the cleared flag is what
                    // ends the loop and leads to the partial file being deleted.
                    DownloadPdfTask.this.cancel(true);
                    dialog.dismiss();
                }
            });

            PustakaRisalahView.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps are ignored, so the dialog closes only through Cancel or when
            // the download finishes.
            PustakaRisalahView.this.progressDialog.setCancelable(false);
            PustakaRisalahView.this.progressDialog.show();
        }

        @Override
        public void onProgressUpdate(String... values) {
            // values[0] is the percentage string built in doInBackground, applied against the max
            // of 100.
            PustakaRisalahView.this.progressDialog.setProgress(Integer.parseInt(values[0]));
        }
    }

}
