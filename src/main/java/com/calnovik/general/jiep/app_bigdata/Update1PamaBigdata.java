/*
 * Lists downloadable apps returned by getBigdataApp in a three-column grid through UpdateAdapter.
 * It also holds DownloadTask, which streams a file from a URL into the public Downloads folder
 * while a progress dialog shows the percentage. loadUpdates drives the list screen: it shows the
 * spinner, and its callback then leaves either the grid or the failed view visible and always
 * stops the swipe-refresh indicator. The retry button and pull-to-refresh both go through
 * refreshData to rerun it. DownloadTask shares fileName, downloading and progressDialog with the
 * activity, so fileName must be set before a task is executed.
 */
package com.calnovik.general.jiep.app_bigdata;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.update.list.DownloadsPickerClickListener;
import app.update.list.UpdateAdapter;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.app_bigdata.model.ClsUpdate1Pama;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.data.remote.api.ApiClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Update1PamaBigdata extends AppCompatActivity {

    /**
     * Assigned in onCreate, so it refers to the most recently created instance of this screen.
     * Because it is static, any class can reach the activity through it without being handed a
     * reference.
     */
    public static Update1PamaBigdata instance;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * fileName names both the file DownloadTask creates in Downloads and the file in the success
     * message. A null value makes the File constructor throw NullPointerException, which the task
     * catches and logs.
     */
    public String header, fileName;
    public ProgressDialog progressDialog;
    public CustomSwipeToRefresh swipeRefresh;
    public Button retryButton;
    public LinearLayout updateLayout, masterLayout;
    public SharedPreferences prefs;

    /**
     * The standard MIME type for Android package (APK) files.
     */
    public String mimeType = "application/vnd.android.package-archive";
    /**
     * Gates DownloadTask's copy loop. The loop reads only while this is true, and if it is false
     * once the loop exits, the partly written file is deleted. It starts true.
     */
    public boolean downloading = true;

    /**
     * Static entry point that reruns loadUpdates on the given activity; the retry button and the
     * swipe-refresh listener both call it.
     */
    public static void refreshData(Update1PamaBigdata context) {
        context.loadUpdates();
    }

    /**
     * noDataLayout is only hidden here and never shown, so an empty successful list still takes
     * the grid path and shows no cells.
     */
    public final void loadUpdates() {

        loadingLayout.setVisibility(View.VISIBLE);
        updateLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        ApiClient.getService().getBigdataApp(prefs.getString("token","")).enqueue(new Callback<List<ClsUpdate1Pama>>() {

            @Override
            public void onResponse(Call<List<ClsUpdate1Pama>> call, Response<List<ClsUpdate1Pama>> response) {

                if(response.isSuccessful()){

                    List<ClsUpdate1Pama> dataUpdate = response.body();
                    RecyclerView.Adapter<UpdateAdapter.UpdateViewHolder> adapter = new UpdateAdapter(Update1PamaBigdata.this, dataUpdate);
                    // Uses three columns, so seven apps, for example, fill rows of 3, 3 and 1. The
                    // layout manager and the adapter are replaced on every successful load.
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(Update1PamaBigdata.this, 3);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    loadingLayout.setVisibility(View.GONE);
                    updateLayout.setVisibility(View.VISIBLE);
                    masterLayout.setVisibility(View.VISIBLE);
                    // Stopping the indicator in every branch, including onFailure, keeps the
                    // pull-to-refresh spinner from staying on after the request ends.
                    swipeRefresh.setRefreshing(false);

                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsUpdate1Pama>> call, Throwable throwable) {

                // Reached on network or conversion errors, with the same screen result as a status
                // outside 200 to 299.
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read first, since loadUpdates needs the token later in onCreate.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // The permission request with code 1 is asynchronous: onCreate carries on at once, and the
        // list loads whether or not access is granted.
        ActivityCompat.requestPermissions(Update1PamaBigdata.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_update1_pama_bigdata);
        // get header from intent
        header = getIntent().getStringExtra("header");
        String token = prefs.getString("token","");
        String pidUser = prefs.getString("pid_user","");

        // set action bar title
        instance = this;
        ActionBar headerBar = getSupportActionBar();
        if (headerBar != null) {
            headerBar.setDisplayHomeAsUpEnabled(true);
            headerBar.setDisplayShowHomeEnabled(true);
            headerBar.setTitle(header);
        }
        // title text view
        titleView = findViewById(R.id.txt_title);
        // The title is a fixed prefix followed by the header extra, built with ViewUtils.
        titleView.setText(ViewUtils.newBuilder("Update 1Pama ").append(header).toString());
        // error code text view
        TextView errorView = findViewById(R.id.code_error);
        // failed connection and empty views
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        // initialize swipe refresh
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // show/hide menu list
        updateLayout = findViewById(R.id.lnr_update_big_data);
        // Every view loadUpdates touches, including swipeRefresh, loadingLayout and recyclerView,
        // is found before its first call below; its callbacks would otherwise hit null fields.
        masterLayout = findViewById(R.id.lnr_master);
        // menu list layout
        recyclerView = findViewById(R.id.rvButtonUpdate);
        // loading circular component
        loadingLayout = findViewById(R.id.prgs_master);
        // load update list
        loadUpdates();


        //Try Again
        retryButton = findViewById(R.id.btn_try_again);
        // Retry and pull-to-refresh both route through refreshData, so they run the identical
        // request.
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                refreshData(Update1PamaBigdata.this);

            }
        });

        // refresh indicator colors
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(Update1PamaBigdata.this);
            }
        });
    }

    /**
     * The up arrow finishes the screen; super is still called and its result returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * An inner class, so it reads the activity's fileName, downloading and progressDialog
     * directly. AsyncTask runs onPreExecute on the main thread, doInBackground on a worker thread,
     * and then onProgressUpdate and onPostExecute back on the main thread. The String progress
     * values are whole percentages, and the result is always null.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                // Only the first argument is used, as the file URL.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                // Connecting first lets the server-reported content length be read next; that
                // length is the denominator for the progress percentage.
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // output directory
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // Creates the Downloads folder if it is absent.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File apkFile = new File(dir, fileName);
                // Opening the stream creates the file, or truncates an existing file of the same
                // name.
                FileOutputStream output = new FileOutputStream(apkFile);

                // Reads go in 4096-byte chunks; the 8192-byte buffer above belongs to the
                // BufferedInputStream.
                byte data1[] = new byte[4096];

                // A long keeps total * 100 in range; with an int it would overflow once more than
                // 21,474,836 bytes had been read.
                long total = 0;

                // downloading is checked before each read, so once it is false no further bytes
                // are read. For example, 2,048,000 of 8,192,000 bytes gives (2,048,000 * 100) /
                // 8,192,000 = 25, which is published as "25".
                while (downloading && (count = input.read(data1)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data1 to file
                    output.write(data1, 0, count);
                }

                // Removes the incomplete file only when the loop ended because downloading turned
                // false, not when it reached the end of the stream.
                if (!downloading && apkFile.exists()) {
                    try {
                        apkFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure is logged with the prefix "Error: ", and the method falls through to
                // return null.
                ViewUtils.logException(e, "Error: ");
            }
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        public void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            progressDialog.setProgress(0);
            // Resets the bar to 0 before dismissing the dialog.
            progressDialog.dismiss();
            // Shows a titled message naming fileName, with DownloadsPickerClickListener as its
            // callback.
            ApiContainer.showMessageWithCallback(Update1PamaBigdata.this, "Download Sukses", ViewUtils.appendTwo(ViewUtils.newBuilder("File APK "), fileName, " tersimpan Di folder Download/Unduhan "), new DownloadsPickerClickListener(Update1PamaBigdata.this));
        }

        /**
         * Before starting background thread Show Progress Bar Dialog
         **/
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is made for each task and stored in the activity field, so the later
            // callbacks can update and close it.
            progressDialog = new ProgressDialog(Update1PamaBigdata.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            // A maximum of 100 matches the percentage values sent by publishProgress.
            progressDialog.setMax(100);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel(true) marks the task cancelled and interrupts its thread. AsyncTask
                    // then calls onCancelled instead of onPostExecute, so the success message is
                    // not shown.
                    DownloadTask.this.cancel(true);
                    dialog.dismiss();

                }
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps do not close the dialog; its Cancel button is the user's way
            // to stop.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }
}
