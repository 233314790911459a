/*
 * Lets the user pick a text file, copies it into the app cache under a timestamped name and
 * uploads it as multipart to the server, which parses it and returns candidate rows plus a unique
 * code. The rows fill the list. The code is stored in a field, and the confirm dialog later sends
 * it back so the server moves those rows into the proposal. The submit row is made visible only by
 * a successful parse, so the confirm step normally follows a good upload. A separate background
 * task downloads a fixed template file into public external storage behind a cancellable progress
 * dialog.
 */
package com.calnovik.ocel_lsp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.lsp.adapter.CsvKandidatAdapter;
import app.assessment.callbacks.UploadKandidatCallback;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsCSVKandidat;
import com.calnovik.ocel_lsp.model.ClsUploadOCELCsvReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadUsulanKandidat extends AppCompatActivity {

    public EditText csvFileInput;

    public AppCompatButton submitCsvButton;

    public AppCompatButton submitButton,
            cancelButton,
            downloadFormButton;

    public LinearLayout submitButtonLayout;

    public RecyclerView csvList;

    /**
     * Display name of the picked file, shown in the input box only after the server accepts the
     * upload.
     */
    public String fileName;

    public SecurePreferences prefs;

    public CsvKandidatAdapter csvAdapter;

    /**
     * Replaced by the server's list on each successful parse; the cancel button clears it.
     */
    public List<ClsCSVKandidat> usulanList = new ArrayList<>();

    /**
     * localFilePath points at the cache copy that uploadCsv sends; timestampedFileName is fourteen
     * timestamp digits plus the picked file's extension.
     */
    public String localFilePath, timestampedFileName, header;

    public ProgressDialog progressDialog;

    /**
     * Volatile because the dialog's Cancel button writes it on the UI thread while doInBackground
     * reads it on a worker thread.
     */
    public volatile boolean isDownloading = true;

    public View submitButtonView;

    /**
     * Last path segment of the template address, used as the local file name by DownloadFormTask.
     */
    public String downloadFileName;

    /**
     * Set only from a successful parse response and passed unchanged to uploadDataCsv by the
     * confirm dialog.
     */
    public String uniqueCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_usulan_kandidat);

        prefs = new SecurePreferences(this);

        Intent i = getIntent();
        header = i.getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        csvFileInput = findViewById(R.id.edt_file_csv);

        submitCsvButton = findViewById(R.id.btn_submit_csv);

        submitButtonLayout = findViewById(R.id.lnr_button_submit);

        submitButton = findViewById(R.id.btn_submit);

        cancelButton = findViewById(R.id.btn_cancel);

        downloadFormButton = findViewById(R.id.btn_download_form);

        csvList = findViewById(R.id.rv_csv);

        submitButtonView = findViewById(R.id.view_button_submit);

        csvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false  ));
        csvList.setHasFixedSize(true);

        submitCsvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getFileIntent.setType("text/*");

                startActivityForResult(getFileIntent, 1);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK action sends whatever uniqueCode the last successful parse stored; the
                // actual move and its result handling happen in uploadDataCsv and its callback.
                ApiContainer.showConfirmDialog(UploadUsulanKandidat.this, "Upload Usulan Kandidat", "Apakah data yang ditampilkan sudah sesuai dengan isi CSV anda? Klik Submit untuk melakukan proses usulan asesi", "OK", "Cancel",  new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        uploadDataCsv(uniqueCode);
                    }
                });
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shown file name and the rows, but not uniqueCode or the cached copy.
                csvFileInput.getText().clear();

                usulanList.clear();
                csvAdapter.notifyDataSetChanged();
            }
        });

        downloadFormButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String downloadform = "https://files.example/ocel_lsp/template_pengajuan_asesi.csv";
                // Takes the text after the last slash, so the template address yields
                // "template_pengajuan_asesi.csv" as the saved name.
                downloadFileName = downloadform.substring(downloadform.lastIndexOf('/') + 1);
                // Reset before each start so a Cancel from an earlier download does not stop this
                // one at once.
                isDownloading = true;

                // On API 32 (S_V2) and below the download starts only when checkPermissions
                // reports write access for external storage; newer versions start it without that
                // check.
                if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2) {
                    PermissionRequester requester = new PermissionRequester(UploadUsulanKandidat.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengunduh file", false);
                    if (requester.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        new DownloadFormTask().execute(downloadform);
                    }
                }else {
                    new DownloadFormTask().execute(downloadform);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the file picker started by submitCsvButton; cancelled picks are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();

            String result = null;
            // For content URIs the user-visible name comes from the provider's DISPLAY_NAME
            // column, because the URI path need not contain it.
            if (uri.getScheme().equals("content")) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    // Runs even when the query returned null, so the cursor is checked first.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Fallback when no name was found: the last segment of the URI path, e.g.
            // "/docs/data.csv" gives "data.csv".
            if (result == null) {
                result = uri.getPath();
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }

            fileName = result;


            // Text after the last dot, e.g. "data.csv" gives "csv"; a name with no dot yields the
            // whole name, because lastIndexOf returns -1 and the substring starts at 0.
            String fileExtension = result.substring(result.lastIndexOf('.') + 1);

            timestampedFileName = DateFormatter.getCurrentDate("yyyyMMddHHmmss")  + "." + fileExtension;

            ContentUriCopier contentUriCopier = new ContentUriCopier();
            // The copy is made before the extension check, so non-csv picks are also copied into
            // the cache.
            localFilePath = contentUriCopier.copyUriToCache(this, uri, timestampedFileName);

            // The comparison is exact, so only a lowercase "csv" extension triggers the upload.
            if (fileExtension.equals("csv")) {
                uploadCsv();
            } else {
                new SnackbarHelper(UploadUsulanKandidat.this, "File yang anda pilih harus .csv", "merah");
            }

        }
    }

    public void uploadCsv(){
        // The dialog is held in the static DateFormatter.progressDialog, which every response and
        // failure branch below dismisses.
        DateFormatter.showProgressDialog(UploadUsulanKandidat.this, "Mohon tunggu", "Memproses File...");
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        File file = new File(localFilePath);

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The server reads the file from the multipart field "files", named after the timestamped
        // cache copy.
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), body ));

        // Retrofit delivers these callbacks on the main thread, so the views can be changed
        // directly inside them.
        ServiceLSP.getClientFileLSP().UploadOCELCsv(prefs.getString("token"), parts).enqueue(new Callback<ClsUploadOCELCsvReturn>() {
            @Override
            public void onResponse(Call<ClsUploadOCELCsvReturn> call, Response<ClsUploadOCELCsvReturn> response) {
                if (response.isSuccessful()) {
                    ClsUploadOCELCsvReturn responseData = response.body();
                    if (responseData != null) {
                        if (responseData.isStatus()) {
                            // The list reference is replaced and a new adapter is built around it
                            // on every successful parse.
                            usulanList = responseData.getUsulan_data();

                            csvAdapter = new CsvKandidatAdapter(UploadUsulanKandidat.this, usulanList);
                            csvList.setAdapter(csvAdapter);
                            csvAdapter.notifyDataSetChanged();

                            // Stored for the later confirm step, which sends it through
                            // uploadDataCsv.
                            uniqueCode = responseData.getUnique_code();

                            submitButtonLayout.setVisibility(View.VISIBLE);
                            submitButtonView.setVisibility(View.VISIBLE);
                            csvFileInput.setText(fileName);

                            new SnackbarHelper(UploadUsulanKandidat.this, responseData.getRemark(), "hijau");
                        }else {

                            new SnackbarHelper(UploadUsulanKandidat.this, responseData.getRemark(), "merah");

                            submitButtonLayout.setVisibility(View.GONE);

                            submitButtonView.setVisibility(View.GONE);
                        }
                    } else {
                        new SnackbarHelper(UploadUsulanKandidat.this, "Gagal Submit File CSV", "merah");

                        submitButtonLayout.setVisibility(View.GONE);
                        submitButtonView.setVisibility(View.GONE);
                    }
                    // Any exception from dismissing is swallowed so it cannot break out of the
                    // callback.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                }else{
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    new SnackbarHelper(UploadUsulanKandidat.this, "Gagal Submit File CSV", "merah");

                    submitButtonLayout.setVisibility(View.GONE);
                    submitButtonView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<ClsUploadOCELCsvReturn> call, Throwable t) {

                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }

                // Retry reruns uploadCsv with the same localFilePath, so the cached copy is
                // re-sent without picking the file again.
                ApiContainer.showRetryDialog(UploadUsulanKandidat.this, v-> {
                    uploadCsv();
                });

                new SnackbarHelper(UploadUsulanKandidat.this, "Gagal Submit File CSV", "merah");

                submitButtonLayout.setVisibility(View.GONE);
                submitButtonView.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Sends only the server's unique code, not the file; the progress and outcome are handled by
     * UploadKandidatCallback, which gets this activity.
     */
    void uploadDataCsv(String unique_code){
        DateFormatter.showProgress(UploadUsulanKandidat.this,"Processing...");

        ServiceLSP.getClientLSP().postMoveCsvToUsulanAsesi(prefs.getString("token"), unique_code).enqueue(new UploadKandidatCallback(UploadUsulanKandidat.this));
    }

    /**
     * Progress values are percent strings from 0 to 100; the result is null on success or the
     * exception text on failure, and onPostExecute branches on that.
     */
    public class DownloadFormTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                // The connection is used only for the content length; the bytes are read from a
                // second stream opened by url.openStream.
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // Saves under a fixed subfolder of the public external storage root; the folder is
                // created if missing.
                File dir = Environment.getExternalStoragePublicDirectory("Android/data/com.calnovik.onepama/files/OCEL_LSP");


                String filePath = dir.getAbsolutePath();

                File calDir = new File(filePath);
                if (!calDir.exists()) {
                    calDir.mkdirs();
                }
                File file = new File(calDir, downloadFileName);

                output = new FileOutputStream(file);
                // Reads in 4096-byte chunks; percent = total * 100 / fileLength, e.g. 2048 of 8192
                // bytes gives 25, and total is a long so the multiplication stays in range.
                byte[] data = new byte[4096];
                long total = 0;
                int count;
                // The dialog's Cancel button sets isDownloading to false, which ends this loop.
                while (isDownloading) {
                    if ((count = input.read(data)) == -1) {
                        break;
                    }
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
                // Only a cancelled download deletes the partly written file; a finished one is
                // kept.
                if (!isDownloading && file.exists()) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure is logged and returned, so onPostExecute shows an error instead of
                // the success dialog.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                return e.toString();
            } finally {
                try {
                    if (output != null) output.close();
                } catch (Exception e) {
                }
                try {
                    if (input != null) input.close();
                } catch (Exception e) {
                }
            }

            // Null signals success to onPostExecute.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is shown before any
            // progress is published.
            progressDialog = new ProgressDialog(UploadUsulanKandidat.this, com.calnovik.onepama.R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel(true) makes AsyncTask skip onPostExecute, so a cancelled download
                    // never shows the success dialog.
                    isDownloading = false;
                    cancel(true);
                    dialog.dismiss();
                }
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Back and outside taps cannot close it, so the Cancel button is the only way to stop
            // the download.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Parses the percent string published by doInBackground.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        public void onPostExecute(String unused) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();

            // Any non-null result is exception text from doInBackground.
            if (unused != null) {
                new SnackbarHelper(UploadUsulanKandidat.this, "Download Form Gagal", "merah");
                return;
            }

            ApiContainer.showInfoDialog(UploadUsulanKandidat.this, "Download Form Sukses", "File form sudah di save di Android/data/com.calnovik.onepama/files/OCEL_LSP");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
