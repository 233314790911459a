/*
 * Runs a two-tab fragment screen and a fetch-and-open flow for PDFs. Tab taps change the ViewPager
 * page, and swipes change the selected tab. openOrDownloadPdf opens a file already in the public
 * Pdf folder; otherwise it starts a PdfDownloadTask that streams the link into that folder behind
 * a progress dialog and opens the file on success. fileName and isDownloading are shared by the
 * activity, the task's worker thread and the dialog's Cancel button, so fileName must be set
 * before a task starts.
 */
package com.calnovik.general.jiep.welneza.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.text.ViewUtils;
import app.welneza.WelnezaFragment;
import app.welneza.WelnezaPersonalFragment;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class Welneza extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    /**
     * Name of the current PDF: written by openOrDownloadPdf, then read by the task both to create
     * the file and to open it when done.
     */
    public String fileName;
    public ProgressDialog progressDialog;

    /**
     * Cleared by the dialog's Cancel button and tested by the download loop before each chunk.
     * openOrDownloadPdf sets it back to true before every new download.
     */
    public boolean isDownloading = true;
    public String header = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welneza);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");

        new SecurePreferences(this);

        tabLayout = findViewById(R.id.tablayout);
        TabItem tabWelneza = findViewById(R.id.tabWelneza);
        TabItem tabPersonal = findViewById(R.id.tabPersonal);
        viewPager = findViewById(R.id.viewPager);

        // The page count follows the number of tabs in the layout, while getItem returns a
        // fragment only for positions 0 and 1.
        pagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // Register the tab listener only once (the tab layout ignores a listener it already holds)
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Swipes move the selected tab; this is the counterpart of the tab listener registered
        // above.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public int pageCount;

        public TabPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, and FragmentPagerAdapter asks for one only when
            // that page has no fragment in the manager yet.
            switch (position) {
                case 0:
                    return new WelnezaFragment();
                case 1:
                    return new WelnezaPersonalFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

    }

    /**
     * Builds a TLS context with the default key and trust managers and installs its socket factory
     * as the default for HttpsURLConnection. If that fails, the error is only printed and the
     * previous default stays in place.
     */
    public static void initSslContext(Welneza welneza) {
        SSLContext sslContext = null;

        try {
            sslContext = SSLContext.getInstance("TLS");
            // Default trust managers, so server certificates are verified
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public void openOrDownloadPdf(String linkToPdf){
        // The file name is cut from the link by ViewUtils and is used both for the cached-file
        // check here and as the download target.
        fileName = ViewUtils.substringAfterLast(linkToPdf, 47, 1);

        File pdfFile = new File(Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf")
                + "/" + fileName);

        // A copy that is already on disk opens at once, with no network access.
        if (pdfFile.exists())
            openPdf(fileName);
        else {
            isDownloading = true;
            boolean hasPermission = (androidx.core.content.ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            // Without write permission, only the permission request (code 1) is made, and this
            // call starts no download.
            if (hasPermission) {
                PdfDownloadTask task = new PdfDownloadTask();
                task.execute(linkToPdf);
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    public final void openPdf(String fileName) {
        File pdfFile = new File(Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf")
                + "/" + fileName);
        // Below Android 7.0 a plain file URI is used. From 7.0 on, file URIs may not be shared
        // with other apps, so a FileProvider content URI is built under its authority.
        Uri uri = (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? Uri.fromFile(pdfFile) :
                FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", pdfFile);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Lets the chosen viewer app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null is ignored, and close errors are printed rather than thrown, so a failure closing one
     * stream cannot stop the next one from being closed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Download Pdf Async Task
    public class PdfDownloadTask extends AsyncTask<String, String, String> {
        /**
         * Copies the first URL argument into the Pdf folder in 4 KB chunks. It returns null on
         * success and "error" after any exception, and onPostExecute opens the file only for null.
         */
        @Override
        public String doInBackground(String... fileToDownload) {
            InputStream input = null;
            OutputStream output = null;
            File pdfFile = null;
            try {
                URL url = new URL(fileToDownload[0]);
                URLConnection connection = url.openConnection();

                initSslContext(Welneza.this);
                connection.connect();

                // getContentLength is -1 when the server sends no length; progress is then never
                // published and the bar stays at 0.
                int fileLength = connection.getContentLength();

                // The bytes come from a second stream opened on the URL itself, wrapped in an 8 KB
                // buffer.
                input = new BufferedInputStream(url.openStream(), 8192);
                String dirPath = Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/Pdf")
                        .getAbsolutePath();
                File projDir = new File(dirPath);

                // mkdirs also creates any missing parent folders.
                if(!projDir.exists()) projDir.mkdirs();

                pdfFile = new File(projDir, fileName);
                output = new FileOutputStream(pdfFile);

                byte data[] = new byte[4096];
                long total = 0;
                int count;

                // Because the flag is tested before each read, Cancel stops the copy after the
                // chunk in progress.
                while (isDownloading && (count = input.read(data)) != -1) {
                    total += count;
                    if (fileLength > 0)
                        publishProgress("" + (int) ((total * 100) / fileLength));
                    output.write(data, 0, count);
                }

                // Drop the partial file of a cancelled download
                if (!isDownloading && pdfFile.exists()) {
                    try {
                        pdfFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure closes both streams, removes the partial file and reports "error",
                // so no broken PDF is left behind for the cached-file check.
                ViewUtils.logException(e, "Error: ");
                closeQuietly(output);
                closeQuietly(input);
                if (pdfFile != null && pdfFile.exists())
                    pdfFile.delete();
                return "error";
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Back presses and outside taps cannot dismiss the dialog, so its Cancel button is the
            // only way to stop a download.
            progressDialog = new ProgressDialog(Welneza.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing the flag ends the read loop. cancel(true) also interrupts the
                    // worker and makes AsyncTask call onCancelled instead of onPostExecute, so a
                    // cancelled file is never opened.
                    isDownloading = false;
                    cancel(true);
                    dialog.dismiss();
                }
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Each value is a percent string from publishProgress, in the range 0 to 100 to match
            // the bar's maximum.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String result) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();
            // Only a null result, meaning a finished copy, opens the PDF; "error" just closes the
            // dialog.
            if (result == null)
                openPdf(fileName);
        }
    }
}
